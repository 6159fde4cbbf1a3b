/*
 * Static helpers for file work on Android: copying from APK assets, classpath resources or other
 * files into target paths, moving files, deleting directory trees, creating directories under
 * external or internal storage, and splitting path strings into names and extensions. The copy
 * methods share one pattern: open the input, open the output, pump 1024-byte chunks, close both
 * streams, and on failure close them through closeQuietly. Most of them also delete the partly
 * written target once the output was opened. Several copies skip the work when the target already
 * exists, so callers that need a fresh copy must delete the target first. copyImageToDevice builds
 * its target through makeExtraDirectory, and copyFileFromAsset names its target through
 * getPureName.
 */
package cn.com.brirerel.party.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ResourceUtil {

	private static final String TAG = ResourceUtil.class.getSimpleName();
	/**
	 * Chunk size for moveFile; the other copy loops use their own literal 1024-byte buffers.
	 */
	public static final int BUFFER_SIZE_FILE_MOVE = 1024;

	/**
	 * 外存存储路径
	 */
	public static final String EXTRA_STORAGE_PATH = "cn.com.brirerel.party";

	public ResourceUtil(Context context) {
		this.context = context;
	}

	Context context;

	/**
	 * 返回去掉扩展名后的完全路径，如果为目录则返回原路径
	 * */
	public static String removeExtention(String path) {
		// A null path makes new File throw NullPointerException, which the catch turns into a null
		// result; an empty path also returns null. Example: /a/b/c.txt gives /a/b/c, while
		// /a/.hidden and /a/README come back unchanged because their dot index is 0 or -1.
		try {
			File file = new File(path);

			if (TextUtils.isEmpty(path))
				return null;

			if (file.isDirectory())
				return path;

			String fileName = file.getName();
			int extentionSperator = fileName.lastIndexOf('.');

			if (extentionSperator <= 0) {
				// 该文件没有扩展名或者是隐藏文件，即该文件名只含有扩展名
				return path;
			}

			return new File(file.getParent(), fileName.substring(0,
					extentionSperator)).getPath();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 从assets目录中复制文件，目标文件名不带扩展名
	 * 
	 * @param from
	 *            源文件名字
	 * @param toDir
	 *            被复制的路径
	 */
	public static boolean copyFileFromAsset(Context context, String from,
			String toDir) {
		// The target keeps only the base name of the asset without its extension, e.g. from
		// fonts/a.ttf with toDir /x gives /x/a. An existing target is left alone and the method
		// returns false, the same result as a failed copy.
		String target = toDir + File.separatorChar + getPureName(from);
		File file = new File(target);
		if (!file.exists()) {

			InputStream myInput = null;
			OutputStream myOutput = null;
			try {
				myInput = context.getResources().getAssets().open(from);
				myOutput = new FileOutputStream(target);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) != -1) {
					myOutput.write(buffer, 0, length);
				}

				myInput.close();
				myOutput.close();

				return true;

			} catch (Exception e) {
				e.printStackTrace();
				closeQuietly(myInput);
				closeQuietly(myOutput);
				// myOutput is non-null only after FileOutputStream has already created or
				// truncated the target, so only then is the incomplete file removed.
				if (myOutput != null) {
					file.delete();
				}
			}
		}

		return false;
	}

	/**
	 * 文件复制函数
	 */
	public static boolean copyFile(File from, String to) {
		// Overwrites any existing target, and unlike the String overload a failure leaves the
		// partly written target in place; the second close in finally goes through closeQuietly.
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			myInput = new FileInputStream(from);
			myOutput = new FileOutputStream(to);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) != -1) {
				myOutput.write(buffer, 0, length);
			}
			// 关闭文件流
			myInput.close();
			myOutput.close();
			// 转换成功
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(myInput);
			closeQuietly(myOutput);
		}
		return false;
	}

	/**
	 * 文件复制函数，目标文件已存在时不复制
	 */
	public static boolean copyFile(String from, String to) {
		// Returns false both when the target already exists, so nothing is copied, and when the
		// copy fails, so callers cannot tell the two cases apart.
		File file = new File(to);
		if (!file.exists()) {
			InputStream myInput = null;
			OutputStream myOutput = null;
			try {
				myInput = new FileInputStream(from);
				myOutput = new FileOutputStream(to);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) != -1) {
					myOutput.write(buffer, 0, length);
				}
				// 关闭文件流
				myInput.close();
				myOutput.close();
				// 转换成功
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				if (myOutput != null) {
					file.delete();
				}
			} finally {
				closeQuietly(myInput);
				closeQuietly(myOutput);
			}
		}
		return false;
	}

	/**
	 * 文件移动函数
	 */
	public static boolean moveFile(String from, String to) {

		// Moves by copying bytes and then deleting the source, and overwrites any existing target;
		// true means the copy finished, not that the source delete succeeded.
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			debug("moveFile :: from " + from + " to " + to);
			myInput = new FileInputStream(from);
			myOutput = new FileOutputStream(to);
			byte[] buffer = new byte[BUFFER_SIZE_FILE_MOVE];
			int length;
			while ((length = myInput.read(buffer)) != -1) {
				myOutput.write(buffer, 0, length);
			}
			// 关闭文件流
			myInput.close();
			myOutput.close();
			debug("moveFile :: sucess & delete file  " + from);
			// The source is removed only after both streams have closed without error, so a failed
			// copy keeps the source.
			new File(from).delete();
			// 转换成功
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(myInput);
			closeQuietly(myOutput);
			if (myOutput != null) {
				new File(to).delete();
			}
		}
		return false;
	}

	/**
	 * 创建涉及到包的目录
	 * 
	 * @return 创建的目录名字
	 */
	public static String makeExtraPackageDirectory(Context context,
			String directoryName) {

		String dirPath = null;
		// With mounted external storage the directory goes under the app's external files dir,
		// e.g. <external-files>/name; otherwise it goes under the internal files dir.
		String state = android.os.Environment.getExternalStorageState();
		if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
			String path = context.getExternalFilesDir(null).getAbsolutePath();
			dirPath = new String(path + File.separator + directoryName);
		} else {
			String path = context.getFilesDir().toString() + File.separator;
			dirPath = new String(path + File.separator + directoryName);
		}

		debug("makeExtraPackageDirectory 创建目录(包有关) : " + dirPath);

		File file = new File(dirPath);
		// Returns the path, with no trailing separator in the mounted case, whether it already
		// existed or was just created; returns null only when mkdirs fails.
		if (!file.exists()) {
			if (file.mkdirs()) {
				debug("makeExtraPackageDirectory 创建目录(包有关) : 创建成功");
				return dirPath;
			} else {
				debug("makeExtraPackageDirectory 创建目录(包有关) : 创建失败");
				return null;
			}
		} else {
			debug("makeExtraPackageDirectory 创建目录(包有关) : 已经存在。");
			return dirPath;
		}
	}

	/**
	 * 在外存创建目录
	 * 
	 * @return 创建的目录名字，失败时返回null
	 */
	public static String makeExtraDirectory(Context context,
			String directoryName) {

		String dirPath = null;
		String state = android.os.Environment.getExternalStorageState();
		if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {

			String basePath;
			// An empty EXTRA_STORAGE_PATH puts directories straight under the external storage
			// root; otherwise they go under <root>/cn.com.brirerel.party/.
			if (TextUtils.isEmpty(EXTRA_STORAGE_PATH)) {
				basePath = Environment.getExternalStorageDirectory()
						+ File.separator;
			} else {
				basePath = Environment.getExternalStorageDirectory()
						+ File.separator + EXTRA_STORAGE_PATH + File.separator;
			}

			File file1 = new File(basePath);
			if (!file1.exists()) {
				// The result of this mkdirs is not checked; the later mkdirs on the full path
				// creates any missing parents as well, and its result decides success.
				file1.mkdirs();
			}

			// The returned path ends with a separator, so callers append a file name directly, as
			// copyImageToDevice does.
			dirPath = new String(basePath + directoryName + File.separator);

			debug("makeExtraDirectory 创建目录(包无关) : " + dirPath);

			File file = new File(dirPath);

			if (file.exists()) {
				debug("makeExtraDirectory 创建目录(包无关) : 已经存在.");
				return dirPath;
			}

			if (file.mkdirs() == true) {
				debug("makeExtraDirectory 创建目录(包无关) : 创建成功");
				return dirPath;
			}
		}

		// Reached when storage is not mounted or when mkdirs fails; both cases give null.
		debug("makeExtraDirectory 创建目录(包无关) : 创建失败");
		return null;
	}

	public static void copyJsToDevice(Context context, String jsName,
			String desDir) {

		// Reads from the classpath under /assets/js/, not through AssetManager. A missing resource
		// yields a null stream, and then nothing is written.
		String jsPath = desDir + File.separator + jsName;

		java.io.InputStream is = null;
		FileOutputStream fos = null;
		try {
			File file = new File(jsPath);
			if (file.exists()) {
				debug("copyJsToDevice " + jsPath + " js" + jsName + "文件已经存在.");
			}

			// 已存在的文件也会被覆盖
			is = ResourceUtil.class
					.getResourceAsStream("/assets/js/" + jsName);
			if (is != null) {
				fos = new FileOutputStream(jsPath);
				byte[] buf = new byte[1024];
				int i = -1;
				while ((i = is.read(buf)) > 0) {
					fos.write(buf, 0, i);
				}
				fos.close();
				is.close();
			}
			debug("copyJsToDevice " + jsPath + " 成功.");
		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(is);
			closeQuietly(fos);
			debug("copyJsToDevice " + jsPath + " 失败.");
		}
	}

	public static void copyAssetImageToTarget(Context context,
			String assetsPath, String targetPath) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			File file = new File(targetPath);
			// An existing target is never replaced. assetsPath is resolved on the classpath under
			// /assets/, e.g. img/a.png becomes /assets/img/a.png, and a missing resource returns
			// silently.
			if (file.exists()) {
				debug("copyImageToDevice " + targetPath + " 文件已经存在.");
				return;
			}

			is = ResourceUtil.class
					.getResourceAsStream("/assets/" + assetsPath);
			if (is == null) {
				return;
			}
			fos = new FileOutputStream(targetPath);
			byte[] buf = new byte[1024];
			int i = -1;
			while ((i = is.read(buf)) > 0) {
				fos.write(buf, 0, i);
			}
			fos.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(is);
			closeQuietly(fos);
			if (fos != null) {
				new File(targetPath).delete();
			}
		}
	}

	public static void copyImageToDevice(Context context, String imageName) {

		// The directory path already ends in a separator, giving ".../cn.com.brirerel.party/images/"
		// + imageName.
		String imageDir = makeExtraDirectory(context, "images");
		// Stops when makeExtraDirectory returns null, that is, when external storage is not
		// mounted or the images folder cannot be made.
		if (imageDir == null) {
			return;
		}
		String imagePath = imageDir
				+ imageName;

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			File file = new File(imagePath);
			if (file.exists()) {
				debug("copyImageToDevice " + imagePath + " 文件已经存在.");
				return;
			}

			is = ResourceUtil.class
					.getResourceAsStream("/assets/images/" + imageName);
			if (is == null) {
				debug("copyImageToDevice " + imagePath + " 失败.");
				return;
			}
			fos = new FileOutputStream(imagePath);
			byte[] buf = new byte[1024];
			int i = -1;
			while ((i = is.read(buf)) > 0) {
				fos.write(buf, 0, i);
			}
			fos.close();
			is.close();

			debug("copyImageToDevice " + imagePath + " 成功.");
		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(is);
			closeQuietly(fos);
			if (fos != null) {
				new File(imagePath).delete();
			}
			debug("copyImageToDevice " + imagePath + " 失败.");
		}
	}

	/**
	 * 取路径中最后一级的前一级目录，如：/a/b/c/c_003.jpg得到 c ,
	 */
	public static String getLastSecondPathComponent(String fileName) {
		// split drops trailing empty strings, so a/b/ gives a; fewer than two components yields
		// the empty string, e.g. abc.
		String[] paths = fileName.split("/");
		if (paths.length >= 2) {
			return paths[paths.length - 2];
		} else {
			return "";
		}
	}

	/**
	 * 取路径中的最后一级，如：/a/b/c/c_003.jpg得到 c_003.jpg,
	 */
	public static String getLastPathComponent(String fileName) {
		// A path without '/' splits into one element, so the whole string comes back.
		String[] paths = fileName.split("/");
		return paths[paths.length - 1];
	}

	/**
	 * 获取文件扩展名
	 */
	public static String getFileExtension(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return "";
		}
		// Uses the last dot, so a.tar.gz gives gz; a name without a dot gives the empty string.
		int index = fileName.lastIndexOf(".");
		if (index < 0) {
			return "";
		} else {
			return fileName.substring(index + 1);
		}
	}

	/**
	 * 获取文件路径中的目录路径
	 */
	public static String getBaseFilePath(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return "";
		} else {
			// A name without '/' is returned as is rather than as an empty directory; /a/b.txt
			// gives /a, and /x gives the empty string.
			if (fileName.lastIndexOf('/') == -1) {
				return fileName;
			} else {
				return fileName.substring(0, fileName.lastIndexOf('/'));
			}
		}
	}

	public static String getFileName(String filePath) {

		try {
			if (TextUtils.isEmpty(filePath)) {
				return "";
			}
			// lastIndexOf returns -1 when there is no '/', so the +1 makes the whole string the
			// file name: a/b/c.txt gives c.txt, and c.txt stays c.txt.
			return filePath.substring(filePath.lastIndexOf('/') + 1,
					filePath.length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getPureName(String filePath) {

		try {
			if (TextUtils.isEmpty(filePath)) {
				return "";
			}
			String fileName = filePath.substring(filePath.lastIndexOf('/') + 1,
					filePath.length());
			// Without a dot, substring(0, -1) throws and the catch returns the original filePath
			// with its directories: a/b/c gives a/b/c, while a/b/c.tar.gz gives c.tar.
			String pureName = fileName.substring(0, fileName.lastIndexOf('.'));
			return pureName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filePath;
	}

	public static boolean clear(String path) {
		if (TextUtils.isEmpty(path))
			return false;
		// The parent directory of path is emptied and removed. Its parent is then emptied only
		// when it lists no entries.
		String fileDirStr = path.substring(0, path.lastIndexOf("/"));
		File fileDir = new File(fileDirStr);
		debug("fileDir: " + fileDir);
		if (fileDir.isDirectory()) {
			try {
				deleteExtractedFiles(fileDir);
				// deleteExtractedFiles only empties a directory, so this delete removes the
				// now-empty directory itself.
				fileDir.delete();
			} catch (Exception ioe) {
				debug("IOException: " + ioe + "\nOn File: " + fileDir);
				return false;
			}

			// Check to see if the folder minus one level has no files
			fileDirStr = fileDirStr.substring(0, fileDirStr.lastIndexOf("/"));
			fileDir = new File(fileDirStr);
			// Here deleteExtractedFiles has nothing to remove and leaves the grandparent directory
			// in place. Any entry in it makes the method return false, even though the parent was
			// already removed.
			if (fileDir.isDirectory() && fileDir.list().length == 0) {
				try {
					deleteExtractedFiles(fileDir);
				} catch (Exception ioe) {
					debug("IOException: " + ioe + "\nOn File: " + fileDir);
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Accepts a file or a directory: a file is deleted, while a directory is emptied recursively
	 * but kept, so callers delete it themselves, as clear does. Failed deletes of single entries
	 * go unreported.
	 */
	public static void deleteExtractedFiles(File fileDir) {

		try {
			if (fileDir.isFile()) {
				fileDir.delete();
				return;
			}
			if (fileDir.isDirectory()) {
				String[] fileList = fileDir.list();
				File entryFile = null;

				for (int i = 0; i < fileList.length; i++) {
					entryFile = new File(fileDir, fileList[i]);
					if (entryFile.isDirectory()) {
						// delete the entire folder
						deleteExtractedFiles(entryFile);
						entryFile.delete();
					} else
						entryFile.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This String overload acts only on directories; a plain file path does nothing, unlike the
	 * File overload.
	 */
	public static void deleteExtractedFiles(String fileDir) {
		try {
			File thisFile = new File(fileDir);
			if (thisFile.isDirectory()) {
				String[] fileList = thisFile.list();
				File entryFile = null;

				for (int i = 0; i < fileList.length; i++) {
					entryFile = new File(thisFile, fileList[i]);
					if (entryFile.isDirectory()) {
						// delete the entire folder
						deleteExtractedFiles(entryFile.getAbsolutePath());
						entryFile.delete();
					} else
						entryFile.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The body is empty, so every debug call in this class has no effect, although the message
	 * strings are still built.
	 */
	public static void debug(String str) {
	}

	/**
	 * Null is a no-op, which lets the catch blocks pass streams that were never opened; an
	 * IOException from close is printed and swallowed.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Deprecated
	public static void unzipAssetEpub(Context context) throws IOException {
		// check if epub dir exists
		String epubPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ java.io.File.separatorChar
				+ "Brirerel/";
		// Opening the asset works as a presence check: if hjedu.zip is missing, the IOException
		// propagates before the Brirerel directory is created. The stream is closed unread.
		InputStream is = context.getResources().getAssets().open("hjedu.zip");
		is.close();
		File epubFolder = new File(epubPath);
		if (epubFolder.exists() != true)
			epubFolder.mkdirs();
	}

	private static void copyAssetEpub(Context context) throws IOException {
		String[] fileList = context.getResources().getAssets().list("epub");
		String dist = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separatorChar
				+ "Brirerel/";
		// Each name listed under the epub asset folder goes through copyFileFromAsset into the
		// Brirerel folder, which drops the extension from the target name and skips targets that
		// already exist.
		for (String fileName : fileList) {
			copyFileFromAsset(context, getFileName(fileName), dist);
		}
	}

	public static String stringFromFile(Context context, String filename) {
		StringBuilder builder = new StringBuilder();
		InputStream instream = null;
		InputStreamReader inputreader = null;
		BufferedReader buffreader = null;
		String line = "";

		try {
			// Lines are appended without separators, so a file holding a\nb yields ab, and bytes
			// are decoded with the platform default charset. Any failure is swallowed, and
			// whatever was read so far is returned, possibly the empty string.
			instream = new FileInputStream(new File(filename));
			inputreader = new InputStreamReader(instream);
			buffreader = new BufferedReader(inputreader);
			while ((line = buffreader.readLine()) != null) {
				builder.append(line);
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			try {
				if (inputreader != null)
					inputreader.close();
				if (instream != null)
					instream.close();
				if (buffreader != null)
					buffreader.close();
			} catch (Exception e) {
				e.getMessage();
			}

		}
		return builder.toString();
	}

	public static String getFileExtentionName(String path) {
		int index = path.lastIndexOf(".");
		if (index < 0) {
			return "";
		}
		// Keeps the dot: a/b.png gives .png, and no dot gives the empty string; getFileExtension
		// returns the same text without the dot.
		return path.substring(index, path.length());
	}

	public static String getFileExtentionName2(String path) {
		try {
			// With no dot, lastIndexOf gives -1 and the whole path is returned, e.g. abc gives
			// abc; jpg comes back only when an exception occurs, such as with a null path.
			return path.substring(path.lastIndexOf(".") + 1, path.length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "jpg";
	}

	public static String InputStreamTOString(InputStream in, String encoding)
			throws Exception {

		// Buffers the whole stream in memory before decoding with the named charset, so multi-byte
		// characters split across reads still decode correctly. The stream is not closed here and
		// stays the caller's to close; an unknown encoding name throws
		// UnsupportedEncodingException.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[1024];
		int count = -1;
		while ((count = in.read(data, 0, 1024)) != -1)
			outStream.write(data, 0, count);

		data = null;
		return new String(outStream.toByteArray(), encoding);
	}

	/***************************************************************************
	 * 文件是否存在
	 * 
	 * @param file
	 *            路径
	 * @return true如果存在，false如果不存在
	 */
	public static boolean isFileExist(String file) {
		// Also true for directories, since File.exists does not tell files and directories apart.
		return new File(file).exists();
	}
}
