package u5;

// Stand-in for the event store's synchronization guard (the real library is not available here).
public interface b_2 {
    // The critical section the guard runs.
    interface a_2 {
        Object e();
    }
}
