/*
 * Serializable bean holding id, model_id, url and create_by, each read and written through a plain
 * getter and setter. The implicit no-argument constructor leaves the ints at 0 and url null.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class Image implements Serializable{
	private static final long serialVersionUID = -5731584392001309355L;
	private int id;
	private int model_id;
	private String url;
	private int create_by;
	public void setCreate_by(int create_by) {
		this.create_by = create_by;
	}
	public int getCreate_by() {
		return create_by;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public void setModel_id(int model_id) {
		this.model_id = model_id;
	}
	public int getModel_id() {
		return model_id;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl() {
		return url;
	}
	
	
}
