package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * A push message kept in ACache: typeId says what it is about (PUSH_PLANS, PUSH_PARTY_MEETING
 * ...), dataId the lgcSn of that item.
 */
public class PushBundle implements Serializable {

    private static final long serialVersionUID = 1203948576102938475L;

    public String typeId;
    public String dataId;
}
