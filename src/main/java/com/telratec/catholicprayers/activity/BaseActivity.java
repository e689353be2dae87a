/*
 * Serves as the base for the app's screens. On each create it reads the stored theme type and
 * applies the matching night mode. It can also lay a bottom banner ad over the screen. Subclasses
 * call setupAdAtBottom after setContentView: it inflates the ad layout, pins it to the bottom of
 * the content frame and loads an ad unless ads were removed. Each ad load result goes out as an
 * "app.ad.status" broadcast, status 1 for loaded and 0 for failed. hideAd and showAd later detach
 * and re-attach the same banner view.
 */
package com.telratec.catholicprayers.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

public class BaseActivity extends AppCompatActivity {

    public interface AdState {
        void adLoaded();

        void adLoadFailed();
    }

    /**
     * This is set only in setupAdAtBottom, so showAd and hideAd must not be called before it.
     */
    protected FrameLayout content;
    private PowerManager.WakeLock wakeLock;
    private PreferenceManager manager;
    private int THEME_UNDEFINED = -1;
    private int THEME_LIGHT = 0;
    private int THEME_DARK = 1;
    LinearLayout ad;
    /**
     * This is assigned only when the banner is actually attached and an ad requested.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference manager must be set before initThemeMode, which reads the stored theme
        // from it.
        manager = PreferenceManagerImpl.getInstance();
        initThemeMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Resets the bottom margin of the screen's own layout to zero. That layout is the first child
     * of the content frame and must already exist.
     */
    private void setSpaceForAd(int size) {
        View v = content.getChildAt(0);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
        p.bottomMargin = 0;
        v.setLayoutParams(p);
    }

    protected void setupAdAtBottom() {
        content = findViewById(android.R.id.content);
        // The layout is inflated with no parent, so its layout params are set by hand on the next
        // lines.
        ad = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_layout, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom gravity inside the content frame makes the banner overlay the bottom of the
        // screen's layout.
        lp.gravity = Gravity.BOTTOM;
        ad.setLayoutParams(lp);

        // The listener removes itself on its first call, so the measure-and-adjust step runs once,
        // after the banner has been laid out. Versions before Jelly Bean only offer the older
        // method name for this.
        ad.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                    ad.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                else {
                    ad.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int height = ad.getMeasuredHeight();
                Log.i("ad hight",""+height);

                setSpaceForAd(height);
            }

        });

        if (manager != null) {
            // When ads are removed the banner is not attached and no ad is requested, though the
            // inflated view is kept in the ad field.
            if(!manager.isAdRemoved())
                addLayoutToContent(ad);
        }
    }

    protected void hideAdView(boolean hideAd) {
        if (hideAd)
            hideAd();
        else
            showAd();
    }

    /**
     * Attaches the banner, then requests an ad. The load result is reported as a broadcast, which
     * BaseActivityAdLoadReceiver turns into a notification to observers.
     */
    private void addLayoutToContent(View view) {
        content.addView(view);
        // initializing ads
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Intent intent = new Intent("app.ad.status").putExtra("status", 1);
                sendBroadcast(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Intent intent = new Intent("app.ad.status").putExtra("status", 0);
                sendBroadcast(intent);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * A view that still has a parent cannot be added again, so this must only run while the banner
     * is detached.
     */
    public void showAd() {
        setSpaceForAd(ad.getMeasuredHeight());
        content.addView(ad);
    }

    public void hideAd() {
        setSpaceForAd(0);
        content.removeView(ad);
    }

    /**
     * Stored 0 and unset (-1) both give light mode, and 1 gives dark. Any other value leaves the
     * current default night mode unchanged.
     */
    private void initThemeMode() {
        if (manager.getThemeType() == 0) {
            setTheme(AppCompatDelegate.MODE_NIGHT_NO, THEME_LIGHT);
        }
        if (manager.getThemeType() == 1) {
            setTheme(AppCompatDelegate.MODE_NIGHT_YES, THEME_DARK);
        }

        if (manager.getThemeType() == -1) {
            setTheme(AppCompatDelegate.MODE_NIGHT_NO, THEME_LIGHT);
        }
    }

    /**
     * Only the night mode is applied. Unlike the AboutUsPop version, nothing is written back to
     * preferences.
     */
    private void setTheme(int themeMode, int choice) {
        AppCompatDelegate.setDefaultNightMode(themeMode);
    }
}
