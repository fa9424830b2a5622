/*
 * Defines a Binder interface with one call that returns a String, split into a server-side Stub
 * and a client-side Proxy. A caller passes an IBinder to asInterface, which returns the local
 * object directly when it is in the same process and otherwise wraps the binder in a Proxy. The
 * Proxy writes the interface token into a Parcel, sends a transaction, and then reads back an
 * exception marker followed by the string. onTransact on the Stub reads and writes in that same
 * order.
 */
package com.zalbetro.ntocc.driver;

public interface IMyAidlInterface extends android.os.IInterface
{
    public String getServiceName() throws android.os.RemoteException;
    public static abstract class Stub extends android.os.Binder implements com.zalbetro.ntocc.driver.IMyAidlInterface
    {
        /**
         * The descriptor must be identical on both sides, because it is written as the interface
         * token and checked by enforceInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.zalbetro.ntocc.driver.IMyAidlInterface";
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        public static com.zalbetro.ntocc.driver.IMyAidlInterface asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process returns its local implementation, so calls skip
            // parceling entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.zalbetro.ntocc.driver.IMyAidlInterface))) {
                return ((com.zalbetro.ntocc.driver.IMyAidlInterface) iin);
            }
            return new com.zalbetro.ntocc.driver.IMyAidlInterface.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                // Answers the descriptor query with this interface's name.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getServiceName:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getServiceName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements com.zalbetro.ntocc.driver.IMyAidlInterface
        {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public java.lang.String getServiceName() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous, so it blocks until the remote side
                    // replies.
                    mRemote.transact(Stub.TRANSACTION_getServiceName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Stub and Proxy both use this code, the first value reserved for user-defined calls.
         */
        static final int TRANSACTION_getServiceName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
