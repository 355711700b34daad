package com.galvevel.acon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.galvevel.acon.activities.LoginActivity;
import com.galvevel.acon.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * The start command (README): runs the launcher, SplashScreen, as a phone would against the backend
 * stand-in, lets the splash finish, then saves a PNG of the screen it lands on
 * (target/start-screen.png) and prints that screen's visible texts. -Dlogin, -Dtab and -Ddrawer (below) play a person's
 * taps on the way. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        TimeZone zone = TimeZone.getDefault();
        AppHost.playPhone();
        // The tests fix the clock's zone; a person sees the host's own.
        TimeZone.setDefault(zone);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Activity screen = AppHost.follow(splash);
        // -Dlogin=user:password types them into the login screen and presses its button, as a person would.
        String login = System.getProperty("login", "");
        if (!login.isEmpty() && screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.etUserId)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) screen.findViewById(R.id.etPassword)).setText(login.substring(login.indexOf(':') + 1));
            screen.findViewById(R.id.btnLogin).performClick();
            screen = AppHost.follow(screen);
        }
        // -Dtab=Reports (Dashboard, Reports, Tracking, Alerts, Graphs) presses that bottom tab.
        String tab = System.getProperty("tab", "");
        if (!tab.isEmpty()) {
            View bar = screen.findViewById(R.id.bottomTabLayout);
            ArrayList<View> found = new ArrayList<>();
            bar.findViewsWithText(found, tab, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        // -Ddrawer=Settings (Notifications, Settings, Geofences, Onboard Tracker or Logout) taps that drawer row.
        String row = System.getProperty("drawer", "");
        if (!row.isEmpty()) {
            ArrayList<View> found = new ArrayList<>();
            screen.findViewById(R.id.nav_drawer_recycler_view).findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            screen = AppHost.follow(screen);
        }
        // Lets the screen's network answers arrive.
        long settled = System.currentTimeMillis() + 3000;
        AppHost.runUntil(() -> System.currentTimeMillis() > settled);

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
        for (String text : AppHost.visibleTexts(root)) {
            System.out.println("  " + text);
        }
    }
}
