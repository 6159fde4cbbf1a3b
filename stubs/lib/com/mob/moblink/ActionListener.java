// Stand-in for MobLink's ActionListener: only the members this app calls.
package com.mob.moblink;

/**
 * Answer of an asynchronous MobLink call.
 */
public interface ActionListener<T> {

    void onResult(T result);

    void onError(Throwable throwable);
}
