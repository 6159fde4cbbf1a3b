// Stand-in for com.allen.library.SuperTextView (no served artifact): only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row with a left text (with an optional icon), a centred text, and a right text followed by
 * an optional right icon. Layouts set them with the attributes sLeftTextString, sCenterTextString,
 * sRightTextString, sLeftTextColor, sCenterTextColor, sRightTextColor, sLeftIconRes and
 * sRightIconRes (in any namespace; literal values or references).
 */
public class SuperTextView extends RelativeLayout {
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageView rightIconIV;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        leftTextView = add(new TextView(context), ALIGN_PARENT_LEFT);
        leftTextView.setCompoundDrawablePadding(gap);
        centerTextView = add(new TextView(context), CENTER_IN_PARENT);
        rightIconIV = add(new ImageView(context), ALIGN_PARENT_RIGHT);
        rightIconIV.setId(View.generateViewId());
        rightIconIV.setVisibility(GONE);
        rightTextView = add(new TextView(context), LEFT_OF);
        rightTextView.setCompoundDrawablePadding(gap);
        rightTextView.setPadding(0, 0, gap, 0);
        // Only attributes whose names end in TextString or TextColor, or that are sLeftIconRes or
        // sRightIconRes, have any effect here; the library's other attributes, such as text sizes,
        // are accepted in the layout but ignored.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            apply(attrs, i);
        }
    }

    private <V extends View> V add(V view, int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        if (rule == LEFT_OF) {
            lp.addRule(LEFT_OF, rightIconIV.getId());
            lp.alignWithParent = true;
        } else {
            lp.addRule(rule);
        }
        addView(view, lp);
        return view;
    }

    private void apply(AttributeSet attrs, int i) {
        String name = attrs.getAttributeName(i);
        int res = attrs.getAttributeResourceValue(i, 0);
        if (name.endsWith("TextString")) {
            CharSequence text = res != 0 ? getResources().getText(res) : attrs.getAttributeValue(i);
            textView(name).setText(text);
        } else if (name.endsWith("TextColor")) {
            textView(name).setTextColor(res != 0 ? getResources().getColor(res) : attrs.getAttributeUnsignedIntValue(i, 0xFF000000));
        } else if (name.equals("sLeftIconRes") && res != 0) {
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(res), null, null, null);
        } else if (name.equals("sRightIconRes") && res != 0) {
            rightIconIV.setImageResource(res);
            rightIconIV.setVisibility(VISIBLE);
        }
    }

    private TextView textView(String attrName) {
        return attrName.startsWith("sLeft") ? leftTextView : attrName.startsWith("sCenter") ? centerTextView : rightTextView;
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public void setRightString(CharSequence text) {
        rightTextView.setText(text);
    }

    public void setCenterString(CharSequence text) {
        centerTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /** Shows the drawable (at its own size) left of the right text. */
    public void setRightTvDrawableLeft(Drawable drawable) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public ImageView getRightIconIV() {
        return rightIconIV;
    }
}
