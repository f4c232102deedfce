// Stand-in for the ad SDK's mobile-ads settings manager (the real SDK is not available here).
package f6;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.nu;

import java.util.ArrayList;

import d6.a_2;
import d6.b_2;

/** The caller drives the start-up under lock a (c: started, d: done, b: queued listeners) and lock e. */
public final class t2_2 {
    private static t2_2 instance;
    public final Object a = new Object();
    public final ArrayList<b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Service f;
    a_2 status;

    public static synchronized t2_2 c() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** Connects the settings service. */
    public void a(Context context) {
        f = new Service();
    }

    public a_2 b() {
        return status;
    }

    /** Initializes on the calling thread; with nothing to set up, the service reports completion at once. */
    public void e(Context context) {
        f.initialize();
    }

    public static final class Service {
        private s2_2 listener;

        public void S0(s2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        /** Takes the mediation adapter creator; the stand-in has no adapters to create. */
        public void n2(nu creator) throws RemoteException {
        }

        void initialize() {
            listener.a(new a_2());
        }
    }
}
