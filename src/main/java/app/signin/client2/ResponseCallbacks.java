package app.signin.client2;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote sign-in service: signIn sends it a connection response and the callbacks that get its answer.
 */
public interface ResponseCallbacks extends IInterface {
    void signIn(ConnectionResponse connectionResponse, SignInCallbacks signInCallbacks) throws RemoteException;
}
