package cn.com.brirerel.party.arch.bean;

/**
 * Empty class with no fields or methods. As it stands it carries no data.
 */
public class RemindBean {
}
