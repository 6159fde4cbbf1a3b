/*
 * Option with a display name, an int value and a checked flag.
 */
package cn.com.brirerel.party.arch.bean;

public class MeetingTypeBean {
    public String name;
    public boolean checked;
    public int value;
}
