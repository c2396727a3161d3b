package app.signin.client2;

import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the remote sign-in service over its binder.
 */
public final class ResponseCallbacksProxy extends RemoteProxy implements ResponseCallbacks {
    public ResponseCallbacksProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void signIn(ConnectionResponse connectionResponse, SignInCallbacks signInCallbacks) throws RemoteException {
        // Transaction 12 is the service's sign-in call: the request as a typed parcelable, then
        // the callbacks binder.
        Parcel data = createRequestParcel();
        data.writeInt(1);
        connectionResponse.writeToParcel(data, 0);
        ParcelUtils.writeStrongInterface(data, signInCallbacks);
        transactAndReadException(12, data).recycle();
    }
}
