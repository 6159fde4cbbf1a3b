/*
 * Declares a conference record load by two ints, query type and theme type, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoConferenceRecInterface{
    void conferenceRecLoad(int queryType,int queryThemeType);
    void showWaring(String message);
}
