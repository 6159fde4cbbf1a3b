package cn.com.brirerel.party.callback;

/**
 * A no-argument callback, e.g. for a dialog button.
 */
public interface Callback {
    void callback();
}
