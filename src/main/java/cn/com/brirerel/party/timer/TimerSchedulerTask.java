package cn.com.brirerel.party.timer;

import cn.com.brirerel.party.task.ITask;

/**
 * 定时器调度任务
 * 
 *  
 */
public class TimerSchedulerTask implements Runnable{
	//count=0,直接从服务中移除;count<0,执行到用户取消为止;count>0,执行count次后结束
	private int count = 0;
	/**
	 * Index passed to execute on each finite run; it starts at 1, so the task sees 1, 2, ...
	 * count.
	 */
	private int index = 1;
	private ITask iTask;
	
	/**
	 * 定时器调度任务
	 * @param iTask 要执行的任务
	 * @param count count=0 直接从服务中移除,count<0 执行到用户取消为止,
	 * count>0 执行count次后结束
	 */
	public TimerSchedulerTask(ITask iTask,int count) {
		this.count = count;
		this.iTask = iTask;
		this.index = 1;
	}
	
	@Override
	public void run() {
		// A task with count 0 removes itself on its first run without executing.
		if(count == 0){
			//将任务从服务中移除
			TimerScheduler.getInstance().removeTimerTask(this);
		}
		else if(count > 0){
			//执行count次任务
			this.iTask.execute(this.index);
			this.index++;
			// Checked after the increment: with count 3, runs get 1, 2, 3, then index becomes 4
			// and the task removes itself.
			if(this.count<this.index){
				TimerScheduler.getInstance().removeTimerTask(this);
			}
		}else{//无限次
			// Unlimited tasks always receive 0, never a run number, and stay until cancelTask is
			// called.
			this.iTask.execute(0);
		}
		
	}
		
	/**
	 * 取消任务,
	 * @return true 移除成功；false 移除失败
	 */
	public boolean cancelTask(){
		//检查服务中任务是否存在，存在才移
		if(TimerScheduler.getInstance().isTimerTaskRunning(this)){
			// Only removes a task the scheduler still reports as running; otherwise false is
			// returned.
			TimerScheduler.getInstance().removeTimerTask(this);
			return true;
		}
		return false;
	}
	
	
}
