/*
 * Loads one approval detail through HttpUtil and passes the ApproveDetialBean reply, or the
 * failure message, to the presenter. The request tag that HttpUtil returns is also handed to the
 * presenter once the request call has returned.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.ApproveDetialBean;
import cn.com.brirerel.party.arch.contract.ApproveDetailContract;
import cn.com.brirerel.party.arch.iinterface.ApproveDetialModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class ApproveDetailModel implements ApproveDetialModelInterface{

    ApproveDetailContract.Presenter presenter;

    public ApproveDetailModel(ApproveDetailContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void approveDetialLoad(String ID) {
        //访问网络获取审批详情，传入获取的结果(CommonInterfaceable中)
        String requestTag=HttpUtil.approveDetialLoad(ID, new CommonInterfaceable() {

            @Override
            public void callbackSuccessed(Object o) {
                //回调设置,向presenter返回结果
                if(presenter!=null){
                    // The payload is cast without a null check, so a null reply reaches
                    // setApproveDetial as null.
                    presenter.setApproveDetial((ApproveDetialBean) o);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if(presenter!=null){
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is stored only when a presenter exists; the request itself is sent either way.
        if(presenter!=null){
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void showWaring(String msg) {
        if(presenter!=null){
            presenter.showWaring(msg);
        }
    }
}
