/*
 * Holds one user account's profile data as public, mutable fields, created through the nested
 * Builder. Callers set values with chained Builder calls, or by assigning the Builder's public
 * fields directly, and then call builder() to copy them into a new AccountBean through the private
 * constructor. Gson reads and writes this type through AccountBeanTypeAdapter rather than by
 * default reflection. The class is Serializable, so instances can also pass through Java
 * serialization.
 */
package cn.com.brirerel.party.arch.bean;

import cn.com.brirerel.party.json.adapter.AccountBeanTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.Date;

/**
 * Gson finds this annotation on the class and hands both serialization and deserialization to the
 * named adapter, so the JSON form of these fields follows that adapter, not this field list.
 */
@JsonAdapter(AccountBeanTypeAdapter.class)
public class AccountBean implements Serializable {

	/**
	 * Fixed stream version id; changing it makes AccountBean data serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6436030411895037512L;
	public String id;
	public String userId;
	public String nickName;
	public String realName;
	/**
	 * Unset age and gender stay 0, Java's int default, because neither the Builder nor the
	 * constructor supplies another default.
	 */
	public int age;
	public int gender;
	public String email;
	public Date birthday;
	public String phoneNo;
	public String score;
	public String qq;
	public String picture;
	public Date createDate;
	public String filePath;
	public String icon;
	public String position;
	public String companyName;
	public String provinceId;
	public String cityId;
	public String idNo;
	public String device;

	/**
	 * Primitives are copied by value and objects by reference, so the bean and the Builder share
	 * the same Date objects for birthday and createDate, and mutating one afterwards shows in the
	 * other. The constructor is private, so code outside this class can create instances only
	 * through Builder.builder().
	 */
	private AccountBean(Builder builder) {
		this.id = builder.id;
		this.userId = builder.userId;
		nickName = builder.nickName;
		realName = builder.realName;
		age = builder.age;
		gender = builder.gender;
		email = builder.email;
		birthday = builder.birthday;
		phoneNo = builder.phoneNo;
		score = builder.score;
		qq = builder.qq;
		picture = builder.picture;
		createDate = builder.createDate;
		filePath = builder.filePath;
		icon = builder.icon;
		position = builder.position;
		companyName = builder.companyName;
		provinceId = builder.provinceId;
		cityId = builder.cityId;
		idNo = builder.idNo;
		// the builder's device value is ignored; accounts are always tagged as device "1"
		this.device = "1";
	}

	/**
	 * The Builder is mutable and reusable: each builder() call yields a fresh AccountBean from the
	 * current values, so one Builder can produce several accounts that differ only in the fields
	 * changed between calls.
	 */
	public static class Builder{
		public String id;
		public String userId;
		public String nickName;
		public String realName;
		public int age;
		public int gender;
		public String email;
		public Date birthday;
		public String phoneNo;
		public String score;
		public String qq;
		public String picture;
		public Date createDate;
		public String filePath;
		public String icon;
		public String position;
		public String companyName;
		public String provinceId;
		public String cityId;
		public String idNo;
		public String device;

		/**
		 * This is the terminal call despite its name, and it validates nothing: fields never set
		 * arrive as null, or as 0 for age and gender.
		 */
		public AccountBean builder(){
			return new AccountBean(this);
		}

		/**
		 * Each setter stores one value and returns this, so calls chain, as in new
		 * Builder().id(a).nickName(b).builder(). A later call to the same setter overwrites the
		 * earlier value.
		 */
		public Builder userId(String userId){
			this.userId = userId;
			return this;
		}

		public Builder id(String id){
			this.id = id;
			return this;
		}

		public Builder nickName(String nickName){
			this.nickName = nickName;
			return this;
		}

		public Builder realName(String realName){
			this.realName = realName;
			return this;
		}

		public Builder age(int age){
			this.age = age;
			return this;
		}

		public Builder gender(int gender){
			this.gender = gender;
			return this;
		}

		public Builder email(String email){
			this.email = email;
			return this;
		}

		public Builder birthday(Date birthday){
			this.birthday = birthday;
			return this;
		}

		public Builder createDate(Date createDate){
			this.createDate = createDate;
			return this;
		}

		public Builder phoneNo(String phoneNo){
			this.phoneNo = phoneNo;
			return this;
		}

		public Builder score(String score){
			this.score = score;
			return this;
		}

		public Builder qq(String qq){
			this.qq = qq;
			return this;
		}

		public Builder picture(String picture){
			this.picture = picture;
			return this;
		}

		public Builder filePath(String filePath){
			this.filePath = filePath;
			return this;
		}

		public Builder icon(String icon){
			this.icon = icon;
			return this;
		}

		public Builder position(String position){
			this.position = position;
			return this;
		}

		public Builder companyName(String companyName){
			this.companyName = companyName;
			return this;
		}

		public Builder provinceId(String provinceId){
			this.provinceId = provinceId;
			return this;
		}

		public Builder cityId(String cityId){
			this.cityId = cityId;
			return this;
		}
		public Builder idNo(String idNo){
			this.idNo = idNo;
			return this;
		}
		public Builder device(String device){
			this.device = device;
			return this;
		}
	}

}
