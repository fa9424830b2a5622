package com.zalbetro.ntocc.driver;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * The remote half of the keep-alive pair: it runs in its own process, binds back to LocalService
 * and restarts it when LocalService's process goes away, as LocalService does for this one.
 */
public class RomoteService extends Service {
    private MyBinder binder;
    private MyConn conn;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new MyBinder();
        conn = new MyConn();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //进行绑定
        try {
            bindService(new Intent(this, LocalService.class), conn, Context.BIND_IMPORTANT);
        } catch (Exception e) {

        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            startService(new Intent(this, LocalService.class));
            bindService(new Intent(RomoteService.this, LocalService.class), conn,
                    Context.BIND_IMPORTANT);
        } catch (Exception e) {
        }
    }

    //自定义一个绑定器
    class MyBinder extends IMyAidlInterface.Stub {
        @Override
        public String getServiceName() {
            return RomoteService.class.getSimpleName();
        }
    }

    //自定义服务连接对象
    class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("svcdbg", "绑定上了本地服务");
        }

        /**
         * Called when LocalService's process dies. It restarts and rebinds LocalService at once.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("svcdbg", "本地服务被干掉了");
            try {
                startService(new Intent(RomoteService.this, LocalService.class));
                bindService(new Intent(RomoteService.this, LocalService.class), conn,
                        Context.BIND_IMPORTANT);
            } catch (Exception e) {
            }
        }
    }
}
