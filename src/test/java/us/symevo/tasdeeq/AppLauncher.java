/*
 * Runs the app from its splash screen under Robolectric for a fixed time, then stops the host
 * whether or not anything failed.
 */
package us.symevo.tasdeeq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;

/**
 * The start: runs the app under Robolectric from SplashActivity against the API stand-in, printing
 * each screen it reaches. README's start command runs it; -Dseconds=N sets how long it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Host host = new Host(true);
        System.out.println("[host] API stand-in at " + host.api.url());
        try {
            host.launch(SplashActivity.class);
            // The condition never holds, so runUntil runs for the whole timeout: 15000 ms by
            // default, or N × 1000 with -Dseconds=N.
            host.runUntil(() -> false, Long.getLong("seconds", 15) * 1000);
        } finally {
            host.stop();
        }
    }
}
