/*
 * Declares the focal group screens: an abstract presenter on MBasePresenter that lists groups with
 * a QFocalGroup, uploads or saves a QFocalGroupCreate, loads one detail with a QFocalGroupDetail
 * and deletes with a QDelFocalGroup. Each request has a matching result method whose argument type
 * equals one view callback, so outcomes pass from presenter to view. The view extends MBaseView
 * without a type argument, so this contract does not tie it to this Presenter type.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.QDelFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroupCreate;
import cn.com.brirerel.party.arch.bean.QFocalGroupDetail;

public class FocalGroupContract {
    /**
     * Abstract class rather than interface, so subclasses inherit MBasePresenter and can extend no
     * other class.
     */
    public static abstract class  Presenter extends MBasePresenter{


        /**
         * 获取当前数据库中FocalGroup
         * @param args
         */
        public abstract void getFocalGroups(QFocalGroup args);

        /**
         * 上传Focalgroups
         * @param groups
         */
        public abstract void uploadFocalGroup(QFocalGroupCreate groups);

        /**
         * 获取具体Focalgroup
         * @param args 基层编号
         */
        public abstract void getFocalGroupDetail(QFocalGroupDetail args);
        /**
         *  传递给View层
         * @param  groups 获取得到的重点对象
         */
        public abstract void setFocalGroupsResult(FocalGroupBeanPark groups);
        /**
         *   传递给View层
         *   @param result 上传Focalgroup 返回结果
         */
        public abstract void setUploadFocalGroupResult(String result);
        /**
         *   传递给View层
         * @param detail 获取得到的具体Focalgroup内容
         */
        public abstract void setGetFocalGroupDetailResult(FocalGroupDetailBean detail);

        /**
         * 在界面覆盖后保存
         * @param args 新的重点对象，直接保存
         */
        public abstract void saveFocalGroup(QFocalGroupCreate args);

        /**
         *  传递至 View 层          其中，若该函数被调用，说明保存成功
         * @param result
         */
        public abstract void  saveFocalGroupSuccess(String result);

        /**
         * 在界面覆盖后删除
         * @param args 需要删除的重点对象编号
         */
        public abstract void deleteFocalGroup(QDelFocalGroup args);

        /**
         *    传递至 View 层
         *    @param result 删除是否成功
         */
        public abstract void deleteFocalGroupSuccess(String result);
    }

    public interface  View extends MBaseView{
        public void onGetFocalGroupsFinished(FocalGroupBeanPark groups);

        /**
         * Receives the string from setUploadFocalGroupResult; saveFocalGroupSuccess is a separate
         * path for the save request.
         */
        public void onUploadFocalGroupFinished(String result);

        public void onGetFocalGroupDetailFinished(FocalGroupDetailBean detail);
        /**
         *  保存成功后调用此函数
         * @param result
         */
        public  void saveFocalGroupSuccess(String result);

        /**
         * Shares its name and argument with Presenter.deleteFocalGroupSuccess, as
         * saveFocalGroupSuccess does.
         */
        public void deleteFocalGroupSuccess(String result);
    }
}
