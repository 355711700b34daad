/*
 * Turns animation progress t into 1 − e^(−t/amplitude)·cos(frequency·t), a bounce that overshoots
 * and settles toward 1.
 */
package com.galvevel.acon.interfaces;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At t = 0 the result is −1·1·cos(0) + 1 = 0.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
