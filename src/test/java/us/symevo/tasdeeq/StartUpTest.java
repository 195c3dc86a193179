/*
 * Drives the app's start in Robolectric from SplashActivity and checks which first screen it
 * reaches, using Host to launch activities and run the loopers until a screen or condition appears
 * within a time limit. Host's ApiServer holds the accounts that a saved sign-in, stored through
 * Ui.saveSignIn, is checked against. The tests cover no saved sign-in, GPS switched off, a good
 * sign-in with and without a city, and a sign-in the server rejects. They then read back what the
 * app stored in SharedPref and what the ApiServer recorded.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Context;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.stub.ApiServer;

/** The start: from SplashActivity to the first screen, with and without a saved sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private static final long WAIT = 20_000;
    /**
     * A new Host is built before each test and stopped after it, so accounts and screens from one
     * test never reach the next.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void withoutSavedSignInTheStartReachesLogin() {
        host.launch(SplashActivity.class);
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
    }

    @Test
    public void withGpsOffTheSplashAsksOnceAndGoesOnOnceItIsOn() {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Switches the GPS provider off through Robolectric's shadow before the splash starts, so
        // its first location check finds it disabled.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SplashActivity splash = host.launch(SplashActivity.class);
        assertTrue(host.runUntil(() -> Ui.shows(splash, "Your GPS seems to be disabled"), WAIT));
        // runUntil gives false when its condition never holds in time, so this expects the splash
        // to stay on top for two seconds while the GPS prompt is open.
        assertFalse(host.runUntil(() -> host.top() != splash, 2000));
        // GPS goes back on before "No" is tapped, so the splash's next check succeeds and the
        // start moves on to login.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Ui.tap(splash, "No");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
    }

    @Test
    public void savedSignInReachesMainAndStoresTheSession() {
        // An account whose last argument is 1 reaches home directly, while the test below, with 0,
        // has to pick a city first.
        ApiServer.User user = host.api.addUser("03001234567", "4321", "Ali Raza", 1);
        Ui.saveSignIn("03001234567", "4321");
        host.launch(SplashActivity.class);
        assertNotNull(host.runUntil(MainActivity.class, WAIT));
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        assertEquals("Ali Raza", pref.SharedGetString(Constants.NAME));
        assertEquals(String.valueOf(user.id), pref.SharedGetString(Constants.U_ID));
        // the device's fix was sent to the server
        assertEquals(Host.LATITUDE, user.latitude, 0.001);
    }

    @Test
    public void savedSignInWithoutCityPicksOneThenReachesMain() {
        ApiServer.User user = host.api.addUser("03007654321", "1111", "Sana", 0);
        Ui.saveSignIn("03007654321", "1111");
        host.launch(SplashActivity.class);
        Ui.pickCity(host, "Peshawar");
        MainActivity main = host.runUntil(MainActivity.class, WAIT);
        assertNotNull(main);
        // If the start ran a second time after the city was picked, another screen would replace
        // this MainActivity within three seconds.
        assertFalse(host.runUntil(() -> host.top() != main, 3000)); // the start ran once
        assertEquals(Integer.valueOf(5), user.cityId);
        assertEquals(Integer.valueOf(3), user.provinceId);
    }

    @Test
    public void aRejectedSavedSignInIsWipedAndGoesToLogin() {
        host.api.addUser("03001112223", "5555", "Bilal", 1);
        // The saved PIN 9999 differs from the account's 5555, so the server refuses the sign-in.
        Ui.saveSignIn("03001112223", "9999");
        host.launch(SplashActivity.class);
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        // The stored login flag must have been cleared, not left true, after the refusal.
        assertTrue(!new SharedPref(RuntimeEnvironment.getApplication()).SharedGetBoolean(Constants.isLogin));
    }
}
