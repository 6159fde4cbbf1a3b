/*
 * Dialog for editing share text before sharing. It shows the given content in an edit box with a
 * 140-character countdown, and optionally previews a local image file (downsampled to fit the
 * screen) or a network picture. Both buttons forward their clicks to a ShareDialogListener.
 * onCreate builds the views; onStart republishes the cancel, confirm and counter views through
 * static fields, and onStop clears them if they still belong to this dialog. dismiss hides the
 * soft keyboard before closing.
 */
package cn.com.brirerel.party.arch.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.imageloader.ImageLoader;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * These views are static, so they point at the views of whichever dialog was shown last, and
     * are cleared when that dialog stops.
     */
    public static TextView tv_canser;
    public static TextView tv_sure;
    private EditText et_content;
    private ImageView iv_photo_view;
    public static TextView tv_text_lose;
    /**
     * Receives clicks from both tv_canser and tv_sure. It must be non-null because onClick calls
     * it without a check.
     */
    private ShareDialogListener listener;

    private String image;
    private String netpic;
    /**
     * content must be non-null, because initwidget reads its length for the counter.
     */
    private String content;private Context mContext;
    @Override
    public void onClick(View v) {

        // Callers tell the two buttons apart by the clicked view's id.
        this.listener.onClick(v);
    }

    public ShareDialog(Context context, int theme, String image, String netpic, String content, ShareDialogListener listener) {
        super(context, theme);
        this.listener = listener;

        this.image = image;
        this.netpic = netpic;
        this.content = content;
        this.mContext=context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharedialog);
        initwidget();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up again here because another ShareDialog may have overwritten the static fields
        // since this one's onCreate.
        tv_text_lose = (TextView) findViewById(R.id.tv_text_lose);
        tv_canser = (TextView) findViewById(R.id.tv_canser);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the fields only while they still point at this dialog's views, so stopping an
        // older dialog does not wipe the fields of a newer one.
        if (tv_canser == findViewById(R.id.tv_canser)) {
            tv_canser = null;
            tv_sure = null;
            tv_text_lose = null;
        }
    }

    @Override
    public void dismiss() {
        // Errors are caught so that a failure while hiding the keyboard cannot stop super.dismiss
        // from running.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    private void initwidget() {
        tv_text_lose = (TextView) findViewById(R.id.tv_text_lose);
        // The counter is 140 minus the length of the initial content; for example, 20 characters
        // of content shows 120.
        tv_text_lose.setText("还可以输入" + String.valueOf(140 - content.length()) + "字");
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setText(content);
        //设置光标位置
        et_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_content.setFocusable(true);
                et_content.setFocusableInTouchMode(true);
                et_content.requestFocus();
                Editable edittext = et_content.getText();
                if (edittext instanceof Spannable) {
                    Selection.setSelection((Spannable) edittext, edittext.length());
                }
                InputMethodManager imm = (InputMethodManager) et_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_content, 0);
            }
        }, 100);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tv_text_lose
                            .setText("还可以输入" + String.valueOf(140 - et_content.getText().toString().length()) + "字");
                } else {
                    // Clearing the box refills it with default text. That fires onTextChanged
                    // again with non-empty text, which updates the counter.
                    et_content.setText("分享图片");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_photo_view = (ImageView) findViewById(R.id.iv_photo_view);

        tv_canser = (TextView) findViewById(R.id.tv_canser);
        tv_canser.setOnClickListener(this);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        if (image != null && !image.equals("")) {
            iv_photo_view.setVisibility(View.VISIBLE);
            BitmapFactory.Options op = new BitmapFactory.Options();
            // The first decode only reads the image's width and height into op, without building a
            // bitmap.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image, op);
            int maxSide = Math.max(mContext.getResources().getDisplayMetrics().widthPixels,
                    mContext.getResources().getDisplayMetrics().heightPixels);
            op.inSampleSize = 1;
            // Doubles the sample size until the image's longer side fits within the screen's
            // longer side. For a 4000 px image on a 1920 px screen: 4000/1 = 4000, 4000/2 = 2000,
            // 4000/4 = 1000, so inSampleSize ends at 4.
            while (Math.max(op.outWidth, op.outHeight) / op.inSampleSize > maxSide) {
                op.inSampleSize *= 2;
            }
            op.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeFile(image, op);
            iv_photo_view.setImageBitmap(bmp);
        }

        // When both are set, the network image is loaded into the same view after the local bitmap
        // has been set.
        if (netpic != null && !netpic.equals("")) {
            Log.i("分享图片", netpic);
            ImageLoader.getImageLoader().displayImage(mContext, iv_photo_view, netpic);
        }

    }

    public interface ShareDialogListener {
        void onClick(View v);
    }
}
