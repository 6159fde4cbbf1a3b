package cn.com.brirerel.party.callback;

/**
 * Lets a tab fragment ask its host activity to switch to another tab or hide the current one.
 */
public interface ActivityCallback {
    void switchFragment(int position);

    void hideFragment();
}
