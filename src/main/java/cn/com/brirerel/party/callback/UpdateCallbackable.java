package cn.com.brirerel.party.callback;

/**
 * Called when the check for a new app version has finished.
 */
public interface UpdateCallbackable {
    void finished();
}
