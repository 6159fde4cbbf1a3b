package cn.com.brirerel.party.callback;

/**
 * Generic result passed back from an adapter or view holder: a code telling what happened and
 * the data that goes with it.
 */
public interface OnResultCallback {
    void onResultBack(int code, Object data);
}
