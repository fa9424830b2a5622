/*
 * A JobService that relaunches MyService when it is no longer running. onStartCommand schedules a
 * periodic job with id 1 that points back at this class. Each job run scans the running services
 * for MyService's class name and starts it if absent.
 */
package com.zalbetro.ntocc.driver.keepservice;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class WakeUpService extends JobService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this, WakeUpService.class));
        builder.setPeriodic(2000);//周期设置
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling with the same job id replaces any earlier job, so repeated starts leave one
        // periodic job.
        jobScheduler.schedule(builder.build());
        return START_STICKY;
    }



    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        //判断 MyService 是否还存活
        if (!serviceLive(MyService.class.getName())) {
            //MyService 未存活，启动MyService
            startService(new Intent(WakeUpService.this, MyService.class));
        }
        // Returning false reports the work as finished, because the check and the start run
        // synchronously.
        return false;
    }

    public boolean serviceLive(String className) {
        boolean isLive = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 running services; the result is false when the list is empty or no
        // class name matches.
        List<ActivityManager.RunningServiceInfo> mServiceList = manager.getRunningServices(100);
        //判断服务列表里是否存在MyService
        if (mServiceList.size() <= 0) {
            return isLive;
        }
        for (int i = 0; i < mServiceList.size(); i++) {
            if (mServiceList.get(i).service.getClassName().toString().equals(className)) {
                //MyService处于运行状态
                isLive = true;
                break;
            }
        }
        return isLive;
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means an interrupted run is not retried.
        return false;
    }
}
