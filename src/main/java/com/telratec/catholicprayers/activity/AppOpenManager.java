/*
 * Tracks the activity that was most recently started or resumed, and loads a portrait app-open ad
 * each time the process reaches ON_START, showing the ad over that activity once it loads. One
 * instance, built with the application, gets both the per-activity callbacks and the process
 * start. Nothing is loaded while no activity is known or the ads are removed.
 */
package com.telratec.catholicprayers.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

/**
 * Shows an app-open ad over the activity in front each time the app comes to the front, unless
 * the ads are removed. ON_START of the process reaches onStart through
 * AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "app-open";
    /**
     * Used as the context for loading the ad.
     */
    private final MyApplication myApplication;
    /**
     * Null until the first activity starts, and again after that activity is destroyed.
     */
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // The constructor registers for both kinds of event, so a new instance needs nothing else
        // to start working.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (currentActivity == null || PreferenceManagerImpl.getInstance().isAdRemoved()) {
            return;
        }
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // The load finishes later, so the activity may have been destroyed in the
                        // meantime; it is checked again before showing.
                        if (currentActivity != null) {
                            appOpenAd.show(currentActivity);
                        }
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both started and resumed set the field, so returning to an activity already started
        // still makes it current.
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the current activity is destroyed, so destroying one in
        // the background keeps the front one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
