package cn.com.brirerel.party.callback;

/**
 * Click on a child view of a list row: the view id and the row position.
 */
public interface OnClickCallback {
    void onClick(int viewId, int position);
}
