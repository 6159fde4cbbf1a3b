// Stand-in for com.zyyoona7.popup.EasyPopup (no served artifact): only the members this app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow from a layout: set the options, apply() inflates the content and hands it
 * to the OnViewListener, then show it. With background dimming the anchor's window is darkened
 * while the popup is shown.
 */
public class EasyPopup {
    private final Context context;
    private int layoutId;
    private boolean focusAndOutsideEnable;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow.OnDismissListener onDismissListener;
    private OnViewListener onViewListener;
    private PopupWindow popup;
    private View contentView;
    private ViewGroup dimmedRoot;
    private ColorDrawable dim;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Focusable, and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Darkness of the dimming, 0 (none) to 1 (black). */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popup.setOutsideTouchable(focusAndOutsideEnable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(() -> {
            if (dimmedRoot != null) {
                dimmedRoot.getOverlay().remove(dim);
                dimmedRoot = null;
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimBehind(parent);
        popup.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        dimBehind(anchor);
        popup.showAsDropDown(anchor);
    }

    /**
     * Shows it beside the anchor. vertGravity: 0 centred on it, 1 above, 2 below; horizGravity:
     * 0 centred, 1 to its left, 2 to its right; x and y are added offsets.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
        int w = width > 0 ? width : contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int xOff = horizGravity == 1 ? -w : horizGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - w) / 2;
        int yOff = vertGravity == 1 ? -(anchor.getHeight() + h) : vertGravity == 2 ? 0 : -(anchor.getHeight() + h) / 2;
        dimBehind(anchor);
        popup.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void dimBehind(View anchor) {
        View root = anchor.getRootView();
        if (!backgroundDimEnable || dimmedRoot != null || !(root instanceof ViewGroup)) {
            return;
        }
        dimmedRoot = (ViewGroup) root;
        dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, root.getWidth(), root.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        dimmedRoot.getOverlay().add(dim);
    }

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
