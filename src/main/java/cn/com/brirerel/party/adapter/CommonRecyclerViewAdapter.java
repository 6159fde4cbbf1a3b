/*
 * Turns a list of DataModel records into RecyclerView rows, choosing each row's layout and view
 * holder class from the record's integer type. getItemViewType reads that type, onCreateViewHolder
 * maps it to an inflated layout plus a holder built with whatever listeners are held at that
 * moment, and onBindViewHolder hands the record and its position to the holder's bindHolder. The
 * list is replaced wholesale by the set, add and update methods, none of which notify, so callers
 * refresh the view themselves. A single footer record, type 1003 or 1004, is appended and removed
 * by the paging methods, guarded by one shared flag.
 */
package cn.com.brirerel.party.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapterviewholder.TypeAboutHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeAboutLinkViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeAbstractViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeActivitiesDetialHeaderPreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeActivitiesHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeActivitiesTypePreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeActivitiesTypeViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeApproveDetailFlowMultiViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeApproveDetailFlowSingleViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeApproveDetailFlowViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeApproveDetailHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeApproveQueryViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCommonReasonViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeContentPreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetailContentItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetailProgressItemCoursewareItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetailProgressItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetailStudyNoteViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetialContentItemCoursewareItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetialCoursewareItemVideoViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourseDetialHeaderItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourserOfflineViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCourserOnlineViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareHeadViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareIntraViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareListItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareNameViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareSelectViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeCoursewareViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeDangWeiItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeDangZuItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeDeptUserViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeDictoryListViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeEmptyViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeEnterpriseItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeFocalGroupHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeFocalGroupItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderActivitiesViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderBlocklogTypeViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderCourseAllViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderCourseMyOfflineViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderCourseMyViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderNewsModel0ViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderNewsModel1ViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderNotice0ViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeHolderNotice1ViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeItemHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeItemManViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeLearnCreateCoursewareListViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeLearnCreateDateViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeLearnCreateNameViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeLoadFinishedViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeLoadMoreViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeManListItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeManListPreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeManListViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeManMultiplePreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeManPartViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeManSinglePreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetContentViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetInfoViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetTypeViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingHistoryViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingJoinViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingManPartViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingPicViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingSelectManViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingTypeCheckedViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeMeetingTypeViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsDetialHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsDetialImagesItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsDetialImagesViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsReleaseViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsReviewItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsReviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNewsTitleAndContentViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNoWifiViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNoticeDetailFileViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNoticeDetailHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeNoticeDetailImagesViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOfflineCourseContentViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOfflineCourseHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOfflineCourseInfoViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOfflineCourseSpeakerPreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOfflineCourseSpeakerViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailChartItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailChartViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailContentViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailDynamicItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailDynamicViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailStaticsItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailStaticsViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetailWorkbenchViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeDetialBannerViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizeLeafHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizePartyInforItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeOrgnaizebHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypePcprItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypePicItemAddViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypePicItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypePicsListViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypePicsPreview2ViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypePicsPreviewViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeProjectHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeProjectViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeRecordContentViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeSearchEmptyViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeSpaceViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeSplitter2ViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeSplitterViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeStudyNoteCommentItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeStudyNoteViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeSuperFileViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTalkHeartViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTeacherNameViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeThinkReportViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeThinkTankBeanViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoActivitiesRecViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoAssessAgainViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoConferenceRecViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoCourseAssessViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoCourseOfflineRecViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoNewsAssessViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoStudyNoteViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTodoTaskViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTypeListViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeTypeShowViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeUnknownViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeUserHistoryItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeUserReportItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeVideoItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeVideoListViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeWorkPlanHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeWorkPlanSubjectViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeWorkPlanViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeWorkTabHeaderViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeWorkTabItemViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeWorkTabViewHolder;
import cn.com.brirerel.party.adapterviewholder.TypeZhiBuItemViewHolder;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnBtnClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.callback.OnResultCallback;
import cn.com.brirerel.party.callback.TouchListener;
import cn.com.brirerel.party.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller controls what appears solely through the records it supplies and the listeners it
 * registers before rows are created; each record's type code selects one branch of
 * onCreateViewHolder.
 */
