/*
 * Declares a news assessment by type and state ints, a list load by a string and two ints, and
 * showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoNewsAssessModelInterface{
    void showWaring(String message);
    void newsAssess(int type,int state);
    void newsListLoad(String all,int city,int theme);
}
