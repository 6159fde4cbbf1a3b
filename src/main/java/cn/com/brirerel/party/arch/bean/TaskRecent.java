/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.brirerel.party.arch.bean;

public class TaskRecent {
}
