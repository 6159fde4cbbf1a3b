// Stand-in for the callback base of cn.com.openlibrary.okhttputils (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives an OkHttp call on its worker thread, converts a successful (2xx) response there and
 * hands the result, errors and download progress to the main thread. A cancelled call reports
 * nothing.
 */
public abstract class AbsCallback<T> implements Callback {

    public abstract void onSuccess(T t, Call call, Response response);

    /** A network failure, a non-2xx status or a failed conversion; response is null when none came. */
    public void onError(Call call, Response response, Exception e) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Hook for re-issuing the same request (the app's overrides do so); the transport never calls it. */
    public abstract void resetCallback();

    /** Turns the response into the result; runs on OkHttp's thread. */
    protected abstract T convert(Response response) throws Exception;

    @Override
    public final void onFailure(final Call call, final IOException e) {
        if (!call.isCanceled()) {
            runOnMain(() -> onError(call, null, e));
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code() + " " + r.message());
            }
            final T result = convert(r);
            runOnMain(() -> onSuccess(result, call, response));
        } catch (final Exception e) {
            if (!call.isCanceled()) {
                runOnMain(() -> onError(call, response, e));
            }
        }
    }

    protected void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
