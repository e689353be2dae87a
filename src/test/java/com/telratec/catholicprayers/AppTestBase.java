package com.telratec.catholicprayers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.billingclient.api.BillingClient;
import com.telratec.catholicprayers.activity.BaseActivityObservableObject;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.activity.home.ObservableObject;
import com.telratec.catholicprayers.activity.splash.SplashImpl;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the tests share: a fresh app with the process-wide singletons reset, the storage stand-in's
 * bucket in a temporary folder, and helpers to unpack the bundled content and wait for work that
 * runs off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected MyApplication app;
    protected PreferenceManager prefs;
    protected File bucket;

    @Before
    public void resetApp() throws IOException {
        ReflectionHelpers.setStaticField(PreferenceManagerImpl.class, "mPreferenceManager", null);
        ObservableObject.getInstance().deleteObservers();
        BaseActivityObservableObject.getInstance().deleteObservers();
        BillingClient.clearPurchases();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        app = MyApplication.getInstance();
        prefs = PreferenceManagerImpl.getInstance();
        bucket = temp.newFolder("bucket");
        System.setProperty("firebase.storage.bucket", bucket.getPath());
    }

    /** Unpacks the bundled MalBackup.zip into files/AllPrayers, as the first launch does. */
    protected void unpackContent() {
        new SplashImpl(app, null).loadDefaultZip();
    }

    protected File content(String path) {
        return new File(app.getFilesDir(), "AllPrayers/" + path);
    }

    protected void writeContent(String path, String text) throws IOException {
        Files.write(content(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes a zip with the given name/text pairs into the storage bucket at path. */
    protected File putInBucket(String path, String... entries) throws IOException {
        File zip = new File(bucket, path);
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    /** Runs the main looper until the condition holds, while background threads do their part. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }
}
