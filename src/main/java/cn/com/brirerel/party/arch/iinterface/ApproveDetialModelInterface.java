/*
 * Declares a string-keyed approveDetialLoad and showWaring for a message, both returning void.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface ApproveDetialModelInterface{
    void approveDetialLoad(String value);
    void showWaring(String message);
}
