package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class GlobalBean implements Serializable{
	private static final long serialVersionUID = 3130905010903646857L;
	private int unreadCount;
	private boolean todo;
	private boolean task;
	private GlobalBean(Builder builder) {
		setUnreadCount(builder.unreadCount);
		setTodo(builder.todo);
		setTask(builder.task);
	}
	
	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public boolean isTodo() {
		return todo;
	}

	public void setTodo(boolean todo) {
		this.todo = todo;
	}

	public boolean isTask() {
		return task;
	}

	public void setTask(boolean task) {
		this.task = task;
	}

	public static final class Builder {
		private int unreadCount;
		private boolean todo;
		private boolean task;

		public Builder() {
		}

		public Builder withUnreadCount(int val) {
			unreadCount = val;
			return this;
		}

		public Builder withTodo(boolean val) {
			todo = val;
			return this;
		}

		public Builder withTask(boolean val) {
			task = val;
			return this;
		}

		/**
		 * Each call returns a new bean copied from the builder's current values.
		 */
		public GlobalBean build() {
			return new GlobalBean(this);
		}
	}
}
