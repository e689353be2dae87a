/*
 * Robolectric tests for start-up. They cover the splash screen unpacking bundled content and
 * opening HomePage after a one-second delay, the remote first download for the English build, the
 * background sync service and its version comparison, the archive unzip rules, the launch bell,
 * and the "Link" and "Prayer" launch extras. Remote archives are files placed through putInBucket
 * or copied into bucket. Version checks reach sync-host.example only through the URL handler that
 * answerSyncHost installs, which replies with JSON read from a system property at each request.
 * Services are driven by hand with ServiceController, and the test waits until the service stops
 * itself before checking prefs, files and broadcasts.
 */
package com.telratec.catholicprayers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.telratec.catholicprayers.activity.home.HomePage;
import com.telratec.catholicprayers.activity.prayer.PrayerDetails;
import com.telratec.catholicprayers.activity.splash.SplashImpl;
import com.telratec.catholicprayers.activity.splash.SplashScreen;
import com.telratec.catholicprayers.service.BackGroundSyncService;
import com.telratec.catholicprayers.service.BigDataDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** First launch, remote first download, background sync and launch links. */
public class LaunchTest extends AppTestBase {

    /**
     * The sync tests leave isMalayalamApp unchanged and place their archives under this prefix.
     */
    private static final String MAL = "PrarthanaManjari/Malayalam/";

