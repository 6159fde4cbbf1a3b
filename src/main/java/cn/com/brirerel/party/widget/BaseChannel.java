/*
 * Empty generic class with a type parameter and no members.
 */
package cn.com.brirerel.party.widget;

public class BaseChannel<T> {

}
