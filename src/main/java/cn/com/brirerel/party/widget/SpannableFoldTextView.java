/*
 * Keeps the caller's text in fullText. After each measure, an over-long display is replaced by a
 * cut version ending in a clickable toggle, and the view is measured again. The expanded and
 * folded flags stop onMeasure from cutting text that is already cut or that the user opened.
 * internalSet lets the view set its own text without clearing them, while any outside setText
 * resets all three.
 */
package cn.com.brirerel.party.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import cn.com.brirerel.party.R;

/**
 * 可折叠文本：text longer than MAX_LINES lines is cut with "...全文"; tapping "全文" shows the whole
 * text followed by "收起", which folds it again. Short text shows as a plain TextView would.
 */
public class SpannableFoldTextView extends AppCompatTextView {

    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "全文";
    private static final String FOLD = " 收起";

    private CharSequence fullText;
    private boolean expanded;
    private boolean folded;
    /**
     * True only while setInternal runs; setText then keeps fullText and the flags.
     */
    private boolean internalSet;

    public SpannableFoldTextView(Context context) {
        super(context);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!internalSet) {
            fullText = text;
            expanded = false;
            folded = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // Exits for null text, opened or already-cut text, before the first layout, and for four
        // lines or fewer.
        if (fullText == null || expanded || folded || layout == null || layout.getLineCount() <= MAX_LINES) {
            return;
        }
        int end = layout.getLineEnd(MAX_LINES - 1);
        // Leaves room for six characters: the three dots, the two-character label and one spare.
        // If the fourth line ends at 100, cut is 94, and the display is those 94 characters
        // followed by ...全文. Short text is clamped at 0.
        int cut = Math.max(0, Math.min(end, fullText.length()) - ELLIPSIS.length() - EXPAND.length() - 1);
        // Drops trailing line breaks so the dots stay on the cut line instead of starting a new
        // one.
        while (cut > 0 && (fullText.charAt(cut - 1) == '\n' || fullText.charAt(cut - 1) == '\r')) {
            cut--;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(fullText.subSequence(0, cut)).append(ELLIPSIS);
        appendToggle(sb, EXPAND, true);
        folded = true;
        setInternal(sb);
        // Measured again so the view's size matches the shortened text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void appendToggle(SpannableStringBuilder sb, String label, final boolean expand) {
        // The toggle color is resolved once, when the span is built.
        final int color = ContextCompat.getColor(getContext(), R.color.textColor_title_blue);
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both toggles write expanded. Folding sets it to false and clears folded, so the
                // next measure cuts the text again.
                expanded = expand;
                if (expand) {
                    SpannableStringBuilder whole = new SpannableStringBuilder(fullText);
                    appendToggle(whole, FOLD, false);
                    setInternal(whole);
                } else {
                    folded = false;
                    setInternal(fullText);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan receives taps only when a link movement method is set.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setInternal(CharSequence text) {
        internalSet = true;
        setText(text);
        internalSet = false;
    }
}
