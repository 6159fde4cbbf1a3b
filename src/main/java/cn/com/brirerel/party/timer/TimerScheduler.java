package cn.com.brirerel.party.timer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时器调度服务：runs Runnables after a delay and then at a fixed period on one background
 * thread. A Runnable is "running" from addTimerTask until it is removed.
 */
public class TimerScheduler {

    private static final TimerScheduler instance = new TimerScheduler();
    private final Map<Runnable, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();
    private ScheduledExecutorService executor;

    private TimerScheduler() {
    }

    public static TimerScheduler getInstance() {
        return instance;
    }

    /**
     * 添加定时任务 (milliseconds). Adding a task that is already scheduled replaces the old
     * schedule; a period below 1 ms counts as 1 ms.
     */
    public synchronized void addTimerTask(Runnable task, long delay, long period) {
        removeTimerTask(task);
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        tasks.put(task, executor.scheduleAtFixedRate(task, Math.max(0, delay), Math.max(1, period), TimeUnit.MILLISECONDS));
    }

    public boolean isTimerTaskRunning(Runnable task) {
        return task != null && tasks.containsKey(task);
    }

    /**
     * 移除定时任务；a run already under way finishes.
     */
    public void removeTimerTask(Runnable task) {
        if (task == null) {
            return;
        }
        ScheduledFuture<?> future = tasks.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }

    public void removeTimerAllTask() {
        for (Runnable task : tasks.keySet()) {
            removeTimerTask(task);
        }
    }

    /**
     * 停止定时器：removes every task and ends the thread; a later addTimerTask starts a new one.
     */
    public synchronized void stopTimer() {
        removeTimerAllTask();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
