/*
 * Image and file helpers: compressFile chains decodeFile, which subsamples by a 200-pixel target,
 * then the EXIF-based rotation in readPictureDegree and rotaingImageView, then getFileFromBytes,
 * which writes a PNG. The other methods are independent helpers for building storage paths,
 * creating and deleting files and directories, splitting file names, and measuring and formatting
 * sizes. No state is shared between them.
 */
package cn.com.brirerel.party.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.com.brirerel.party.callback.CommonInterfaceable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件工具类
 */

public class FileUtil {
	
	
	/**
	 * Returns null only when the source cannot be decoded; otherwise it returns whatever
	 * getFileFromBytes gives, even if writing failed.
	 */
	public static File compressFile(String rootPath, String filePath) {
	
		Bitmap bim = decodeFile(rootPath);
		if (bim == null) {
			return null;
		}
		Bitmap rotated = ratingImage(rootPath, bim);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality value, so the size drop comes from the
		// subsampling in decodeFile.
		rotated.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] buff = baos.toByteArray();
		File file = null;
		try {
			file = getFileFromBytes(buff, filePath);
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both bitmaps are recycled. With a 0-degree angle, createBitmap can return the source
			// itself, so rotated and bim may be the same object; the isRecycled checks stop a
			// second recycle.
			if (rotated != null && !rotated.isRecycled()) {
				rotated.recycle();
			}
			if (null != bim && !bim.isRecycled()) {
				bim.recycle();
			}
		}
		return file;
	}

	private static Bitmap ratingImage(String filePath, Bitmap bitmap) {
	
		
		// Reads the angle from the file's EXIF data, then returns a new rotated bitmap; the input
		// bitmap is not recycled here.
		int degree = readPictureDegree(filePath);
		bitmap = rotaingImageView(degree, bitmap);
		return bitmap;
	}
	public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations map to an angle; normal, flipped, transposed or
			// missing tags, and any IOException, leave degree 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 根据byte数组，生成文件
	 * 
	 * @param buff
	 *            : bytes数组
	 * @param filePath
	 *            : 保存路径
	 */
	public static File getFileFromBytes(byte[] buff, String filePath) {
	
		File file = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try {
			// A null path throws inside the try and yields null; otherwise the File is returned
			// even if the write threw, so a non-null result does not prove the bytes were saved.
			file = new File(filePath);
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buff);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					// Closing the buffered stream also flushes it and closes the wrapped
					// FileOutputStream.
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return file;
	}

	/**
	 * 按比例压缩图片，此处为宽高尺寸一样
	 * 
	 * @param path
	 * @return
	 */
	public static Bitmap decodeFile(String path) {
	
		// Decode image size
		int target = 200;
		BitmapFactory.Options o = new BitmapFactory.Options();
		// The first pass reads only the bounds, so no pixels are allocated before the sample size
		// is chosen.
		o.inJustDecodeBounds = true;

		o.inDither = false;
		o.inPurgeable = true;
		o.inInputShareable = true;

		BitmapFactory.decodeFile(path, o);
		// Find the scale value: the smaller of the two rounded ratios
		int width_tmp = o.outHeight, height_tmp = o.outWidth;
		int scale = 1;

		// The scale is the smaller rounded ratio: a 4000x3000 image gives round(15)=15 and
		// round(20)=20, so 15, which the decoder rounds down to the power of two 8. A 300x90 image
		// gives min(round(0.45)=0, 2) = 0, which the decoder treats as 1.
		if (width_tmp > target || height_tmp > target) {
			scale = Math.round(width_tmp / (float) target);
			int widthscl = Math.round(height_tmp / (float) target);
			scale = scale >= widthscl ? widthscl : scale;
		}
		Log.i("scale", "scal =" + scale);
		o.inJustDecodeBounds = false;
		o.inSampleSize = scale;

		Bitmap bm2 = BitmapFactory.decodeFile(path, o);
		if (bm2 == null) {
			return null;
		}

		// The result is copied into an immutable ARGB_8888 bitmap, so callers get a full-colour
		// copy whatever config the decoder chose.
		return bm2.copy(Bitmap.Config.ARGB_8888, false);
	}

	/**
	 * 判断目录是否存在，不存在则创建
	 * @param url
	 */
	public static void setMkdir(String url) {
		File file = new File(url);
		if (file.exists()) {
			Log.e("file", "目录存在");
		} else {
			file.mkdirs();// 创建目录
			Log.e("file", "目录不存在" + "  " + "创建目录" + "    ");
		}
	}

	public static String getFileName(String path) {
	
		String filename = null;
		int lpos = path.lastIndexOf("/");

		// Returns the text after the last '/', which is "" for a path ending in '/', and null when
		// there is no '/'.
		if (lpos != -1) {
				filename = path.substring(lpos + 1, path.length());
		}

		return filename;
	}

	public static void delFile(String filePath) {
		if (!TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
	//递归删除文件或文件夹
	public static void deleteDirectory(File dir) {
	
		// Children are deleted first because File.delete fails on a non-empty directory; listFiles
		// returns null on an I/O error, which this loop does not check.
		if (dir.isDirectory()) {
			for (File file : dir.listFiles()) {
				deleteDirectory(file);
			}
		}
		dir.delete();
	}
	
	
	/**
	 * 得到图片路径
	 * @param str
	 * @return
	 */
	public static String getPath(String str){
		// str is appended without a separator, so it should start with '/'; the path is returned
		// whether mkdirs created it or it already existed.
		String path = Environment.getExternalStorageDirectory()+str;
		File file = new File(path);
		if(file.mkdirs()){
			return path;
		}else {
			return path;
		}
	
	}

	/**
	 * 获得指定目录
	 * @param context
	 * @param type
	 * @return
	 */
	public static String getFilePath(Context context,String type) {
		String path = null;

		// The app-specific external directory is used when storage is mounted, otherwise a
		// subfolder of internal files; both are created if missing.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			path = context.getExternalFilesDir(type).getAbsolutePath();
		} else {
			path = context.getFilesDir() + File.separator + type ;
		}
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
		return path;
	}
	
	public static String getFileNameNoEx(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			// Strips from the last dot: "a.tar.gz" gives "a.tar", ".bashrc" gives "", and a name
			// without a dot comes back unchanged.
			int dot = filename.lastIndexOf('.');
			if ((dot >-1) && (dot < (filename.length()))) {
				return filename.substring(0, dot);
			}
		}
		return filename;
	}
	
	/**
	 * 获取文件大小
	 * 文件夹会产生异常<br/>
	 * 不存在该文件会自动创建<br/>
	 * @param file 文件
	 * @return 获取文件大小
	 */
	public static long getFileSize(File file){
		long size = 0;
		try {
			// A missing file is created empty and reported as 0; available() returns an int, so
			// the size comes from the open stream rather than File.length().
			if(file.exists()) {

				FileInputStream fis = new FileInputStream(file);
				try {
					size = fis.available();//返回字节数
				} finally {
					fis.close();
				}
			} else {
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return size;
	}

	public static String formatFileSize(long fileS) {//返回的是B/ KB/ MB/ GB
		// "#.00" always prints two decimals and drops a leading zero: 0 gives ".00B", 512 gives
		// "512.00B", 1536 gives "1.50K". The thresholds are 1024, 1024 squared and 1024 cubed.
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}
	
	
	/**
	 * 截取字符串获取文件扩展名
	 */
	public static String getExtensionName(String filename) { 
	    if ((filename != null) && (filename.length() > 0)) { 
	        int dot = filename.lastIndexOf('.'); 
	        // The dot must not be the last character: "a.txt" gives "txt", while "a." and names
	        // without a dot are returned whole.
	        if ((dot >-1) && (dot < (filename.length() - 1))) { 
	            return filename.substring(dot + 1); 
	        } 
	    } 
	    return filename; 
	} 
	
	
	public static void copeFile(File src,File dest, final CommonInterfaceable mAlertDialog){
	}
	
}
