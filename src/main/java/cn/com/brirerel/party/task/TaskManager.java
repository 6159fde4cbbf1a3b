package cn.com.brirerel.party.task;

import java.util.LinkedList;

/**
 * Runs appended {@link ITask}s first come, first served on a pool of {@link WorkThread}s, which
 * make up this thread group. Threads start as tasks arrive, up to the maximum; when the queue is
 * empty the threads above the minimum end, and the rest wait for the next task.
 */
public class TaskManager extends ThreadGroup {
    private final LinkedList<ITask> mTasks = new LinkedList<>();
    private final int mMinThreads;
    private final int mMaxThreads;
    private int mThreadCount;
    private int mRunningTasks;

    /**
     * @param minThreads threads kept waiting when there is no task
     * @param maxThreads threads that may run tasks at the same time
     */
    public TaskManager(int minThreads, int maxThreads) {
        super("TaskManager");
        mMinThreads = minThreads;
        mMaxThreads = Math.max(1, maxThreads);
    }

    /**
     * Queues the task, starting a new thread for it if the pool is not full.
     */
    public synchronized void appendTask(ITask task) {
        mTasks.addLast(task);
        if (mThreadCount < mMaxThreads) {
            WorkThread thread = new WorkThread(this, mThreadCount++);
            thread.setDaemon(true);
            thread.start();
        }
        notifyAll();
    }

    /**
     * Takes the next task.
     *
     * @throws NullPointerException when no task is queued
     */
    synchronized ITask catchTask() {
        ITask task = mTasks.pollFirst();
        if (task == null) {
            throw new NullPointerException("no task queued");
        }
        return task;
    }

    /**
     * Blocks the calling thread until a task is queued.
     */
    synchronized void waitThread() {
        while (mTasks.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    synchronized void taskStart() {
        mRunningTasks++;
        notifyTaskNum();
    }

    synchronized void taskFinish() {
        mRunningTasks--;
        notifyTaskNum();
    }

    /**
     * Tells the queued tasks how many tasks are running.
     */
    private void notifyTaskNum() {
        for (ITask task : mTasks) {
            task.onTaskNumChanged(mRunningTasks);
        }
    }

    /**
     * Whether the calling thread should end: true, and the thread is counted out, when no task
     * is queued and more than the minimum of threads are alive.
     */
    synchronized boolean isThreadFinish() {
        if (mTasks.isEmpty() && mThreadCount > mMinThreads) {
            mThreadCount--;
            return true;
        }
        return false;
    }
}
