/*
 * Declares a backlog load filtered by keywords, an int category and an int state, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoSerialsInterface{
    void blackLogBeansLoad(String keywords, int queryCategory, int queryState);
    void showWaring(String message);
}
