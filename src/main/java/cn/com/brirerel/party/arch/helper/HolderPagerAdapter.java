/*
 * Builds the pages of a view pager from a list of InfoEntity items, creating one LazyFragment per
 * item by matching its model string, and keeps them in fragmentList, which getItem, getCount and
 * getPageTitle read by index. Call init first: until then the list is empty and the pager shows no
 * pages. refreshAllFragment later pushes fresh entries into existing pages by matching titles,
 * without changing the set of pages. Because getItemPosition returns POSITION_NONE and saveState
 * returns null, each notifyDataSetChanged makes the pager drop and re-create every page, and no
 * fragment state is carried through a saved-state restore.
 */
package cn.com.brirerel.party.arch.helper;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.fragment.ActivitiesHolderFragment;
import cn.com.brirerel.party.arch.fragment.ApproveQueryHolderFragment;
import cn.com.brirerel.party.arch.fragment.CourseHistoryHolderFragment;
import cn.com.brirerel.party.arch.fragment.CourseMyHolderFragment;
import cn.com.brirerel.party.arch.fragment.CourseNowHolderFragment;
import cn.com.brirerel.party.arch.fragment.CourseWareAllHolderFragment;
import cn.com.brirerel.party.arch.fragment.CourseWareMyHolderFragment;
import cn.com.brirerel.party.arch.fragment.DemoFragment;
import cn.com.brirerel.party.arch.fragment.MeetingHistoryHolderFragment;
import cn.com.brirerel.party.arch.fragment.MeetingJoinHolderFragment;
import cn.com.brirerel.party.arch.fragment.MyTaskRecentFragment;
import cn.com.brirerel.party.arch.fragment.MyTaskSubmitFragment;
import cn.com.brirerel.party.arch.fragment.NewsHolderFragment;
import cn.com.brirerel.party.arch.fragment.NoticeHolderFragment;
import cn.com.brirerel.party.arch.fragment.TaskFinishedFragment;
import cn.com.brirerel.party.arch.fragment.TaskPendingFragment;
import cn.com.brirerel.party.arch.fragment.TodoHolderFragment;
import cn.com.brirerel.party.arch.fragment.WorkFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HolderPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created at declaration and only ever cleared or appended to, so it is never null. Its order
     * is the page order.
     */
    private List<LazyFragment> fragmentList = new ArrayList<>();

    public HolderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Rebuilds the page list from scratch with one fragment per entry, in params order, so
     * getCount equals params.size() afterwards. A null params list, or an entry whose getModel()
     * is null, throws NullPointerException. Matching ignores case, so "MODEL_NEWS" takes the same
     * branch as "model_news". Several models share one fragment class and pass the item along:
     * model_news, model_not_news, model_knowledge and model_supervision all create
     * NewsHolderFragment, and model_study creates CourseWareAllHolderFragment.
     */
    public void init(List<InfoEntity> params){
        // Clearing first means a second call replaces the pages instead of appending to them.
        fragmentList.clear();
        // 根据 model 动态创建 Fragment
        for (InfoEntity item: params){
            // The else-if chain stops at the first match, so each entry adds exactly one fragment.
            if (item.getModel().equalsIgnoreCase("model_activices_current")) {
                fragmentList.add(ActivitiesHolderFragment.newInstance(item));
            }
            // 添加 历史活动 Fragment
            else if (item.getModel().equalsIgnoreCase("model_activices_history")) {
                fragmentList.add(ActivitiesHolderFragment.newInstance(item));
            }

            // 添加 个人动态 Fragment
            else if (item.getModel().equalsIgnoreCase("model_news")) {
                fragmentList.add(NewsHolderFragment.newInstance(item));
            }

            // 添加 组织动态 Fragment
            else if (item.getModel().equalsIgnoreCase("model_not_news")) {
                fragmentList.add(NewsHolderFragment.newInstance(item));
            }

            // 添加 知识库 Fragment
            else if (item.getModel().equalsIgnoreCase("model_knowledge")) {
                fragmentList.add(NewsHolderFragment.newInstance(item));
            }

            // 添加 监督维权 Fragment
            else if (item.getModel().equalsIgnoreCase("model_supervision")) {
                fragmentList.add(NewsHolderFragment.newInstance(item));
            }

            // 添加 未读通知 Fragment
            else if (item.getModel().equalsIgnoreCase("model_notice_unread")) {
                fragmentList.add(NoticeHolderFragment.newInstance(item));
            }

            // 添加 已读通知 Fragment
            else if (item.getModel().equalsIgnoreCase("model_notice_read")) {
                fragmentList.add(NoticeHolderFragment.newInstance(item));
            }

            // 添加 全部通知 Fragment
            else if (item.getModel().equalsIgnoreCase("model_notice_all")) {
                fragmentList.add(NoticeHolderFragment.newInstance(item));
            }

            // 添加 待办事宜 Fragment
            else if (item.getModel().equalsIgnoreCase("model_todo_finished") || item.getModel().equalsIgnoreCase("model_todo_unfinished")) {
                fragmentList.add(TodoHolderFragment.newInstance(item));
            }

            // 添加 待参与的会议 Fragment
            else if (item.getModel().equalsIgnoreCase("model_meeting_join")) {
                fragmentList.add(MeetingJoinHolderFragment.newInstance(item));
            }

            // 添加 历史会议 Fragment
            else if (item.getModel().equalsIgnoreCase("model_meeting_history")) {
                fragmentList.add(MeetingHistoryHolderFragment.newInstance(item));
            }

            // 添加 我的课程 Fragment
            else if (item.getModel().equalsIgnoreCase("model_my_course")) {
                fragmentList.add(CourseMyHolderFragment.newInstance(item));
            }

            // 添加 所有课件 Fragment
            else if (item.getModel().equalsIgnoreCase("model_all_courseware")) {
                fragmentList.add(CourseWareAllHolderFragment.newInstance(item));
            }

            // 添加 我的课件 Fragment
            else if (item.getModel().equalsIgnoreCase("model_my_courseware")) {
                fragmentList.add(CourseWareMyHolderFragment.newInstance(item));
            }

            // 添加 近期课程 Fragment
            else if (item.getModel().equalsIgnoreCase("model_course_now")) {
                fragmentList.add(CourseNowHolderFragment.newInstance(item));
            }

            // 添加 历史课程 Fragment
            else if (item.getModel().equalsIgnoreCase("model_course_history")) {
                fragmentList.add(CourseHistoryHolderFragment.newInstance(item));
            }

            // 添加 审批查询-由我发起 / 由我审批 Fragment
            else if (item.getModel().equalsIgnoreCase("model_approve_from_me") || item.getModel().equalsIgnoreCase("model_approve_with_me")) {
                fragmentList.add(ApproveQueryHolderFragment.newInstance(item));
            }

            // 添加 个人简报-工作简报 Fragment
            else if (item.getModel().equalsIgnoreCase("model_work")) {
                fragmentList.add(WorkFragment.newInstance(item));
            }

            // 添加 个人简报-学习简报 Fragment
            else if (item.getModel().equalsIgnoreCase("model_study")) {
                fragmentList.add(CourseWareAllHolderFragment.newInstance(item));
            }
            // 添加 我的任务-最近任务 Fragment
            else if (item.getModel().equalsIgnoreCase("model_task_recent")) {
                fragmentList.add(MyTaskRecentFragment.newInstance(item));
            }
            // 添加 我的任务-已提交 Fragment
            else if (item.getModel().equalsIgnoreCase("model_task_submit")) {
                fragmentList.add(MyTaskSubmitFragment.newInstance(item));
            }
            // 添加 任务管理-待分配 Fragment
            else if (item.getModel().equalsIgnoreCase("model_task_pending")) {
                fragmentList.add(TaskPendingFragment.newInstance(item));
            }
            // 添加 任务管理-已完成 Fragment
            else if (item.getModel().equalsIgnoreCase("model_task_finished")) {
                fragmentList.add(TaskFinishedFragment.newInstance(item));
            }

            // 添加示例
            else {
                // A model matched by no branch above still gets a page, but DemoFragment is
                // created without the item, so that page gets none of the entry's data.
                fragmentList.add(DemoFragment.newInstance());
            }
        }

        // Makes the pager re-read getCount. Because getItemPosition returns POSITION_NONE, all
        // current pages are discarded and requested again from getItem.
        this.notifyDataSetChanged();
    }

    /**
     * Hands each entry to every fragment whose getTitle() equals the entry's title. This
     * comparison is case-sensitive, unlike the model match in init. Fragments with a null title
     * are skipped, entries with no match are ignored, and a fragment matched by two entries gets
     * refreshData twice, in params order. Example: entry titles [A, B] and fragment titles [A, C]
     * refresh only the A fragment, with entry A. Page count and titles stay as they are, since
     * notifyDataSetChanged is not called.
     */
    public void refreshAllFragment(List<InfoEntity> params){

        Iterator<InfoEntity> infoEntityIterator = params.iterator();
        while(infoEntityIterator.hasNext())
        {
            InfoEntity temp = infoEntityIterator.next();
            Iterator<LazyFragment> lazyFragmentIterator = fragmentList.iterator();
            while(lazyFragmentIterator.hasNext())
            {
                LazyFragment lazyFragment  = lazyFragmentIterator.next();
                String title = lazyFragment.getTitle();
                if(title != null && title.equals(temp.getTitle()))
                {
                    lazyFragment.refreshData(temp);
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end yields null instead of throwing. A negative position is not
        // checked, and list.get throws IndexOutOfBoundsException.
        if(fragmentList == null || position >= fragmentList.size())
        {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //getItem 越界时返回 null。
        if(getItem(position) instanceof LazyFragment)
        {
            // Any in-range, non-null element is a LazyFragment, so it takes this branch and shows
            // the fragment's own title. getItem is called twice here and returns the same element
            // both times.
            return ((LazyFragment)getItem(position)).getTitle();
        }
        else
        {
            // Reached when getItem gave null; the base PagerAdapter then returns null as the
            // title.
            return super.getPageTitle(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that every existing page is gone after notifyDataSetChanged, so it
        // removes them and asks getItem for each position again. This is what makes a new init
        // call visible.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // With no saved state, restoreState has nothing to apply, so pages come from the fragments
        // in fragmentList rather than from any saved fragment state.
        return null;
    }
}
