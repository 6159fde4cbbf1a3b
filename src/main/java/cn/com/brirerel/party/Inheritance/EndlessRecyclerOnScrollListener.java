/*
 * Drives paged loading and a page indicator for a list shown by a LinearLayoutManager. onScrolled
 * asks the subclass for the next page through onLoadMore once the last item comes into view. The
 * loading flag, cleared by setAllItemCount after each page arrives, stops repeat requests. While
 * the list moves, a Timer posts updateProgress to the main thread every 100 ms, and updateProgress
 * sends the current and total page to RecyclerWindowService. Going idle stops the timer and sends
 * operation 101.
 */
package cn.com.brirerel.party.Inheritance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.brirerel.party.service.RecyclerWindowService;
import cn.com.brirerel.party.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static final int PAGE_SIZE =  20;
    public static final int START_PAGE = 1;
    private int previousTotal = 0; // 上一次记录的数据集Item总个数
    private boolean loading = true; // Loading is still running the flag
    /**
     * The server-side total decides whether more pages exist and sets the page count; it stays 0
     * until a non-zero count is set.
     */
    private int allItemCount = 0;//总共的数目的个数
    public int currentPage = START_PAGE; //初始化为第一次加载
    int visibleItemCount; //用于RecyclerView中所显示子View的个数
    int totalItemCount; //数据集Item的总个数
    int firstVisibleItem; //第一个显示出来的子View的下标positioin
    boolean allwaysWithFooter = true;//最后是否显示底部
    public boolean displayPage = true;
    private LinearLayoutManager mLinearLayoutManager;
    private Context mContext;
    public RecyclerView mRecyclerView;
    private Timer mTimer = null;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager, Context context, RecyclerView recyclerView, boolean allwaysWithFooter) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        this.allwaysWithFooter = allwaysWithFooter;
    }

    public int getAllItemCount() {
        return allItemCount;
    }

    /**
     * Call this after each page is delivered: it re-enables loading and resets previousTotal, and
     * a count of 0 leaves the stored total unchanged.
     */
    public void setAllItemCount(int allItemCount) {
        setLoading(false);
        previousTotal = 0;  //说明还没加载更多
        if (allItemCount != 0)
            this.allItemCount = allItemCount;

    }

    /**
     * Only the counters are reset; the loading flag is left as it is.
     */
    public void resetCurrentPage() {
        this.previousTotal = 0;
        this.currentPage = START_PAGE; // 重置currentPage
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // Any non-idle state starts the timer once; the null check keeps a second fling from
            // creating another Timer.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                finishProgress();
            } else {
                if (mTimer == null) {
                    mTimer = new Timer();
                    // Ticks every 100 ms on the Timer's own thread; the layout is read on the main
                    // thread.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mRecyclerView.post(() -> updateProgress(mRecyclerView));
                        }
                    }, 0, 100);
                }
            }
        }
    }

    private void finishProgress() {
        Intent mIntent = new Intent(mContext, RecyclerWindowService.class);
        mIntent.putExtra("operation", 101);
        mContext.startService(mIntent);
    }

    private void updateProgress(RecyclerView recyclerView) {
        if (!displayPage)
            return;
        // An uncaught exception here would stop the app, so any failure is only printed.
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager){
                LinearLayoutManager mLayoutManager = ((LinearLayoutManager) layoutManager);
                int mFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                int mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                int visibleItemCount = mLayoutManager.getChildCount();//获取RecyclerView中的子View数量
                // Equal positions cover a single visible item, and also the case where both are
                // NO_POSITION because nothing is laid out, so no update is sent.
                if (mFirstVisibleItem == mLastVisibleItem) {
                    return;
                }
                if (visibleItemCount > 0) {
                    // 对应的当前页码
                    int currentPageTmp = 0;
                    // Pages are counted from the last visible position: 45 gives 45/20 + 1 = 3,
                    // while 40, an exact multiple, gives 2.
                    if (mLastVisibleItem % PAGE_SIZE == 0)
                        currentPageTmp = mLastVisibleItem / PAGE_SIZE;
                    else
                        currentPageTmp = mLastVisibleItem / PAGE_SIZE + 1;
                    // 总页数
                    int totalPageTmp = 0;
                    // Ceiling division of the total: 50 items make 3 pages, 40 make 2, and an
                    // unset total of 0 makes 0.
                    if (allItemCount % PAGE_SIZE == 0)
                        totalPageTmp = allItemCount / PAGE_SIZE;
                    else
                        totalPageTmp = allItemCount / PAGE_SIZE + 1;
                    // Being at the top always shows page 1; otherwise the page is capped at the
                    // total, so a total of 0 sends page 0.
                    if (mFirstVisibleItem == 0) {
                        currentPageTmp = START_PAGE;
                    } else if (currentPageTmp > totalPageTmp) {
                        currentPageTmp = totalPageTmp;
                    }
                    Intent mIntent = new Intent(mContext, RecyclerWindowService.class);
                    mIntent.putExtra("operation", 100);
                    mIntent.putExtra("current_page", currentPageTmp);
                    mIntent.putExtra("total_page", totalPageTmp);
                    mContext.startService(mIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        LogUtil.e("PARTY_分页_", "visibleItemCount :: "+visibleItemCount);
        LogUtil.e("PARTY_分页_", "totalItemCount :: "+totalItemCount);
        LogUtil.e("PARTY_分页_", "firstVisibleItem :: "+firstVisibleItem);
        LogUtil.e("PARTY_分页_", "allItemCount :: "+allItemCount);
        LogUtil.e("PARTY_分页_", "loading :: "+loading);
        // While a request is outstanding, growth of the adapter count is recorded in
        // previousTotal; the flag itself is cleared only through setLoading or setAllItemCount.
        if (loading && (totalItemCount > previousTotal)) {
            loading = true;
            previousTotal = totalItemCount;
        }

        // This fires when the attached children reach the end: with 20 items, 8 attached and the
        // first at position 12, 20 - 8 <= 12 holds.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem) ) {

            // More items exist on the server, so the page number advances and loading is set
            // before the callback, which stops further scroll events from asking again.
            if (totalItemCount < allItemCount) {
                currentPage++;
                loading = true;
                onLoadMore(currentPage, PAGE_SIZE);
            } else { //总是会显示底部 默认为true
                if (allwaysWithFooter) {
                    onLoadFinished(false);
                } else if (firstVisibleItem > 0) {
                    onLoadFinished(false);
                } else {
                    onLoadFinished(false);
                }
            }

        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public abstract void onLoadMore(int currentPage, int pageSize);
    public abstract void onLoadFinished(boolean refresh);
    public abstract void onLoadMoreError(String errorMessage);

}
