/*
 * Serves as one of three callbacks, depending on the object pair given to the constructor. apply
 * works on a SQLite database: it collects items through store.q up to limit.c() in total, first
 * for the query's own d_2 value and then for the others. It then loads their rows from the
 * event_metadata table and rebuilds each item that has rows with those name/value entries. e
 * returns store.c.i(query), and onPaidEvent passes the ad value and Activity to RewardedAdUtil.
 */
package com.renlavia.languae.ad;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import j5.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import m5.h_2;
import m5.s_2;

import s5.k_2;

import t5.i_2;
import t5.t_2;

/**
 * apply, e and onPaidEvent each cast store and query to different types, so construct with the
 * pair the called method expects.
 */
public final class EventMetadataLoader implements OnPaidEventListener, u5.b_2.a_2, t_2.a_2 {
    public final Object store;
    public final Object query;

    @Override
    public final Object apply(Object value) {
        t_2 store = (t_2) this.store;
        s_2 query = (s_2) this.query;
        SQLiteDatabase database = (SQLiteDatabase) value;
        t5.e_2 limit = store.s;
        ArrayList list = store.q(database, query, limit.c());
        for (d_2 type : d_2.values()) {
            // The first call already used query.d(), so only the other d_2 values are tried, each
            // through query.e(type).
            if (type != query.d()) {
                // If limit.c() is 10 and 7 items are in hand, the next call is passed 3; at 10 or
                // more the loop stops.
                int remaining = limit.c() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.q(database, query.e(type), remaining));
            }
        }
        HashMap map = new HashMap<>();
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((i_2) list.get(i)).b());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        // The map is filled from this cursor through d0.c_2 and is read below as event ID to a Set
        // of t_2.b_2 entries.
        t_2.u(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
                null, null, null), new d0.c_2(map));
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            i_2 item = (i_2) iterator.next();
            // Items whose event ID has no metadata rows stay as they are.
            if (!map.containsKey(item.b())) {
                continue;
            }
            h_2.a_2 metadataBuilder = item.a().i();
            for (t_2.b_2 entry : (Set<t_2.b_2>) map.get(item.b())) {
                metadataBuilder.a(entry.a, entry.b);
            }
            long eventId = item.b();
            s_2 key = item.c();
            h_2 metadata = metadataBuilder.b();
            // Replacing through the iterator keeps the list's size and order.
            iterator.set(new t5.b_2(eventId, key, metadata));
        }
        return list;
    }

    @Override
    public final Object e() {
        k_2 store = (k_2) this.store;
        s_2 query = (s_2) this.query;
        return store.c.i(query);
    }

    public EventMetadataLoader(Object store, Object query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        RewardedAdUtil.forwardNowAdValue((RewardedAdUtil) store, (Activity) query, adValue);
    }
}
