/*
 * Declares a string-keyed data load, a progress update through QUpdateProcessBean, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QUpdateProcessBean;

public interface CourseWareDetailModelInterface{
    void loadData(String param);
    void updateProcess(QUpdateProcessBean params);
    void showWaring(String message);
}
