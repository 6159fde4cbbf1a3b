/*
 * Pairs an abstract presenter on MBasePresenter with a view on MBaseView for loading superior
 * files from a QSuperiorFiles query.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QSuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFilesPark;

/**
 * 上级文件 接口
 */
public class SuperiorFilesContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getSuperiorFiles(QSuperiorFiles q);

        /**
         * Matches the view's method in name and parameter, so an implementation can forward the
         * SuperiorFilesPark as it is.
         */
        public abstract void getSuperiorFilesSuccess(SuperiorFilesPark bean);
    }

    public interface View extends MBaseView{
        void getSuperiorFilesSuccess(SuperiorFilesPark bean);
    }
}
