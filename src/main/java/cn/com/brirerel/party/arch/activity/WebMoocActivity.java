/*
 * Shows a share screen with a grid of share targets and a QR image that opens a chooser when
 * long-pressed. onCreate wires the toolbar, builds the target list from which of two package names
 * ToolsUtil reports as installed, and loads one ShareBean that every grid click passes to
 * ShareUtil.shareToOther. A long press on the QR image reads its bitmap, decodes it with ZXing's
 * QRCodeReader, and sends the decoded text as a VIEW Intent through a chooser. A toast is shown if
 * decoding fails or no app can handle the Intent.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.ShareBean;
import cn.com.brirerel.party.arch.bean.TargetBean;
import cn.com.brirerel.party.arch.utils.ShareAdapter;
import cn.com.brirerel.party.arch.utils.ShareUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be opened by path as well as through
 * newInstance.
 */
@Route(path = "/ui/web/mooc")
public class WebMoocActivity extends NormalBaseActivity {


    private Activity mContext;
    private TextView tv_toolbar_title;
    private GridView gv_share;
    private ShareAdapter shareAdapter;
    private ImageView iv_qr_code;
    /**
     * Filled once in onCreate; grid positions index straight into this list, so it must not change
     * after the adapter is built.
     */
    private List<TargetBean> targetBeanList;
    /**
     * Loaded once in onCreate; when null, every grid click does nothing.
     */
    private ShareBean shareBean;
    LinearLayout ll_toolbar_left;
    ImageView iv_toolbar_left;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = WebMoocActivity.this;
        setContentView(R.layout.activity_webmooc);

        StatusBarUtil3.setTranslucentAndAssistActivity(this);
        RelativeLayout rl_toolbar = findViewById(R.id.layout_webmooc_toolbar);
        tv_toolbar_title = rl_toolbar.findViewById(R.id.tv_toolbar_title);
        ll_toolbar_left = findViewById(R.id.ll_toolbar_left);
        // Both back controls end up here: the icon's listener below calls performClick on this
        // layout, so changing this listener changes both.
        ll_toolbar_left.setOnClickListener(new View.OnClickListener() {    //返回事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_toolbar_left = rl_toolbar.findViewById(R.id.iv_toolbar_left);
        iv_toolbar_left.setImageResource(R.drawable.ic_back);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_left.setOnClickListener(new View.OnClickListener() {    //返回事件
            @Override
            public void onClick(View v) {
                ll_toolbar_left.performClick();
            }
        });

        TextView tv_toolbar_left=rl_toolbar.findViewById(R.id.tv_toolbar_left);
        tv_toolbar_left.setVisibility(View.VISIBLE);

        // Loaded before the grid listener exists, so clicks always see the loaded value.
        shareBean = ShareUtil.getAppShareBean(WebMoocActivity.this);

        tv_toolbar_title.setText(R.string.me_share);
        tv_toolbar_title.setVisibility(View.VISIBLE);

        // Entries are added in pairs, two per installed package, so the grid holds 0, 2 or 4
        // targets; with neither package installed it is empty.
        targetBeanList = new ArrayList<>();
        if (ToolsUtil.isSpecialApplInstalled(WebMoocActivity.this, "com.tencent.mm")) {
            targetBeanList.add(new TargetBean("weixin", R.drawable.icon_wechat_selector));
            targetBeanList.add(new TargetBean("circle", R.drawable.icon_circlefriends_selector));
        }
        if (ToolsUtil.isSpecialApplInstalled(WebMoocActivity.this, "com.tencent.mobileqq")) {
            targetBeanList.add(new TargetBean("qq", R.drawable.icon_qq_selector));
            targetBeanList.add(new TargetBean("zone", R.drawable.icon_qqspace_selector));
        }

        gv_share = findViewById(R.id.gv_share);
        // A transparent selector hides the GridView's default highlight, leaving press feedback to
        // each target's selector drawable.
        gv_share.setSelector(new ColorDrawable(Color.TRANSPARENT));
        shareAdapter = new ShareAdapter(WebMoocActivity.this, targetBeanList);
        gv_share.setAdapter(shareAdapter);
        gv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TargetBean targetBean = targetBeanList.get(position);
                // Targets with an empty key are ignored; each known key is passed unchanged to
                // ShareUtil as the share channel.
                if (TextUtils.isEmpty(targetBean.tv_share)) {
                    return;
                }
                if (targetBean.tv_share.equalsIgnoreCase("weixin")) {
                    if (shareBean != null) {
                        ShareUtil.shareToOther(mContext, "weixin", shareBean);
                    }
                } else if (targetBean.tv_share.equalsIgnoreCase("circle")) {
                    if (shareBean != null) {
                        ShareUtil.shareToOther(mContext, "circle", shareBean);
                    }
                } else if (targetBean.tv_share.equalsIgnoreCase("zone")) {
                    if (shareBean != null) {
                        ShareUtil.shareToOther(mContext, "zone", shareBean);
                    }
                } else if (targetBean.tv_share.equalsIgnoreCase("qq")) {
                    if (shareBean != null) {
                        ShareUtil.shareToOther(mContext, "qq", shareBean);
                    }
                } else if (targetBean.tv_share.equalsIgnoreCase("sina")) {
                    if (shareBean != null) {
                        ShareUtil.shareToOther(mContext, "sina", shareBean);
                    }
                } else if (targetBean.tv_share.equalsIgnoreCase("content")) {
                    if (shareBean != null) {
                        ShareUtil.shareToOther(mContext, "content", shareBean);
                    }
                }
            }
        });
        iv_qr_code = findViewById(R.id.iv_qr_code);
        iv_qr_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Requires the ImageView to hold a BitmapDrawable; the cast fails for any other
                // drawable type.
                Bitmap bitmap = ((BitmapDrawable) iv_qr_code.getDrawable()).getBitmap();
                String photo = null;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One int per pixel: a 300×300 image gives a 90,000-element array, filled row by
                // row with stride equal to width.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // HybridBinarizer turns the luminance values into the black/white matrix that
                // QRCodeReader decodes.
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                Result result = null;
                QRCodeReader reader = new QRCodeReader();
                try {
                    // Each of the three decode exceptions is only printed, so on any failure
                    // result stays null and the empty-text branch below shows the toast.
                    result = reader.decode(binaryBitmap);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (ChecksumException e) {
                    e.printStackTrace();
                } catch (FormatException e) {
                    e.printStackTrace();
                }
                // 识别失败时 result 为 null
                photo = result != null ? result.getText().toString().trim() : null;
                if (!TextUtils.isEmpty(photo)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse(photo);
                    intent.setData(url);
                    // resolveActivity returns null when no installed app handles the VIEW Intent
                    // for this Uri; startActivity would then throw, so that case shows the failure
                    // toast instead.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        intent.resolveActivity(mContext.getPackageManager());
                        mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    } else {
                        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"识别失败");
                    }
                } else {
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(),"识别失败");
                }
                // Returning false reports the long press as not consumed, so the framework treats
                // it as unhandled.
                return false;
            }
        });
    }

    /**
     * Builds an explicit Intent for this activity; the caller starts it.
     */
    public static Intent newInstance(Context context, String url) {
        Intent intent = new Intent(context, WebMoocActivity.class);
        return intent;
    }

    /**
     * Closes the screen directly instead of going through the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
