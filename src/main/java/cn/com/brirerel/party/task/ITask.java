package cn.com.brirerel.party.task;

/**
 * Unit of work run by WorkThread, which always passes 0 as threadID.
 */
public interface ITask {
	/**
	 * 执行任务
	 *
	 * @param threadID 线程ID
	 */
	void execute(int threadID);

	/**
	 * 执行任务数变化
	 *
	 * @param runningTasks 正执行的任务数
	 */
	void onTaskNumChanged(int runningTasks);
}
