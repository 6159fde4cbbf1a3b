/*
 * Lets the user edit a single text value and hands it back to the caller as the "result_content"
 * extra with RESULT_OK. The label and the starting text come from the "title" and "content" extras
 * through ARouter injection, and preContent keeps the starting text so finishAct can tell whether
 * anything changed. Leaving by the toolbar back views or the back key goes through finishAct,
 * which returns the text directly when nothing changed and otherwise asks whether to save. The
 * confirm button always saves.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.leakcanary.RefWatcher;

/**
 * @Description：个人信息输入
 */
@Route(path = "/ui/personal_info_input")
public class PersonInfoInputActivity extends NormalBaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.met_content)
    MaterialEditText metContent;

    private Unbinder mUnbinder;

    @Autowired(name = "title")
    String title;

    @Autowired(name = "content")
    String content;

    /**
     * Starting text, compared with the field on leaving; it is null when no content extra was
     * sent.
     */
    private String preContent;

    @OnClick({R.id.iv_toolbar_left, R.id.tv_confirm, R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                finishAct();
                break;
            case R.id.tv_confirm:
                saveContent();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_input);
        // Must run before title and content are read below, because it fills them from the intent.
        ARouter.getInstance().inject(this);// 获取从上个页面传递过来的数据
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);// 透明状态栏
        tvToolbarTitle.setText("输入" + title);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(getString(R.string.save));

        metContent.setText(content);
        // Puts the cursor after the existing text, or at 0 when content is null.
        metContent.setSelection(content != null ? content.length() : 0);
        metContent.setHint("请输入" + title);

        preContent = content;

        final String fullName = getString(R.string.full_name);
        final String phoneNum = getString(R.string.phonenum);
        final String email = getString(R.string.email);

        // Matches title against the app's label strings so each field gets its own limit: 15
        // characters for the full name, a phone keypad for the phone number and an email keyboard
        // for email. Any other title keeps the layout's defaults.
        if (title.equals(fullName)) {
            metContent.setMaxCharacters(15);
        } else if (title.equals(phoneNum)) {
            metContent.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        } else if (title.equals(email)) {
            metContent.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it goes through the change check instead of
        // closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出（返回）页面，并提示
     */
    private void finishAct() {
        String afterText = metContent.getText().toString();
        // A null starting value counts as empty text. The comparison uses the untrimmed field, so
        // added spaces count as a change; for example, a start of "abc" and a field of "abc "
        // opens the dialog.
        if ((preContent == null ? "" : preContent).equals(afterText)) {
            saveContent();
        } else {
            // The positive button returns the edited text. The negative button closes without
            // calling setResult, so the caller receives RESULT_CANCELED and no content.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("修改" + title)
                    .setMessage("内容发生了变化，是否需要保存")
                    .setPositiveButton(
                            getString(R.string.positive_button),
                            (dialog1, which) -> {
                                dialog1.dismiss();
                                saveContent();

                            })
                    .setNegativeButton(
                            getString(R.string.negative_button),
                            (dialog1, which) -> {
                                dialog1.dismiss();
                                finish();

                            }
                    )
                    .create();
            dialog.show();
        }
    }

    /**
     * 返回修改的内容
     */
    private void saveContent() {
        // Trimmed before it is returned, so "  abc " comes back as "abc". An unchanged exit also
        // goes through here and returns the original text.
        String content2 = metContent.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("result_content", content2);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        // 获取RefWatcher,检测内存泄漏
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(this);
        if (refWatcher != null) {
            // Hands the destroyed activity to LeakCanary, which flags it if it stays reachable
            // afterwards; this runs before super.onDestroy.
            refWatcher.watch(this);
        }
        super.onDestroy();
    }
}
