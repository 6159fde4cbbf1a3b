/*
 * Declares the public class CoursePlanList, which has no fields or methods.
 */
package cn.com.brirerel.party.arch.bean;

public class CoursePlanList {
    
}
