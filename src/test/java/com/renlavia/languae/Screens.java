package com.renlavia.languae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavia.languae.ad.InterstitialUtil;
import com.renlavia.languae.ad.NativeUtil;
import com.renlavia.languae.ad.RewardedAdUtil;
import com.renlavia.languae.ad.VpnManager;
import com.renlavia.languae.services.TimerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.OpenVPNApiService;

/**
 * Plays Android's part for the start and the tests: answers the app's binds with the real
 * services' binders and opens each activity the app starts.
 */
public final class Screens {
    public final Application app = RuntimeEnvironment.getApplication();
    public final OpenVPNApiService vpn = Robolectric.setupService(OpenVPNApiService.class);
    public final TimerService timer = Robolectric.setupService(TimerService.class);

    public Screens() {
        resetApp();
        ShadowVpnService.setPrepareResult(null); // the VPN consent was given earlier
        Intent vpnIntent = new Intent(IOpenVPNAPIService.class.getName()).setPackage(app.getPackageName());
        bind(vpnIntent, new ComponentName(app, OpenVPNApiService.class), vpn.onBind(vpnIntent));
        Intent timerIntent = new Intent(app, TimerService.class).setPackage(app.getPackageName());
        bind(timerIntent, new ComponentName(app, TimerService.class), timer.onBind(timerIntent));
    }

    private void bind(Intent intent, ComponentName name, android.os.IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
    }

    /**
     * Android's part of an app start that Robolectric leaves out: the manifest's content providers.
     * The app's singletons also outlive one Robolectric application: start each test afresh.
     */
    public static void resetApp() {
        try {
            Application app = RuntimeEnvironment.getApplication();
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
            }
            for (Class<?> c : new Class<?>[] {InterstitialUtil.class, RewardedAdUtil.class, NativeUtil.class, VpnManager.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        if (f.get(null) instanceof Map) {
                            ((Map<?, ?>) f.get(null)).clear();
                        } else if (!java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                            f.set(null, null);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity as the home screen would. */
    public Activity launch() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next activity the app started, or gives null when it started none. */
    public Activity next() {
        Intent intent = nextStarted();
        return intent == null ? null : open(intent);
    }

    /** The next activity the app started, skipping system screens such as a permission request; null when none. */
    public Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** Runs the main looper (and waits for the app's worker threads) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Reads a private field, searching the class and its superclasses. */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
