package cn.com.brirerel.party.jobScheduler;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * Schedules AliveJobService (the update check) with the system JobScheduler, every 12 hours while
 * a network is available. Used from Android 8.0 on, in place of the timer-driven AppUpdateService.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerManager {

    private static final int JOB_ID = 1;
    private static final long PERIOD = 1000L * 60 * 60 * 12;
    private final Context context;
    private final JobScheduler jobScheduler;

    private JobSchedulerManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** A manager over the given context's scheduler: the scheduler itself keeps the job, nothing here does. */
    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        return new JobSchedulerManager(context);
    }

    /**
     * Schedules the job unless it is already pending.
     */
    public void startJobScheduler() {
        if (jobScheduler == null || jobScheduler.getPendingJob(JOB_ID) != null) {
            return;
        }
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(PERIOD)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        jobScheduler.schedule(jobInfo);
    }

    public void stopJobScheduler() {
        if (jobScheduler != null) {
            jobScheduler.cancel(JOB_ID);
        }
    }
}
