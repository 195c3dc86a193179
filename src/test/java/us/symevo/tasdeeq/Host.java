package us.symevo.tasdeeq;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import us.symevo.tasdeeq.WebAPI.APIConfig;
import us.symevo.tasdeeq.stub.ApiServer;

/**
 * The host's part of a run under Robolectric, and no more: it starts the API stand-in and points
 * APIConfig.BASE_URL at it, gives the device what Robolectric's lacks (Play Services with their fused
 * location, a Play update check that finds no update, GPS on with a fix, the location permission),
 * and acts as the activity manager: it opens each activity the app starts, hands results back (also
 * those of the device's own apps, where a test has one answer), and runs the main looper.
 * Its shadows are named in robolectric.properties.
 */
public final class Host {

    /** Play Services are present on this device. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return 0; // ConnectionResult.SUCCESS
        }
    }

    /** The Play Store answers the update check through app-update's own fake, with no update. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayUpdate {
        @Implementation
        public static AppUpdateManager create(Context context) {
            return new FakeAppUpdateManager(context);
        }
    }

    /** The Play Store answers in-app review through review's own fake; it notes each review flow it shows. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayReview {
        /** The screens over which the store showed its review flow, oldest first. */
        public static final List<String> shown = new ArrayList<>();

        @Implementation
        public static ReviewManager create(Context context) {
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    Task<Void> flow = super.launchReviewFlow(activity, info);
                    if (flow.isSuccessful()) shown.add(activity.getClass().getSimpleName());
                    return flow;
                }
            };
        }
    }

    /** Play Services' fused location hands on the device's fix (the GPS provider's last known one). */
    @Implements(LocationServices.class)
    public static class PlayLocation implements InvocationHandler {
        private final LocationManager device;

        PlayLocation(Context context) {
            device = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(Host.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, new PlayLocation(context));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            Location fix = device.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (method.getName().equals("getLastLocation")) return Tasks.forResult(fix);
            if (method.getName().equals("requestLocationUpdates") && fix != null)
                for (Object a : args)
                    if (a instanceof LocationCallback) new Handler(Looper.getMainLooper()).post(() ->
                            ((LocationCallback) a).onLocationResult(LocationResult.create(Collections.singletonList(fix))));
            return Tasks.forResult(null);
        }
    }

    public static final double LATITUDE = 31.5204, LONGITUDE = 74.3587;
    private static final long TURN = 20;

    public final ApiServer api;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private final Map<String, Function<Intent, Intent>> device = new HashMap<>();
    private final boolean verbose;
    /** Requests that no app screen took and no device app answered (a share, a dial), left to the system; newest last. */
    public final List<Intent> leftToSystem = new ArrayList<>();

    public Host(boolean verbose) {
        this.verbose = verbose;
        api = new ApiServer(Integer.getInteger("api.port", 0)); // 0: any free port
        APIConfig.BASE_URL = api.url();
        Application app = RuntimeEnvironment.getApplication();
        PlayReview.shown.clear();
        // each test is a new device, with new folders: FileProvider's static cache still holds the last one's
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // the device's shared storage is the one that holds its public folders (Download, Pictures)
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // as Android does when the app's process starts, the providers its manifest declares are made
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
                ShadowContentResolver.getProvider(Uri.parse("content://" + p.authority.split(";")[0]));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /**
     * Has the device's own app answer a request of this action (the camera, the gallery, a scanner),
     * as that app would: it gets the request and returns the result's data, or null for a cancel.
     * A library screen that drives the device's hardware (zxing's CaptureActivity, with the camera) is
     * answered the same way, named by its class instead of an action.
     */
    public void answer(String action, Function<Intent, Intent> app) {
        device.put(action, app);
    }

    public void stop() {
        api.stop();
    }

    public <T extends Activity> T launch(Class<T> screen) {
        open(new Intent(RuntimeEnvironment.getApplication(), screen));
        return screen.cast(top());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Recreates the screen on top, as the system does when the device turns; returns the new one. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        return top();
    }

    /** Runs the app until the condition holds or the time is up; returns whether it holds. */
    public boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            step();
        }
        return true;
    }

    /** Runs the app until the screen on top is of the given class; returns it, or null when the time is up. */
    public <T extends Activity> T runUntil(Class<T> screen, long millis) {
        return runUntil(() -> screen.isInstance(top()), millis) ? screen.cast(top()) : null;
    }

    /** One turn: runs what is due on the main looper, opens started activities, hands back results. */
    public void step() {
        // the device's clock moves on with the wall clock, so delayed posts come due
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TURN));
        // every start, from any context, is logged once in this list: newest last
        ShadowApplication log = shadowOf(RuntimeEnvironment.getApplication());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = log.getNextStartedActivityForResult()) != null; ) started.add(0, r);
        log.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult r : started) openFor(r);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) continue;
            ActivityController<? extends Activity> c = stack.remove(i);
            ShadowActivity.IntentForResult request = requests.remove(i);
            boolean wasTop = i == stack.size();
            c.pause().stop().destroy();
            if (request != null && request.requestCode >= 0 && i > 0)
                shadowOf(stack.get(i - 1).get()).receiveResult(request.intent,
                        shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
                say();
            }
        }
        try {
            Thread.sleep(TURN);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void open(Intent intent) {
        openFor(new ShadowActivity.IntentForResult(intent, -1, null));
    }

    @SuppressWarnings("unchecked")
    private void openFor(ShadowActivity.IntentForResult request) {
        Intent intent = request.intent;
        Function<Intent, Intent> app = device.get(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        if (app != null && request.requestCode >= 0 && top() != null) {
            Intent result = app.apply(intent);
            shadowOf(top()).receiveResult(intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
            return;
        }
        if (intent.getComponent() == null) {
            leftToSystem.add(intent);
            if (verbose) System.out.println("[host] not an app screen, left to the system: " + intent);
            return;
        }
        // as Android does, a screen the manifest doesn't declare isn't started
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null)
            throw new ActivityNotFoundException("Unable to find explicit activity class "
                    + intent.getComponent().toShortString() + "; have you declared this activity in your AndroidManifest.xml?");
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                requests.remove(requests.size() - 1);
            }
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent));
        requests.add(request);
        stack.get(stack.size() - 1).setup();
        say();
    }

    private void say() {
        if (verbose && top() != null) System.out.println("[host] screen: " + top().getClass().getName());
    }
}
