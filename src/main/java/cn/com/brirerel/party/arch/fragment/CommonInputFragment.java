package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.TodoBean;
import cn.com.brirerel.party.arch.contract.TodoCommonInputContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.TodoCommonInputPresenter;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.util.ToastUtil;

/**
 * 文 件 名: CommonInputFragment
 */
public class CommonInputFragment extends LazyFragment<InfoEntity> implements TodoCommonInputContract.View {
    public static final int MSG_UPDATE = 0x100;
    static final int VIEWPAGER_OFF_SCREEN_PAGE_LIMIT = 6;

    private Activity activity;

    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;//顶部标题
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Set by each ButterKnife.bind call in initViews and released in onDestroyView; it must be
     * non-null there.
     */
    Unbinder unbinder;
    /**
     * Kept across view recreation, so the layout is inflated only once.
     */
    private View root;

    String type;
    TodoBean todoBean;

    private TodoCommonInputContract.Presenter presenter;

    @Override
    public void setPresenter(TodoCommonInputContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null){
            todoBean = (TodoBean) arguments.getSerializable("TODOBEAN");
            type = arguments.getString("BUSINESS_TYPE");
        }
        // This replaces any presenter passed earlier through setPresenter.
        presenter = new TodoCommonInputPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views. Each initViews makes a fresh binding, so every unbind here
        // has one to clear.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_common_input, container, false);
        }
        // Binds the view fields to the retained root on every initViews, matching the unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(R.string.str_meeting_record);

        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(R.drawable.ic_back);
        llToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity reference is set only between onAttach and onDetach.
                activity.finish();
            }
        });
        tvToolbarLeft.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData has no body, so this call only keeps the lifecycle order.
        initData();
    }

    public static CommonInputFragment newInstance(TodoBean todoBean, String type) {
        CommonInputFragment commonInputFragment = new CommonInputFragment();
        Bundle args = new Bundle();
        // onCreate reads both values back under these same keys.
        args.putSerializable("TODOBEAN", todoBean);
        args.putString("BUSINESS_TYPE", type);
        commonInputFragment.setArguments(args);
        return commonInputFragment;
    }

    @Override
    public void refreshData(InfoEntity commonInputEntity) {

    }

    @Override
    public void onUploadSuccess() {
        // Closing the host activity ends this input screen once the upload succeeds.
        activity.finish();
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {

    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void showWaring(String message) {
        // Progress is hidden first, so a failed upload does not leave the bar spinning.
        endWaiting();
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), message);
    }

    @Override
    public void startWaiting() {
        if (progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endWaiting() {
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }
}
