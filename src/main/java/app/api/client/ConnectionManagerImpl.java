/*
 * Shares one service binding per ServiceKey among any number of ServiceConnections. bind and
 * unbind change the key-to-holder map under the map's own monitor, and handleMessage takes the
 * same monitor on the main looper, so the three never interleave. When a holder loses its last
 * connection, unbind queues message 0 with the key; it is delayed by the idle delay, and a later
 * bind for that key removes it. Message 1 carries a key whose holder is still in state 3 and makes
 * that holder report a disconnect.
 */
package app.api.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;

/**
 * Keeps one ServiceConnectionHolder per ServiceKey on the main looper. Message 0 releases a
 * binding left without connections after the idle delay; message 1 is the bind timeout.
 */
public final class ConnectionManagerImpl extends ConnectionManager implements Handler.Callback
{
    /**
     * The map doubles as the lock that getLock hands out. Code that synchronizes on it is
     * serialized with bind, unbind and handleMessage.
     */
    public final HashMap<ServiceKey, ServiceConnectionHolder> holders = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker tracker;
    /**
     * In milliseconds: a binding left with no connections is dropped 5000 ms after the unbind that
     * emptied it.
     */
    public final long idleDelay;
    /**
     * 300000 ms (five minutes), readable only through getBindDelay.
     */
    public final long bindDelay;

    ConnectionManagerImpl(final Context context)
    {
        // The application context, so the manager does not hold on to the caller's context.
        this.context = context.getApplicationContext();
        // Built on the main looper with this class as callback, so both messages are handled on
        // the main thread.
        this.handler = new Handler(context.getMainLooper(), this);
        this.tracker = ConnectionTracker.getInstance();
        this.idleDelay = 5000;
        this.bindDelay = 300000;
    }

    public static Handler getHandler(final ConnectionManagerImpl manager)
    {
        return manager.handler;
    }

    public static ConnectionTracker getConnectionTracker(final ConnectionManagerImpl manager)
    {
        return manager.tracker;
    }

    public static Context getContext(final ConnectionManagerImpl manager)
    {
        return manager.context;
    }

    public static Object getLock(final ConnectionManagerImpl manager)
    {
        return manager.holders;
    }

    public static long getBindDelay(final ConnectionManagerImpl manager)
    {
        return manager.bindDelay;
    }

    /**
     * Attaches the connection to the key's binding, binding first when it is not bound; a
     * connection joining a connected binding is told at once. Returns whether the key is bound.
     */
    @Override
    public final boolean bind(final ServiceKey key, final ServiceConnection connection, final String call)
    {
        synchronized (this.holders)
        {
            ServiceConnectionHolder holder = this.holders.get(key);
            if (holder == null)
            {
                // For a new key, the connection is added before the holder is asked to bind, and
                // the holder enters the map afterwards.
                holder = new ServiceConnectionHolder(this, key);
                holder.addConnection(connection, call);
                holder.bind(call);
                this.holders.put(key, holder);
            }
            else
            {
                // Cancels a pending idle release for this key, so a binding being reused is not
                // dropped under its new connection.
                this.handler.removeMessages(0, key);
                if (holder.hasConnection(connection))
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + key);

                holder.addConnection(connection, call);
                // State 1 gives the joining connection an immediate onServiceConnected with the
                // holder's component and binder. State 2 starts a new bind. In any other state the
                // connection is only added.
                if (holder.getState() == 1)
                    connection.onServiceConnected(holder.getComponentName(), holder.getBinder());
                else if (holder.getState() == 2)
                    holder.bind(call);
            }
            // The result reflects the holder after the steps above; false for a new key means the
            // bind did not succeed.
            return holder.isBound();
        }
    }

    /**
     * Detaches the connection; the binding is released once it has stayed unused for the idle
     * delay.
     */
    @Override
    public final void unbind(final ServiceKey key, final ServiceConnection connection, final String call)
    {
        synchronized (this.holders)
        {
            final ServiceConnectionHolder holder = this.holders.get(key);
            // Unbinding a key that was never bound, or a connection not attached to it, throws
            // instead of being ignored.
            if (holder == null)
                throw new IllegalStateException("Nonexistent connection status for service config: " + key);

            if (!holder.hasConnection(connection))
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + key);

            holder.removeConnection(connection, call);
            // Only the last connection out schedules the release; handleMessage checks emptiness
            // again because a bind may arrive during the delay.
            if (holder.hasNoConnections())
                this.handler.sendMessageDelayed(this.handler.obtainMessage(0, key), this.idleDelay);
        }
    }

    @Override
    public final boolean handleMessage(final Message msg)
    {
        // Both message kinds carry the ServiceKey as obj.
        final ServiceKey key = (ServiceKey)msg.obj;
        synchronized (this.holders)
        {
            final ServiceConnectionHolder holder = this.holders.get(key);
            if (msg.what == 0)
            {
                // A holder that gained a connection since the message was queued is kept. An empty
                // one is unbound if it is still bound, and then removed from the map either way.
                if (holder != null && holder.hasNoConnections())
                {
                    if (holder.isBound())
                        holder.unbind("GmsClientSupervisor");

                    this.holders.remove(key);
                }
                return true;
            }
            if (msg.what == 1)
            {
                // The timeout acts only while the holder is still in state 3; a holder that has
                // moved on, or has already been removed, is left alone.
                if (holder != null && holder.getState() == 3)
                {
                    // The component to report is chosen in order: the holder's, then the key's,
                    // then the key's package with the class name "unknown".
                    ComponentName component = holder.getComponentName();
                    if (component == null)
                        component = key.getComponent();

                    if (component == null)
                        component = new ComponentName(key.getPackageName(), "unknown");

                    holder.onServiceDisconnected(component);
                }
                return true;
            }
        }
        // Returning false for any other what lets the Handler fall back to its own handleMessage.
        return false;
    }
}
