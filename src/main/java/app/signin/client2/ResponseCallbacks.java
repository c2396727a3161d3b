package app.signin.client2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Delivers a connection response along with the callbacks to use next.
 */
public interface ResponseCallbacks extends IInterface {
    void onResult(ConnectionResponse connectionResponse, SignInCallbacks signInCallbacks) throws RemoteException;
}
