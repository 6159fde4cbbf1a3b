/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for loading one
 * superior file's detail from a QSuperiorFilesDetail query.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QSuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.SuperiorFilesDetail;

/**
 * 上级文件 接口
 */
public class SuperiorFilesDetailContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getSuperioFileDetail(QSuperiorFilesDetail q);

        /**
         * Has the view's exact name and parameter, so the SuperiorFilesDetail result can be
         * forwarded without conversion.
         */
        public abstract void getSuperiorFilesDeatilSuccess(SuperiorFilesDetail bean);
    }

    public interface View extends MBaseView {
        void getSuperiorFilesDeatilSuccess(SuperiorFilesDetail bean);
    }
}
