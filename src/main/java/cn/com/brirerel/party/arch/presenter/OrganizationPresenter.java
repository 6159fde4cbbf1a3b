/*
 * Relays organization queries from the view to an OrganizationModel and returns its list or
 * warning to the view. The request path starts the waiting indicator whatever the lifecycle state.
 * Results and warnings reach the view only when the state field from the parent class is RESUMED.
 * onDestroy drops model and view, so later calls do nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.Organization;
import cn.com.brirerel.party.arch.bean.QOrganization;
import cn.com.brirerel.party.arch.contract.OrganizationContract;
import cn.com.brirerel.party.arch.model.OrganizationModel;

import java.util.ArrayList;

public class OrganizationPresenter extends OrganizationContract.Presenter {
    private OrganizationContract.View mView;
    private OrganizationModel mModel;

    public OrganizationPresenter(@NonNull OrganizationContract.View view){
        mView = view;
        mModel = new OrganizationModel(this);
    }

    @Override
    public void getOrganization(QOrganization qOrganization) {
        if (mView != null) {
            mView.startWaiting();
        }
        if (mModel != null) {
            mModel.getOrganization(qOrganization);
        }
    }

    @Override
    public void getOrganizationSuccess(ArrayList<Organization> mList) {
        // A list arriving while not RESUMED is discarded and endWaiting is not called for it.
        if (mView != null && state == Lifecycle.State.RESUMED) {
            mView.endWaiting();
            mView.getOrganizationSuccess(mList);
        }
    }

    @Override
    public void showWaring(String s) {
        if (mView != null && state == Lifecycle.State.RESUMED) {
            mView.endWaiting();
            mView.showWaring(s);
        }
    }

    @Override
    protected void onDestroy() {
        // No request tag is cancelled here; clearing the references only stops results from
        // reaching the view.
        mModel = null;
        mView = null;
    }
}
