/*
 * Compresses one image with the Luban library into a folder under external storage and hands the
 * result to a one-method callback. uploadPic wraps the path in a one-element list, gives Luban the
 * application context and the folder from getPath, and starts the work with launch(). Both the
 * success and the error hook call CompressCallback.onSuccess, so the caller always gets exactly
 * one file.
 */
package cn.com.brirerel.party.util;

import android.os.Environment;

import cn.com.brirerel.party.NewPartyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUtil {

    /**
     * The callback fires once per loaded file. Here that is one file. On a
     * compression error it receives the original, uncompressed file.
     */
    public static void uploadPic(String imagePath, final CompressCallback compressCallback) {
        List<File> fileList = new ArrayList<>();
        final File file = new File(imagePath);
        fileList.add(file);
        Luban.with(NewPartyApplication.getContext())
                .load(fileList)
                .ignoreBy(100) //不压缩阈值
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        compressCallback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        compressCallback.onSuccess(file);
                    }
                }).launch();    //启动压缩
    }

    private static String getPath() {
        // mkdirs returns false both when the folder already exists and when it is not made, and
        // the same path string is returned either way, so nothing here confirms the folder is
        // present.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    public interface CompressCallback {
        void onSuccess(File file);
    }
}
