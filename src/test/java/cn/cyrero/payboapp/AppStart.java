package cn.cyrero.payboapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/**
 * The start command (README): the backend replacement on loopback, then the launcher activity, and
 * each activity it opens in turn, printed as they open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        assertNotNull(screen);
        for (int i = 0; i < 5 && screen != null; i++) {
            screen = AppHost.next(4000);
        }
    }
}
