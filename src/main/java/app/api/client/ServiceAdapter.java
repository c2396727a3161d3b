/*
 * Adapts an Api.ServiceClient to the AuthClient base class. It forwards interface creation, the
 * service descriptor, the start action and the connected-service callback to the delegate, and
 * keeps the superclass's minimum APK version.
 */
package app.api.client;

import android.os.IBinder;
import android.os.IInterface;

import app.api.internal.Api;

public class ServiceAdapter<T extends IInterface> extends AuthClient<T>
{
    /**
     * Must be set before any forwarding method runs, since every method except getMinApkVersion
     * dereferences it.
     */
    public Api.ServiceClient<T> delegate;

    @Override
    public T createFromBinder(final IBinder binder)
    {
        return this.delegate.createInterface(binder);
    }

    @Override
    public int getMinApkVersion()
    {
        return super.getMinApkVersion();
    }

    @Override
    public String getServiceDescriptor()
    {
        return this.delegate.getServiceDescriptor();
    }

    @Override
    public String getStartServiceAction()
    {
        return this.delegate.getStartServiceAction();
    }

    @Override
    public void setConnectedService(final int resultCode, final T service)
    {
        this.delegate.onServiceConnected(resultCode, service);
    }

    public Api.ServiceClient<T> getDelegate()
    {
        return delegate;
    }

    protected ServiceAdapter()
    {
        // Builds the superclass with null and zero arguments, because the delegate supplies the
        // service details instead.
        super(null, null, 0, null, null, null);
    }
}
