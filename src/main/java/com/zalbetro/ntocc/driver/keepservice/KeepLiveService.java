/*
 * Runs as a foreground companion to MyService. Each start binds to MyService with BIND_IMPORTANT,
 * and when that binding drops, the connection callback starts and rebinds MyService, which does
 * the same for this service.
 */
package com.zalbetro.ntocc.driver.keepservice;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalbetro.ntocc.driver.ProcessConnection;

public class KeepLiveService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ProcessConnection.Stub(){

        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //设置service为前台服务，提高优先级
        startForeground(1, new Notification());
        // This binding ties MyService to this process, and the shared mServiceConnection reacts if
        // MyService goes away.
        bindService(new Intent(this, MyService.class), mServiceConnection, Context.BIND_IMPORTANT);
        return START_STICKY;
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Starting before rebinding keeps MyService running on its own even if this service
            // later unbinds.
            startService(new Intent(KeepLiveService.this, MyService.class));
            bindService(new Intent(KeepLiveService.this, MyService.class), mServiceConnection, Context.BIND_IMPORTANT);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    };


}
