package cn.com.brirerel.party.callback;

/**
 * Receives the index of the item chosen in a single-choice dialog.
 */
public interface SingleCallback {
    void callback(int index);
}
