/*
 * Carries one activity entry: identifying codes, text fields, four long timestamps and a
 * publisher. Instances are made only through the nested Builder. Its with* methods collect values,
 * and build() passes them to the private constructor, which stores them through the public
 * setters. After that, every field stays readable and writable through its getter and setter. The
 * class is Serializable, and its @SerializedName annotations let Gson read two JSON key spellings
 * each for host and recoder.
 */
package cn.com.brirerel.party.arch.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class ActivitiesBean implements Serializable {

	private static final long serialVersionUID = 4471625310138418886L;

	private String busiTpcd;
	/**
	 * The time fields are plain longs that default to 0 when never set, and callers cannot tell
	 * that apart from a value that really was 0.
	 */
	private long endTime;
	/**
	 * Gson writes this field under the key "host" and, when reading, accepts either "host" or
	 * "hostName"; if both keys appear in one object, the value read last wins.
	 */
	@SerializedName(value = "host", alternate = {"hostName"})
	private String host;
	private long lastUpTm;
	private String lgcSn;
	private String mtngCntn;
	private String mtngTopic;
	private String mtngWhere;
	private long publTime;
	/**
	 * Follows the same rule as host: written as "recoder", read from either "recoder" or
	 * "recoderName".
	 */
	@SerializedName(value = "recoder", alternate = {"recoderName"})
	private String recoder;
	private long startTime;
	/**
	 * Java serialization writes this object as well, so a non-null publisher must itself be
	 * serializable, or writeObject throws NotSerializableException.
	 */
	private PublisherBean publisher;
	public PublisherBean getPublisher() {
		return publisher;
	}
	public void setPublisher(PublisherBean publisher) {
		this.publisher = publisher;
	}



	/**
	 * Every value goes through its setter rather than a direct assignment, so any logic placed in
	 * a setter also applies during construction.
	 */
	private ActivitiesBean(Builder builder) {
		setBusiTpcd(builder.busiTpcd);
		setEndTime(builder.endTime);
		setHost(builder.host);
		setLastUpTm(builder.lastUpTm);
		setLgcSn(builder.lgcSn);
		setMtngCntn(builder.mtngCntn);
		setMtngTopic(builder.mtngTopic);
		setMtngWhere(builder.mtngWhere);
		setPublTime(builder.publTime);
		setRecoder(builder.recoder);
		setStartTime(builder.startTime);
		setPublisher(builder.publisher);
	}


	public String getBusiTpcd() {
		return busiTpcd;
	}

	public void setBusiTpcd(String busiTpcd) {
		this.busiTpcd = busiTpcd;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public long getLastUpTm() {
		return lastUpTm;
	}

	public void setLastUpTm(long lastUpTm) {
		this.lastUpTm = lastUpTm;
	}

	public String getLgcSn() {
		return lgcSn;
	}

	public void setLgcSn(String lgcSn) {
		this.lgcSn = lgcSn;
	}

	public String getMtngCntn() {
		return mtngCntn;
	}

	public void setMtngCntn(String mtngCntn) {
		this.mtngCntn = mtngCntn;
	}

	public String getMtngTopic() {
		return mtngTopic;
	}

	public void setMtngTopic(String mtngTopic) {
		this.mtngTopic = mtngTopic;
	}

	public String getMtngWhere() {
		return mtngWhere;
	}

	public void setMtngWhere(String mtngWhere) {
		this.mtngWhere = mtngWhere;
	}

	public long getPublTime() {
		return publTime;
	}

	public void setPublTime(long publTime) {
		this.publTime = publTime;
	}

	public String getRecoder() {
		return recoder;
	}

	public void setRecoder(String recoder) {
		this.recoder = recoder;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}


	/**
	 * The Builder holds pending values, and each build() call returns a new bean from the current
	 * values, so the Builder can be reused.
	 */
	public static final class Builder {
		private String busiTpcd;
		private long endTime;
		private String host;
		private long lastUpTm;
		private String lgcSn;
		private String mtngCntn;
		private String mtngTopic;
		private String mtngWhere;
		private long publTime;
		private String recoder;
		private long startTime;
		private PublisherBean publisher;

		public Builder() {
		}

		public Builder withBusiTpcd(String val) {
			busiTpcd = val;
			return this;
		}

		public Builder withEndTime(long val) {
			endTime = val;
			return this;
		}

		public Builder withHost(String val) {
			host = val;
			return this;
		}

		public Builder withLastUpTm(long val) {
			lastUpTm = val;
			return this;
		}

		public Builder withLgcSn(String val) {
			lgcSn = val;
			return this;
		}

		public Builder withMtngCntn(String val) {
			mtngCntn = val;
			return this;
		}

		public Builder withMtngTopic(String val) {
			mtngTopic = val;
			return this;
		}

		public Builder withMtngWhere(String val) {
			mtngWhere = val;
			return this;
		}

		public Builder withPublTime(long val) {
			publTime = val;
			return this;
		}

		public Builder withRecoder(String val) {
			recoder = val;
			return this;
		}

		public Builder withStartTime(long val) {
			startTime = val;
			return this;
		}

		/**
		 * Stores the reference, not a copy, so later changes to that PublisherBean show through
		 * the built bean's getPublisher().
		 */
		public Builder withPublisher(PublisherBean p) {
			this.publisher = p;
			return this;
		}

		public ActivitiesBean build() {
			return new ActivitiesBean(this);
		}
	}
}
