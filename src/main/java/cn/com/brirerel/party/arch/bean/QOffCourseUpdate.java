package cn.com.brirerel.party.arch.bean;

/**
 * Description:线下课程提交 請求
 */
public class QOffCourseUpdate {
}
