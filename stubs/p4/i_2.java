package p4;

import java.io.File;

// Stand-in for the analytics SDK's model downloader (the real SDK is not available here).
public final class i_2 {
    // Told the downloaded file.
    public interface a_2 {
        void a(File file);
    }
}
