package cn.com.brirerel.party.callback;

/**
 * Receives the option chosen in an option picker.
 */
public interface OptionsCallback {
    void success(String item);
}
