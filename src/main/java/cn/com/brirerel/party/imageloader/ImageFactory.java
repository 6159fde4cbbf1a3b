/*
 * Decodes, downsamples, recompresses and writes bitmaps as JPEG files. The two ratio methods read
 * the image bounds first, then decode with an integer inSampleSize taken from the longer side.
 * compressAndGenImage lowers JPEG quality in steps of ten until the output fits a size limit in
 * KB, and storeImage writes a bitmap at full quality. The path-based wrappers decode the source,
 * call these, and delete the source file only after the write has succeeded.
 */
package cn.com.brirerel.party.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.brirerel.party.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFactory {

    /**
     * 通过路径获取图片
     *
     * @param path 文件路径
     * @return Bitmap
     */
    private Bitmap getBitmap(String path) {
        // Decodes the whole file at full resolution (sample size 1) in RGB_565, two bytes per
        // pixel with no alpha, and returns null when the file cannot be decoded.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inSampleSize = 1;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 存储图片到文件
     *
     * @param bitmap   Bitmap
     * @param destPath 目标路径
     */
    public void storeImage(Bitmap bitmap, String destPath) throws FileNotFoundException {
        // The stream is opened first, so FileNotFoundException reaches the caller before any
        // compression. The stream is closed in finally, and a failure to close is only printed.
        FileOutputStream fileoutputstream = new FileOutputStream(destPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
        } finally {
            try {
                fileoutputstream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按比例缩小图片
     *
     * @param path     源文件路径
     * @param maxWidth 最大宽度
     * @return
     */
    public Bitmap ratio(String path, float maxWidth, float maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 如果你不想加载到内存中，只是想获取一下他的大小
        BitmapFactory.decodeFile(path, opts);
        // The flag must be cleared before the second decode; left true, decodeFile would again
        // fill only the bounds and return null.
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 1;
        // Only the longer side is tested. A 4000x3000 image with maxWidth 1000 gives size
        // 4000/1000 = 4, while a square image matches neither branch and keeps size 1. The decoder
        // rounds a non-power-of-two sample size down, so 3 acts as 2.
        if (w > h && w > maxWidth) { // 如果宽度大的话根据宽度固定大小缩放
            size = (int) (opts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) { // 如果高度高的话根据高度固定大小缩放
            size = (int) (opts.outHeight / maxHeight);
        }
        // A negative maxWidth or maxHeight gives a negative quotient, so it is clamped to 1. An
        // undecodable file leaves outWidth at -1, so size stays 1 and the second decode returns
        // null.
        if (size <= 0) {
            size = 1;
        }
        // 缩放的比例
        opts.inSampleSize = size;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 按比例缩小图片
     *
     * @param source   源文件Bitmap
     * @param maxWidth 最大宽度
     * @return
     */
    public Bitmap ratio(Bitmap source, float maxWidth, float maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap goes through JPEG bytes because inSampleSize only applies while BitmapFactory
        // is decoding.
        source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division puts the threshold at 1025 KB: 1,049,600 bytes gives 1025 and triggers
        // quality 50, while 1,049,599 bytes gives 1024 and keeps quality 100.
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();// 重置baos即清空baos
            source.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(isBm, null, opts);
        opts.inJustDecodeBounds = false;

        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 1;
        if (w > h && w > maxWidth) { // 如果宽度大的话根据宽度固定大小缩放
            size = (int) (opts.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) { // 如果高度高的话根据高度固定大小缩放
            size = (int) (opts.outHeight / maxHeight);
        }
        if (size <= 0) {
            size = 1;
        }
        // 缩放的比例
        opts.inSampleSize = size;
        // The bounds-only decode consumed isBm, so a new stream over the same bytes is needed
        // here.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, opts);
    }

    /**
     * 压缩图片并且按指定大小生成图片，生成低于指定大小的的图片，进行图片压缩，可以按照需要大小和文件类型来
     *
     * @param source      源文件的Bitmap
     * @param destPath    目标文件路径
     * @param sizeInBytes 目标文件的大小 （文件的大小：KB）
     */
    public void compressAndGenImage(Bitmap source, String destPath, int sizeInBytes) throws IOException {
        ByteArrayOutputStream os;
        try {
            // Quality starts at 100 and drops by 10 per pass, so at most ten recompressions run,
            // and the limit is compared in KB via length / 1024. Example: 500 KB at quality 100
            // with a limit of 200 tries 90, 80 and so on until one pass is 200 KB or less. At
            // quality 0 the loop stops even if the output is still over the limit.
            int options = 100;
            os = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, options, os);
            while (os.toByteArray().length / 1024 > sizeInBytes && options > 0) {
                os.reset();//重置baos即清空baos
                options -= 10;//每次都减少10
                //这里压缩options%，把压缩后的数据存放到baos中
                source.compress(Bitmap.CompressFormat.JPEG, options, os);
            }
            // 输出
            FileOutputStream fos = new FileOutputStream(destPath);
            try {
                // The whole buffer is written in one call, and fos is still closed if write or
                // flush throws.
                fos.write(os.toByteArray());
                fos.flush();
            } finally {
                // 关闭流
                fos.close();
            }
        } catch (IOException e) {
            // Write failures are printed here and then passed on to the caller.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 压缩图片并且按指定大小生成图片，生成低于指定大小的的图片，进行图片压缩，可以按照需要大小和文件类型来
     *
     * @param sourcePath  源文件路径
     * @param destPath    目标文件路径
     * @param sizeInBytes 目标文件的大小 （文件的大小：KB）
     * @param isDelOld    是否删除源文件
     */
    public void compressAndGenImage(String sourcePath, String destPath, int sizeInBytes, boolean isDelOld) throws IOException {
        try {
            Bitmap bitmap = getBitmap(sourcePath);
            if (bitmap == null) {
                throw new IOException("Cannot decode image: " + sourcePath);
            }
            compressAndGenImage(bitmap, destPath, sizeInBytes);
            // 是否删除源文件
            if (isDelOld) {
                File file = new File(sourcePath);
                if (file.exists()) {
                    // 删除文件
                    file.delete();
                }
            }
        } catch (IOException e) {
            // Every IOException here is printed and not rethrown, including a decode failure or
            // one rethrown by the Bitmap overload, so callers see a normal return. The deletion is
            // skipped because it comes after the write.
            e.printStackTrace();
        }
    }

    /**
     * 按比例缩小图片并且生成图片
     * 生成缩略图使用
     *
     * @param source   源文件Bitmap
     * @param destPath 目标文件路径
     * @param maxWidth 最大宽度
     */
    public void ratioAndGenThumb(Bitmap source, String destPath, float maxWidth, float maxHeight) throws FileNotFoundException {
        // Downsamples through ratio(Bitmap, ...), which recompresses to JPEG first, then writes at
        // quality 100. A destination that cannot be opened throws FileNotFoundException to the
        // caller.
        storeImage(ratio(source, maxWidth, maxHeight), destPath);
    }

    /**
     * 按比例缩小图片并且生成图片
     * 生成缩略图使用
     *
     * @param sourcePath 源文件路径
     * @param destPath   目标文件路径
     * @param maxWidth   最大宽度
     * @param isDelOld   是否删除源文件
     */
    public void ratioAndGenThumb(String sourcePath, String destPath, float maxWidth, float maxHeight, boolean isDelOld) throws FileNotFoundException {
        try {
            // If the source cannot be decoded or the destination cannot be opened, the exception
            // is caught below, so the source file is not deleted.
            Bitmap bitmap = ratio(sourcePath, maxWidth, maxHeight);
            if (bitmap == null) {
                throw new FileNotFoundException("Cannot decode image: " + sourcePath);
            }
            storeImage(bitmap, destPath);
            // 是否删除源文件
            if (isDelOld) {
                File file = new File(sourcePath);
                if (file.exists()) {
                    // delete() signals failure by returning false rather than throwing, so the
                    // result is logged.
                    boolean isDel = file.delete();
                    LogUtil.e("PARTY_文件操作_", "ratioAndGenThumb :: " + isDel);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
