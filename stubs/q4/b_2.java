package q4;

// Stand-in for the analytics SDK's on-device model (the real SDK is not available here).
public class b_2 {
}
