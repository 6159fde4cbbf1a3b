/*
 * Empty class, visible only inside this package, with no fields or methods.
 */
package cn.com.brirerel.party.arch.bean;

class ActivityWithUserBean {
}
