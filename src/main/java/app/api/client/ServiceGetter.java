/*
 * Declares the broker interface through which a client asks a remote service for a service
 * instance. The answer arrives later on the CallbacksListener passed in. Proxy.asInterface picks
 * an in-process implementation when the binder has one and otherwise wraps the binder. getService
 * writes the callbacks binder and an optional request, then sends the transaction.
 */
package app.api.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;

public interface ServiceGetter extends IInterface
{
    void getService(final CallbacksListener callbacks, final GetServiceRequest request) throws RemoteException;

    final class Proxy extends RemoteProxy implements ServiceGetter
    {
        public static ServiceGetter asInterface(final IBinder binder)
        {
            if (binder == null)
                return null;

            final IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            // A same-process implementation is used directly; any other binder gets a new Proxy.
            return (iface instanceof ServiceGetter) ? (ServiceGetter)iface : new Proxy(binder);
        }

        public Proxy(final IBinder binder)
        {
            super(binder, DESCRIPTOR);
        }

        /**
         * Transaction 46: the callbacks binder, then a 1 and the request (or a 0 for none).
         */
        @Override
        public final void getService(final CallbacksListener callbacks, final GetServiceRequest request) throws RemoteException
        {
            final Parcel parcel = this.createRequestParcel();
            // The callbacks are written as a binder so the remote side can call them back later.
            ParcelUtils.writeStrongInterface(parcel, callbacks);
            if (request != null)
            {
                parcel.writeInt(1);
                // The request appends its own fields after the presence marker, using flags 0.
                request.writeToParcel(parcel, 0);
            }
            else
            {
                parcel.writeInt(0);
            }
            // The reply has no result to read, so it is recycled right after the call returns.
            this.transactAndReadException(46, parcel).recycle();
        }
    }

    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";
}
