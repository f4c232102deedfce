package q4;

import java.io.File;

// Stand-in for the analytics SDK's model manager (the real SDK is not available here).
public final class e_2 {
    // A model task: the downloaded file f, its model g, and h run once both are set.
    public static final class b_2 {
        public File f;
        public q4.b_2 g;
        public Runnable h;
    }
}
