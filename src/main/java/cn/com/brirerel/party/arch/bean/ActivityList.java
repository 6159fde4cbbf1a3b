/*
 * Declares an empty public type with no fields, methods or explicit constructor.
 */
package cn.com.brirerel.party.arch.bean;

public class ActivityList {
}
