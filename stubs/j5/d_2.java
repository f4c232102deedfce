package j5;

// Stand-in for the event store's priorities (the real library is not available here).
public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
