package cn.com.brirerel.party.arch.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页轮播图（greenDAO 实体）：图片地址、标题和点击链接。
 */
@Entity
public class BannerModel {

    @Id
    private Long id;
    private String imageUrl;
    private String title;
    private String linkUrl;

    public BannerModel(String imageUrl, String title, String linkUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.linkUrl = linkUrl;
    }

    @Generated(hash = 1882246195)
    public BannerModel(Long id, String imageUrl, String title, String linkUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.linkUrl = linkUrl;
    }

    @Generated(hash = -947193602)
    public BannerModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
