package com.galvevel.acon.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small static helpers used by the screens: a short message, the network check and hiding the
 * soft keyboard.
 */
public class Helper {

    /**
     * Shows message as a Snackbar on view, or as a Toast when there is no view to attach it to.
     */
    public static void showMessage(Context context, String message, View view) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    //To check internet connection
    public static boolean isInternetConnected(Context context) {
        return VTSHelper.isInternetConnected(context);
    }

    /**
     * Hides the soft keyboard from the view that has the focus, or from the window when none has.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
