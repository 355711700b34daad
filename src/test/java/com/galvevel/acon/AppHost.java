package com.galvevel.acon;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvevel.acon.activities.SplashScreen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone for the tests and the start command: starts the backend stand-in once and points
 * the app at it (acon.api.url), grants what a phone grants, gives an ANDROID_ID, runs the main looper,
 * and starts the activity a screen asked for, as Android would.
 */
public final class AppHost {

    private static final long HOUR = 3600000L;
    private static BackendServer backend;
    private static Application served;
    private static long backendStart;
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new WeakHashMap<>();

    private AppHost() {
    }

    private static synchronized void startBackend() {
        if (backend != null) {
            backend.stop();
        }
        backendStart = System.currentTimeMillis();
        // The data's times are minutes from the stand-in's start and "today" starts at local midnight:
        // the clock's zone is set so that the start is at noon, so every run sees the same day's data.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * HOUR - backendStart % (24 * HOUR)), "noon"));
        backend = BackendServer.start(0);
        System.setProperty("acon.api.url", backend.url());
    }

    /** When the backend stand-in was started, i.e. the data's minute 0 (to within its start-up). */
    public static long backendStart() {
        return backendStart;
    }

    /** The test's backend stand-in answers as at the data's minute `minute` (null: at the host's time again). */
    public static void backendClock(Integer minute) {
        playPhone();
        backend.setClock(minute);
    }

    /** Each test (a new Application) gets a new backend stand-in: what one test changes there no other sees. */
    public static void playPhone() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != served) {
            served = app;
            startBackend();
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c0ffee0a1b2");
    }

    /** Starts the app as a user whose login the app has stored (as LoginActivity stores it) and returns the screen it opens. */
    public static Activity startLoggedIn(String userId, String privilege) {
        playPhone();
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", 0).edit()
                .putString("UserID", userId).putString("Privilege", privilege).putBoolean("LoginStatus", true).commit();
        return follow(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    /**
     * The screen's map (R.id.map), once the map stand-in hands it to getMapAsync. The clock runs a
     * millisecond at a time meanwhile, as a paused Choreographer lays the map out only as time passes.
     */
    public static GoogleMap map(Activity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        runUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            return map[0] != null;
        });
        return map[0];
    }

    /** The text of the Snackbar the screen shows, or null. */
    public static String snackbarText(Activity screen) {
        TextView bar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return bar == null ? null : bar.getText().toString();
    }

    /** Runs the main looper (and lets the network answer) until done holds; fails after ten seconds. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the screen to start another activity, then starts and shows that one. */
    public static Activity follow(Activity from) {
        final Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return launch(next[0]);
    }

    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            screens.put(controller.get(), controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen is covered by the one it started and comes back when that one is left, as Android does it. */
    public static void comeBackTo(Activity screen) {
        screens.get(screen).pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
