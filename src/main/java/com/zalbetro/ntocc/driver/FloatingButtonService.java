/*
 * Runs a started service that shows a draggable animated image as a system overlay while the app
 * is not in the foreground and removes it once the app returns. onCreate builds the view and its
 * layout parameters. onStartCommand starts a Timer that ticks every second; each tick checks the
 * process list and posts a show or hide step to the Handler, so the window changes run on the
 * thread that created the service. The isShow flag is shared by show, hide and onDestroy to track
 * whether the view is currently attached. A short tap opens the main screen, and a drag moves the
 * image only vertically.
 */
package com.zalbetro.ntocc.driver;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FloatingButtonService extends Service {

    //定时刷新
    private Timer timer;
    /**
     * The Handler built in the constructor attaches to the looper of the creating thread, which
     * for a service Android starts is the main thread, so Timer-thread ticks post their view
     * changes there.
     */
    private Handler handler;
    /**
     * This field is static, so the window manager and the view are reachable from the class itself
     * and are replaced each time onCreate runs.
     */
    private static WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private static ImageView imageView;
    /**
     * Tracks whether the view has been added, so addView is not called on a view that is already
     * attached and removeView is not called on one that is absent.
     */
    private boolean isShow = false;
    /**
     * Set in onCreate and cleared in onDestroy, so other classes can check whether the service is
     * alive without binding to it.
     */
    public static boolean isStarted=false;
    public FloatingButtonService() {
        this.handler = new Handler();
    }

    class RefreshTask extends TimerTask {
        @Override
        public void run() {

            // Each tick queries the process list, and the else branch queries it again. If the
            // answer changes between the two calls, this tick does nothing and the next one, a
            // second later, decides.
            if (!appOnForeground()) {
                // UI线程更新UI
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("lxb", "show: ");
                        // onDestroy sets timer to null, so a show step queued before the service
                        // was destroyed does not re-add the view.
                        if (timer != null) {
                            showFloatingWindow();
                        }
                    }
                });
            } else if (appOnForeground()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("lxb", "hide: ");
                        hideFloatingWindow();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // 系统类型
        if (Build.VERSION.SDK_INT >= 26) {
            // 8.0 新特性
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = 1;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 不可聚焦属性
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = 180;
        layoutParams.height = 168;
        layoutParams.x = 10000;
        // With TOP gravity, y is measured from the top edge; for example, a 1920-pixel-high
        // display gives 480.
        layoutParams.y = windowManager.getDefaultDisplay().getHeight() / 4;
        imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.drawable.xuanfuqiu);
        // The cast requires the drawable resource to be an animation list; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }

        // The touch listener's return value decides whether the click listener fires. After a
        // short tap it returns false, so the view's own handling delivers the click; after a drag
        // it returns true and consumes the gesture.
        imageView.setOnTouchListener(new FloatingOnTouchListener());
        imageView.setOnClickListener(new ClickListener());
    }

    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent i = new Intent();
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setClass(getApplicationContext(),MainActivity.class);
            startActivity(i);

        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("lxb", "onStartCommand: ");
       // Repeated startService calls reach this method again, and the null check keeps only one
       // timer, which ticks immediately and then every 1000 ms.
       if(timer==null)
       {
           timer = new Timer();
           timer.scheduleAtFixedRate(new RefreshTask(), 0, 1000);

       }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            Log.d("lxb", "onDestroy: ");
            // Cancelling the timer stops future ticks, and clearing the field makes any
            // already-queued show step skip.
            timer.cancel();
            timer=null;
            isStarted = false;
            if (isShow) {
                windowManager.removeView(imageView);
                isShow = false;
            }
        }catch (Exception e)
        {

        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 显示窗口
     */
    public void showFloatingWindow() {
        // Nothing is shown below API 23 or when the overlay permission has not been granted.
        if (Build.VERSION.SDK_INT >= 23) {//6.0版本及以后
            if (Settings.canDrawOverlays(this)) {
                if (!isShow) {
                    try {
                        windowManager.addView(imageView, layoutParams);
                    } catch (Exception e) {
                    }
                    isShow = true;
                }
            }
        }
    }

    /**
     * 隐藏窗口
     */
    public void hideFloatingWindow() {
        if (Build.VERSION.SDK_INT >= 23) {//6.0版本及以后
            if (isShow) {
                try {
                    windowManager.removeView(imageView);
                } catch (Exception e) {
                }
                isShow = false;
            }
        }
    }


    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        private float moveX = 0;
        private float moveY = 0;
        private long moveTime = 0;
        private long currentMS;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Only the vertical change moves the window; x is stored just so the next move
                    // is measured from the latest point.
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // 只在竖直方向拖动
                    layoutParams.y = layoutParams.y + movedY;
                    // Both fields accumulate the absolute vertical distance moved since the last
                    // release.
                    moveX += Math.abs(movedY);
                    moveY += Math.abs(movedY);
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // 如果手指离开屏幕时，其触摸屏幕的时间在300毫秒之内，就触发点击事件
                    moveTime = System.currentTimeMillis() - currentMS;
                    // Example: moves of 3 and 4 pixels released after 200 ms give a total of 7,
                    // below 10, and a time below 300, so the method returns false and the click
                    // opens the main screen. A 12-pixel drag returns true and no click fires.
                    if (moveTime < 300 && moveX < 10 && moveY < 10) {
                        moveX = 0;
                        moveY = 0;
                        return false;
                    }
                    //手指离开屏幕时，重置无效滑动的阈值
                    moveX = 0;
                    moveY = 0;
                    return true;
                default:
                    break;
            }
            return false;
        }
    }

    private boolean appOnForeground() {

        // Returns true only when a process named exactly like the package has foreground
        // importance. A null list returns false, which the refresh task treats as background, so
        // it shows the window.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        if (processInfos == null) {
            return false;
        }
        String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
