package cn.com.brirerel.party.task;

public class WorkThread extends Thread {
	private ITask mTask = null;
	private TaskManager mManager;

    	/**
     * 构造WorkThread
     * 
     * @param manager 任务管理器对象
     * @param i 线程编号
     */
	public WorkThread(TaskManager manager, int i) {
        // The thread is named by its number as text, for example "3".
        super(manager, i + "");
        this.mManager = manager;
    }

	@Override
	public void run() {
		while (true) {
            try {
                // An IllegalStateException ends this thread. A NullPointerException means no task
                // was taken, so the thread waits and tries again.
                mTask = mManager.catchTask();
            } catch (IllegalStateException e) {
                return;
            } catch (NullPointerException e) {
                mManager.waitThread();
                continue;
            }

            // taskStart and taskFinish bracket each execute. If execute throws a runtime
            // exception, taskFinish still runs and the thread goes on to the next task.
            mManager.taskStart();

            try {
                mTask.execute(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                mManager.taskFinish();
            }

            // Checked after every task, so a thread stops only between tasks.
            if (mManager.isThreadFinish() == true) {
                return;
            }
        }
	}
}
