package t5;

// Stand-in for the event store's configuration (the real library is not available here): c() is the batch limit.
public final class e_2 {
    private final int limit;

    public e_2(int limit) {
        this.limit = limit;
    }

    public int c() {
        return limit;
    }
}
