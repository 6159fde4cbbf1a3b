package cn.com.brirerel.party.arch.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 用户可登录的企业（平台，greenDAO 实体）：lgcSn 为平台 id，也是表主键；busiNm 为企业名称。
 * check 只是切换企业列表中的选中状态，不入库。
 */
@Entity
public class EnterpriseBean {

    @Id
    private long lgcSn;
    private String busiNm;

    @Transient
    private boolean check;

    @Generated(hash = 1730145247)
    public EnterpriseBean(long lgcSn, String busiNm) {
        this.lgcSn = lgcSn;
        this.busiNm = busiNm;
    }

    @Generated(hash = 68322194)
    public EnterpriseBean() {
    }

    public long getLgcSn() {
        return this.lgcSn;
    }

    public void setLgcSn(long lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getBusiNm() {
        return this.busiNm;
    }

    public void setBusiNm(String busiNm) {
        this.busiNm = busiNm;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
