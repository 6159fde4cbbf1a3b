/*
 * Hands out one shared TaskManager per kind of work. Each is created lazily on the first request,
 * kept in a static field for the life of the process, and returned unchanged on later calls. Every
 * manager is built with 0 as its first argument. The second argument varies by kind: 5 for
 * database, practice-parse and epub, 3 for download, and 2 for data, image and cache.
 */
package cn.com.brirerel.party.task;

public class TaskManagerFactory {
	private static TaskManager mDatabaseManager = null;
	private static TaskManager mDataTaskManager = null;
	private static TaskManager mImageTaskManager = null;
	private static TaskManager mDownloadManager = null;
	private static TaskManager mCacheTaskManager = null;
	private static TaskManager mPracticeParseManager = null;
	private static TaskManager mEpubDownloadManager = null;

	/**
	 * All members are static, so an instance carries no state of its own.
	 */
	public TaskManagerFactory() {
	}

	public static TaskManager createDatabaseManager() {
		if (mDatabaseManager == null) {
			mDatabaseManager = new TaskManager(0, 5);
		}
		return mDatabaseManager;
	}

	public static TaskManager createDataTaskManager() {
		if (mDataTaskManager == null) {
			mDataTaskManager = new TaskManager(0, 2);
		}
		return mDataTaskManager;
	}

	public static TaskManager createImageTaskManager() {
		if (mImageTaskManager == null) {
			mImageTaskManager = new TaskManager(0, 2);
		}
		return mImageTaskManager;
	}

	public static TaskManager createDownloadTaskManager() {
		if (mDownloadManager == null) {
			mDownloadManager = new TaskManager(0, 3);
		}
		return mDownloadManager;
	}

	public static TaskManager createCacheTaskManager() {
		if (mCacheTaskManager == null) {
			mCacheTaskManager = new TaskManager(0, 2);
		}
		return mCacheTaskManager;
	}

	public static TaskManager createPracticeParseTackManager(){
		if (mPracticeParseManager == null) {
			mPracticeParseManager = new TaskManager(0, 5);
		}
		return mPracticeParseManager;
	}

	/**
	 * This method stores its manager in mEpubDownloadManager, and no other method returns that
	 * instance.
	 */
	public static TaskManager createEpubParseTackManager(){
		if (mEpubDownloadManager == null) {
			mEpubDownloadManager = new TaskManager(0, 5);
		}
		return mEpubDownloadManager;
	}
}
