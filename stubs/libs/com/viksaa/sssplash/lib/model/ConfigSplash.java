// Stand-in for AwesomeSplash's ConfigSplash: the library is not served by any registry here. Keeps
// the splash settings that AwesomeSplash reads.
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Durations are in ms; colours are colour resource ids.
 */
public class ConfigSplash {

    private int backgroundColor = android.R.color.white;
    private int animCircularRevealDuration = 1000;
    private int animLogoSplashDuration = 1000;
    private String titleSplash = "";
    private int titleTextColor = android.R.color.black;
    private float titleTextSize = 30f;
    private int animTitleDuration = 1000;
    private Techniques animTitleTechnique = Techniques.FadeIn;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getAnimCircularRevealDuration() {
        return animCircularRevealDuration;
    }

    public void setAnimCircularRevealDuration(int animCircularRevealDuration) {
        this.animCircularRevealDuration = animCircularRevealDuration;
    }

    /**
     * The reveal origin flags are dropped in this stub, unlike the library's ConfigSplash, which
     * keeps them to place the circular reveal.
     */
    public void setRevealFlagX(int revealFlagX) {
    }

    public void setRevealFlagY(int revealFlagY) {
    }

    public int getAnimLogoSplashDuration() {
        return animLogoSplashDuration;
    }

    public void setAnimLogoSplashDuration(int animLogoSplashDuration) {
        this.animLogoSplashDuration = animLogoSplashDuration;
    }

    /**
     * The technique is ignored in this stub, unlike the library, which keeps it to animate the
     * logo.
     */
    public void setAnimLogoSplashTechnique(Techniques animLogoSplashTechnique) {
    }

    public String getTitleSplash() {
        return titleSplash;
    }

    public void setTitleSplash(String titleSplash) {
        this.titleSplash = titleSplash;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    /** In sp. */
    public float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getAnimTitleDuration() {
        return animTitleDuration;
    }

    public void setAnimTitleDuration(int animTitleDuration) {
        this.animTitleDuration = animTitleDuration;
    }

    public Techniques getAnimTitleTechnique() {
        return animTitleTechnique;
    }

    public void setAnimTitleTechnique(Techniques animTitleTechnique) {
        this.animTitleTechnique = animTitleTechnique;
    }
}
