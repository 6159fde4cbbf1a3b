/*
 * Declares a query by keywords and two int selectors, queryType and queryProperty, plus
 * showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface ApproveQueryHolderModelInterface{
    void approveQueryLoad(String keywords,int queryType,int queryProperty);
    void showWaring(String message);
}
