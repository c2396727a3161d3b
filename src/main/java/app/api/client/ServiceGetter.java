package app.api.client;

import android.os.IInterface;

/**
 * Remote entry point that answers a GetServiceRequest through the given callbacks.
 */
public interface ServiceGetter extends IInterface
{
    void getService(final CallbacksListener callbacks, final GetServiceRequest request);
}
