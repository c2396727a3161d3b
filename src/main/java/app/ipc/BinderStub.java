/*
 * Base for Binder objects that receive calls: the constructor registers the object under an
 * interface descriptor, and onTransact checks that descriptor on ordinary calls before passing
 * every code it has not handled to onCustomTransact, which subclasses override to decode
 * arguments.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    /**
     * Returns false by default, which means the code was not handled.
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean onTransact;
        // Codes above the last user transaction code are handled by the framework.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            onTransact = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the token at the head of the request,
            // as written by RemoteProxy.createRequestParcel, differs from this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
            onTransact = false;
        }
        if (onTransact) {
            return true;
        }
        return onCustomTransact(code, data, reply, flags);
    }
}
