/*
 * Serializable response envelope with an int code, a message, and data and page kept as raw
 * strings. The @JsonAdapter annotation makes Gson use JsonBaseBoAcapter for this type instead of
 * reflection-based field mapping.
 */
package cn.com.brirerel.party.arch.bean;

import cn.com.brirerel.party.json.adapter.JsonBaseBoAcapter;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

@JsonAdapter(value=JsonBaseBoAcapter.class)
public class JsonBaseBo implements Serializable{
	private static final long serialVersionUID = -5209037675367406746L;
	/**
	 * Objects made by the Builder never keep this -1: the constructor overwrites it with
	 * builder.code, which is 0 when withCode was not called.
	 */
	public int code=-1;
	public String msg;
	public String data;
	public String page;
	private JsonBaseBo(Builder builder) {
		code = builder.code;
		msg = builder.msg;
		data = builder.data;
		page = builder.page;
	}



	public static final class Builder {
		private int code;
		private String msg;
		private String data;
		private String page;

		public Builder() {
		}

		public Builder withCode(int val) {
			code = val;
			return this;
		}

		public Builder withMsg(String val) {
			msg = val;
			return this;
		}

		public Builder withData(String val) {
			data = val;
			return this;
		}

		public Builder withPage(String val) {
			page = val;
			return this;
		}

		public JsonBaseBo build() {
			return new JsonBaseBo(this);
		}
	}
}
