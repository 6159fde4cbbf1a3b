/*
 * Holds five string values for one share entry in a serializable, mutable bean. It can be filled
 * all at once through the five-argument constructor or one field at a time through the setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/*
 *分享bean
 */
public class ShareBean implements Serializable{
    /**
     * Changing this value makes instances serialized earlier fail to deserialize, with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3922702858864583473L;

    private String modeLocalPic; //本地图片地址
    private String modePic; // 网络图片地址
    private String modeUrl; // 链接地址
    private String modeTitle; //图文标题
    private String modeDesc; //图文摘要

    /**
     * All five parameters are String, so the compiler cannot catch arguments passed in the wrong
     * order. They map one to one onto the fields in their declaration order.
     */
    public ShareBean(String modeLocalPic, String modePic, String modeUrl, String modeTitle, String modeDesc) {
        this.modeLocalPic = modeLocalPic;
        this.modePic = modePic;
        this.modeUrl = modeUrl;
        this.modeTitle = modeTitle;
        this.modeDesc = modeDesc;
    }

    /**
     * Leaves every field null until the matching setter is called.
     */
    public ShareBean() {
    }

    public String getModeLocalPic() {
        return modeLocalPic;
    }

    public void setModeLocalPic(String modeLocalPic) {
        this.modeLocalPic = modeLocalPic;
    }

    public String getModePic() {
        return modePic;
    }

    public void setModePic(String modePic) {
        this.modePic = modePic;
    }

    public String getModeUrl() {
        return modeUrl;
    }

    public void setModeUrl(String modeUrl) {
        this.modeUrl = modeUrl;
    }

    public String getModeTitle() {
        return modeTitle;
    }

    public void setModeTitle(String modeTitle) {
        this.modeTitle = modeTitle;
    }

    public String getModeDesc() {
        return modeDesc;
    }

    public void setModeDesc(String modeDesc) {
        this.modeDesc = modeDesc;
    }
}
