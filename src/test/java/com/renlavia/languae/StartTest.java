/*
 * Follows the app from the launcher through each activity it starts until the main screen opens,
 * without screenshots, then checks that the main activity's private server field was set.
 */
package com.renlavia.languae;

import static org.junit.Assert.assertNotNull;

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
}
