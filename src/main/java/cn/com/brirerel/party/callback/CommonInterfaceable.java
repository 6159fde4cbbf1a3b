package cn.com.brirerel.party.callback;

/**
 * Result of a network request: the parsed data, an error message, or a request to log in again.
 */
public interface CommonInterfaceable<T> {
    void callbackSuccessed(T data);

    void callbackFailed(String msg);

    void reVerified();
}
