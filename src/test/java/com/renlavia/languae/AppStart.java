package com.renlavia.languae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renlavia.languae.ui.VpnMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.UnaryOperator;

import iplookup.IpLookupServer;

/**
 * The start (README): does Android's part under Robolectric and no more. It creates the app from
 * the manifest, answers the app's binds, starts the stand-in servers, opens the launcher and each
 * screen the app starts, runs the main looper until the auto-connect has run, and prints each
 * screen's texts, with a picture of it in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int shown;

    /** Opens the launcher and follows the app to the main screen; gives the main screen. */
    public static VpnMainActivity toMain(Screens screens, UnaryOperator<Activity> show) {
        Activity screen = show.apply(screens.launch());
        while (!(screen instanceof VpnMainActivity)) {
            Screens.await(() -> shadowOf(screens.app).peekNextStartedActivity() != null);
            screen = show.apply(screens.next());
        }
        return (VpnMainActivity) screen;
    }

    @Test
    public void start() throws IOException {
        IpLookupServer lookup = new IpLookupServer();
        System.setProperty("ip.lookup.url", lookup.url());
        Screens screens = new Screens();
        VpnMainActivity main = toMain(screens, this::show);
        Screens.idle(6000);
        show(main);
        for (Activity next = screens.next(); next != null; next = screens.next()) {
            Screens.idle(1000);
            show(next);
        }
        lookup.stop();
    }

    private Activity show(Activity activity) {
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + Screens.texts(activity));
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return activity;
    }
}
