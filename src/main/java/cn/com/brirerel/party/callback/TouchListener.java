package cn.com.brirerel.party.callback;

/**
 * Touch listener that a list adapter can hold for its rows.
 */
public interface TouchListener {
}
