/*
 * Holds the full detail of one activity: attendee lists and totals, host and recoder as ManBean,
 * text fields, timestamps, attached pictures and a type holder. Most fields have plain getters and
 * setters. The one extra step is refactoring(), which a caller runs after the raw fields are
 * filled. It resolves mtngType into a DictoryBean inside type, and it splits picList into
 * livePicList and contentPicList by each picture's atchPicTpcd tag. Until refactoring() runs,
 * those two lists are the empty lists made at construction, and changing picList does not refresh
 * them.
 */
package cn.com.brirerel.party.arch.bean;

import android.text.TextUtils;

import cn.com.brirerel.party.arch.utils.GreenDaoTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ActivitiesDetailBean implements Serializable {

	private static final long serialVersionUID = 3047404164637285219L;
	private List<ManBean> allAttendList;
	private int attendTotal;
	private String busiTpcd;
	private long endTime;
	private ManBean host;
	private boolean isUpdate;
	private String lgcSn;
	public String mtngCntn;
	public String mtngRecord;
	private String mtngSt;
	private String mtngTopic;
	private String mtngWhere;
	private List<ManBean> attendList;
	private List<ManBean> noAttendList;
	private int noAttendTotal;
	private List<AttachBean> picList;
	private long publTime;
	private ManBean recoder;
	private long startTime;
	public String mtngType;
	/**
	 * Starts non-null so callers can read type.list without a check, although setType can still
	 * put null here.
	 */
	public DictoryBeanPark type = new DictoryBeanPark();
	private  int publId;


	public int getPublId() {
		return publId;
	}

	public void setPublId(int publId) {
		this.publId = publId;
	}


	public String getMtngCntn() {
		return mtngCntn;
	}

	public void setMtngCntn(String mtngCntn) {
		this.mtngCntn = mtngCntn;
	}

	public String getMtngRecord() {
		return mtngRecord;
	}

	public void setMtngRecord(String mtngRecord) {
		this.mtngRecord = mtngRecord;
	}


	// Resolves the activity sub type and splits the pictures into live and content lists
	public void refactoring() {
		// Handles a type set to null after construction, for example through setType(null), so the
		// type.list access below does not start from a null holder.
		if (type == null) {
			type = new DictoryBeanPark();
		}

		// Any exception from the lookup is only printed, so the picture lists below are still
		// rebuilt and type keeps whatever list contents it already had.
		try {
			DictoryBean dbean = GreenDaoTools.getActivitySubType(this.getMtngType());
			// A null result leaves type.list unchanged, so an unmatched mtngType keeps any earlier
			// entries; a match replaces them with exactly one entry.
			if (dbean != null) {
				type.list.clear();
				type.list.add(dbean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		 // Each call assigns new list objects, so lists taken from the getters before this call
		 // keep their old contents.
		 livePicList = genLivePicList();
		 contentPicList = genContentPicList();
	}

	// Pictures without a type count as content pictures
	private List<AttachBean> genContentPicList() {
		// Worked example: pictures tagged null, "content", "LIVE" and "Other" put the first two
		// here, the third in the live list, and the fourth in neither. The result is never null,
		// even when picList is null or empty.
		List<AttachBean> relist = new ArrayList<>();
		if (picList != null && picList.size() > 0) {
			for (AttachBean att : picList) {
				if (TextUtils.isEmpty(att.getAtchPicTpcd()) || att.getAtchPicTpcd()
						.equalsIgnoreCase("CONTENT")
						) {
					relist.add(att);
				}
			}
		}
		return relist;
	}

	private List<AttachBean> genLivePicList() {
		List<AttachBean> relist = new ArrayList<>();
		if(picList!=null && picList.size()>0) {
			// Matching ignores case, so "live" and "Live" also qualify. A null or empty tag never
			// qualifies, which keeps the live and content lists disjoint.
			for (AttachBean att : picList) {
				if (!TextUtils.isEmpty(att.getAtchPicTpcd()) && att.getAtchPicTpcd()
						.equalsIgnoreCase("LIVE")) {
					relist.add(att);
				}
			}
		}
		return relist;
	}


	public List<ManBean> getAllAttendList() {
		return allAttendList;
	}

	public void setAllAttendList(List<ManBean> allAttendList) {
		this.allAttendList = allAttendList;
	}


	/**
	 * Both lists are derived from picList by refactoring(). The setters can replace them, but the
	 * next refactoring() call overwrites whatever the setters put there.
	 */
	private List<AttachBean> livePicList = new ArrayList<>();
	private List<AttachBean> contentPicList = new ArrayList<>();


	public List<AttachBean> getLivePicList() {
		return livePicList;
	}

	public void setLivePicList(List<AttachBean> livePicList) {
		this.livePicList = livePicList;
	}

	public List<AttachBean> getContentPicList() {
		return contentPicList;
	}

	public void setContentPicList(List<AttachBean> contentPicList) {
		this.contentPicList = contentPicList;
	}


	public DictoryBeanPark getType() {
		return type;

	}

	public void setType(DictoryBeanPark type) {
		this.type = type;
	}

	public int getAttendTotal() {
		return attendTotal;
	}

	public void setAttendTotal(int attendTotal) {
		this.attendTotal = attendTotal;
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

	public ManBean getHost() {
		return host;
	}

	public void setHost(ManBean host) {
		this.host = host;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean update) {
		isUpdate = update;
	}

	public String getLgcSn() {
		return lgcSn;
	}

	public void setLgcSn(String lgcSn) {
		this.lgcSn = lgcSn;
	}

	public String getMtngSt() {
		return mtngSt;
	}

	public void setMtngSt(String mtngSt) {
		this.mtngSt = mtngSt;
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

	public int getNoAttendTotal() {
		return noAttendTotal;
	}

	public void setNoAttendTotal(int noAttendTotal) {
		this.noAttendTotal = noAttendTotal;
	}

	public long getPublTime() {
		return publTime;
	}

	public void setPublTime(long publTime) {
		this.publTime = publTime;
	}

	public ManBean getRecoder() {
		return recoder;
	}

	public void setRecoder(ManBean recoder) {
		this.recoder = recoder;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public List<ManBean> getAttendList() {
		return attendList;
	}

	public void setAttendList(List<ManBean> attendList) {
		this.attendList = attendList;
	}

	public List<ManBean> getNoAttendList() {
		return noAttendList;
	}

	public void setNoAttendList(List<ManBean> noAttendList) {
		this.noAttendList = noAttendList;
	}

	public List<AttachBean> getPicList() {
		return picList;
	}

	public void setPicList(List<AttachBean> picList) {
		this.picList = picList;
	}

	public String getMtngType() {

		return mtngType;
	}

	public void setMtngType(String mtngType) {
		this.mtngType = mtngType;
	}


}
