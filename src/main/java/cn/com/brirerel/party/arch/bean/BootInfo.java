/*
 * GuideInfo subtype that passes its image resource id and parameter list unchanged to the parent
 * constructor.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class BootInfo extends GuideInfo {

    private static final long serialVersionUID = 2243665427220270323L;

    public BootInfo(int imageResId, List<ParamInfo> params) {
        super(imageResId, params);
    }
}
