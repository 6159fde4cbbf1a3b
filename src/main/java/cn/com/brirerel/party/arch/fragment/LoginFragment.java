/*
 * Shows a login form for account and password, fills it from saved values, and passes a QLogin
 * built from the fields to a LoginContract.Presenter that is created in onCreate and registered as
 * a lifecycle observer. Login starts from the login button, the IME done action on the password
 * field, or the tourist entry, which uses fixed credentials. On loginSuccess the presenter is
 * asked for user info, and onGetUserInfoFinished opens the home page and finishes the host
 * activity. Password visibility is a string flag "eye" in ACache that the eye icon toggles, and
 * MyHandler's MSG_UPDATE messages make updateData redraw the icon from that flag. Forget-password
 * clicks and the back key go to the OnButtonClick listener set by the host, and the inflated root
 * is reused across view recreations, so onDestroyView must detach it.
 */
package cn.com.brirerel.party.arch.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.LazyFragment;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.LoginContract;
import cn.com.brirerel.party.arch.helper.InfoEntity;
import cn.com.brirerel.party.arch.presenter.LoginPresenter;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.callback.ActivityCallback;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.SharedPreferencesUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.MenuHidingEditText;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.picker.ucrop.util.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class LoginFragment extends LazyFragment<InfoEntity> implements LoginContract.View {

    private LoginContract.Presenter mPresenter;
    /**
     * Tag that addFragmentToActivity uses both to look up an existing instance in the
     * FragmentManager and to add a new one.
     */
    private static final String LOGIN = "login";
    private Context mContext = NewPartyApplication.getContext();
    @BindView(R.id.iv_login_account_header)
    ImageView ivLoginAccountHeader;
    @BindView(R.id.iv_login_account_tailer)
    ImageView ivLoginAccountTailer;
    @BindView(R.id.et_login_account_input)
    EditText etLoginAccountInput;
    @BindView(R.id.iv_login_pw_header)
    ImageView ivLoginPwHeader;
    @BindView(R.id.iv_login_pw_tailer)
    ImageView ivLoginPwTailer;
    @BindView(R.id.et_login_pw_input)
    MenuHidingEditText etLoginPwInput;
    @BindView(R.id.iv_login_password_clear)
    ImageView ivLoginPasswordClear;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_tourist_enter)
    TextView tvTouristEnter;
    @BindView(R.id.tv_pw_forget)
    TextView tvPwForget;

    Unbinder unbinder;

    Activity activity;
    private View root;
    /**
     * Set by the host through setOnButtonClick; the forget-password click passes tvPwForget and
     * the back key passes null, so the host can tell the two apart by the argument.
     */
    private OnButtonClick onButtonClick;
    /**
     * The only message code MyHandler acts on; it makes the handler run updateData.
     */
    public static final int MSG_UPDATE = 0x00000100;
    private MyHandler myHandler;
    /**
     * Dereferences the bound views directly, so it may only be called while the view is bound,
     * between initViews and onDestroyView.
     */
    public void setParams(String mobile, String password){
        etLoginAccountInput.setText(mobile);
        etLoginPwInput.setText(password);
        // 如果一个控件是焦点，调软键盘
        etLoginPwInput.setFocusable(true);
        etLoginPwInput.setFocusableInTouchMode(true);
        etLoginPwInput.requestFocus();
    }

    /**
     * If reading the field throws, for example because the views were unbound, it falls back to
     * the saved "username" preference, and to "" when none is stored.
     */
    public String getMobile(){
        String mobile = "";
        try{
            mobile = etLoginAccountInput.getText().toString();
        }catch (Exception e){
            e.printStackTrace();
            mobile = SharedPreferencesUtil.getString(NewPartyApplication.getContext(), "username", "");
        }
        return mobile;
    }


    /**
     * Maps the "eye" flag to the icon: empty gives the closed icon, "true" in any letter case
     * gives the open icon and plain password text, and any other value gives the closed icon. Only
     * the open case changes the transformation; masking is set by onViewClicked.
     */
    private void updateData(){
        String eye = ACache.get(NewPartyApplication.getContext()).getAsString("eye");
        if(TextUtils.isEmpty(eye)){
            ivLoginPwTailer.setImageResource(R.drawable.icon_login_eye_close);
        } else {
            if(eye.equalsIgnoreCase("true")){
                ivLoginPwTailer.setImageResource(R.drawable.icon_login_eye_open);
                etLoginPwInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivLoginPwTailer.setImageResource(R.drawable.icon_login_eye_close);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; the reference is later used to hide the
        // keyboard, read string resources and finish the host.
        activity = (Activity)context;
    }

    @Override
    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create the presenter
        mPresenter = new LoginPresenter(this);
        // Registering the presenter as an observer lets it follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
        // Built here because the MyHandler constructor needs getContext(); requireNonNull throws
        // if the fragment is not yet attached.
        myHandler = new MyHandler(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(activity);
        // Only IME_ACTION_DONE starts a login, but returning true consumes every editor action on
        // the password field.
        etLoginPwInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
                return true;
            }
        });
        // Posting to the main looper makes the first icon and transformation sync run after the
        // current lifecycle work instead of inline.
        myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs each time the host activity is created and overwrites whatever the fields hold with
        // the saved username and the password from ToolsUtil.readPassword().
        String username = SharedPreferencesUtil.getString(NewPartyApplication.getContext(), "username", "");
        String password = ToolsUtil.readPassword();
        etLoginAccountInput.setText(username);
        etLoginPwInput.setText(password);
        // 如果一个控件是焦点，调软键盘
        etLoginPwInput.setFocusable(true);
        etLoginPwInput.setFocusableInTouchMode(true);
        etLoginPwInput.requestFocus();
    }

    @Override
    public void startWaiting() {

    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void onDestroyView() {
        // 将复用的根视图从父容器中移除
        ((ViewGroup) root.getParent()).removeView(root);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void refreshData(InfoEntity bean) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once; later calls rebind ButterKnife to the kept root, so
        // the field values and listeners of the first inflation carry over.
        if(root == null){
            root = inflater.inflate(R.layout.fragment_login, container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later presenter callbacks such as loginSuccess check for null and do nothing once this
        // is cleared.
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onGetUserInfoFinished(UserBean userBean) {
        // IS_FIRST is passed as true, and the host activity is finished so the login screen is not
        // left on the back stack.
        ARouter.getInstance().build("/ui/home/page")
                .withBoolean("IS_FIRST", true)
                .navigation();
        activity.finish();
    }

    @Override
    public void loginSuccess(String account, QLogin bean) {
        // 登录成功后获取用户信息
        if(mPresenter != null){
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onLoadEnterpriseListFinished(List<EnterpriseBean> list) {
        // This callback and the three like it below serve other screens of the shared contract;
        // here they only log an error string.
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void showWaring(String mesage) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), mesage);
    }

    @Override
    public void onSendVerifyCodeFinished(String result) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void onIsRegisteredFinished(int result) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void onResetPasswordFinished(String message) {
        LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public static LoginFragment newInstance(){
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the fragment already registered under LOGIN, otherwise creates one, then passes it to
     * ActivityUtils.addFragByTag2 and returns it as the contract view.
     */
    public static LoginContract.View addFragmentToActivity(
            FragmentManager fm, int containerId) {
        // 获取到Fragment的对象
        LoginFragment fragment = (LoginFragment) fm.findFragmentByTag(LOGIN);

        if (fragment == null) {
            fragment = LoginFragment.newInstance();
        }
        ActivityUtils.addFragByTag2(fm, fragment, containerId, LOGIN);
        return fragment;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        void onClick(View view);
    }

    @OnClick({R.id.iv_login_account_header, R.id.iv_login_account_tailer, R.id.iv_login_pw_header,
            R.id.iv_login_pw_tailer, R.id.btn_login, R.id.tv_tourist_enter, R.id.tv_pw_forget, R.id.iv_login_password_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_account_header:
                break;
            case R.id.iv_login_account_tailer:
                etLoginAccountInput.setText("");
                break;
            case R.id.iv_login_pw_header:
                break;
            case R.id.iv_login_pw_tailer:
                // Toggle cycle: an empty or non-"true" flag reveals the text and stores "true",
                // while "true" masks it and stores "false". For example, the first tap with no
                // stored flag stores "true" and shows the text, and the second stores "false" and
                // hides it.
                String eye = ACache.get(NewPartyApplication.getContext()).getAsString("eye");
                if(TextUtils.isEmpty(eye)){
                    etLoginPwInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ACache.get(NewPartyApplication.getContext()).put("eye", "true");
                } else {
                    if(eye.equalsIgnoreCase("true")){
                        ACache.get(NewPartyApplication.getContext()).put("eye", "false");
                        etLoginPwInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        etLoginPwInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ACache.get(NewPartyApplication.getContext()).put("eye", "true");
                    }
                }
                // The icon is redrawn through the handler from the flag just stored, not set
                // directly here.
                myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
                break;
            case R.id.btn_login:
                // 实现登录
                login();
                break;
            case R.id.tv_tourist_enter:
                // 游客登录
                if (mPresenter != null) {
                    // Unlike login(), this path skips the double-click check and the plat id and
                    // sends a mobile from a string resource with a fixed password.
                    String mobile = activity.getString(R.string.s13800000000);
                    QLogin bean = new QLogin.Builder()
                            .withMobile(mobile)
                            .withPassword("123456")
                            .build();
                    mPresenter.login(bean);
                }
                break;
            case R.id.tv_pw_forget:
                // 忘记密码
                if(onButtonClick != null){
                    onButtonClick.onClick(tvPwForget);
                }
                break;
            case R.id.iv_login_password_clear:
                etLoginPwInput.setText("");
                break;
        }
    }

    /**
     * 实现登录
     */
    private void login(){
        // 防止触发多次登录
        if (Utils.isFastDoubleClick()) return;
        if(mPresenter != null){
            // 隐藏键盘
            KeyboardHelper.getInstance().hideKeyBoard(etLoginAccountInput);

            // 拼接数据
            String mobile = String.valueOf(etLoginAccountInput.getText().toString().trim());
            String password = String.valueOf(etLoginPwInput.getText().toString().trim());

            // 获取平台Id
            int platId = ToolsUtil.getPlatId();

            // 构建登录数据
            QLogin.Builder builder = new QLogin.Builder();
            builder.withMobile(mobile);
            builder.withPassword(password);
            // A plat id is sent only when positive. For example, if getPlatId returns 0, the
            // builder gets null.
            if(platId > 0){
                builder.withPlatId(platId);
            } else {
                builder.withPlatId(null);
            }
            QLogin bean = builder.build();
            // 实现登录
            mPresenter.login(bean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragment中获取键盘的点击
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of the back key is handled; returning true stops the
                // default back handling, and all other keys return false so they pass through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        //监听返回拦截返回事件
                        case KeyEvent.KEYCODE_BACK:
                            onButtonClick.onClick(null);
                            return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Holds the fragment through a WeakReference, so a pending message does not keep it alive;
     * messages arriving after it is collected are dropped.
     */
    static class MyHandler extends Handler{
        WeakReference<LoginFragment> mWeakFragment;

        MyHandler(LoginFragment fragment){
            super(Objects.requireNonNull(fragment.getContext()).getMainLooper());
            mWeakFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginFragment fragment = mWeakFragment.get();
            if(fragment != null){
                switch (msg.what){
                    case MSG_UPDATE:
                        fragment.updateData();
                        break;
                }
            }
        }
    }
}
