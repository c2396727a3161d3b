/*
 * Declares the callback interface a remote service calls back on, plus a stub that decodes
 * incoming binder transactions. Code 1 goes to onConnected, 2 to onStatusReceived and 3 to
 * onServiceBound. Each call reads an int status, then a binder where the method takes one, then a
 * Bundle or FeatureRequest. These reads must follow the sender's write order exactly.
 */
package app.api.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ipc.BinderStub;
import app.ipc.ParcelUtils;

public interface CallbacksListener extends IInterface
{
    void onStatusReceived(final int status, final Bundle bundle);

    void onConnected(final int status, final IBinder binder, final Bundle bundle);

    void onServiceBound(final int status, final IBinder binder, final FeatureRequest request);

    abstract class CallbacksStub extends BinderStub implements CallbacksListener
    {
        public CallbacksStub()
        {
            super(DESCRIPTOR);
        }

        @Override
        public final boolean onCustomTransact(final int code, final Parcel data, final Parcel reply, final int flags)
        {
            switch (code)
            {
                case 1:
                {
                    // Arguments are read in call order: status, service binder, then an optional
                    // Bundle.
                    this.onConnected(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                }

                case 2:
                {
                    this.onStatusReceived(data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                }

                case 3:
                {
                    this.onServiceBound(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, FeatureRequest.CREATOR));
                    break;
                }

                default:
                    // Unknown codes return false without writing a reply, which tells the binder
                    // framework that this stub did not handle the call.
                    return false;
            }

            // Handled calls write a no-exception marker so that the caller's exception check on
            // the reply succeeds.
            reply.writeNoException();
            return true;
        }
    }

    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";
}
