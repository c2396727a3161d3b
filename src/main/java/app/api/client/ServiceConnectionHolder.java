/*
 * Shares one service binding among several ServiceConnection listeners for a single service key.
 * bind asks the manager's connection tracker to bind the key's intent and, on success, posts a
 * delayed handler message 1 keyed by the service key; connection, disconnection and unbind each
 * cancel that message. The connect and disconnect callbacks run under the manager's lock, store
 * the binder and component, and forward the event to every registered listener. The state field is
 * 2 when unbound or disconnected, 3 while a bind is in progress and 1 once connected.
 */
package app.api.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ServiceConnectionHolder implements ServiceConnection {

   public final ConnectionManager.ServiceKey serviceKey;
   public boolean bound;
   public IBinder binder;
   public ComponentName componentName;
   public final Set<ServiceConnection> pendingConnections;
   public int state;
   public final ConnectionManagerImpl manager;

   public ServiceConnectionHolder(ConnectionManagerImpl connectionManagerImpl, ConnectionManager.ServiceKey serviceKey) {
      this.manager = connectionManagerImpl;
      this.serviceKey = serviceKey;
      this.pendingConnections = new HashSet<>();
      // Starts in state 2, the same value that unbind, a failed bind and a disconnect restore.
      this.state = 2;
   }

   public final void unbind(String str) {
      // Cancels the pending bind message first so it is not delivered for a binding that has been
      // released.
      ConnectionManagerImpl.getHandler(this.manager).removeMessages(1, this.serviceKey);
      ConnectionManagerImpl.getConnectionTracker(this.manager).unbindService(ConnectionManagerImpl.getContext(this.manager), this);
      this.bound = false;
      this.state = 2;
   }

   public final IBinder getBinder() {
      return this.binder;
   }

   public final ComponentName getComponentName() {
      return this.componentName;
   }

   public final int getState() {
      return this.state;
   }

   public final boolean isBound() {
      return this.bound;
   }
   public final boolean hasConnection(ServiceConnection serviceConnection) {
      return this.pendingConnections.contains(serviceConnection);
   }
   public final void addConnection(ServiceConnection serviceConnection, String str) {
      ConnectionManagerImpl.getConnectionTracker(this.manager);
      ConnectionManagerImpl.getContext(this.manager);
      this.serviceKey.createIntent(ConnectionManagerImpl.getContext(this.manager));
      // Backed by a HashSet, so adding the same connection twice keeps one entry.
      this.pendingConnections.add(serviceConnection);
   }
   public final void removeConnection(ServiceConnection serviceConnection, String str) {
      ConnectionManagerImpl.getConnectionTracker(this.manager);
      ConnectionManagerImpl.getContext(this.manager);
      this.pendingConnections.remove(serviceConnection);
   }
   public final void bind(String str) {
      this.state = 3;
      // Records whether bindService reported success. The state stays 3 until the service connects.
      this.bound = ConnectionManagerImpl.getConnectionTracker(this.manager).bindService(ConnectionManagerImpl.getContext(this.manager), this.serviceKey.createIntent(ConnectionManagerImpl.getContext(this.manager)), this, this.serviceKey.getFlags());
      if (this.bound) {
         Message obtainMessage = ConnectionManagerImpl.getHandler(this.manager).obtainMessage(1, this.serviceKey);
         // The delay comes from the manager; the message is removed again when the service
         // connects or disconnects.
         ConnectionManagerImpl.getHandler(this.manager).sendMessageDelayed(obtainMessage, ConnectionManagerImpl.getBindDelay(this.manager));
         return;
      }
      // bindService returned false: the state goes back to 2, and unbindService is still called to
      // release the connection, with the IllegalArgumentException Android throws for an
      // unregistered connection ignored.
      this.state = 2;
      try {
         ConnectionManagerImpl.getConnectionTracker(this.manager).unbindService(ConnectionManagerImpl.getContext(this.manager), this);
      } catch (IllegalArgumentException unused) {
      }
   }
   public final boolean hasNoConnections() {
      return this.pendingConnections.isEmpty();
   }

   @Override
   public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      synchronized(ConnectionManagerImpl.getLock(this.manager)) {
         ConnectionManagerImpl.getHandler(this.manager).removeMessages(1, this.serviceKey);
         this.binder = iBinder;
         this.componentName = componentName;
         Iterator<ServiceConnection> it = this.pendingConnections.iterator();
         while(it.hasNext()) {
            // Listeners are called while the lock is held and before state becomes 1.
            it.next().onServiceConnected(componentName, iBinder);
         }
         this.state = 1;
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName componentName) {
      synchronized(ConnectionManagerImpl.getLock(this.manager)) {
         ConnectionManagerImpl.getHandler(this.manager).removeMessages(1, this.serviceKey);
         // The binder is cleared but bound is left as it is, so only unbind resets it.
         this.binder = null;
         this.componentName = componentName;
         Iterator<ServiceConnection> it = this.pendingConnections.iterator();
         while(it.hasNext()) {
            it.next().onServiceDisconnected(componentName);
         }
         this.state = 2;
      }
   }
}
