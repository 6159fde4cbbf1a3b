/*
 * Declares focal group operations, each driven by its own request bean: listing with QFocalGroup,
 * fetching a detail with QFocalGroupDetail and deleting with QDelFocalGroup, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QDelFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroupCreate;
import cn.com.brirerel.party.arch.bean.QFocalGroupDetail;

public interface IFocalGroupInterface {
    void showWaring(String message);
    void getFocalGroups(QFocalGroup focalGroup);
    void getFocalGroupDetail(QFocalGroupDetail focalGroupDetail);
    /**
     * saveFocalGroup and uploadFocalGroup both take a QFocalGroupCreate, so the signatures alone
     * do not tell the two apart.
     */
    void saveFocalGroup(QFocalGroupCreate focalGroupCreate);
    void uploadFocalGroup(QFocalGroupCreate focalGroup);
    void deleteFocalGroup(QDelFocalGroup id);
}
