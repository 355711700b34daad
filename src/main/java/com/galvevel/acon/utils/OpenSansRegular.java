/*
 * Loads the OpenSans_Regular.ttf asset once and hands out the same Typeface to all OpenSansRegular
 * views. The first getInstance call creates the instance and the typeface together under a class
 * lock, and later calls return them as they are.
 */
package com.galvevel.acon.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

/**
 * Display fonts with opensans regular
 */
public class OpenSansRegular {

    private static Typeface typeface;

    private static OpenSansRegular instance;

    public static OpenSansRegular getInstance(Context context) {

        try {
            synchronized (OpenSansRegular.class) {
                if (instance == null) {
                    instance = new OpenSansRegular();

                    // Only the first caller's context supplies the assets, and later contexts are
                    // ignored.
                    typeface = Typeface.createFromAsset(context.getResources().getAssets(), "OpenSans_Regular.ttf");
                }
            }
            return instance;
        } catch (Exception e) {
            // After logging, the method falls through and returns null.
            Log.e("OpenSansRegular", "!!!  " + e);
        }
        return null;
    }

    public Typeface getTypeFace() {
        return typeface;
    }
}