public class CommonRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves both as the backing list and as the lock for the synchronized blocks. Being final,
     * the lock never changes, and the reference returned by getDataList stays the live list after
     * every replacement, since the replace methods clear and refill it in place instead of
     * assigning a new list.
     */
    private final List<DataModel> mlist = new ArrayList<>();
    /**
     * Created once from the constructor's context and used to inflate every row layout, each time
     * with the RecyclerView as parent but without attaching to it.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Handed as the first argument to every view holder constructor in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Passed to every holder at creation. Java passes the reference current at that moment, so a
     * listener set after rows exist does not reach holders already built; only holders created
     * later receive it.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * Given to the holders of the types that take a result callback, such as 143, 164 to 168, 170
     * and the 200 to 207 group. Like the item listener, it is read when a holder is constructed,
     * so it must be set before the adapter creates those rows.
     */
    private OnResultCallback onResultCallback;
    /**
     * Given only to the holders of types 162, 300, 413, 418, 421, 422, 423, 425 and 501; 421 and
     * 422 receive it together with the result callback.
     */
    private OnClickCallback onClickCallback;
    private TouchListener touchListener;
    private OnBtnClickListener clickListener;

    /**
     * True from the moment addLoading or either addLoadFinished appends a footer until
     * removeLoading runs, which keeps the list to one footer at a time. Only removeLoading resets
     * it; replacing the list through setDataList, addList or updateDataList leaves it unchanged.
     */
    private boolean mIsLoadingFooterAdded = false;

    /**
     * The adapter keeps this context for as long as it exists and passes it to every holder it
     * creates; the inflater is derived from it once here.
     */
    public CommonRecyclerViewAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Returns the backing list itself, not a copy. Changes made through it skip the lock that the
     * adapter's own methods take and send no change notification, so the caller must notify the
     * adapter after editing it.
     */
    public List<DataModel> getDataList() {
        // Because this is the same object the synchronized blocks lock on, a caller iterating it
        // while another thread replaces its contents should hold that lock too, or the iteration
        // can fail with ConcurrentModificationException.
        return mlist;
    }

    /**
     * 更新数据 这里是清空其他数据重新生成 新的类型数据record
     */
    public void setDataList(List<DataModel> list) {
        // Clearing and refilling under the lock means getItemCount, getItemViewType and
        // onBindViewHolder, which lock on the same list, never see it half filled. No notify call
        // follows, so the caller must call notifyDataSetChanged or a similar method afterwards.
        // Records are copied in by reference, so later changes to the passed list itself do not
        // change the adapter's contents; a null argument throws from addAll after the clear,
        // leaving the adapter empty.
        synchronized (mlist) {
            mlist.clear();
            mlist.addAll(list);
        }
    }

    /**
     * 清空后重新填充数据列表
     */
    public void addList(List<DataModel> list) {
        // Replaces rather than appends, exactly like setDataList: with 5 records held and a list
        // of 2 passed in, getItemCount returns 2 afterwards, not 7. Notification is again left to
        // the caller.
        synchronized (mlist) {
            mlist.clear();
            mlist.addAll(list);
        }
    }

    /**
     * 更新数据列表
     */
    public void updateDataList(List<DataModel> list) {
        // Same replacement as setDataList and addList. Any footer added by the paging methods is
        // dropped with the old records while the footer flag stays set, so removeLoading must run
        // before addLoading or addLoadFinished can append a new footer.
        synchronized (mlist) {
            mlist.clear();
            mlist.addAll(list);
        }
    }

    /**
     * Maps a view type code, which is a record's type field as returned by getItemViewType, to a
     * layout and a holder class. Each case inflates without attaching, then builds the holder from
     * the context, the view, the item listener and, for some types, one or both callbacks. Codes
     * with no case, such as 163 or 224, fall through to the unknown-row branch at the end, so the
     * method never returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assigned in each case just before the holder is built; every branch returns, so no path
        // reaches the end of the switch.
        View view;
        switch (viewType) {
            case 100:
                // Passing parent with attachToRoot false gives the layout's root layout params
                // suited to the RecyclerView while leaving the attaching to the RecyclerView,
                // which adds the view itself when it places the row.
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_news_model0, parent, false);
                // The arguments passed in each branch must match a constructor that the holder
                // class offers, or Java rejects the call; adding a callback to a branch therefore
                // means the holder must accept it too.
                return new TypeHolderNewsModel0ViewHolder(mContext, view, mItemClickListener);
          // 101 has its own layout and holder class, like 100, and neither receives anything
          // beyond the item listener.
          case 101:
            view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_news_model1, parent, false);
            return new TypeHolderNewsModel1ViewHolder(mContext, view, mItemClickListener);
            case 110:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_notice0, parent, false);
                return new TypeHolderNotice0ViewHolder(mContext, view, mItemClickListener);
            case 111:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_notice1, parent, false);
                return new TypeHolderNotice1ViewHolder(mContext, view, mItemClickListener);
            // 120 to 122 build three distinct holders, each from the context, the view and the
            // item listener only.
            case 120:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_my_course_online, parent, false);
                return new TypeHolderCourseMyViewHolder(mContext, view, mItemClickListener);
            case 121:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_my_course_offline, parent, false);
                return new TypeHolderCourseMyOfflineViewHolder(mContext, view, mItemClickListener);
            case 122:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_all_course, parent, false);
                return new TypeHolderCourseAllViewHolder(mContext, view, mItemClickListener);
            // Of the 140 to 143 group, only 143 also receives the result callback.
            case 140:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_work_tab_item, parent, false);
                return new TypeWorkTabItemViewHolder(mContext, view, mItemClickListener);
            case 141:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_work_header, parent, false);
                return new TypeWorkTabHeaderViewHolder(mContext, view, mItemClickListener);
            case 142:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_header, parent, false);
                return new TypeItemHeaderViewHolder(mContext, view, mItemClickListener);
            case 143:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_work_tab, parent, false);
                return new TypeWorkTabViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 150 and 151 inflate different layouts and holder classes and take the item listener
            // only.
            case 150:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnaize, parent, false);
                return new TypeOrgnaizebHeaderViewHolder(mContext, view, mItemClickListener);
            case 151:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnaize_leaf, parent, false);
                return new TypeOrgnaizeLeafHeaderViewHolder(mContext, view, mItemClickListener);
            // In the 160 to 171 block, 162 takes the click callback, 164 to 168 and 170 take the
            // result callback, the rest take neither, and 163 has no case at all.
            case 160:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_banner, parent, false);
                return new TypeOrgnaizeDetialBannerViewHolder(mContext, view, mItemClickListener);
            case 161:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_content, parent, false);
                return new TypeOrgnaizeDetailContentViewHolder(mContext, view, mItemClickListener);
            case 162:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_workbench, parent, false);
                return new TypeOrgnaizeDetailWorkbenchViewHolder(mContext, view, mItemClickListener, onClickCallback);
            case 164:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_statics, parent, false);
                return new TypeOrgnaizeDetailStaticsViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 165:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_chart, parent, false);
                return new TypeOrgnaizeDetailChartViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 166:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_dynamic, parent, false);
                return new TypeOrgnaizeDetailDynamicViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 167:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_dynamic_item, parent, false);
                return new TypeOrgnaizeDetailDynamicItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 168:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_statics_item, parent, false);
                return new TypeOrgnaizeDetailStaticsItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 169:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_detail_chart_item, parent, false);
                return new TypeOrgnaizeDetailChartItemViewHolder(mContext, view, mItemClickListener);
            case 170:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_orgnize_party_infor_item, parent, false);
                return new TypeOrgnaizePartyInforItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 171:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_type_show, parent, false);
                return new TypeTypeShowViewHolder(mContext, view, mItemClickListener);
            // 180 and 181 are built from different argument sets: 180 receives the result
            // callback, 181 does not.
            case 180:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_holder_activities, parent, false);
                return new TypeHolderActivitiesViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 181:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_work_plan, parent, false);
                return new TypeWorkPlanViewHolder(mContext, view, mItemClickListener);
            // Every type from 200 to 207 builds its holder with both the item listener and the
            // result callback.
            case 200:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_course_assess, parent, false);
                return new TypeTodoCourseAssessViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 201:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_conference_rec, parent, false);
                return new TypeTodoConferenceRecViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 202:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_news_assess, parent, false);
                return new TypeTodoNewsAssessViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 203:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_activities_rec, parent, false);
                return new TypeTodoActivitiesRecViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 204:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_course_offline_rec, parent, false);
                return new TypeTodoCourseOfflineRecViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 205:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_study_note, parent, false);
                return new TypeTodoStudyNoteViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 206:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_assess_again, parent, false);
                return new TypeTodoAssessAgainViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 207:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_todo_task, parent, false);
                return new TypeTodoTaskViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 220 to 226 all receive the result callback; 224 has no case and so falls to the
            // unknown row.
            case 220:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_activities_header, parent, false);
                return new TypeActivitiesHeaderViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 221:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_activities_type, parent, false);
                return new TypeActivitiesTypeViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 222:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_offline_course_header, parent, false);
                return new TypeOfflineCourseHeaderViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 223:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_offline_course_speaker, parent, false);
                return new TypeOfflineCourseSpeakerViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 225:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_header, parent, false);
                return new TypeMeetingHeaderViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 226:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_type, parent, false);
                return new TypeMeetingTypeViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 250 to 253 take the item listener alone.
            case 250:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_approve_detail_header, parent, false);
                return new TypeApproveDetailHeaderViewHolder(mContext, view, mItemClickListener);
            case 251:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_approve_detail_flow, parent, false);
                return new TypeApproveDetailFlowViewHolder(mContext, view, mItemClickListener);
            case 252:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_approve_detail_flow_single, parent, false);
                return new TypeApproveDetailFlowSingleViewHolder(mContext, view, mItemClickListener);
            case 253:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_approve_detail_flow_multi, parent, false);
                return new TypeApproveDetailFlowMultiViewHolder(mContext, view, mItemClickListener);
            case 265:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_content_preview, parent, false);
                return new TypeContentPreviewViewHolder(mContext, view, mItemClickListener);
            // 266 inflates the same layout as 221 but binds it with a different holder class, so
            // editing that layout changes both row kinds.
            case 266:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_activities_type, parent, false);
                return new TypeActivitiesTypePreviewViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 267:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_activities_detial_header_preview, parent, false);
                return new TypeActivitiesDetialHeaderPreviewViewHolder(mContext, view, mItemClickListener);
            case 268:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pics_preview, parent, false);
                return new TypePicsPreviewViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 269 shares its layout with 268 while using a separate holder class.
            case 269:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pics_preview, parent, false);
                return new TypePicsPreview2ViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 270:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_man_part, parent, false);
                return new TypeManPartViewHolder(mContext, view, mItemClickListener);
            case 271:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_man_dept_user, parent, false);
                return new TypeDeptUserViewHolder(mContext, view, mItemClickListener);
            case 272:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_men_single_preview, parent, false);
                return new TypeManSinglePreviewViewHolder(mContext, view, mItemClickListener);
            case 273:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_men_multiple_preview, parent, false);
                return new TypeManMultiplePreviewViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 280 to 282 receive the result callback; the layout used by 280 is also inflated for
            // 502 and 503.
            case 280:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_name, parent, false);
                return new TypeLearnCreateNameViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 281:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_date, parent, false);
                return new TypeLearnCreateDateViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 282:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_learn_create_courseware_list, parent, false);
                return new TypeLearnCreateCoursewareListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 290:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_courseware, parent, false);
                return new TypeCoursewareViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 291:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_courseware_select, parent, false);
                return new TypeCoursewareSelectViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // Among 310 to 316, types 311, 312 and 316 take the result callback; 310, 313, 314 and
            // 315 do not.
            case 310:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_detail_header, parent, false);
                return new TypeCourseDetialHeaderItemViewHolder(mContext, view, mItemClickListener);
            case 311:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_detail_content, parent, false);
                return new TypeCourseDetailContentItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 312:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_detail_content_courseware_item, parent, false);
                return new TypeCourseDetialContentItemCoursewareItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 313:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_progress, parent, false);
                return new TypeCourseDetailProgressItemViewHolder(mContext, view, mItemClickListener);
            case 314:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_progress_courseware_item, parent, false);
                return new TypeCourseDetailProgressItemCoursewareItemViewHolder(mContext, view, mItemClickListener);
            case 315:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_detail_courseware_item_video, parent, false);
                return new TypeCourseDetialCoursewareItemVideoViewHolder(mContext, view, mItemClickListener);
            case 316:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_study_note, parent, false);
                return new TypeCourseDetailStudyNoteViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 330:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_detial_header, parent, false);
                return new TypeNewsDetialHeaderViewHolder(mContext, view, mItemClickListener);
            case 331:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_detial_image, parent, false);
                return new TypeNewsDetialImagesViewHolder(mContext, view, mItemClickListener);
            case 332:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_detial_image_item, parent, false);
                return new TypeNewsDetialImagesItemViewHolder(mContext, view, mItemClickListener);
            case 333:
                view = mLayoutInflater.inflate(R.layout.item_focal_group_header, parent, false);
                return new TypeFocalGroupHeaderViewHolder(mContext, view, mItemClickListener);
            // Among 350 to 352, only 351 takes the result callback.
            case 350:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meet_info, parent, false);
                return new TypeMeetInfoViewHolder(mContext, view, mItemClickListener);
            case 351:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meet_type, parent, false);
                return new TypeMeetTypeViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 352:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meet_content, parent, false);
                return new TypeMeetContentViewHolder(mContext, view, mItemClickListener);
            case 360:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_offline_course_info, parent, false);
                return new TypeOfflineCourseInfoViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 361 reuses the layout of 352 with its own holder class.
            case 361:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meet_content, parent, false);
                return new TypeOfflineCourseContentViewHolder(mContext, view, mItemClickListener);
            case 362:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_offline_course_speaker_preview, parent, false);
                return new TypeOfflineCourseSpeakerPreviewViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // In the 400 to 429 block, holders take the click callback (413, 418, 423, 425), the
            // result callback, or neither; only 421 and 422 take both.
            case 400:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_user_history, parent, false);
                return new TypeUserHistoryItemViewHolder(mContext, view, mItemClickListener);
            case 401:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_join, parent, false);
                return new TypeMeetingJoinViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 402 shares the layout of 401, but unlike 401 its holder gets no result callback.
            case 402:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_join, parent, false);
                return new TypeMeetingHistoryViewHolder(mContext, view, mItemClickListener);
            case 403:
                view = mLayoutInflater.inflate(R.layout.recycleview_item__man, parent, false);
                return new TypeItemManViewHolder(mContext, view, mItemClickListener);
            case 404:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_man_part, parent, false);
                return new TypeMeetingManPartViewHolder(mContext, view, mItemClickListener);
            // 405 builds exactly what 404 builds, so records of either code produce identical
            // rows.
            case 405:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_man_part, parent, false);
                return new TypeMeetingManPartViewHolder(mContext, view, mItemClickListener);
            case 406:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_pic, parent, false);
                return new TypeMeetingPicViewHolder(mContext, view, mItemClickListener);
            case 407:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_type_list, parent, false);
                return new TypeTypeListViewHolder(mContext, view, mItemClickListener);
            case 408:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_type_checked, parent, false);
                return new TypeMeetingTypeCheckedViewHolder(mContext, view, mItemClickListener);
            case 409:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_select_man, parent, false);
                return new TypeMeetingSelectManViewHolder(mContext, view, mItemClickListener);
            case 410:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_title_and_content, parent, false);
                return new TypeNewsTitleAndContentViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // Types 411, 416, 419 and 420 all produce the same layout and holder class, so records
            // with any of these four codes render as the same row kind; any difference between
            // them would have to come from the bound record.
            case 411:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pics_list, parent, false);
                return new TypePicsListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 412:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_review, parent, false);
                return new TypeNewsReviewViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 413:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pic_item, parent, false);
                return new TypePicItemViewHolder(mContext, view, mItemClickListener, onClickCallback);
            case 414:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_review_item, parent, false);
                return new TypeNewsReviewItemViewHolder(mContext, view, mItemClickListener);
            case 415:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_meeting_record_content, parent, false);
                return new TypeRecordContentViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 416:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pics_list, parent, false);
                return new TypePicsListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 417:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_man_list, parent, false);
                return new TypeManListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 418:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_man_list_item, parent, false);
                return new TypeManListItemViewHolder(mContext, view, mItemClickListener, onClickCallback);
            case 419:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pics_list, parent, false);
                return new TypePicsListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 420:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pics_list, parent, false);
                return new TypePicsListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 421:
                // The click callback precedes the result callback in these two constructors; both
                // are read now, so both setters must run before rows of these types are created.
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_now_online, parent, false);
                return new TypeCourserOnlineViewHolder(mContext, view, mItemClickListener, onClickCallback, onResultCallback);
            case 422:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_course_now_offline, parent, false);
                return new TypeCourserOfflineViewHolder(mContext, view, mItemClickListener, onClickCallback, onResultCallback);
            case 423:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_video_item, parent, false);
                return new TypeVideoItemViewHolder(mContext, view, mItemClickListener, onClickCallback);
            case 424:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_study_note, parent, false);
                return new TypeStudyNoteViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 425:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_pic_add, parent, false);
                return new TypePicItemAddViewHolder(mContext, view, mItemClickListener, onClickCallback);
            case 426:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_study_note_comment_item, parent, false);
                return new TypeStudyNoteCommentItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 427:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_notice_detial_header, parent, false);
                return new TypeNoticeDetailHeaderViewHolder(mContext, view, mItemClickListener);
            // 428 reuses the image layout of 331 with a different holder class.
            case 428:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_detial_image, parent, false);
                return new TypeNoticeDetailImagesViewHolder(mContext, view, mItemClickListener);
            case 429:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_notice_detial_file, parent, false);
                return new TypeNoticeDetailFileViewHolder(mContext, view, mItemClickListener);
            // Among 500 to 506, 501 takes the click callback, 502, 503, 504 and 506 the result
            // callback, and 500 only the item listener; 505 has no case.
            case 500:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_courseware_head, parent, false);
                return new TypeCoursewareHeadViewHolder(mContext, view, mItemClickListener);
            case 501:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_courseware_item, parent, false);
                return new TypeCoursewareItemViewHolder(mContext, view, mItemClickListener, onClickCallback);
            // 502 and 503 inflate the same layout as 280, each paired with a different holder
            // class.
            case 502:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_name, parent, false);
                return new TypeCoursewareNameViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 503:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_name, parent, false);
                return new TypeTeacherNameViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 504:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_dictory_list, parent, false);
                return new TypeDictoryListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 506:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_video_list, parent, false);
                return new TypeVideoListViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 850 to 853 take the item listener only.
            case 850:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_about_header, parent, false);
                return new TypeAboutHeaderViewHolder(mContext, view, mItemClickListener);
            case 851:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_project_header, parent, false);
                return new TypeProjectHeaderViewHolder(mContext, view, mItemClickListener);
            case 852:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_project, parent, false);
                return new TypeProjectViewHolder(mContext, view, mItemClickListener);
            case 853:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_project_about_link, parent, false);
                return new TypeAboutLinkViewHolder(mContext, view, mItemClickListener);
            // 1000, 1007 and 1008 all build TypeSplitterViewHolder, each with a different layout
            // and an integer argument that is 20 here and 2 for the other two; 1009 uses a
            // separate holder class.
            case 1000:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_splitter, parent, false);
                return new TypeSplitterViewHolder(mContext, view, 20, mItemClickListener);
            case 1009:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_splitter_2, parent, false);
                return new TypeSplitter2ViewHolder(mContext, view, mItemClickListener);
            case 1007:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_splitter_1, parent, false);
                return new TypeSplitterViewHolder(mContext, view, 2, mItemClickListener);
            case 1008:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_splitter_fa, parent, false);
                return new TypeSplitterViewHolder(mContext, view, 2, mItemClickListener);
            // 1006 and 600 inflate the same common layout with different holder classes.
            case 1006:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_common, parent, false);
                return new TypeCommonReasonViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 1001 and 1002 are separate rows with their own layouts; nothing in this adapter
            // inserts them, so callers add records of these types themselves.
            case 1001:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_empty, parent, false);
                return new TypeEmptyViewHolder(mContext, view, mItemClickListener);
            case 1002:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_search_empty, parent, false);
                return new TypeSearchEmptyViewHolder(mContext, view, mItemClickListener);
            // 998 sits below the 1000 range yet is among the status rows; its holder also gets the
            // result callback.
            case 998:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_no_wifi, parent, false);
                return new TypeNoWifiViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 1003 is the record type that addLoading appends, and 1004 is the type both
            // addLoadFinished overloads append; removeLoading recognizes exactly these two codes
            // as the footer.
            case 1003:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_load_more, parent, false);
                return new TypeLoadMoreViewHolder(mContext, view, mItemClickListener);
            case 1004:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_load_finished, parent, false);
                return new TypeLoadFinishedViewHolder(mContext, view, mItemClickListener);
            case 1005:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_space, parent, false);
                return new TypeSpaceViewHolder(mContext, view, mItemClickListener);
            // The case labels are not in numeric order, which makes no difference to a switch.
            // Java rejects a repeated label, so a new type code must be checked against every
            // existing case, not only its neighbours.
            case 370:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_work_plan_header, parent, false);
                return new TypeWorkPlanHeaderViewHolder(mContext, view, mItemClickListener);
            case 372:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_work_plan_subject, parent, false);
                return new TypeWorkPlanSubjectViewHolder(mContext, view, mItemClickListener);
            // 300 is handled here rather than next to the 290s; its holder gets the click
            // callback.
            case 300:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_courseware_list_item, parent, false);
                return new TypeCoursewareListItemViewHolder(mContext, view, mItemClickListener, onClickCallback);
            case 600:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_common, parent, false);
                return new TypeCoursewareIntraViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 700:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_user_report, parent, false);
                return new TypeUserReportItemViewHolder(mContext, view, mItemClickListener);
            case 230:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_approve_query, parent, false);
                return new TypeApproveQueryViewHolder(mContext, view, mItemClickListener);
            case 130:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_blacklog_type, parent, false);
                return new TypeHolderBlocklogTypeViewHolder(mContext, view, mItemClickListener);
            // 240 and 262 receive the result callback.
            case 240:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_news_release, parent, false);
                return new TypeNewsReleaseViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 262:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_men_list_preview, parent, false);
                return new TypeManListPreviewViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 855:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_enterprise, parent, false);
                return new TypeEnterpriseItemViewHolder(mContext, view, mItemClickListener);
            case 860:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_focal_group, parent, false);
                return new TypeFocalGroupItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 900:
                view = mLayoutInflater.inflate(R.layout.item_think_tank_bean, parent, false);
                return new TypeThinkTankBeanViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // 870 and 871 receive the result callback, 872 does not.
            case 870:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_org_dangzu, parent, false);
                return new TypeDangZuItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 871:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_org_dangwei, parent, false);
                return new TypeDangWeiItemViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 872:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_org_zhibu, parent, false);
                return new TypeZhiBuItemViewHolder(mContext, view, mItemClickListener);
            // 880 takes the item listener only, while 881 to 883 also take the result callback.
            case 880:
                view = mLayoutInflater.inflate(R.layout.item_knowledge_repository, parent, false);
                return new TypePcprItemViewHolder(mContext, view, mItemClickListener);
            case 881:
                view = mLayoutInflater.inflate(R.layout.item_heart_talk, parent, false);
                return new TypeTalkHeartViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 882:
                view = mLayoutInflater.inflate(R.layout.item_superior_files, parent, false);
                return new TypeSuperFileViewHolder(mContext, view, mItemClickListener, onResultCallback);
            case 883:
                view = mLayoutInflater.inflate(R.layout.item_think_report, parent, false);
                return new TypeThinkReportViewHolder(mContext, view, mItemClickListener, onResultCallback);
            // An explicit 999 and every unmatched code share this branch, so a record whose type
            // is, for example, 163, 1010 or negative still gets a row with the unknown layout
            // instead of failing, which keeps the non-null return promise.
            case 999:
            default:
                view = mLayoutInflater.inflate(R.layout.recycleview_item_unknown, parent, false);
                return new TypeUnknownViewHolder(mContext, view, mItemClickListener);
        }
    }

    /**
     * 暴露监听
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        // Stored for holders created afterwards; holders already built keep the reference they
        // were given, so this should be called before the adapter is attached and rows are
        // created.
        this.mItemClickListener = listener;
    }

    /**
     * Binding runs under the list lock, so a replacement from another thread waits until the
     * holder has read its record. The cast assumes every holder class returned by
     * onCreateViewHolder extends TypeAbstractViewHolder; one that does not would throw
     * ClassCastException here. The position indexes the list directly, so a footer record is bound
     * like any other row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        synchronized (mlist) {
            ((TypeAbstractViewHolder) holder).bindHolder(mlist.get(position), position);

        }
    }


    @Override
    public int getItemCount() {
        // Counts every record, footer included: with 20 records and a loading footer the
        // RecyclerView shows 21 rows.
        synchronized (mlist) {
            return mlist.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The record's type field becomes the view type passed to onCreateViewHolder, so records
        // with equal types draw holders from the same recycling pool. A null element in the list
        // would throw here.
        synchronized (mlist) {
            return mlist.get(position).type;
        }
    }

    /**
     * Appends a loading footer record of type 1003 unless a footer is already present, in which
     * case nothing happens. It notifies the RecyclerView itself, unlike the replacement methods.
     * Any exception is printed and swallowed, so the caller never sees a failure.
     */
    public void addLoading() {
        // Logged at error level with a fixed tag on every call, even when a footer already exists
        // and nothing is added.
        LogUtil.e("PARTY_分页__", "添加加载等待.");
        try {
            if (!mIsLoadingFooterAdded) {
                // Set before the record is added, so a second call to any footer method sees it
                // and returns without adding.
                mIsLoadingFooterAdded = true;
                // Only the type is set by this method; the holder for 1003 receives this record
                // with nothing else supplied here.
                DataModel model = new DataModel.Builder().type(1003).builder();
                mlist.add(model);
                // The new row is the last one: with 10 records before the add, the list now holds
                // 11 and the footer sits at index 10. The notifyDataSetChanged call after it also
                // makes the RecyclerView rebind every visible row.
                notifyItemInserted(mlist.size() - 1);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Printing and continuing means the caller is not told; if the failure came after the
            // flag was set, the flag stays true.
            e.printStackTrace();
        }
    }

    /**
     * Appends a finished footer of type 1004 under the same flag as addLoading, so only one of the
     * two footers can be present. Called while a loading footer is showing, it does nothing; to
     * swap one for the other, removeLoading must run first and then this method.
     */
    public void addLoadFinished() {
        try {
            if (!mIsLoadingFooterAdded) {
                mIsLoadingFooterAdded = true;
                DataModel model = new DataModel.Builder().type(1004).builder();
                mlist.add(model);
                // The same last-index rule as in addLoading: with an empty list the footer lands
                // at index 0 and the count becomes 1.
                notifyItemInserted(mlist.size() - 1);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as addLoadFinished, but the message is stored as the record's object, so the 1004
     * holder's bindHolder receives the text together with the type.
     */
    public void addLoadFinished(String msg) {
        try {
            if (!mIsLoadingFooterAdded) {
                mIsLoadingFooterAdded = true;
                DataModel model = new DataModel.Builder().type(1004).object(msg).builder();
                mlist.add(model);
                notifyItemInserted(mlist.size() - 1);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the footer flag and removes the last record if it is a footer. Only the last position
     * is checked, so a footer that is no longer last, for example because records were appended
     * after it through getDataList, stays in the list while the flag is still cleared. On an empty
     * list, get(-1) throws IndexOutOfBoundsException, which the catch prints, with the flag
     * already cleared.
     */
    public void removeLoading() {
        LogUtil.e("PARTY_分页__", "移除加载等待.");
        try {
            if (mIsLoadingFooterAdded) {
                // Cleared before the checks, so that even when no footer is found or the lookup
                // throws, the next addLoading or addLoadFinished can append again.
                mIsLoadingFooterAdded = false;
                // Index of the last record: with 11 records, footer included, it is 10.
                int position = mlist.size() - 1;
                // Read before any type check; a null element fails the check below and is left in
                // place.
                DataModel model = mlist.get(position);
                // 仅当末尾是加载中或加载完成的底部项时移除
                if (model != null && (model.type == 1003 || model.type == 1004)) {
                    // A plain record at the end, as after a list replacement, is left in place and
                    // only the flag changes. notifyItemRemoved tells the RecyclerView to remove
                    // just that row, index 10 in the example above, without rebinding the others.
                    mlist.remove(position);
                    notifyItemRemoved(position);
                }
            }
        } catch (Exception e) {
            // An exception here, such as the empty-list case, is printed and not rethrown.
            e.printStackTrace();
        }
    }


    /**
     * Read only when a holder that takes a result callback is created, so it must be set before
     * those rows are built; holders made earlier keep the value they received, which may be null.
     */
    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    /**
     * Same timing rule as the result callback: read at holder creation, and only for the types
     * that take it.
     */
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void setOnBtnClickListener(OnBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 判断列表是否已滑动到底部
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        // A null view is treated as not at the bottom.
        if (recyclerView == null) return false;
        // The visible height plus the distance scrolled reaching the total content height means
        // the end of the content is on screen: with range 3000, extent 1000 and offset 2000, the
        // sum 3000 gives true, while offset 1990 gives 2990 and false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        // Returned for any sum short of the range, including content longer than the view that is
        // still scrolled to the top.
        return false;
    }


}
