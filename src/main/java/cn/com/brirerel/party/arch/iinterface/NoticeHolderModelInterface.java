/*
 * Declares a notice list query by keywords, an int state and an int org id, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface NoticeHolderModelInterface{
    void getNoticeLists(String keywords, int queryState, int orgId);
    void showWaring(String message);
}