    @Test
    public void firstLaunchUnpacksBundledContentAndOpensHomeAfterTheDelay() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Setup alone unpacks the bundled content and marks the download done, yet starts nothing
        // until the delay has passed.
        assertTrue(prefs.getDownloadStatus());
        assertTrue(content("HtmlAssets/Kurishadayalam.html").exists());
        assertNull(nextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomePage.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The background sync service is started together with HomePage, and the splash screen
        // finishes.
        assertEquals(BackGroundSyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchWithoutNetworkStartsNoSync() {
        // A null active network makes the launch skip the sync service while still opening
        // HomePage.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomePage.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void remoteFirstDownloadFetchesMainFileThenLargeFile() throws Exception {
        app.isMalayalamApp = false; // the English build bundles no zip
        // The bundled Malayalam zip is copied in as the English main archive, so the first
        // download has real content to unpack.
        copyBundledZipTo("PrarthanaManjari/English/MainFile.zip");
        putInBucket("PrarthanaManjari/English/LargeFile.zip", "HtmlAssets/Large.html", "<p>large</p>");
        Robolectric.buildActivity(SplashScreen.class).setup();

        // The download runs off the main thread, so the test polls the stored status instead of
        // idling the looper.
        waitFor(() -> prefs.getDownloadStatus());
        assertTrue(content("PMData.json").exists());
        assertEquals(HomePage.class.getName(), nextStartedActivity().getComponent().getClassName());
        Intent big = shadowOf(app).getNextStartedService();
        assertEquals(BigDataDownloadService.class.getName(), big.getComponent().getClassName());

        // The service is run by hand with flags 0 and start id 1, using the intent the splash
        // screen started. The test waits until it stops itself after unpacking the large archive.
        ServiceController<BigDataDownloadService> service = Robolectric.buildService(BigDataDownloadService.class, big).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(prefs.getBigDataDownloadStatus());
        assertTrue(content("HtmlAssets/Large.html").exists());
    }

    @Test
    public void soundOnRingsTheBellAndReleasesItWhenItEnds() {
        prefs.setAppSound(true);
        // Every player reports a duration of 2000 ms and no preparation delay. Idling three
        // seconds then lets the bell finish and be released, reaching END.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<ShadowMediaPlayer> bells = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> bells.add(shadow));
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShadowMediaPlayer.State.END, bells.get(0).getState());
        assertEquals(HomePage.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteArchiveMissingOrWithoutFilesShowsDownloadFailed() throws Exception {
        app.isMalayalamApp = false;
        // No archive exists yet, so the first splash screen fails to download.
        SplashScreen missing = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> "Download Failed...".contentEquals(((TextView) missing.findViewById(R.id.tvDownloadStatus)).getText()));

        // An archive whose only entry is a directory also fails: unzip reports no file extracted,
        // the status stays false and nothing is started.
        putInBucket("PrarthanaManjari/English/MainFile.zip", "HtmlAssets/", "");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView status = splash.findViewById(R.id.tvDownloadStatus);
        waitFor(() -> "Download Failed...".contentEquals(status.getText()));
        assertFalse(prefs.getDownloadStatus());
        assertNull(nextStartedActivity());
    }

    @Test
    public void unzipSkipsEntriesOutsideTheTargetAndNeedsAFile() throws Exception {
        File target = temp.newFolder("AllPrayers");
        // After the archive name, the arguments alternate entry name and content. A name ending in
        // "/" with empty content is a directory entry. "../AllPrayers2/x.txt" targets a sibling
        // whose name starts with the target's name, so a plain string-prefix check would let it
        // through.
        File escaping = putInBucket("escaping.zip", "../outside.txt", "x", "../AllPrayers2/x.txt", "x");
        File foldersOnly = putInBucket("folders.zip", "HtmlAssets/", "", "ImageAssets/", "");
        File good = putInBucket("good.zip", "../outside.txt", "x", "HtmlAssets/a.html", "a");

        // Both unzip implementations must agree. They return false when every entry escapes the
        // target, and nothing is written beside the target.
        assertFalse(SplashImpl.unzip(escaping, target));
        assertFalse(BackGroundSyncService.unzip(escaping, target));
        assertFalse(new File(target.getParentFile(), "outside.txt").exists());
        assertFalse(SplashImpl.unzip(foldersOnly, target));
        assertFalse(BackGroundSyncService.unzip(foldersOnly, target));
        // A folders-only archive still creates its directories but returns false, because no file
        // was extracted.
        assertTrue(new File(target, "ImageAssets").isDirectory());
        // One good file is enough for true, while the escaping entry in the same archive is
        // skipped.
        assertTrue(SplashImpl.unzip(good, target));
        assertTrue(BackGroundSyncService.unzip(good, target));
        assertEquals("a", new String(Files.readAllBytes(new File(target, "HtmlAssets/a.html").toPath())));
    }

    @Test
    public void backgroundSyncDownloadsChangedFilesAndBroadcastsStartAndFinish() throws Exception {
        // Both versions differ from the stored ones, so both archives are fetched and unpacked,
        // and the feed text is stored as well.
        answerSyncHost("{\"feed\": \"Feed of the day\", \"large\": \"2\", \"main\": \"7\"}");
        putInBucket(MAL + "LargeFile.zip", "HtmlAssets/Large.html", "<p>large</p>");
        putInBucket(MAL + "MainFile.zip", "HtmlAssets/Main.html", "<p>main</p>");

        BackGroundSyncService service = runSync();
        assertEquals("Feed of the day", prefs.getFeedData());
        assertEquals("2", prefs.getLargeData());
        assertEquals("7", prefs.getMainData());
        assertTrue(content("HtmlAssets/Large.html").exists());
        assertTrue(content("HtmlAssets/Main.html").exists());
        // Status 0 is broadcast before downloading and 1 after it, once each.
        assertEquals(List.of(0, 1), downloadBroadcasts());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void backgroundSyncWithUnchangedVersionsDownloadsNothing() throws Exception {
        // The remote versions equal the stored ones, so no archive folder is created and no status
        // is broadcast.
        answerSyncHost("{\"feed\": \"Feed\", \"large\": \"2\", \"main\": \"7\"}");
        prefs.setLargeData("2");
        prefs.setMainData("7");

        runSync();
        assertFalse(new File(app.getFilesDir(), "AllZip").exists());
        assertEquals(List.of(), downloadBroadcasts());
    }

    @Test
    public void linkExtraOpensTheUrl() {
        // The extra key is "Link" with a capital L. The view intent is started and the splash
        // screen finishes without waiting for the delay.
        Intent intent = new Intent().putExtra("Link", "https://app-site-two.example/news");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app-site-two.example/news", view.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void prayerExtraOpensThatHtmlPrayersPageAndAnUnknownOneStartsAsUsual() {
        unpackContent();
        // A known prayer name opens PrayerDetails straight from setup. The url extra holds the
        // expected page text, and filePath points at the unpacked HtmlAssets folder.
        Intent intent = new Intent().putExtra("Prayer", "Kurishadayalam");
        Robolectric.buildActivity(SplashScreen.class, intent).setup();
        Intent page = nextStartedActivity();
        assertEquals(PrayerDetails.class.getName(), page.getComponent().getClassName());
        assertEquals("കുരിശടയാളം", page.getStringExtra("tTitle"));
        assertTrue(page.getStringExtra("url").contains("ആമേൻ"));
        assertEquals(content("HtmlAssets").getPath(), page.getStringExtra("filePath"));

        // An unknown name falls back to the usual delayed start of HomePage.
        Robolectric.buildActivity(SplashScreen.class, new Intent().putExtra("Prayer", "Unknown")).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomePage.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    private void copyBundledZipTo(String path) throws IOException {
        File zip = new File(bucket, path);
        // Parent folders of the bucket path are created first, and an existing copy is replaced.
        zip.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("MalBackup.zip")) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private BackGroundSyncService runSync() throws InterruptedException {
        // Start id 1 is the only command. Waiting for stopSelf means the sync has finished its
        // work before the caller checks results.
        ServiceController<BackGroundSyncService> controller = Robolectric.buildService(BackGroundSyncService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(controller.get()).isStoppedBySelf());
        return controller.get();
    }

    private List<Integer> downloadBroadcasts() {
        List<Integer> statuses = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("app.download.status".equals(intent.getAction())) {
                // The statuses are kept in send order, and -1 marks a status broadcast that lacks
                // the extra.
                statuses.add(intent.getIntExtra("status", -1));
            }
        }
        return statuses;
    }

    /**
     * The sync server is not on this machine: https requests are answered here, sync-host.example
     * with the given fileUpdate.json and any other host with an error, so nothing leaves it.
     */
    private static void answerSyncHost(String fileUpdateJson) {
        // The JSON is kept in a system property, not in the handler. The factory can be installed
        // only once per JVM, and each request reads the property, so every test gets its own
        // answer.
        System.setProperty("test.fileUpdate", fileUpdateJson);
        try {
            // A null handler for any protocol other than https leaves the JVM's default handlers
            // in place.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new SyncHost() : null);
        } catch (Error alreadySet) {
            // set by an earlier test; it reads the property at each request
        }
    }

    private static class SyncHost extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            // Any host other than sync-host.example fails with an IOException, as an unreachable
            // server would.
            if (!"sync-host.example".equals(url.getHost())) {
                throw new IOException("No network here: " + url);
            }
            // The connection always answers 200 with the property's JSON, and connect and
            // disconnect do nothing.
            return new HttpURLConnection(url) {
                @Override
                public int getResponseCode() {
                    return HTTP_OK;
                }

                @Override
                public InputStream getInputStream() {
                    return new ByteArrayInputStream(System.getProperty("test.fileUpdate").getBytes(StandardCharsets.UTF_8));
                }

                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }
            };
        }
    }
}
