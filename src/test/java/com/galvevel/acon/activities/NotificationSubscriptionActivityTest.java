/*
 * Exercises the notification subscription screen that drawer row 0 opens. open presses that row
 * and returns the started screen. toast reads the latest toast's text, whether it uses the app's
 * custom layout or is a plain toast, and shown counts every custom toast with a given text, so a
 * test can prove a message appeared once or not at all. The first test takes an admin through
 * subscribe, pause, resume, reopen and unsubscribe; the second presses the toggle before
 * subscribing and blanks the device id so that the subscription is refused.
 */
package com.galvevel.acon.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.acon.AppHost;
import com.galvevel.acon.R;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications (drawer row 0) against the backend stand-in, which keeps subscriptions by user and device id. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSubscriptionActivityTest {

    /**
     * Reads the app's SharedPrefs file directly to check what the screen stored under FCMToken and
     * substatus.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);

    private static Activity open(Activity home) {
        RecyclerView rows = home.findViewById(R.id.nav_drawer_recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return AppHost.follow(home);
    }

    /** The text of the latest toast: the project's custom toast (VTSHelper.customToast) or a plain one. */
    private static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) {
            return null;
        }
        // A custom toast carries its text in a custom_toast_message view; a plain toast has no
        // such view, so getTextOfLatestToast is used for it.
        TextView custom = latest.getView() == null ? null : latest.getView().findViewById(R.id.custom_toast_message);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** How many times the project's custom toast with this text has been shown. */
    private static int shown(String text) {
        int n = 0;
        // Goes through every toast shown in the test, not only the latest, so repeated toasts are
        // counted.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.custom_toast_message);
            if (custom != null && text.equals(custom.getText().toString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void subscribePauseResumeReopenAndUnsubscribe() {
        Activity home = AppHost.startLoggedIn("admin", "1");
        Activity screen = open(home);
        View subscribe = screen.findViewById(R.id.btnRegister);
        ToggleButton toggle = screen.findViewById(R.id.toggleButton);
        // Opening the screen asks the server; for this device the answer is the no-subscription
        // toast, and the subscribe button stays visible.
        AppHost.runUntil(() -> "No notification subscription for this device".equals(toast()));
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        // By the time that answer is shown, the screen has stored the Firebase token under
        // FCMToken.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs.getString("FCMToken", ""));

        // When the server says "on", the screen sets the toggle to match and sends nothing back.
        subscribe.performClick();
        AppHost.runUntil(toggle::isChecked);
        // showedCustomToast searches all shown toasts, so this check still holds after later
        // toasts.
        assertTrue(ShadowToast.showedCustomToast("You have subscribed for notifications", R.id.custom_toast_message));
        assertEquals(View.INVISIBLE, subscribe.getVisibility());

        toggle.performClick();
        // The dialog is checked right after the click, before the looper runs, so it must already
        // be showing while the request is pending.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        AppHost.runUntil(() -> "Notifications  Temporally stopped".equals(toast()));
        assertFalse(toggle.isChecked());
        // Pausing must not show the resumed message as well.
        assertEquals(0, shown("Notifications Subscribed"));
        toggle.performClick();
        AppHost.runUntil(() -> "Notifications Subscribed".equals(toast()));
        assertTrue(toggle.isChecked());

        // Opened again, the screen shows the subscription as the server holds it, without a toast.
        screen.finish();
        Activity again = open(home);
        ToggleButton toggleAgain = again.findViewById(R.id.toggleButton);
        // The toggle state comes from the server's answer, which is on after the resume above.
        AppHost.runUntil(toggleAgain::isChecked);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btnRegister).getVisibility());

        shadowOf(again).clickMenuItem(R.id.fragUnSubscription);
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The menu item opens a dialog, and its button sends the unsubscribe request; when it
        // succeeds, the screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUnSubscribe).performClick();
        AppHost.runUntil(again::isFinishing);
        assertEquals("You have permanently unsubscribe from notifications", toast());
        // Exactly one Notifications Subscribed toast in the whole test, from the resume, so
        // reopening showed none.
        assertEquals(1, shown("Notifications Subscribed"));
        // After unsubscribing, the screen stores substatus as the text 0.
        assertEquals("0", prefs.getString("substatus", ""));
    }

    @Test
    public void toggleBeforeSubscribingAndARefusedSubscription() {
        Activity home = AppHost.startLoggedIn("driver", "2");
        // A phone without a device id: the server refuses the subscription.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        Activity screen = open(home);
        View subscribe = screen.findViewById(R.id.btnRegister);
        ToggleButton toggle = screen.findViewById(R.id.toggleButton);

        // Before any subscription, the toggle refuses to turn on and the message is read at once,
        // with no looper run.
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertEquals("please Subscribe Notifications", toast());

        subscribe.performClick();
        AppHost.runUntil(() -> "Notification subcriptionFailed".equals(toast()));
        // A refused subscription leaves the subscribe button visible and stores no substatus, so
        // the empty default comes back.
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertEquals("", prefs.getString("substatus", ""));
    }
}
