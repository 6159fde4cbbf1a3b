/*
 * An empty class: no fields, only the implicit constructor.
 */
package cn.com.brirerel.party.arch.bean;

public class QOrganization {
}
