package com.telratec.catholicprayers.activity;

import android.app.Application;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.telratec.catholicprayers.BuildConfig;

/**
 * The application. It holds the build's language and the root of the app's remote storage, and
 * starts the app-open ads.
 */
public class MyApplication extends Application {

    private static final String MALAYALAM_APP_ID = "com.prarthana.prarthanamanjari";
    private static MyApplication instance;

    /**
     * True for the Malayalam build. A plain field: code that reads it once keeps the value it read.
     */
    public boolean isMalayalamApp = MALAYALAM_APP_ID.equals(BuildConfig.APPLICATION_ID);

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AppOpenManager(this);
    }

    public String getAppBundleID() {
        return BuildConfig.APPLICATION_ID;
    }

    public StorageReference getStorageReference() {
        return FirebaseStorage.getInstance().getReference();
    }
}
