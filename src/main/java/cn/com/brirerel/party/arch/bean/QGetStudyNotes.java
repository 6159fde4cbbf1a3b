/*
 * Holds two public string fields, token and id, with no checks.
 */
package cn.com.brirerel.party.arch.bean;

public class QGetStudyNotes {

    public String token;
    public String id;
}
