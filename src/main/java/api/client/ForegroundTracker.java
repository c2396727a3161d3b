package api.client;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

/**
 * Tracks when the app moves to the background and notifies registered listeners.
 */
public final class ForegroundTracker
      implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

  /**
   * Eagerly created singleton. register, addListener and notifyListeners all lock on this same
   * object.
   */
  public static final ForegroundTracker instance = new ForegroundTracker();

  /**
   * Returns the singleton instance of this tracker.
   */
  public static ForegroundTracker getInstance() {
    return instance;
  }

  /**
   * Registers the singleton instance with the given application, once.
   */
  public static void register(Application application) {
    ForegroundTracker tracker = ForegroundTracker.getInstance();
    // The lock plus the flag make registration happen only once across threads. A second
    // registration would notify listeners twice for each change.
    synchronized (tracker) {
      if (!tracker.registered) {
        application.registerActivityLifecycleCallbacks(tracker);
        application.registerComponentCallbacks(tracker);
        tracker.registered = true;
      }
    }
  }

  /** Set when the app moves to the background, cleared when an activity is created or resumed. */
  public final AtomicBoolean inBackground = new AtomicBoolean();
  /** Set once any state change has been observed. */
  public final AtomicBoolean hasActivityEvent = new AtomicBoolean();

  /**
   * Read and changed only while holding the tracker's own monitor, which register, addListener and
   * notifyListeners all take.
   */
  @GuardedBy("instance")
  public final ArrayList<ForegroundListener> listeners = new ArrayList<>();
  @GuardedBy("instance")
  public boolean registered = false;

  /**
   * Adds the given listener.
   */
  public final void addListener(ForegroundListener listener) {
    synchronized (instance) {
      listeners.add(listener);
    }
  }

  /**
   * Returns the cached flag, which is set when the app has moved to the background.
   */
  public final boolean isInBackground() {
    return inBackground.get();
  }

  /*
   * Returns the cached flag. If no state change has been observed yet, checks the process
   * importance on Jelly Bean or later, and otherwise returns the given default.
   */
  @TargetApi(16)
  public final boolean checkBackground(boolean defaultValue) {
    // The process is queried only until a lifecycle event or an earlier query has set
    // hasActivityEvent. After that the cached flag is returned as is.
    if (!hasActivityEvent.get()) {
      if (!PlatformVersion.isAtLeastJellyBean()) {
        return defaultValue;
      }
      ActivityManager.RunningAppProcessInfo processInfo =
          new ActivityManager.RunningAppProcessInfo();
      // getMyMemoryState needs API 16. Below that, the given default is returned before reaching
      // this call.
      ActivityManager.getMyMemoryState(processInfo);
      // getAndSet lets a lifecycle event recorded during the query win. In that case the queried
      // importance is discarded.
      if (!hasActivityEvent.getAndSet(true)) {
        // Any importance above IMPORTANCE_FOREGROUND, meaning less important, sets the flag to
        // true, the same value onTrimMemory sets.
        if (processInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          inBackground.set(true);
        }
      }
    }
    return isInBackground();
  }

  public final void notifyListeners(boolean state) {
    // Listeners run while the lock is held, so a slow listener blocks addListener and register on
    // other threads. The size is read once, so a listener added during dispatch is not called this
    // round.
    synchronized (instance) {
      ArrayList<ForegroundListener> listeners = this.listeners;
      int size = listeners.size();
      for (int i = 0; i < size; i++) {
        listeners.get(i).onForegroundChanged(state);
      }
    }
  }

  /**
   * Records that an activity has been created.
   */
  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    // compareAndSet makes only a real change from true to false notify, so repeated creates or
    // resumes notify once.
    boolean didChange = inBackground.compareAndSet(true, false);
    hasActivityEvent.set(true);
    if (didChange) {
      notifyListeners(false);
    }
  }

  /**
   * No-op.
   */
  @Override
  public final void onActivityDestroyed(Activity activity) {
    // No-op.
  }

  /**
   * No-op.
   */
  @Override
  public final void onActivityPaused(Activity activity) {
    // No-op.
  }

  /**
   * Records that an activity has resumed.
   */
  @Override
  public final void onActivityResumed(Activity activity) {
    boolean didChange = inBackground.compareAndSet(true, false);
    hasActivityEvent.set(true);
    if (didChange) {
      notifyListeners(false);
    }
  }

  /**
   * No-op.
   */
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    // No-op.
  }

  /**
   * No-op.
   */
  @Override
  public final void onActivityStarted(Activity activity) {
    // No-op.
  }

  /**
   * No-op.
   */
  @Override
  public final void onActivityStopped(Activity activity) {
    // No-op.
  }

  /**
   * No-op.
   */
  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    // No-op.
  }

  /**
   * No-op.
   */
  @Override
  public final void onLowMemory() {
    // No-op.
  }

  /**
   * Records that the app has moved to the background.
   */
  @Override
  public final void onTrimMemory(int level) {
    // Only TRIM_MEMORY_UI_HIDDEN counts as moving to the background. Other trim levels are
    // ignored.
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      // Only the first hidden signal after a create or resume notifies listeners with true.
      if (inBackground.compareAndSet(false, true)) {
        hasActivityEvent.set(true);
        notifyListeners(true);
      }
    }
  }

  /**
   * A listener for notifying callers when the app moves between foreground and background.
   */
  public interface ForegroundListener {

    /** Called by the tracker when the app changes foreground state. */
    void onForegroundChanged(boolean inBackground);
  }
}
