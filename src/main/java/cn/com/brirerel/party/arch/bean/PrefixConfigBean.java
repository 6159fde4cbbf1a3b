package cn.com.brirerel.party.arch.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 系统配置项（greenDAO 实体）：paramKey 如 file_prefix、share_url，paramValue 为对应的地址前缀。
 */
@Entity
public class PrefixConfigBean {

    @Id
    private Long id;
    private String paramKey;
    private String paramValue;

    @Generated(hash = -1793278999)
    public PrefixConfigBean(Long id, String paramKey, String paramValue) {
        this.id = id;
        this.paramKey = paramKey;
        this.paramValue = paramValue;
    }

    @Generated(hash = -1905534363)
    public PrefixConfigBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParamKey() {
        return this.paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return this.paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
