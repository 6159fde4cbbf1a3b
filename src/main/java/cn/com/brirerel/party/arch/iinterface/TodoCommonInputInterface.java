/*
 * Declares showWaring and a study note upload that takes a single string rather than a bean.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoCommonInputInterface{
    void showWaring(String message);
    void studyNoteUpload(String param);
}
