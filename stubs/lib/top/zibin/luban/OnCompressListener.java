// Stand-in for Luban's OnCompressListener: only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Progress of a compression, called on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
