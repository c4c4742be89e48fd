/*
 * Injects the receiver's dependencies on the first onReceive, using double-checked locking so this
 * happens only once even when broadcasts arrive on several threads. Subclasses must call
 * super.onReceive before they use injected fields.
 */
package com.pelvetro.weather_master_app.feature.notifications.scheduled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ScheduledNotification, as Hilt generates it: the first onReceive injects the receiver's
 * fields from the application's singleton component.
 */
public abstract class Hilt_ScheduledNotification extends BroadcastReceiver {
  /**
   * volatile makes a true written under the lock visible to the unlocked first check on other
   * threads.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock, since another thread may have finished injecting while
        // this one waited.
        if (!injected) {
          ((ScheduledNotification_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectScheduledNotification(UnsafeCasts.<ScheduledNotification>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
