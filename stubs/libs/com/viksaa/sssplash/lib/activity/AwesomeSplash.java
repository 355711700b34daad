// Stand-in for AwesomeSplash's activity: the library is not served by any registry here. Shows a
// plain view of the configured background and title, plays the title technique, and calls
// animationsFinished once the configured durations have passed.
package com.viksaa.sssplash.lib.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

/**
 * The splash runs in three phases one after another: the reveal, the logo, then the title
 * animation; animationsFinished follows the last. There is no logo view here, as no logo is
 * configured; its phase only takes its time.
 */
public abstract class AwesomeSplash extends AppCompatActivity {

    private final ConfigSplash configSplash = new ConfigSplash();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSplash(configSplash);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(ContextCompat.getColor(this, configSplash.getBackgroundColor()));
        final TextView title = new TextView(this);
        title.setText(configSplash.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, configSplash.getTitleTextColor()));
        title.setTextSize(configSplash.getTitleTextSize());
        root.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        long titleStart = configSplash.getAnimCircularRevealDuration() + configSplash.getAnimLogoSplashDuration();
        long end = titleStart + configSplash.getAnimTitleDuration();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(configSplash.getAnimTitleTechnique())
                        .duration(configSplash.getAnimTitleDuration())
                        .playOn(title);
            }
        }, titleStart);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationsFinished();
            }
        }, end);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Called from onCreate, before the view is made: set up the splash here. */
    public abstract void initSplash(ConfigSplash configSplash);

    /** Called on the main looper once every phase has run. */
    public abstract void animationsFinished();
}
