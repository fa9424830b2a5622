/*
 * Declares a binder interface with no calls of its own, used to hand an IBinder between processes.
 * Stub is the local object a service returns. On the other side, asInterface yields that same
 * object when both share a process, or a Proxy that only wraps the remote binder and reports the
 * descriptor.
 */
package com.zalbetro.ntocc.driver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProcessConnection extends IInterface {
    abstract class Stub extends Binder implements ProcessConnection {
        //接口描述符
        private static final String DESCRIPTOR = "com.zalbetro.ntocc.driver.ProcessConnection";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, which
            // asInterface relies on to avoid a proxy inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        //当前远程在同一个进程，直接返回一个其本身。如果不在同一个进行，那么，返回一个代理
        public static ProcessConnection asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin == null)) || (!(iin instanceof ProcessConnection))) {
                return new Proxy(obj);
            }
            return ((ProcessConnection) iin);
        }

        //响应接口描述符查询，其余请求交给父类处理
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only the descriptor query is answered here, and any other code goes to Binder's
            // default handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ProcessConnection {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
