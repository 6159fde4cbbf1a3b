/*
 * Decides which UI controls the logged-in user may see, using the user object cached under
 * "user_bean" in ACache and the role codes in its role type list. Small predicates each re-read
 * that cache and then either test for one or more role codes or compare the cached user id with a
 * given id. The permission_ methods combine those predicates and set a view to VISIBLE or GONE,
 * return a boolean, or do both. Nothing is kept between calls, so every check reads whatever user
 * object the cache holds at that moment.
 */
package cn.com.brirerel.party.arch.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.PublisherBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.openlibrary.asimplecache.ACache;

import java.util.List;

public class DataPermissionTools {

    public static final int PERMISSION_SUPER_ADMIN = 1;
    public static final int PERMISSION_PLAT_ADMIN = 2;
    public static final int PERMISSION_BRANCH_SECRETARY = 3;
    public static final int PERMISSION_BRANCH_COMMISSIONER = 4;
    public static final int PERMISSION_ORDINARY_PARTY_MEMBER = 5;


    /**
     * True when the cached user has any of COMMITTE_SECRETARY, COMMITTE_MEMBER or COMMITTE_AFFAIR;
     * a missing user or a null role list gives false.
     */
    private static boolean isPartyCommittee() {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getRoleTpList() != null && userBean.getRoleTpList().size() > 0 && (userBean.getRoleTpList().contains("COMMITTE_SECRETARY") || userBean.getRoleTpList().contains("COMMITTE_MEMBER") || userBean.getRoleTpList().contains("COMMITTE_AFFAIR"));
    }

    /**
     * COMMITTE_AFFAIR counts here as well as BRANCH_AFFAIR, so a committee affairs user passes
     * this check but not isPartyNormalAffairs.
     */
    private static boolean isPartyAffairs() {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getRoleTpList() != null && userBean.getRoleTpList().size() > 0 &&( userBean.getRoleTpList().contains("BRANCH_AFFAIR") || userBean.getRoleTpList().contains("COMMITTE_AFFAIR"));
    }

    public static boolean isPartyNormalSecretary() {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getRoleTpList() != null && userBean.getRoleTpList().size() > 0 && userBean.getRoleTpList().contains("BRANCH_SECRETARY");
    }

    public static boolean isPartyCommitteeSecretary() {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getRoleTpList() != null && userBean.getRoleTpList().size() > 0 && userBean.getRoleTpList().contains("COMMITTE_SECRETARY");
    }

    private static boolean isPartyCommitteeAffairs() {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getRoleTpList() != null && userBean.getRoleTpList().size() > 0 && userBean.getRoleTpList().contains("COMMITTE_AFFAIR");
    }

    public static boolean isPartyNormalAffairs() {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getRoleTpList() != null && userBean.getRoleTpList().size() > 0 && userBean.getRoleTpList().contains("BRANCH_AFFAIR");
    }

    /**
     * Compares the given id with the cached user's id; with no cached user the answer is false for
     * every id.
     */
    public static boolean isSomebody(int user_id) {
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        return userBean != null && userBean.getUserId()==user_id;
    }

    public static boolean isSelf(int user_id) {
        return isSomebody(user_id);
    }





    /**
     * 是否可以写学习体会
     */
    public static void permission_write_note(TextView tv,List<ManBean> mans) {
        // A null list, an empty list, no cached user or no matching entry all fall through to
        // hiding tv.
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        if (mans != null && userBean!=null) {
            if(mans.size()>0) {
                for (ManBean man : mans) {
                    if(man!=null) {
                        if (man.getUserId() == userBean.getUserId()) {
                            // An empty or null experi gives the label for writing a note; any
                            // other value gives the label for modifying it.
                            if (TextUtils.isEmpty(man.getExperi())) {
                                tv.setText(NewPartyApplication.getContext().getString(R.string.study_note_write));
                            } else {
                                tv.setText(NewPartyApplication.getContext().getString(R.string.str_modify_study_note));
                            }
                            tv.setVisibility(View.VISIBLE);
                            // Returning here skips the GONE at the end, and any later entries with
                            // the same user id are never looked at.
                            return;
                        }
                    }
                }
            }
        }
        tv.setVisibility(View.GONE);
    }


    /**
     * 是否具有更多按钮
     */
    public static void permission_more(View view) {
        // Uses the same rule as permission_comm: the view is visible only for BRANCH_AFFAIR or
        // BRANCH_SECRETARY.
        permission_comm(view);
    }

