package t5;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.renlavia.languae.ad.EventMetadataLoader;

import java.util.List;

import m5.s_2;

// Stand-in for the event store under its short name; the store itself is SQLiteEventStore.
public final class t_2 extends SQLiteEventStore {
    public t_2(e_2 config) {
        super(config);
    }

    // Loads a batch for the context, metadata attached, in one transaction.
    public List<i_2> i(s_2 context) {
        SQLiteDatabase db = k();
        db.beginTransaction();
        try {
            List<i_2> batch = (List<i_2>) new EventMetadataLoader(this, context).apply(db);
            db.setTransactionSuccessful();
            return batch;
        } finally {
            db.endTransaction();
        }
    }

    public interface a_2 extends SQLiteEventStore.Function {
    }

    // One event_metadata row: name and value.
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
