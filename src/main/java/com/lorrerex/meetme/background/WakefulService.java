/*
 * Base service that keeps the CPU awake from each start command until the service is destroyed.
 * All subclasses and instances share one partial wake lock held in a static field.
 */
package com.lorrerex.meetme.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class WakefulService extends Service {
  private static volatile PowerManager.WakeLock wakeLock;

  public abstract int onWakefulStartCommand(Intent intent, int flags,
      int startId);

  @Override
  final public int onStartCommand(Intent intent, int flags, int startId) {
    PowerManager.WakeLock lock = getLock(this);
    // The lock is reference counted, so checking isHeld means repeated starts take only one
    // reference, matching the single release in onDestroy.
    if (!lock.isHeld()) {
      lock.acquire();
    }
    return(onWakefulStartCommand(intent, flags, startId));
  }

  @Override
  public void onDestroy() {
    PowerManager.WakeLock lock = getLock(this);
    if (lock.isHeld()) {
      lock.release();
    }
    super.onDestroy();
  }

  /**
   * synchronized so concurrent first calls create only one lock; volatile makes the stored lock
   * visible to other threads.
   */
  synchronized private static PowerManager.WakeLock getLock(Context ctxt) {
    if (wakeLock != null) {
      return(wakeLock);
    }

    PowerManager mgr = (PowerManager)ctxt.getSystemService(Context.POWER_SERVICE);
    wakeLock =
        mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.lorrerex.meetme.WakefulService");
    wakeLock.setReferenceCounted(true);
    return(wakeLock);
  }
}
