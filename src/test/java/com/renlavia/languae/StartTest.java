package com.renlavia.languae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renlavia.languae.ui.VpnMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesMainScreenWithServerPicked() {
        VpnMainActivity main = AppStart.toMain(new Screens(), activity -> activity);
        assertNotNull(Screens.field(main, "server"));
    }

    @Test
    public void comingToForegroundOnAnotherScreenOpensSplash() {
        Screens screens = new Screens();
        screens.open(new Intent(screens.app, VpnMainActivity.class));
        Intent started = shadowOf(screens.app).getNextStartedActivity();
        while (started.getComponent() == null) {
            started = shadowOf(screens.app).getNextStartedActivity(); // the VPN consent screen
        }
        assertEquals(MyAllSplash.class.getName(), started.getComponent().getClassName());
    }
}
