/*
 * Declares a detail load keyed by one string and showWaring taking a message; both return void.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface ActivitiesDetailInterface{
    void activitiesDetailLoad(String value);
    void showWaring(String message);
}
