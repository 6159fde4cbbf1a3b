/*
 * Declares a paged course load by type, page and page size, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface ICoursePlan {
    void showWaring(String message);
    void courseLoad(String type, int page, int pageSize);
}
