package cn.com.brirerel.party.arch.base;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.util.ToastUtil;

/**
 * Lazy pager page for the MBaseView screens: no title hook, no entity refresh and no activity
 * callback; warnings are shown as a toast.
 */
public abstract class BaseFragment extends LazyFragment<InfoEntity> {

    @Override
    protected void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void refreshData(InfoEntity infoEntity) {
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {
    }

    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }
}
