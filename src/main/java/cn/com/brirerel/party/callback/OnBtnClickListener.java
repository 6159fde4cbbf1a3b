package cn.com.brirerel.party.callback;

/**
 * Button click listener that a list adapter can hold for its rows.
 */
public interface OnBtnClickListener {
}
