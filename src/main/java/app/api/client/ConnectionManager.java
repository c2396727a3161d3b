/*
 * Gives one process-wide manager for binding to and unbinding from services, each identified by a
 * ServiceKey. getInstance creates the ConnectionManagerImpl on first use under a lock and returns
 * that same object on every later call. ServiceKey uses value equality over action, package,
 * component and flags. Because of that, a key rebuilt from the same values, as unbindNamed does,
 * matches the key used when binding.
 */
package app.api.client;

import com.google.android.gms.common.internal.Preconditions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public abstract class ConnectionManager
{
    /**
     * Lock object that guards the lazy creation of the single instance.
     */
    public static final Object instanceLock = new Object();
    public static ConnectionManager instance;

    public static ConnectionManager getInstance(final Context context)
    {
        // Holding the lock makes two threads calling at once create only one instance.
        synchronized (ConnectionManager.instanceLock)
        {
            if (ConnectionManager.instance == null)
                ConnectionManager.instance = new ConnectionManagerImpl(context.getApplicationContext());
        }

        return ConnectionManager.instance;
    }

    public abstract boolean bind(final ServiceKey key, final ServiceConnection connection, final String call);

    public abstract void unbind(final ServiceKey key, final ServiceConnection connection, final String call);

    public final void unbindNamed(final String action, final String packageName, final int flags, final ServiceConnection connection, final String call)
    {
        // The new key equals the one given to bind when action, package and flags match, because
        // equals compares values rather than identity.
        final ServiceKey key = new ServiceKey(action, packageName, flags);
        unbind(key, connection, call);
    }

    public static final class ServiceKey
    {
        public final String action;
        public final String packageName;
        public final ComponentName component;
        public final int flags;

        public ServiceKey(final String action, final String packageName, final int flags)
        {
            // checkNotEmpty throws on a null or empty action or package, so a key cannot be built
            // without both.
            this.action = Preconditions.checkNotEmpty(action);
            this.packageName = Preconditions.checkNotEmpty(packageName);
            this.component = null;
            this.flags = flags;
        }

        public final ComponentName getComponent()
        {
            return this.component;
        }

        public final String getPackageName()
        {
            return this.packageName;
        }

        public final Intent createIntent(final Context context)
        {
            // When an action is set, the intent is an implicit one restricted to the key's
            // package.
            return this.action != null ? new Intent(this.action).setPackage(this.packageName) : new Intent().setComponent(this.component);
        }

        public final int getFlags()
        {
            return this.flags;
        }


        @Override
        public final boolean equals(final Object obj)
        {
            if (this == obj)
                return true;

            if (!(obj instanceof ServiceKey))
                return false;

            final ServiceKey key = (ServiceKey)obj;
            // ObjectHelper.equal lets null fields compare equal to each other without throwing.
            return ObjectHelper.equal(action, key.action)
                    && ObjectHelper.equal(packageName, key.packageName)
                    && ObjectHelper.equal(component, key.component)
                    && flags == key.flags;
        }

        @Override
        public final int hashCode()
        {
            // Hashes the same four fields that equals compares, so equal keys land in the same
            // hash bucket.
            return ObjectHelper.hash(action, packageName, component, flags);
        }

        @Override
        public final String toString()
        {
            // Shows the action when present, otherwise the flattened component name.
            return action == null ? component.flattenToString() : action;
        }
    }
}
