/*
 * Shows a full-width, wrap-height comment input over a backdrop that darkens step by step. It
 * reads a learning-experience record from the intent, opens the keyboard on the input field, and
 * on submit builds a REPLY comment for that record and passes it to a StudyNotePresenter. The
 * presenter reports back through the view interface. A successful publish, a Back press and a tap
 * on the backdrop all end in exist(), which clears the backdrop, finishes and plays a slide
 * animation. A backdrop tap gets there by injecting a Back key event from a queued task, so it
 * runs through onBackPressed.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.contract.StudyNoteContract;
import cn.com.brirerel.party.arch.presenter.StudyNotePresenter;
import cn.com.brirerel.party.task.ITask;
import cn.com.brirerel.party.task.TaskManagerFactory;
import cn.com.brirerel.party.timer.TimerScheduler;
import cn.com.brirerel.party.timer.TimerSchedulerTask;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

@Route(path = "/ui/comment/create")
public class CommentCreateActivity extends NormalBaseActivity implements StudyNoteContract.View {

    /**
     * The dimming backdrop: the timer task raises its background alpha, and exist resets its
     * colour before closing.
     */
    RelativeLayout root_View;
    private EditText et_comment;
    private TextView tv_comment_submit;
    private LinearLayout ll_comment_more;

    private StudyNoteContract.Presenter mPresenter;

    private LearningExperienceBean learningExperienceBean;

    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Full width with zero decor padding makes the content span the screen edge to edge, while
        // wrap-content height keeps it only as tall as its layout.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        setContentView(R.layout.activity_comment_create);

        // Must be set before initView, because the timer callback and exist both use mContext.
        this.mContext = this;

        getExtraData();

        /**
         * initView
         */
        initView();

        // The presenter gets this activity as its view and is registered as a lifecycle observer,
        // so it receives this activity's lifecycle events.
        this.mPresenter = new StudyNotePresenter(this);
        getLifecycle().addObserver(mPresenter);

        /**
         * 初始化数据
         */
        initData();
    }


    public void getExtraData() {
        // Stays null if the extra is absent; submit then does nothing.
        learningExperienceBean = (LearningExperienceBean) getIntent().getSerializableExtra("learning_experience_bean");
    }

    private void initView() {
        root_View = findViewById(R.id.root_View);
        root_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emulateBackPress();
            }
        });
        // 背景逐步变暗
        root_View.postDelayed(() -> TimerScheduler.getInstance().addTimerTask(new TimerSchedulerTask(new ITask() {
            @Override
            public void execute(int action) {
                // Alpha is action times 30, so action 1 gives 30 and action 5 gives 150 out of
                // 255. The change is posted to the UI thread because views must only be changed
                // there, and the scheduler decides which thread calls execute.
                mContext.runOnUiThread(() -> root_View.getBackground().setAlpha(action * 30));
            }

            @Override
            public void onTaskNumChanged(int taskNum) {

            }
        }, 5), 0, 100), 500);

        et_comment = findViewById(R.id.et_comment);
        // Disabling long click and returning false from onCreateActionMode stop the text selection
        // menu, so copy and paste are not offered in the comment field.
        et_comment.setLongClickable(false);
        et_comment.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
        KeyboardHelper.getInstance().openKeyBoard(et_comment);
        tv_comment_submit = findViewById(R.id.tv_comment_submit);
        tv_comment_submit.setOnClickListener((v) -> {
            // Trimmed first, so input made only of whitespace counts as empty and shows the prompt
            // toast instead of submitting.
            String contentStr = et_comment.getText().toString().trim();
            if (TextUtils.isEmpty(contentStr)) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "请输入评论");
                return;
            } else {
                submit(contentStr);
            }
        });
        ll_comment_more = findViewById(R.id.ll_comment_more);
        ll_comment_more.setOnClickListener((v) -> {
        });
    }

    private void initData() {

    }

    private void submit(String commentStr) {
        // Returns silently when either the presenter or the record is null, so no request and no
        // message.
        if (mPresenter != null && learningExperienceBean != null) {
            // The request ties the comment to the record through its getLgcSn value, marks it as
            // REPLY and carries the stored login token.
            QPublishComment release = new QPublishComment.Builder()
                    .withBusiSn(learningExperienceBean.getLgcSn())
                    .withDiscussTpcd("REPLY")
                    .withContent(commentStr)
                    .withToken(ToolsUtil.readToken())
                    .build();
            mPresenter.publishComment(release);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // The RefWatcher may be null; when present, it watches this destroyed activity for leaks.
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void getStudyNoteSucess(List<LearningExperienceBean> lgcLogBeanList) {

    }

    @Override
    public void deleteCommentSucess(String commentId) {

    }

    @Override
    public void deleteLikesSucess(String commentId) {

    }

    @Override
    public void showWaring(String waringMsg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), waringMsg);
    }

    @Override
    public void publishCommentSucess(String commentId) {
        // A successful publish closes the screen through the same exit path as Back.
        exist();
    }

    @Override
    public void setPresenter(StudyNoteContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void emulateBackPress() {
        // The key injection is handed to a queued task because Instrumentation's synchronous key
        // methods refuse to run on the main thread; the injected Back then reaches onBackPressed.
        TaskManagerFactory.createDataTaskManager().appendTask(new ITask() {
            @Override
            public void execute(int action) {
                try {
                    // 模拟按下 Back 键
                    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    // If injection fails, the error is only printed and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTaskNumChanged(int taskNum) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default Back handling so that every close clears the backdrop and uses the
        // slide animation.
        exist();
    }

    private void exist() {
        // The backdrop is made transparent before closing so the darkened colour does not show
        // during the slide-out.
        ll_comment_more.setBackgroundColor(mContext.getResources().getColor(R.color.grey_background));
        //此处即root_View 背景
        root_View.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // Posting to the root view's queue runs finish after the colour changes above have been
        // queued.
        root_View.post(() -> {
            finish();
            // Called right after finish so the slide animation replaces the default exit
            // transition.
            mContext.overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
        });
    }

}
