// Stand-in for the document viewer module's SuperFileView2: only the members this app calls.
package com.brirerel.tbs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Document view. The X5 reader that renders documents is not part of this build, so the view
 * shows the file's name and a plain message in place of its pages.
 */
public class SuperFileView2 extends FrameLayout {
    private final TextView textView;
    private OnGetFilePathListener onGetFilePathListener;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.onGetFilePathListener = listener;
    }

    /**
     * Asks the listener for the file to show; it answers by calling displayFile.
     */
    public void show() {
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        if (file == null || !file.exists()) {
            textView.setText("文件不存在");
            return;
        }
        textView.setText(file.getName() + "\n\n本机没有文档阅读器，无法显示文件内容");
    }

    /**
     * Stops showing the current file.
     */
    public void onStopDisplay() {
        textView.setText("");
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 superFileView2);
    }
}
