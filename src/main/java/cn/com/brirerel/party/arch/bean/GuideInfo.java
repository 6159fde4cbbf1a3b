/*
 * Serializable pairing of an int version with a ParamInfo list, both public fields; the
 * constructor keeps the caller's list reference rather than copying it.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class GuideInfo implements Serializable{

	private static final long serialVersionUID = 5933554977922072882L;
	public int version;
	public List<ParamInfo> params;
	public GuideInfo(int version, List<ParamInfo> params) {
		this.version = version;
		this.params = params;
	}
	

}
