package cn.com.brirerel.party.arch.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * 公共字典项（greenDAO 实体）：按 type 分组，code 为编码，value 为显示名称。
 * id 取自服务端，重复存入时按 id 覆盖；selected 只是界面选中状态，不入库。
 */
@Entity
public class DictoryBean implements Serializable {

    private static final long serialVersionUID = -4716394542035578212L;

    @Id
    private long id;
    private String type;
    private String code;
    private String value;

    @Transient
    public boolean selected;

    @Generated(hash = -783765440)
    public DictoryBean(long id, String type, String code, String value) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.value = value;
    }

    @Generated(hash = -880547791)
    public DictoryBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
