/*
 * Static helpers that Android screens call one at a time. They read the screen height, network
 * state and a device identifier, re-encode URLs, run a process and reverse-geocode coordinates.
 * Others map alert codes, alert descriptions and vehicle status words to drawable resources or
 * colour strings. Most helpers catch their own exceptions and fall back to a fixed value, so
 * callers get a default rather than an exception. The only shared state is three static fields:
 * the toast and message that showToast keeps between calls, and the dialog that progressDialogShow
 * creates and progressDialogDismiss closes.
 */
package com.galvevel.acon.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.galvevel.acon.R;
import com.galvevel.acon.activities.NotificationSubscriptionActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static and there is no instance state, so the three fields below are shared by
 * all callers in the process.
 */
public class VTSHelper {

    /**
     * The message passed to the latest showToast call that got past its early return; the next
     * call compares against it to decide whether to skip.
     */
    public static String messageBeingDisplayed = "";
    public static Toast mToastToShow;
    /**
     * The dialog from the latest progressDialogShow call; null until that method first runs.
     */
    private static ProgressDialog progressDialog;

    // Returns the screen height in pixels, or 0 if it cannot be read
    public static int getDisplayMetrics(Context mContext) {
        int value = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The cast requires an Activity; an application or service context throws
            // ClassCastException here, which the catch turns into the 0 result.
            WindowManager windowManager = ((Activity) mContext).getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            value = displayMetrics.heightPixels;
        } catch (Exception e) {

        }
        return value;
    }

    //To check internet connection
    public static boolean isInternetConnected(Context context) {
        NetworkInfo info;
        try {
            // A null context or a missing service throws inside the try, and that is reported as
            // not connected rather than thrown to the caller.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network; a network that exists but is
            // not yet connected also gives false.
            if (info == null || !info.isConnected())
                return false;
            return true;

        } catch (Exception e) {
            return false;
        }
    }
    public static String parseUrl(String urlStr) {
        try {
            URL url = new URL(urlStr);
            URI uri = new URI(url.getProtocol(),
                    url.getAuthority(),
                    url.getPath(),
                    url.getQuery(),
                    url.getRef());
            return uri.toString();

        } catch (Exception ex) {
            return null;
        }
    }
    //To give different alert types
    public static int getAlertTypes(String type) {

        // Compares the whole code case-insensitively through a fixed chain where the first match
        // wins, and several codes share one icon, e.g. "3" and "13" both give web_icon_overspeed.
        // A null code throws on the first equalsIgnoreCase and the catch returns R.drawable.alert
        // instead.
        try {
            Log.e("@@@@@@@@@", "getAlertTypes" + type);

            if (type.equalsIgnoreCase("2")) {
                return R.drawable.icon_webtemper;
            } else if (type.equalsIgnoreCase("3")) {
                //Location.Over Speeding
                return R.drawable.web_icon_overspeed;
            } else if (type.equalsIgnoreCase("4")) {
                //Vehicle Switch Board Start
                return R.drawable.icon_webimmobile;
            } else if (type.equalsIgnoreCase("5")) {
                //Panic
                return R.drawable.icon_websos;
            } else if (type.equalsIgnoreCase("7")) {
                //Vehicle Towing Detected
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("8")) {
                //Vehicle Polygon IN;
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("9")) {
                //	Vehicle Polygon Out;
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("13")) {
                //Location.Over Speeding
                return R.drawable.web_icon_overspeed;
            } else if (type.equalsIgnoreCase("14")) {
                return R.drawable.icon_webharsh;
            } else if (type.equalsIgnoreCase("15")) {
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("16")) {
                //Vehicle Switch Board Start
                return R.drawable.icon_webimmobile;
            } else if (type.equalsIgnoreCase("18")) {
                //AC Switched ON
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("19")) {
                //AC Switched OFF
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("20")) {
                //AC ISSUE
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("21")) {
                //AC Switched Off
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("22")) {
                //Location.Geofence In
                return R.drawable.geofence;
            } else if (type.equalsIgnoreCase("23")) {
                //Geofence Out
                return R.drawable.geofence;
            } else if (type.equalsIgnoreCase("24")) {
                //Location.Vehicle Towing Detected
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("25")) {
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("26")) {
                return R.drawable.ic_alertsummary_tow;
            } else if (type.equalsIgnoreCase("27")) {
                //Ignition Restriction
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("28")) {
                //	AC Switched Off.AC Ignite Off
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("29")) {
                //	AC Switched Off.AC Ignite Off
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("30")) {
                //	AC Switched Off.AC Ignite Off
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("31")) {

                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("32")) {
                //	Security.Geofence In
                return R.drawable.ic_alertsummary_gentry;
            } else if (type.equalsIgnoreCase("33")) {
                //	Vehicle Switch Board Start
                return R.drawable.icon_webimmobile;
            } else if (type.equalsIgnoreCase("35") || type.equalsIgnoreCase("34")
                    || type.equalsIgnoreCase("2")) {
                //Device Tamper
                return R.drawable.ic_alertsummary_tamper;
            } else if (type.equalsIgnoreCase("36")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("37")) {
                //Statistics.First Trip Of the Day
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("38")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("39")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("40")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("41")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("42")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("43")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("44")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("45")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("46")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.equalsIgnoreCase("47")) {
                //	AC Switched Off.AC Ignite Off
                return R.drawable.ic_ac_off;
            } else if (type.equalsIgnoreCase("48")) {
                //Vehicle Switch Board Start
                return R.drawable.icon_webimmobile;
            } else if (type.equalsIgnoreCase("49")) {
                return R.drawable.icon_webrapid;
            } else if (type.equalsIgnoreCase("50")) {
                return R.drawable.icon_webharshutrun;
            }
            // Reached for any non-null code not listed above, including "" and padded values such
            // as " 3", which do not equal "3".
            return R.drawable.ic_tablayout_alerts_default;
        } catch (Exception e) {
            return R.drawable.alert;
        }
    }

    /**
     * Colour lookup by exact, case-insensitive code match, built the same way as getAlertTypes.
     * Many codes map to the empty string, so a result may be "" as well as a hex colour. Unmatched
     * codes reach the final return and a null code reaches the catch, and both give "#FFD54F".
     */
    public static String getAlertColors(String type) {

        try {
            if (type.equalsIgnoreCase("2")) {
                return "";
            } else if (type.equalsIgnoreCase("3")) {
                //Over Speeding
                return "#FFB74D";
            } else if (type.equalsIgnoreCase("4")) {
                //Vehicle Switch Board Start
                return "";
            } else if (type.equalsIgnoreCase("5")) {
                //Panic
                return "#e57373";
            } else if (type.equalsIgnoreCase("7")) {
                //Vehicle Towing Detected
                return "#5e945e";
            } else if (type.equalsIgnoreCase("8")) {
                //Polygon Intersect
                return "";
            } else if (type.equalsIgnoreCase("9")) {
                return "";
            } else if (type.equalsIgnoreCase("13")) {
                //Over Speeding
                return "";
            } else if (type.equalsIgnoreCase("14")) {
                //Harsh Acceleration
                return "";
            } else if (type.equalsIgnoreCase("15")) {
                return "";
            } else if (type.equalsIgnoreCase("16")) {
                //Vehicle Switch Board Start
                return "#09A9FF";
            } else if (type.equalsIgnoreCase("18")) {
                //AC Switched ON
                return "#51b84d";
            } else if (type.equalsIgnoreCase("19")) {
                //AC Switched OFF
                return "";
            } else if (type.equalsIgnoreCase("20")) {
                return "";
            } else if (type.equalsIgnoreCase("21")) {
                //AC Switched OFF
                return "";
            } else if (type.equalsIgnoreCase("22")) {//Geofence IN
                return "#7382ce";
            } else if (type.equalsIgnoreCase("23")) {
                return "#0A9B88";
            } else if (type.equalsIgnoreCase("24")) {
                return "";
            } else if (type.equalsIgnoreCase("25")) {
                return "";
            } else if (type.equalsIgnoreCase("26")) {
                return "";
            } else if (type.equalsIgnoreCase("27")) {
                return "";
            } else if (type.equalsIgnoreCase("28")) {
                //AC Switched Off.AC Ignite Off
                return "";
            } else if (type.equalsIgnoreCase("29")) {
                //AC Switched Off.AC Ignite Off
                return "";
            } else if (type.equalsIgnoreCase("30")) {
                //AC Switched Off.AC Ignite Off
                return "";
            } else if (type.equalsIgnoreCase("31")) {
                //AC Switched Off.AC Ignite Off
                return "";
            } else if (type.equalsIgnoreCase("32")) {
                //Geofence In
                return "";
            } else if (type.equalsIgnoreCase("33")) {
                //Vehicle Switch Board Start
                return "#CC6666";
            } else if (type.equalsIgnoreCase("35") || type.equalsIgnoreCase("34")
                    || type.equalsIgnoreCase("2")) { //Device Tamper
                return "#78909C";
            } else if (type.equalsIgnoreCase("36")) {
                return "";
            } else if (type.equalsIgnoreCase("37")) {
                return "";
            } else if (type.equalsIgnoreCase("38")) {
                return "";
            } else if (type.equalsIgnoreCase("39")) {
                return "";
            } else if (type.equalsIgnoreCase("40")) {
                return "";
            } else if (type.equalsIgnoreCase("41")) {
                return "";
            } else if (type.equalsIgnoreCase("42")) {
                return "";
            } else if (type.equalsIgnoreCase("43")) {
                return "";
            } else if (type.equalsIgnoreCase("44")) {
                return "";
            } else if (type.equalsIgnoreCase("45")) {
                return "";
            } else if (type.equalsIgnoreCase("46")) {
                return "";
            } else if (type.equalsIgnoreCase("47")) {
                //AC Switched Off.AC Ignite Off
                return "#bf9b30";
            }
            return "#FFD54F";
        } catch (Exception ee) {
            return "#FFD54F";
        }
    }


    /**
     * Unlike getAlertTypes, this tests by substring with contains, so a code matches a branch when
     * the pattern appears anywhere in it and branch order decides the icon. The first branch mixes
     * tests: any code containing "35" matches, but "34" and "2" must be exact. Multi-digit
     * patterns come before "3", so "33" gives ic_alertsummary_ignon, while "134" contains none of
     * them and falls to the "3" branch for ic_alertsummary_speedvoid. Likewise "47" is tested
     * before "7", and "17" ends at the "7" branch.
     */
    public static int getAlertType(String type) {

        try {
            if (type.contains("35") || type.equalsIgnoreCase("34")
                    || type.equalsIgnoreCase("2")) {

                return R.drawable.ic_alertsummary_tamper;

            } else if (type.contains("33")) {
                return R.drawable.ic_alertsummary_ignon;

            } else if (type.contains("39")) {
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.contains("22")) {
                return R.drawable.ic_alertsummary_gentry;
            } else if (type.contains("23")) {
                return R.drawable.ic_alertsummary_gexit;
            } else if (type.contains("3")) {
                return R.drawable.ic_alertsummary_speedvoid;
            } else if (type.contains("5")) {
                return R.drawable.ic_alertsummary_sos;
            } else if (type.contains("5")) {
                return R.drawable.ic_alertsummary_sos;
            } else if (type.contains("47")) {
                return R.drawable.ic_ac_off;
            } else if (type.contains("7")) {
                return R.drawable.ic_alertsummary_tow;
            } else if (type.contains("16")) {
                //Ignition On
                return R.drawable.ic_alertsummary_ignon;
            } else if (type.contains("18")) {
                //AC Swiched ON
                return R.drawable.ic_ac_off;
            }
            // Reached only when no tested pattern occurs in the code, e.g. "1", "" or "60".
            return R.drawable.ic_tablayout_alerts_default;
        } catch (Exception e) {
            return R.drawable.alert;
        }
    }
    /**
     * Exact-match colour lookup over a short list of codes. Each listed code returns a non-empty
     * hex colour, and every other code, or null through the catch, gives "#FFD54F". Unlike
     * getAlertColors it never returns an empty string.
     */
    public static String getAlertColor(String type) {
        try {
            if (type.equalsIgnoreCase("35") || type.equalsIgnoreCase("34")
                    || type.equalsIgnoreCase("2")) { //Device Tamper
                return "#78909C";
            } else if (type.equalsIgnoreCase("33")) {
                //Vehicle Switch Board Start
                return "#CC6666";
            } else if (type.equalsIgnoreCase("47")) {
                //AC Switched Off.AC Ignite Off
                return "#bf9b30";
            } else if (type.equalsIgnoreCase("22")) {//Geofence IN
                return "#7382ce";
            } else if (type.equalsIgnoreCase("23")) {
                return "#0A9B88";
            } else if (type.equalsIgnoreCase("3")) {
                //Over Speeding
                return "#FFB74D";
            } else if (type.equalsIgnoreCase("5")) {
                //Panic
                return "#e57373";
            } else if (type.equalsIgnoreCase("7")) {
                //Vehicle Towing Detected
                return "#5e945e";
            } else if (type.equalsIgnoreCase("16")) {
                //Vehicle Switch Board Start
                return "#09A9FF";
            } else if (type.equalsIgnoreCase("18")) {
                //AC Switched ON
                return "#51b84d";
            }
            return "#FFD54F";
        } catch (Exception ee) {
            return "#FFD54F";
        }
    }

    /**
     * Chooses a colour from free alert text instead of a code. It uses case-sensitive substring
     * tests in order, so text holding several phrases takes the first one's colour. "Over Speeding
     * Near SOS Point" gives "#FFB74D", not the Panic colour, and "over speeding" in lower case
     * falls to the default. A null description lands in the catch and gives the default too.
     */
    public static String getAlertColorDark(String description) {
        try {
            if (description.contains("Battery Disconnected") ||
                    description.contains("Vehicle Battery Disconnected")) { //Device Tamper
                return "#78909C";
            } else if (description.contains("Over Speeding")) {
                //Over Speeding
                return "#FFB74D";
            } else if (description.contains("Panic") || description.contains("SOS")) {
                //Panic
                return "#e57373";
            } else if (description.contains("Tow")) {
                //Vehicle Towing Detected
                return "#5e945e";
            } else if (description.contains("Ignition On")) {
                //Vehicle Switch Board Start
                return "#09A9FF";
            } else if (description.contains("Geofence Entry")) {//Geofence IN
                return "#7382ce";
            } else if (description.contains("Geofence Exit")) {
                return "#0A9B88";
            }
            return "#FFD54F";
        } catch (Exception ee) {
            return "#FFD54F";
        }
    }

    // Runs the command and returns its error output, a newline, then its standard output
    public static String exec(String[] args) {
        // Assigned only after both streams have been read, so a command that cannot start, or any
        // failure on the way, returns "" and the stack trace is printed instead.
        String result = "";
        InputStream inputStream = null;
        InputStream errorStream = null;
        Process process = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            // The arguments go to the process without a shell, so args[0] is the program and later
            // entries are passed literally, with no globbing, pipes or variable expansion.
            ProcessBuilder processBuilder = new ProcessBuilder(args);

            byteArrayOutputStream = new ByteArrayOutputStream();
            process = processBuilder.start();
            errorStream = process.getErrorStream();

            inputStream = process.getInputStream();
            // Standard output is drained on its own thread while error output is read here, so a
            // command that fills one pipe before closing the other does not block.
            final InputStream standardOutput = inputStream;
            final ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
            Thread outputReader = new Thread(() -> {
                try {
                    int read;
                    while ((read = standardOutput.read()) != -1) {
                        outputBytes.write(read);
                    }
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            });
            outputReader.start();

            int mRead = 0;
            // Error output comes first in the result, and a single newline separates the two.
            while ((mRead = errorStream.read()) != -1) {
                byteArrayOutputStream.write(mRead);
            }

            byteArrayOutputStream.write('\n');

            // Waiting for the reader thread before copying its buffer ensures standard output has
            // ended and is no longer being written when it is appended after the newline.
            outputReader.join();
            outputBytes.writeTo(byteArrayOutputStream);

            byte[] data = byteArrayOutputStream.toByteArray();

            // Bytes are decoded with the platform default charset.
            result = new String(data);

        } catch (IOException ioe) {
            ioe.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (errorStream != null) {
                    errorStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();

            }
            if (process != null) {
                process.destroy();
            }
        }

        return result;
    }


    //Vehicle Status Type Icons
    public static int getLiveVehicleStatus(Context context, String runningStatus) {
        // Status words are compared case-insensitively. "Running" and "Moving" share one icon, and
        // any unlisted word, including "", gives the same not-polled icon as "NotPolled". Only a
        // null status throws here, and the catch returns circle_status_running.
        try {
            if (runningStatus.equalsIgnoreCase("Running") || runningStatus.equalsIgnoreCase("Moving")) {
                return R.drawable.ic_vehicle_status_moving;
            } else if (runningStatus.equalsIgnoreCase("Stopped")) {
                return R.drawable.ic_vehicle_status_stopped;
            } else if (runningStatus.equalsIgnoreCase("Idle")) {
                return R.drawable.ic_vehicle_status_idle;
            } else if (runningStatus.equalsIgnoreCase("NotPolled")) {
                return R.drawable.ic_vehicle_status_notpolled;
            } else if (runningStatus.equalsIgnoreCase("NoGps/NoData") ||
                    runningStatus.equalsIgnoreCase("NoGps")) {
                return R.drawable.ic_vehicle_status_nogps;
            } else {
                return R.drawable.ic_vehicle_status_notpolled;
            }

        } catch (Exception ee) {
            return R.drawable.circle_status_running;
        }
    }

    /**
     * From API 21 the platform inflates vector drawables itself, so ContextCompat is enough. Older
     * releases go through VectorDrawableCompat, and the result is wrapped with DrawableCompat so
     * tinting calls work there too. A missing resource id is replaced with ic_bottom_moving, and
     * other exceptions propagate. The result can still be null when VectorDrawableCompat.create
     * cannot build the drawable.
     */
    public static Drawable getVectorDrawable(@NonNull Context context, @DrawableRes int id) {
        Drawable drawable;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ContextCompat.getDrawable(context, id);
            } else {
                drawable = VectorDrawableCompat.create(context.getResources(), id, null);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                }
            }
        } catch (Resources.NotFoundException ignore) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_bottom_moving);
        }

        if (drawable == null) {
            return null;
        }

        return drawable;
    }

    /**
     * Returns "00" unless READ_PHONE_STATE has been granted, because that check guards both
     * branches. On Android O and later the value is Settings.Secure.ANDROID_ID; earlier releases
     * use the telephony device id, which can be null and is then returned as null. Any exception,
     * such as a missing telephony service on an older release, also yields "00".
     */
    public static String getDeviceIdsecurity(Context context) {
        TelephonyManager telephonyManager = null;
        String deviceIdSec = "00";

        try {
            telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceIdSec = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } else {
                    if (telephonyManager.getDeviceId() != null) {
                        deviceIdSec = telephonyManager.getDeviceId();
                    } else {
                        deviceIdSec = telephonyManager.getDeviceId();
                    }
                }
            }
        } catch (Exception e) {
            deviceIdSec = "00";
        }
        return deviceIdSec;
    }
    /**
     * Builds a toast from R.layout.custom_toast and keeps it visible for delay milliseconds. A
     * CountDownTimer calls show every 10 ms and cancels the toast in onFinish, so a delay of 3000
     * gives about 300 ticks over three seconds.
     */
    public static void showToast(NotificationSubscriptionActivity mActivity, String message, int delay) {

        // The test uses ==, so it matches only the very String object recorded last; an equal
        // string built elsewhere is shown again.
        if (mToastToShow != null && message == messageBeingDisplayed) {
            Log.d("DEBUG", "Not Showing another Toast, Already Displaying");
            return;
        }

        Log.d("DEBUG", "Displaying Toast");
        messageBeingDisplayed = message;

        // When the activity has no view with id toastcustom, the root is null and the inflated
        // layout is returned on its own. If that view exists, the layout is attached to it and the
        // parent is returned, and texttoast is then looked up inside that parent.
        View toastLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.custom_toast, (ViewGroup) mActivity.findViewById(R.id.toastcustom));
        TextView text = toastLayout.findViewById(R.id.texttoast);
        text.setText(message);

        // Replacing the shared field means timers from earlier calls that are still running now
        // show and cancel this toast, since onTick and onFinish read the field rather than a local
        // copy.
        mToastToShow = new Toast(mActivity);
        mToastToShow.setView(toastLayout);

        // Keeps re-showing the toast until the given delay has elapsed
        CountDownTimer toastCountDown;
        toastCountDown = new CountDownTimer(delay, 10) {
            public void onTick(long millisUntilFinished) {
                if (mToastToShow != null) mToastToShow.show();
            }

            public void onFinish() {
                if (mToastToShow != null) mToastToShow.cancel();
            }
        };

        mToastToShow.show();
        toastCountDown.start();
    }
    /**
     * Shows R.layout.custom_toast_layout as a long toast through the application context and
     * touches no shared field, so each call builds its own toast. Any failure while inflating or
     * showing is printed and the method returns normally.
     */
    public static void customToast(Activity mActivity, String customToastMessage, int delay) {
        try {
            LayoutInflater li = LayoutInflater.from(mActivity.getApplicationContext());
            View Layout = li.inflate(R.layout.custom_toast_layout, (ViewGroup) mActivity.findViewById(R.id.custom_toast_layout));
            TextView toastTV = Layout.findViewById(R.id.custom_toast_message);
            toastTV.setText(customToastMessage);
            Toast customtoast = new Toast(mActivity.getApplicationContext());
            customtoast.setDuration(Toast.LENGTH_LONG);
            customtoast.setView(Layout);
            customtoast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a modal indeterminate spinner that stays until progressDialogDismiss runs; every
     * exception on the way is logged and swallowed, so the caller cannot tell whether it appeared.
     */
    public static void progressDialogShow(Activity mActivity) {
        try {
            // Only the most recently created dialog is kept, and progressDialogDismiss acts on
            // that one, so one still showing is closed first.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(mActivity, R.style.CustomProgressDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(mActivity.getResources().getDrawable(R.drawable.custom_progress));
            // Not cancelable, so the back key leaves the dialog open and only
            // progressDialogDismiss closes it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("@@@@@@@@", " progressDialogShow Exception" + e.getMessage());
        }
    }

    /**
     * Acts only on the shared field, whichever activity created that dialog. It does nothing when
     * no dialog has been shown or it is already hidden, and the field keeps the dismissed dialog.
     */
    public static void progressDialogDismiss(Activity mActivity) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFullAddress(Context mContext, Double currentLatitude, Double currentLongitude) {
        //Reverse-geocode the first address line for the coordinates
        String address_line = null;
        try {
            // getFromLocation is a blocking lookup, and the third argument caps the results at one
            // address.
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(
                    currentLatitude, currentLongitude, 1);
            // An empty result list throws here and is caught, like a geocoder failure or a null
            // coordinate during unboxing above, leaving null as the result.
            address_line = addresses.get(0).getAddressLine(0);
            // These fields are read only for the log lines below; only the first address line is
            // returned.
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();

            Log.e("@@@@@@@", "address ()" + address_line);
            Log.e("@@@@@@@", "city ()" + city);
            Log.e("@@@@@@@", "state ()" + state);
            Log.e("@@@@@@@", "country ()" + country);
            Log.e("@@@@@@@", "postalCode ()" + postalCode);
            Log.e("@@@@@@@", "knownName ()" + knownName);

        } catch (Exception e) {
            Log.e("@@@@@@@", "Exception getAddress()" + e.getMessage());

        }
        return address_line;
    }
}
