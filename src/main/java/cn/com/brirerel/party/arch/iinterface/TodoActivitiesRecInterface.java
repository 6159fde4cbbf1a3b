/*
 * Declares an activity record load selected by two ints, query type and source type, plus
 * showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoActivitiesRecInterface{
    void activitiesRecLoad(int queryType,int sourceType);
    void showWaring(String message);
}
