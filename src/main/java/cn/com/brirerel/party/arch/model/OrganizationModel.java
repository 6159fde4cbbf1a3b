/*
 * Requests the organizations matching a QOrganization query through HttpUtil. The ArrayList of
 * Organization objects goes to the presenter's getOrganizationSuccess and a failure message goes
 * to showWaring. It implements no model interface and has no showWaring of its own, so callers use
 * this class directly.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.Organization;
import cn.com.brirerel.party.arch.bean.QOrganization;
import cn.com.brirerel.party.arch.contract.OrganizationContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.util.ArrayList;

public class OrganizationModel {
    private OrganizationContract.Presenter mPresenter;

    public OrganizationModel(OrganizationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void getOrganization(QOrganization query) {
        String requestTag = HttpUtil.getOrganization(query, new CommonInterfaceable<ArrayList<Organization>>() {
            @Override
            public void callbackSuccessed(ArrayList<Organization> organizations) {
                if (mPresenter != null) {
                    mPresenter.getOrganizationSuccess(organizations);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });

        // The tag is registered after the request has been handed to HttpUtil, with no null or
        // empty check.
        if (mPresenter != null) {
            mPresenter.setRequestTag(requestTag);
        }
    }
}
