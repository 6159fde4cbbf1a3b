/*
 * Wraps a single mutable event string, set through the public constructor, the setter or the
 * nested Builder. UNREAD_TODO is a predefined event value whose text equals its own name.
 */
package cn.com.brirerel.party.arch.bean;

public class GlobalEvent {
	
	public final static String UNREAD_TODO = "UNREAD_TODO";
	
	private String event;

	
	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}


	public GlobalEvent(String event) {
		this.event = event;
	}
	private GlobalEvent(Builder builder) {
		event = builder.event;
	}


	public static final class Builder {
		private String event;

		public Builder() {
		}

		public Builder withEvent(String val) {
			event = val;
			return this;
		}

		public GlobalEvent build() {
			return new GlobalEvent(this);
		}
	}
}
