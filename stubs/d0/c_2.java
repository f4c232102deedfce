package d0;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import t5.t_2;

// Stand-in for the event store's metadata reader: collects event_metadata rows (event_id, name, value)
// into event id -> set of name/value pairs.
public final class c_2 implements t_2.a_2 {
    private final Map<Long, Set<t_2.b_2>> map;

    public c_2(Map<Long, Set<t_2.b_2>> map) {
        this.map = map;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            map.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>()).add(new t_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
