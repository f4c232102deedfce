package m5;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the event store's event (name and metadata); the real library is not available here.
public final class h_2 {
    public final String name;
    public final Map<String, String> metadata;

    public h_2(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    // A builder pre-filled from this event.
    public a_2 i() {
        return new a_2(name, new LinkedHashMap<>(metadata));
    }

    public static final class a_2 {
        private final String name;
        private final Map<String, String> metadata;

        a_2(String name, Map<String, String> metadata) {
            this.name = name;
            this.metadata = metadata;
        }

        public a_2 a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public h_2 b() {
            return new h_2(name, new LinkedHashMap<>(metadata));
        }
    }
}