    /**
     * 是否具有删除按钮（弃用）
     */
    @Deprecated
    public static void permission_delete(View view,PublisherBean bean,int type) {
        boolean hasPermission = false;
        UserBean userBean = (UserBean) ACache.get(NewPartyApplication.getContext()).getAsObject("user_bean");
        if (bean!=null && userBean != null) {
            // Visibility depends only on the publisher id matching the cached user id; the type
            // argument is not read.
            if (bean.getPubId() == userBean.getUserId()) {
                hasPermission = true;
            }
        }
        if(hasPermission){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 是否可以删除评论
     */
    public static void permission_comment_delete(int commentUserId,View view) {
        boolean hasPermission = false;
        // The comment's author, a branch affairs user or a branch secretary sees the control; for
        // example, user 7 sees it on their own comment with no role at all.
        if (isSelf(commentUserId) || isPartyNormalAffairs() || isPartyNormalSecretary()) {
            hasPermission = true;
        }
        if(hasPermission){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 党委会新建、编辑、删除
     */
    public static void permission_committe_crud(View view) {
        boolean hasPermission = false;
        // Only these two committee roles count here; COMMITTE_MEMBER alone leaves the view hidden.
        if (isPartyCommitteeAffairs() || isPartyCommitteeSecretary()) {
            hasPermission = true;
        }
        if(hasPermission){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 党委会记录、统计
     */
    public static void permission_committe_record(View view) {
        boolean hasPermission = false;
        // Narrower than permission_committe_crud: a committee secretary without COMMITTE_AFFAIR
        // gets the view hidden.
        if (isPartyCommitteeAffairs()) {
            hasPermission = true;
        }
        if(hasPermission){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 会议新建、编辑、删除
     */
    public static void permission_meeting_crud(View view) {
        boolean hasPermission = false;
        if (isPartyNormalSecretary() || isPartyNormalAffairs()) {
            hasPermission = true;
        }
        if(hasPermission){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 会议记录、统计
     */
    public static void permission_meeting_record(View view) {
        boolean hasPermission = false;
        // Only BRANCH_AFFAIR counts, so a branch secretary can create meetings but does not see
        // records; activity and course records reuse this rule.
        if (isPartyNormalAffairs()) {
            hasPermission = true;
        }
        if(hasPermission){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 活动记录、统计
     */
    public static void permission_activity_record(View view) {//跟会议统计权限保持一致
        permission_meeting_record(view);
    }

    /**
     * 课程记录、统计
     */
    public static void permission_course_record(View view) {//跟会议统计权限保持一致
        permission_meeting_record(view);
    }


    /**
     * Gives the same answer as permission_comm without touching any view.
     */
    public static boolean permission_my_task() {
        boolean hasPermission = false;
        if(isPartyNormalAffairs() || isPartyNormalSecretary()){
            hasPermission = true;
        }
        return hasPermission;
    }

    public static boolean permission_my_news() {
        boolean hasPermission = false;
        // True for any of BRANCH_AFFAIR, COMMITTE_AFFAIR, BRANCH_SECRETARY or COMMITTE_SECRETARY.
        if(isPartyAffairs() || isPartyNormalSecretary()||isPartyCommitteeSecretary()){
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * True for any committee role, COMMITTE_MEMBER included, unlike permission_committee_func.
     */
    public static boolean permission_committee_ui(){
        boolean hasPermission = false;
        if(isPartyCommittee()){
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * The report's owner or a branch affairs user sees the view, and the return value matches that
     * visibility.
     */
    public static boolean permission_think_report_func(int userId,View view){
        boolean hasPermission = false;
        if(isSelf(userId) || isPartyNormalAffairs()){
            view.setVisibility(View.VISIBLE);
            hasPermission = true;
        }else{
            view.setVisibility(View.GONE);
        }
        return hasPermission;
    }

    /**
     * Course, activity, courseware and heart talk functions all share the branch affairs or
     * secretary rule in permission_comm.
     */
    public static boolean permission_course_func(View view){
        return permission_comm(view);
    }

    public static boolean permission_activity_func(View view){
        return permission_comm(view);
    }

    public static boolean permission_courseware_func(View view){
        return permission_comm(view);
    }

    public static boolean permission_heart_talk_func(View view){
        return permission_comm(view);
    }

    /**
     * Sets the view from the branch role check and returns true exactly when the view was made
     * VISIBLE.
     */
    private static boolean permission_comm(View view){
        boolean hasPermission = false;
        if(isPartyNormalAffairs() || isPartyNormalSecretary()){
            view.setVisibility(View.VISIBLE);
            hasPermission = true;
        }else{
            view.setVisibility(View.GONE);
        }
        if(isPartyNormalAffairs() || isPartyNormalSecretary()){
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     * Committee counterpart of permission_comm: COMMITTE_AFFAIR or COMMITTE_SECRETARY makes the
     * view VISIBLE and the result true.
     */
    public static boolean permission_committee_func(View view){
        boolean hasPermission = false;
        if(isPartyCommitteeAffairs() || isPartyCommitteeSecretary()){
            view.setVisibility(View.VISIBLE);
            hasPermission = true;
        }else{
            view.setVisibility(View.GONE);
        }
        if(isPartyCommitteeAffairs() || isPartyCommitteeSecretary()){
            hasPermission = true;
        }
        return hasPermission;
    }
}
