package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base that registers itself under a descriptor and passes user transactions to
 * onCustomTransact.
 */
public class BinderStub extends Binder implements IInterface {
    public boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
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
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean onTransact;
        // Codes above the last user transaction code are handled by the framework.
        if (i > 16777215) {
            onTransact = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Throws if the caller's interface token does not match this stub's descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
            onTransact = false;
        }
        if (onTransact) {
            return true;
        }
        // By default this returns false, so unhandled codes report as not handled.
        return onCustomTransact(i, parcel, parcel2, i2);
    }
}
