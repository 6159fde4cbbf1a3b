/*
 * Carries the detail of one published task as a serializable value object: its id, texts, a long
 * deadline, file and picture attachment lists, and two department lists. Each department entry is
 * a small nested bean with a name and an id. All state is set and read through plain accessors,
 * with no checks.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class TaskPublishDetail implements Serializable{

	/**
	 * Fixes the serial version so stored copies stay readable after compatible changes; every list
	 * element must also be serializable or writing this object fails with
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = -3260810923111279146L;
	private List<AllDeptBean> allDept;//已发布任务涉及部门
	private int publId;//发布任务ID
	private List<CompeleteDeptBean> compeleteDept;//已完成反馈部门
	private List<AttachBean> fileList;//文件
	private String lgcSn;//逻辑序号
	private String mtngCntn;//内容
	private long endTime;//截止时间
	private String mtngTopic;//详情标题
	private List<AttachBean> picList;//任务图片
	
	public int getPublId() {
		return publId;
	}
	public void setPublId(int publId) {
		this.publId = publId;
	}
	/**
	 * Lists are stored and returned by reference, not copied, so editing a returned list changes
	 * this bean.
	 */
	public List<AttachBean> getFileList() {
		return fileList;
	}
	public void setFileList(List<AttachBean> fileList) {
		this.fileList = fileList;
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
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public String getMtngTopic() {
		return mtngTopic;
	}
	public void setMtngTopic(String mtngTopic) {
		this.mtngTopic = mtngTopic;
	}
	public List<AttachBean> getPicList() {
		return picList;
	}
	public void setPicList(List<AttachBean> picList) {
		this.picList = picList;
	}
	
	
	public List<AllDeptBean> getAllDept() {
		return allDept;
	}
	public void setAllDept(List<AllDeptBean> allDept) {
		this.allDept = allDept;
	}
	public List<CompeleteDeptBean> getCompeleteDept() {
		return compeleteDept;
	}
	public void setCompeleteDept(List<CompeleteDeptBean> compeleteDept) {
		this.compeleteDept = compeleteDept;
	}


	/**
	 * Static, so entries are created without an enclosing TaskPublishDetail; it matches
	 * CompeleteDeptBean in shape but is a distinct type, so the two lists cannot be mixed.
	 */
	public static class AllDeptBean implements Serializable{
		
		private static final long serialVersionUID = 2630244378622302776L;
		private String deptName;
		private int deptId;
		public String getDeptName() {
			return deptName;
		}
		public void setDeptName(String deptName) {
			this.deptName = deptName;
		}
		public int getDeptId() {
			return deptId;
		}
		public void setDeptId(int deptId) {
			this.deptId = deptId;
		}
	}

	public static class CompeleteDeptBean implements Serializable{

		private static final long serialVersionUID = 5402387628379772940L;
		private String deptName;//已完成反馈部门
		private int deptId;
		public String getDeptName() {
			return deptName;
		}
		public void setDeptName(String deptName) {
			this.deptName = deptName;
		}
		public int getDeptId() {
			return deptId;
		}
		public void setDeptId(int deptId) {
			this.deptId = deptId;
		}
	}

}
