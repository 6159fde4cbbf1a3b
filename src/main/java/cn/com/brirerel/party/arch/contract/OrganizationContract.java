/*
 * Declares the organization line fetch. The presenter takes a QOrganization query and receives an
 * ArrayList of Organization through getOrganizationSuccess, a method the view declares with the
 * same signature.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.Organization;
import cn.com.brirerel.party.arch.bean.QOrganization;

import java.util.ArrayList;

/**
 * Describe :  组织条线
 */
public class OrganizationContract {

    public static abstract class Presenter extends MBasePresenter {

        public abstract void getOrganization(QOrganization qOrganization);

        public abstract void getOrganizationSuccess(ArrayList<Organization> data);
    }


    public interface View extends MBaseView {

        void getOrganizationSuccess(ArrayList<Organization> data);

    }
}
