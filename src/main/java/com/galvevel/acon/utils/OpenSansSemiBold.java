/*
 * Keeps a second process-wide Typeface, separate from the one in OpenSansRegular, for the
 * semi-bold text views and buttons. The first getInstance call creates the instance and loads the
 * font under a class lock, and later calls return the cached pair.
 */
package com.galvevel.acon.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

/**
 * Holds the typeface used by the OpenSansSemiBold views (loaded from the regular OpenSans asset)
 */
public class OpenSansSemiBold {

    private static Typeface typeface;

    private static OpenSansSemiBold instance;

    public static OpenSansSemiBold getInstance(Context context) {
        try {
            synchronized (OpenSansSemiBold.class) {
                if (instance == null) {
                    instance = new OpenSansSemiBold();

                    // Uses the first caller's context only, and the Typeface is kept for the life
                    // of the process.
                    typeface = Typeface.createFromAsset(context.getResources().getAssets(), "OpenSans_Regular.ttf");
                }
            }
            return instance;
        } catch (Exception e) {
            // On any exception the error is logged and the method returns null instead of an
            // instance.
            Log.e("OpenSansSemiBold", "!!!  " + e);
        }
        return null;
    }

    public Typeface getTypeFace() {
        return typeface;
    }
}
