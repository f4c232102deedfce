/*
 * Stores events by transport context: persist finds the context's row through m or adds it in
 * ensureContext, then inserts the event and one event_metadata row per metadata entry; q reads a
 * context's events back in id order, giving an empty list for an unknown context, and u closes
 * each cursor even when its function throws.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import m5.h_2;
import m5.s_2;
import t5.e_2;
import t5.i_2;

// Stand-in for the event store's SQLite store (the real library is not available here): an in-memory
// database of transport contexts, events and their metadata.
public class SQLiteEventStore {
    public final e_2 s;
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public SQLiteEventStore(e_2 config) {
        s = config;
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    public SQLiteDatabase k() {
        return db;
    }

    public static Long m(SQLiteDatabase db, TransportContext context) {
        return (Long) u(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backend, String.valueOf(context.priority.ordinal())}),
                cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }

    // Up to limit events of the context, oldest first, without their metadata.
    public ArrayList<i_2> q(SQLiteDatabase db, s_2 context, int limit) {
        ArrayList<i_2> events = new ArrayList<>();
        Long contextId = m(db, context);
        if (contextId != null) {
            Cursor cursor = db.rawQuery("SELECT _id, transport_name FROM events WHERE context_id = ? ORDER BY _id LIMIT ?",
                    new String[]{contextId.toString(), String.valueOf(limit)});
            u(cursor, c -> {
                while (cursor.moveToNext()) {
                    events.add(new t5.b_2(cursor.getLong(0), context, new h_2(cursor.getString(1), new LinkedHashMap<>())));
                }
                return null;
            });
        }
        return events;
    }

    public static Object u(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public long ensureContext(TransportContext context) {
        Long id = m(db, context);
        if (id != null) {
            return id;
        }
        ContentValues values = new ContentValues();
        values.put("backend_name", context.backend);
        values.put("priority", context.priority.ordinal());
        return db.insert("transport_contexts", null, values);
    }

    // Stores the event under its context (added if new) and its metadata rows; returns the event id.
    public long persist(TransportContext context, h_2 event) {
        ContentValues values = new ContentValues();
        values.put("context_id", ensureContext(context));
        values.put("transport_name", event.name);
        long eventId = db.insert("events", null, values);
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues row = new ContentValues();
            row.put("event_id", eventId);
            row.put("name", entry.getKey());
            row.put("value", entry.getValue());
            db.insert("event_metadata", null, row);
        }
        return eventId;
    }

    public interface Function {
        Object apply(Object value);
    }
}
