/*
 * Two-outcome callback: a loaded value of type T, or a failure message.
 */
package cn.com.brirerel.party.arch.model;

public interface GetDataCallBack<T> {
    void onDataLoaded(T t);

    void onDataNotAvailable(String msg);
}
