/*
 * Turns a range of text into a coloured, clickable link inside a TextView and forwards clicks to a
 * one-method Callback.
 */
package cn.com.brirerel.party.util;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 文本样式工具：可点击的下划线链接。
 */
public class TextUtilss {

    /**
     * 点击回调
     */
    public interface Callback {
        void onClick(View view);
    }

    /**
     * Shows text in textView with the range start..end coloured, optionally underlined, and
     * clickable.
     */
    public static void addUnderline(String text, int start, int end, @ColorRes final int colorRes,
                                    final boolean underline, TextView textView, final Callback callback) {
        // The colour is resolved once here, so updateDrawState, which runs on every draw, only
        // applies it.
        final int color = ContextCompat.getColor(textView.getContext(), colorRes);
        SpannableString spannable = new SpannableString(text);
        // start and end are char indexes and end is exclusive, e.g. start 2 and end 5 on "请阅读协议"
        // cover "读协议"; a range outside the text makes setSpan throw.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callback != null) callback.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod, taps never reach the ClickableSpan; the transparent
        // highlight hides the colour flash on press.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
}
