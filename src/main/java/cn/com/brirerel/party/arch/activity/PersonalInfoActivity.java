/*
 * Shows and edits a user's personal profile. On create, PersonInfoPresenter loads the profile, and
 * getPersonInfoSucess fills each SuperTextView row, turning dictionary codes into display text.
 * Rows are edited in three ways: a text-input page opened for a result, single-column pickers fed
 * from GreenDaoTools dictionaries, and a date picker. A photo dialog takes or picks an image,
 * which TransformPresenter uploads to obtain a relative URL. The row texts are the only store of
 * edited values. Leaving through the toolbar or the back key calls saveUrl, which reads the rows
 * back into a QPersonInfo and asks for an update; the activity finishes only when the presenter
 * reports success or failure.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.PermissionsBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QPersonInfo;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.PersonInfoContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.PersonInfoPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.widget.TakePhotoDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.leakcanary.RefWatcher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * 个人信息页面
 */
@Route(path = "/ui/personal_info")
public class PersonalInfoActivity extends PermissionsBaseActivity implements PersonInfoContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_sex)
    SuperTextView stvSex;
    @BindView(R.id.stv_nation)
    SuperTextView stvNation;
    @BindView(R.id.stv_education)
    SuperTextView stvEducation;
    @BindView(R.id.stv_party_port)
    SuperTextView stvPartyPort;
    @BindView(R.id.stv_part_in_time)
    SuperTextView stvPartInTime;
    @BindView(R.id.stv_phonenum)
    SuperTextView stvPhonenum;
    @BindView(R.id.stv_email)
    SuperTextView stvEmail;
    @BindView(R.id.stv_head_portrait)
    SuperTextView stvHeadPortrait;

    /**
     * Request codes for the text-input page; onActivityResult uses them to decide which row
     * receives the returned text.
     */
    public static final int REQUEST_CODE_NAME = 11;
    public static final int REQUEST_CODE_PHONE_NUM = 12;
    public static final int REQUEST_CODE_EMAIL = 13;
    /**
     * Tags for initNoLinkOptionsPicker, so one picker callback knows which row (sex, nation or
     * education) to write the chosen value into.
     */
    private static final int OPTION_SEX = 14;
    private static final int OPTION_NATION = 15;
    private static final int OPTION_EDUCATION = 16;

    private Context mContext;
    private Unbinder mUnbinder;
    private OptionsPickerView pvLinkOptions;
    private OptionsPickerView pvNoLinkOptions;
    private TimePickerView pvCustomTime;
    private PersonInfoPresenter mPresenter;
    /**
     * Id from the loaded profile, sent back unchanged in the update; it stays 0 if the load never
     * succeeded.
     */
    private int mUserId;
    /**
     * Relative path returned by the last upload in this session; it is assigned only in
     * onUploadFileFinished, so it is null when no new picture was uploaded.
     */
    private String headPortraitUrl;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // captureManager is created in onCreate, so it exists here; saving its state keeps the
        // pending camera file path across process recreation.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        mTvToolbarTitle.setText(R.string.personal_info);
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        stvPartyPort.getRightIconIV().setVisibility(View.INVISIBLE);
        stvPhonenum.getRightIconIV().setVisibility(View.INVISIBLE);
        captureManager = new ImageCaptureManager(mContext);
        // Restores the photo path saved by onSaveInstanceState, so a camera result that arrives
        // after recreation still finds its file.
        captureManager.onRestoreInstanceState(savedInstanceState);
        mPresenter = new PersonInfoPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle without explicit calls from onDestroy.
        getLifecycle().addObserver(mPresenter);
        // An empty query asks for the profile; the answer arrives in getPersonInfoSucess or as a
        // warning toast.
        mPresenter.getPersonInfo(new QPersonInfo());
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left,
            R.id.stv_name, R.id.stv_sex, R.id.stv_nation,
            R.id.stv_education, R.id.stv_part_in_time,
            R.id.stv_party_port, R.id.stv_phonenum, R.id.stv_email, R.id.stv_head_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                // Both toolbar back controls save instead of finishing; finish happens in the
                // update callbacks.
                saveUrl();
                break;
            case R.id.stv_name:
                startActivity(REQUEST_CODE_NAME, getString(R.string.full_name), stvName.getRightString());
                break;
            case R.id.stv_sex:
                // Each dictionary list is read fresh on every click, so the picker reflects
                // whatever GreenDaoTools currently holds.
                ArrayList<DictoryBean> sexType = (ArrayList<DictoryBean>) GreenDaoTools.getSexType();
                selectOptions(OPTION_SEX, sexType, stvSex.getRightString());
                break;
            case R.id.stv_nation:
                ArrayList<DictoryBean> nationType = (ArrayList<DictoryBean>) GreenDaoTools.getNationType();
                selectOptions(OPTION_NATION, nationType, stvNation.getRightString());
                break;
            case R.id.stv_education:
                ArrayList<DictoryBean> educationType = (ArrayList<DictoryBean>) GreenDaoTools.getEducationType();
                selectOptions(OPTION_EDUCATION, educationType, stvEducation.getRightString());
                break;
            case R.id.stv_part_in_time:
                // The picker is rebuilt on every click so its starting date follows the row's
                // current text.
                initCustomTimePicker(stvPartInTime.getRightString());
                pvCustomTime.show();
                break;
            // Party post and phone rows ignore clicks, matching the hidden arrow icons set in
            // onCreate.
            case R.id.stv_party_port:
                break;
            case R.id.stv_phonenum:
                break;
            case R.id.stv_email:
                startActivity(REQUEST_CODE_EMAIL, getString(R.string.email), stvEmail.getRightString());
                break;
            case R.id.stv_head_portrait:
                showDialogTakePhoto();
                break;
        }
    }

    //条件选择器
    private void selectOptions(int type, ArrayList<DictoryBean> data, String selected) {
        // A new picker is built per call, so its callback captures this call's type and data list.
        initNoLinkOptionsPicker(type, data);
        ArrayList<String> sexs = new ArrayList<>();
        int index = 0;
        // With null data the picker opens with no entries and index 0. The loop keeps the last
        // match, so with duplicate values the later position is preselected; with no match the
        // first entry is.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                String name = data.get(i).getValue();
                sexs.add(name);
                // Example: if selected equals the third entry's value, index becomes 2 and the
                // picker opens on that entry.
                if (name.equals(selected)) {
                    index = i;
                }
            }
        }
        pvNoLinkOptions.setNPicker(sexs, null, null);
        pvNoLinkOptions.setSelectOptions(index, 0, 0);
        pvNoLinkOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Text pages return their value under "result_content"; the overloaded getString swaps
            // an empty result for the input placeholder, so a cleared field shows the prompt
            // again.
            String result = data.getStringExtra("result_content");
            switch (requestCode) {
                case REQUEST_CODE_EMAIL:
                    stvEmail.setRightString(getString(result));
                    break;
                case REQUEST_CODE_NAME:
                    stvName.setRightString(getString(result));
                    break;
                case REQUEST_CODE_PHONE_NUM:
                    stvPhonenum.setRightString(getString(result));
            }
        }
        // Photo results are checked after the text switch. A camera result carries no path in the
        // intent; the path comes from captureManager, which recorded it when the capture intent
        // was built.
        if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(this);
            }
            String photoPath = captureManager.getCurrentPhotoPath();
            if (TextUtils.isEmpty(photoPath)) {
                return;
            }
            // The new photo is added to the gallery before upload; an empty path, for example when
            // no file was prepared, skips both.
            captureManager.galleryAddPic();
            uploadPic(photoPath);
            return;
        } else if (requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photos != null && photos.size() > 0) {
                    // Only the first selected photo is uploaded, matching the picker's one-photo
                    // limit.
                    uploadPic(photos.get(0));
                    return;
                }
            }
        }
    }

    private void uploadPic(String path) {
        // PicUtil prepares the file and hands it to the callback; the upload result comes back in
        // transformPresenter's onUploadFileFinished.
        PicUtil.uploadPic(path, file -> transformPresenter.uploadFile(3, "", 0L, file));
    }

    /**
     * 加载图片
     *
     * @param profileUrl 头像路径
     */
    private void loadPic(String profileUrl) {
        // Circle-cropped and sized to 50dp square in pixels, so the avatar fits beside the row
        // text.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(SizeUtils.dp2px(50), SizeUtils.dp2px(50));
        // SimpleTarget puts the drawable on the left of the row's right text instead of into an
        // ImageView.
        Glide.with(mContext).load(profileUrl).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                stvHeadPortrait.setRightTvDrawableLeft(resource);
            }
        });
    }

    private void saveUrl() {
        //返回数据
        Intent intent = new Intent();
        // The caller receives the new avatar path under "head_portrait_url" with result code 21;
        // the result is set before the update is sent, so it holds even if the update fails.
        intent.putExtra("head_portrait_url", headPortraitUrl);
        //设置返回码和返回携带的数据
        setResult(21, intent);
        try {
            // Display text is mapped back to dictionary entries; a null entry leaves that field
            // unset in the request instead of sending a code.
            DictoryBean sexType = GreenDaoTools.getSexTypeByValue(stvSex.getRightString());
            DictoryBean nationType = GreenDaoTools.getNationTypeByValue(stvNation.getRightString());
            DictoryBean educationType = GreenDaoTools.getEducationTypeByValue(stvEducation.getRightString());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The date text must be in yyyy-MM-dd, the same pattern the load and the date picker
            // use.
            long partInTime = TimeUtils.string2Millis(stvPartInTime.getRightString(), format);
            String sex = sexType == null ? null : sexType.getCode();
            String nation = nationType == null ? null : nationType.getCode();
            String education = educationType == null ? null : educationType.getCode();
            QPersonInfo info = new QPersonInfo();
            info.setUserId(mUserId);
            info.setRealName(stvName.getRightString());
            // Codes are stored as strings but sent as integers. A non-numeric code throws
            // NumberFormatException, which is caught below, so no update is sent and the activity
            // stays open.
            if (!TextUtils.isEmpty(sex))
                info.setSex(Integer.valueOf(sex));
            if (!TextUtils.isEmpty(nation))
                info.setNation(Integer.valueOf(nation));
            if (!TextUtils.isEmpty(education))
                info.setEducation(Integer.valueOf(education));
            // Party post and phone are sent as displayed, because this screen offers no way to
            // edit them.
            info.setRoleName(stvPartyPort.getRightString());
            info.setPartyTime(partInTime);
            info.setMobile(stvPhonenum.getRightString());
            info.setEmail(stvEmail.getRightString());
            info.setProfile(headPortraitUrl);
            if (mPresenter != null)
                mPresenter.updatePersonInfo(info);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void startActivity(int requestCode, String title, String content) {
        // Opens the text-input page for a result; the request code routes the returned text in
        // onActivityResult.
        Postcard postcard = ARouter.getInstance().build("/ui/personal_info_input");
        postcard.withString("title", title);
        // The "input" placeholder is turned back into an empty string, so the editor starts blank
        // instead of showing the prompt as content.
        if (content.equals(getString(R.string.input))) {
            content = "";
        }
        postcard.withString("content", content);
        postcard.navigation(this, requestCode);
    }

    /**
     * Counterpart to startActivity: an empty value becomes the "input" placeholder for display.
     */
    private String getString(String s) {
        if (TextUtils.isEmpty(s)) {
            s = getString(R.string.input);
        }
        return s;
    }

    /**
     * 时间选择器
     *
     * @param partInTime 当前显示的入党时间
     */
    private void initCustomTimePicker(String partInTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 6 is the seventh month; this sets the earliest
        // selectable date, and today is the latest.
        startDate.set(1921, 6, 23);
        // The chosen date is written to the row in yyyy-MM-dd, which saveUrl parses with the same
        // pattern.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            stvPartInTime.setRightString(format.format(date));
        })
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    // With a custom layout the picker's own buttons are replaced; returnData fires
                    // the selection callback above, then the dialog closes. Cancel closes it
                    // without writing.
                    tvFinish.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(2.4f)
                .isCenterLabel(false)
                .build();
        // The "select" placeholder means no date yet, so the picker opens on today; any other text
        // is parsed as the stored date.
        if (partInTime.equals(getString(R.string.select))) {
            pvCustomTime.setDate(selectedDate);
        } else {
            Date date = TimeUtils.string2Date(partInTime, format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            pvCustomTime.setDate(calendar);
        }
    }

    /**
     * 联动选择器
     *
     * @param planPersonOnePick
     * @param planPersonTwoPick
     */
    private void initLinkOptionsPicker(List<String> planPersonOnePick, List<String> planPersonTwoPick) {
        // Two-column picker: the row receives the chosen items from both lists joined with "-".
        // Each index reads its own list, so both lists must cover every position the picker can
        // return.
        pvLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {//选中事件回调
            String data = planPersonOnePick.get(options1) + "-" + planPersonTwoPick.get(option2);
            stvPartyPort.setRightString(data);
        })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.4f)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .build();
    }

    /**
     * 没有联动选择器
     *
     * @param type 选项类型
     * @param data 选项数据
     */
    private void initNoLinkOptionsPicker(int type, List<DictoryBean> data) {
        pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {//选中事件回调
            // options1 is the position in the same list that selectOptions displayed, so it maps
            // back to the matching dictionary entry.
            String dictoryBean = data.get(options1).getValue();
            switch (type) {
                case OPTION_SEX:
                    stvSex.setRightString(dictoryBean);
                    break;
                case OPTION_NATION:
                    stvNation.setRightString(dictoryBean);
                    break;
                case OPTION_EDUCATION:
                    stvEducation.setRightString(dictoryBean);
                    break;
            }
        })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.4f)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .build();
    }

    public static final int maxPhoto = 1;//图片最大选择数量
    /**
     * One request code shared by both permission requests and the settings dialog.
     */
    private static final int CAMERA_REQUESTCODE = 104;
    /**
     * Passed to PhotoPicker as the preselected set.
     */
    private ArrayList<String> photos = new ArrayList<>();

    private void showDialogTakePhoto() {
        TakePhotoDialog.show(this, takePhotoClickListener);
    }

    /**
     * 底部对话框的点击事件
     */
    private View.OnClickListener takePhotoClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_take_photo:
                takePhoto();
                break;
            case R.id.tv_choose_photo:
                choosePic();
                break;
            default:
                break;
        }
    };

    private void choosePic() {
        requestPermissions("需要设备权限", CAMERA_REQUESTCODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, new PermissionCallback() {

                    @Override
                    public void hasPermission(List<String> allPermissionList) {
                        LogUtil.e("msg", "权限外全部通过");
                        // Opens a one-photo picker with a camera tile and preview; the choice
                        // comes back under PhotoPicker.REQUEST_CODE.
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setSelected(photos)
                                .setPreviewEnabled(true)
                                .start(PersonalInfoActivity.this, PhotoPicker.REQUEST_CODE);
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions, List<String> neverAskPermissions, Boolean hasForeverDenied) {
                        // On a permanent denial, a dialog also points to system settings, since
                        // the system will not ask again.
                        if (hasForeverDenied) {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            alertAppSetPermission(getString(R.string.str_system_setting), CAMERA_REQUESTCODE);
                        } else {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    private ImageCaptureManager captureManager;

    private void takePhoto() {
        // Recreated if missing, because the permission callback below relies on it.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        requestPermissions("需要设备权限", CAMERA_REQUESTCODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, new PermissionCallback() {

                    @Override
                    public void hasPermission(List<String> allPermissionList) {
                        LogUtil.e("msg", "权限外全部通过");
                        try {
                            // dispatchTakePictureIntent prepares the output file and remembers its
                            // path for onActivityResult; an IOException means that file could not
                            // be made.
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法创建图片文件");
                        } catch (ActivityNotFoundException e) {
                            LogUtil.e("No Activity Found to handle Intent", e.toString());
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions, List<String> neverAskPermissions, Boolean hasForeverDenied) {
                        if (hasForeverDenied) {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            alertAppSetPermission(getString(R.string.str_system_setting), CAMERA_REQUESTCODE);
                        } else {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    /**
     * 按下键盘按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is taken; returning true stops the default finish, so
        // the screen closes only from the update callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //点击的是返回键
            //返回数据
            saveUrl();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound first, then the activity leaves AppManager's list, and the leak
        // watcher observes it before the superclass tears down.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
        RefWatcher refWatcher = NewPartyApplication.getRefWatcher(this);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
        super.onDestroy();
    }

    @Override
    public void getPersonInfoSucess(UserBean bean) {
        // Kept for saveUrl, which sends it back with the update.
        mUserId = bean.getUserId();
        // Stored codes are mapped to display text; when a lookup finds nothing, that row keeps its
        // layout text.
        DictoryBean sexValue = GreenDaoTools.getSexValueByType(bean.getSex());
        DictoryBean nationValue = GreenDaoTools.getNationValueByType(bean.getNation());
        DictoryBean educationValue = GreenDaoTools.getEducationValueByType(bean.getEducation());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String time = TimeUtils.millis2String(bean.getPartyTime(), format);
        // The server stores a relative path, so the HTTP prefix is prepended before loading;
        // headPortraitUrl is left untouched here.
        String profileUrl = GreenDaoTools.getHttpPrefix() + bean.getProfile();
        stvName.setRightString(bean.getRealName() == null ? "" : bean.getRealName());
        if (sexValue != null)
            stvSex.setRightString(sexValue.getValue());
        if (nationValue != null)
            stvNation.setRightString(nationValue.getValue());
        if (educationValue != null)
            stvEducation.setRightString(educationValue.getValue());
        stvPartyPort.setRightString(bean.getRoleName() == null ? "" : bean.getRoleName());
        // The date is shown in yyyy-MM-dd, which the date picker and saveUrl both parse.
        stvPartInTime.setRightString(time + "");
        stvPhonenum.setRightString(bean.getMobile() == null ? "" : bean.getMobile());
        stvEmail.setRightString(bean.getEmail() == null ? "" : bean.getEmail());
        loadPic(profileUrl);
    }

    @Override
    public void updatePersonInfoSucess(String bean) {
        finish();
    }

    @Override
    public void updatePersonInfoFail(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        finish();
    }

    @Override
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }

    @Override
    public void endWaiting() {

    }

    @Override
    public void setPresenter(PersonInfoContract.Presenter presenter) {

    }

    @Override
    public void startWaiting() {

    }

    /**
     * Created with the activity, before onCreate runs. Only uploads and warnings are handled; the
     * other callbacks are left empty.
     */
    TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {
        @Override
        public void startWaiting() {

        }

        @Override
        public void endWaiting() {

        }

        @Override
        public void showWaring(String msg) {
            ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
        }

        @Override
        public void setPresenter(TransformContract.Presenter presenter) {

        }

        @Override
        public void onUploadFileFinished(AttachEntity entity) {
            // Keeps the relative path for saveUrl and loads the full URL so the new avatar shows
            // at once.
            headPortraitUrl = entity.getAtchPath();
            loadPic(GreenDaoTools.getHttpPrefix() + headPortraitUrl);
        }

        @Override
        public void onCourseWareDetailFinished(CourseWareDetailBean bean) {

        }

        @Override
        public void onPublishFlowFinished(String s) {

        }

        @Override
        public void onCancelFlowFinished(String s) {

        }

        @Override
        public void onApproveListFinished(List<ManBean> manBeen) {

        }

        @Override
        public void onApproveFlowFinished(String s) {

        }

        @Override
        public void onSaveCoursewareFinished(String s) {

        }
    });

}
