/*
 * Adapts one object to three callback roles, and the two constructor values mean something
 * different in each role: an ad paid-event listener that forwards to InterstitialUtil, a database
 * function that reports whether any event row exists for a transport context, and a task
 * continuation that records the outcome of a remote-config fetch. Each role casts target and
 * argument to its own types, so an instance works only in the role that matches what was passed
 * in.
 */
package com.renlavia.languae.ad;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;

/**
 * Callback bound to a target and an argument; serves as a paid-event listener,
 * a database function and a fetch continuation.
 */
public final class BoundCallback implements OnPaidEventListener, SQLiteEventStore.Function, Continuation {

  public BoundCallback(Object o, Object a) {
    this.target = o;
    this.argument = a;
  }

  public final Object target;
  public final Object argument;

  @Override
  public final void onPaidEvent(AdValue adValue) {
    InterstitialUtil.reportCacheAdValue((InterstitialUtil) target, (Activity) argument, adValue);
  }

  /**
   * Yields false when SQLiteEventStore.m returns null for the context. Otherwise it yields true
   * exactly when a LIMIT 1 query finds at least one events row with that context_id.
   */
  @Override
  public final Object apply(Object o) {
    SQLiteEventStore store = (SQLiteEventStore) target;
    TransportContext transportContext = (TransportContext) argument;
    SQLiteDatabase database = (SQLiteDatabase) o;
    Long contextId = SQLiteEventStore.m(database, transportContext);
    Boolean hasEvent;
    if (contextId == null) {
      hasEvent = Boolean.FALSE;
    } else {
      Cursor cursor = store.k()
        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
      // Closing the cursor in finally releases it even if moveToNext throws.
      try {
        hasEvent = cursor.moveToNext();
      } finally {
        cursor.close();
      }
    }
    return hasEvent;
  }

  /**
   * Returns the same task unchanged, so the next step in the chain sees the fetch result. On
   * failure with a null exception, nothing is recorded.
   */
  @Override
  public final Object then(Task task) {
    ConfigFetchHandler handler = (ConfigFetchHandler) target;
    Date fetchTime = (Date) argument;
    if (task.isSuccessful()) {
      ConfigMetadataClient metadataClient = handler.g;
      // Record the fetch as successful
      synchronized (metadataClient.b) {
        // Writes status -1 and the argument's time in milliseconds; apply() persists the change in
        // the background.
        metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
      }
    } else {
      Exception e = task.getException();
      if (e != null) {
        boolean throttled = e instanceof FirebaseRemoteConfigFetchThrottledException;
        ConfigMetadataClient metadataClient = handler.g;
        if (throttled) {
          metadataClient.g();
        } else {
          metadataClient.f();
        }
      }
    }
    return task;
  }
}
