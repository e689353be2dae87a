/*
 * Robolectric tests for the home screen and what hangs off it: the feed title and cover, the
 * section list and its card layouts, where each card tap leads, the today's-reading button, the
 * download indicator, push dialogs, the banner and app-open ads, and the ad-removal reminder
 * alarm. The class-level qualifier gives a 1280dp by 2000dp screen. A RecyclerView only has
 * children for rows it has laid out, so the large screen keeps every section and card reachable
 * through getChildAt. Most tests open the screen through openHome, which unpacks content before
 * building and showing HomePage and then idles. Some state outlives a single activity and can
 * carry over between tests, so tests check or reset it: the ObservableObject observers, the
 * ProcessLifecycleOwner counters and the shown dialogs. The helpers at the end find dialogs, the
 * alarm shadow and the boot receiver's enabled state.
 */
package com.telratec.catholicprayers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.telratec.catholicprayers.activity.AboutUsPop;
import com.telratec.catholicprayers.activity.BaseActivityObservableObject;
import com.telratec.catholicprayers.activity.PushWebview;
import com.telratec.catholicprayers.activity.home.HomeImpl;
import com.telratec.catholicprayers.activity.home.HomePage;
import com.telratec.catholicprayers.activity.home.ObservableObject;
import com.telratec.catholicprayers.activity.home.adapters.SectionListDataAdapter;
import com.telratec.catholicprayers.activity.messages.MessagesActivity;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListActivity;
import com.telratec.catholicprayers.activity.splash.SplashScreen;
import com.telratec.catholicprayers.activity.todaysread.TodaysReadActivity;
import com.telratec.catholicprayers.service.adremoverservice.AlarmBootReceiver;
import com.telratec.catholicprayers.utils.others.ReadJsonFile;
import com.telratec.catholicprayers.utils.response.pm_data.Section;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The home screen and what hangs on it. */
@Config(qualifiers = "w1280dp-h2000dp")
public class HomeTest extends AppTestBase {

    /**
     * Content is unpacked before the activity is built, so the files it reads are already in place
     * during setup. Tests that must edit those files after unpacking build HomePage themselves
     * instead of calling this.
     */
    private HomePage openHome(Intent intent) {
        unpackContent();
        HomePage home = Robolectric.buildActivity(HomePage.class, intent).setup().visible().get();
        idle();
        return home;
    }

    /**
     * Both indices are child positions in laid-out RecyclerViews, not adapter positions. Cards
     * live in a second RecyclerView inside each section row. For example, card(home, 3, 1) is the
     * second card of the fourth section.
     */
    private View card(HomePage home, int section, int card) {
        RecyclerView sections = home.findViewById(R.id.mRecyclerView);
        RecyclerView cards = sections.getChildAt(section).findViewById(R.id.recyclerViewList);
        return cards.getChildAt(card);
    }

    /**
     * Each call moves on to the next started activity. If nothing was started, the null intent
     * throws and the test fails there.
     */
    private String startedActivity() {
        return nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsFeedAndSectionsInOrderWithCardsBySectionType() {
        // The feed text is stored before the screen opens, and the screen shows it in tvTitle.
        prefs.setFeedData("Feed of the day");
        HomePage home = openHome(null);
        assertEquals("Feed of the day", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());

        RecyclerView sections = home.findViewById(R.id.mRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            names.add(((TextView) sections.getChildAt(i).findViewById(R.id.itemTitle)).getText().toString());
        }
        // This is the order in which the section RecyclerView shows its rows. The fifth entry is
        // the section that follows the download and "more" sections.
        assertEquals(List.of("പ്രാർത്ഥനകൾ", "സന്ദേശങ്ങൾ", "ഡൗൺലോഡുകൾ", "കൂടുതൽ", "ഇന്നത്തെ വായന"), names);
        // the "ios" card of the first section is left out
        assertEquals(2, ((ViewGroup) sections.getChildAt(0).findViewById(R.id.recyclerViewList)).getChildCount());
        // OutTitleSquare puts the title under the image, InTitleRectangle over it, NoTitleSquare hides it
        assertFalse(card(home, 0, 0) instanceof FrameLayout);
        assertTrue(card(home, 1, 0) instanceof FrameLayout);
        assertTrue(card(home, 0, 0).findViewById(R.id.tvTitle).isShown());
        assertFalse(card(home, 3, 0).findViewById(R.id.tvTitle).isShown());
        // The cover ImageView must have received a decoded drawable, not merely exist in the
        // layout.
        assertNotNull(((ImageView) home.findViewById(R.id.image)).getDrawable());

        // a card recycled from one without a subtitle shows the next one's
        Section section = new Gson().fromJson("{\"sType\": \"OutTitleSquare\", \"subSection\": "
                + "[{\"subTitle\": \"\"}, {\"subTitle\": \"Rosary\"}]}", Section.class);
        // The adapter is built directly from a Gson-parsed Section with two sub-sections, the
        // first with an empty subtitle. This way the binding can be exercised without the rest of
        // the screen.
        SectionListDataAdapter adapter = new SectionListDataAdapter(home, null, section.getSubSection(), section);
        // The section list only serves as the parent for inflation, and view type 0 is passed
        // through as is.
        SectionListDataAdapter.SingleItemRowHolder holder = adapter.onCreateViewHolder(sections, 0);
        adapter.onBindViewHolder(holder, 0);
        // The same holder is bound to position 0 and then to position 1, as RecyclerView does when
        // it recycles. The title hidden for the empty subtitle must be visible again for "Rosary".
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvTitle).getVisibility());
    }

    @Test
    public void coverIsTheDarkOneInDarkThemeUnlessItIsMissing() {
        unpackContent();
        // HomeImpl is used without an activity. The colour of pixel (0, 0) serves as a fingerprint
        // of which cover file getMainImage decoded.
        HomeImpl home = new HomeImpl(app, null);
        int light = home.getMainImage().getPixel(0, 0);
        // The theme is changed on the same HomeImpl, so getMainImage must read the theme type on
        // every call. Type 1 is the dark theme, as the About screen's dark radio button stores it.
        prefs.setThemeType(1);
        int dark = home.getMainImage().getPixel(0, 0);
        assertTrue(light != dark);
        assertTrue(content("ImageAssets/CoverImageDark.jpg").delete());
        // With the dark file deleted, dark mode must fall back to the light cover, so its pixel
        // equals the earlier light one.
        assertEquals(light, home.getMainImage().getPixel(0, 0));
    }

    @Test
    public void cardTapsOpenWhatTheirPrayerTypeNames() {
        HomePage home = openHome(null);
        card(home, 0, 0).performClick();
        Intent list = nextStartedActivity();
        assertEquals(PrayerListActivity.class.getName(), list.getComponent().getClassName());
        // The prayer-list screen gets the section and sub-section ids from the first card's data,
        // as strings.
        assertEquals("1", list.getStringExtra("sectionId"));
        assertEquals("daily", list.getStringExtra("subSectionId"));

        card(home, 1, 0).performClick();
        assertEquals(MessagesActivity.class.getName(), startedActivity());
        card(home, 3, 0).performClick();
        assertEquals(AboutUsPop.class.getName(), startedActivity());
        card(home, 2, 1).performClick();
        // This download card opens its address with no component set, so only the data string is
        // checked.
        assertEquals("https://app-site-two.example/", nextStartedActivity().getDataString());
        card(home, 3, 1).performClick();
        assertEquals("This section is under maintenance", ShadowToast.getTextOfLatestToast());
        // The toast shadow is reset between the two maintenance cards. Otherwise the second
        // assertion could pass on the first card's toast.
        ShadowToast.reset();
        card(home, 3, 2).performClick();
        assertEquals("This section is under maintenance", ShadowToast.getTextOfLatestToast());

        card(home, 1, 1).performClick(); // the ad-removal purchase, which nobody pays here
        // Idling lets the billing flow deliver its result before the toast is read.
        idle();
        assertEquals("You've cancelled the purchase.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadCardPrefersTheLocalPdfAndWebcalIsUnderMaintenance() throws Exception {
        unpackContent();
        String data = ReadJsonFile.ReadFile(content("PMData.json"));
        // Only the second download card's address is rewritten to the webcal scheme, inside the
        // unpacked data file.
        writeContent("PMData.json", data.replace("\"https://app-site-two.example/\"", "\"webcal://app-site-two.example/feasts.ics\""));
        // The screen is built here rather than through openHome, because openHome would call
        // unpackContent again after the edit.
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().visible().get();
        idle();
        card(home, 2, 0).performClick();
        Intent pdf = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The PDF intent's URI is read back through the content resolver. It must match the
        // unpacked file byte for byte, so the card opens the local copy.
        try (InputStream served = app.getContentResolver().openInputStream(pdf.getData())) {
            assertArrayEquals(Files.readAllBytes(content("PdfAssets/Calendar.pdf").toPath()), served.readAllBytes());
        }
        card(home, 2, 1).performClick();
        // The webcal address starts nothing and falls to the maintenance toast.
        assertNull(nextStartedActivity());
        assertEquals("This section is under maintenance", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todaysReadingsAreSavedAndListed() throws Exception {
        unpackContent();
        // The date uses the same dd-MM-yyyy pattern as the file's date field, so the first reading
        // matches today and the one dated 2000 never does.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        writeContent("PMFileList.json", "{\"readings\": [{\"fileName\": \"Christmas\", \"fileType\": \"html\", "
                + "\"displayName\": \"Today\", \"date\": \"" + today + "\"}, {\"fileName\": \"NewYear\", "
                + "\"fileType\": \"html\", \"displayName\": \"Other day\", \"date\": \"01-01-2000\"}]}");
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        View button = home.findViewById(R.id.todayRead);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Only the entry dated today is saved to prefs. This single saved entry is also what makes
        // the button visible.
        assertEquals(1, prefs.getTodaysReading().size());

        button.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(TodaysReadActivity.class.getName(), intent.getComponent().getClassName());
        // The reading screen is started with the exact intent the button produced and lists the
        // one saved reading.
        TodaysReadActivity reading = Robolectric.buildActivity(TodaysReadActivity.class, intent).setup().visible().get();
        RecyclerView list = reading.findViewById(R.id.rvPrayerList);
        assertEquals(1, list.getChildCount());
        assertEquals("Today", ((TextView) list.getChildAt(0).findViewById(R.id.prayerListtitle)).getText().toString());
    }

    @Test
    public void todaysReadingButtonHidesWithNoEntryDatedToday() {
        HomePage home = openHome(null);
        // The unpacked file list has no reading dated today. The button is GONE and prefs hold an
        // empty list, not a stale one.
        assertEquals(View.GONE, home.findViewById(R.id.todayRead).getVisibility());
        assertEquals(0, prefs.getTodaysReading().size());
    }

    @Test
    public void downloadIndicatorFollowsStatusBroadcastsAndTheTheme() {
        // The controller is built before unpacking. The activity is only created at setup, after
        // the content is in place.
        ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class);
        unpackContent();
        HomePage home = controller.setup().get();
        ImageView indicator = home.findViewById(R.id.downloadingProgress);
        // Status 0 on the "app.download.status" broadcast shows the indicator and status 1 hides
        // it. Idling delivers each broadcast to the registered receiver.
        app.sendBroadcast(new Intent("app.download.status").putExtra("status", 0));
        idle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(R.drawable.download_light, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        app.sendBroadcast(new Intent("app.download.status").putExtra("status", 1));
        idle();
        assertEquals(View.GONE, indicator.getVisibility());

        prefs.setThemeType(1);
        // Pause and resume, without recreation, are enough for the indicator to pick up the dark
        // drawable. The theme is therefore read again on resume.
        controller.pause().resume();
        assertEquals(R.drawable.download_dark, shadowOf(indicator.getDrawable()).getCreatedFromResId());

        controller.pause().stop().destroy();
        // After destroy the shared ObservableObject must have no observers. This shows the screen
        // removed what it registered, so later tests start from zero.
        assertEquals(0, ObservableObject.getInstance().countObservers());
    }

    @Test
    public void pushOpenedFromTheLauncherShowsOnHomeAndIsListedInMessages() {
        // Push extras are given to the splash screen as a launch intent. The "From" value "GCM"
        // marks them as a push opened from the launcher.
        Intent push = new Intent().putExtra("From", "GCM").putExtra("title", "Feast")
                .putExtra("body", "Mass at six").putExtra("link", "https://app-site-two.example/feast");
        Robolectric.buildActivity(SplashScreen.class, push).setup();
        // Idling one second covers the splash delay, after which it starts HomePage with the push
        // extras carried along.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        openHome(nextStartedActivity());
        AlertDialog dialog = dialogTitled("Feast");
        assertEquals("Mass at six", shadowOf(dialog).getMessage().toString());
        // The positive button is labelled "Read more" because the push has a link. Clicking it
        // starts PushWebview with that link.
        Button readMore = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Read more", readMore.getText().toString());
        readMore.performClick();
        idle();
        Intent web = nextStartedActivity();
        assertEquals(PushWebview.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app-site-two.example/feast", web.getStringExtra("link"));
        // Opening home fetched and stored a push token, since none was saved before.
        assertNotNull(prefs.getFBToken());

        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().visible().get();
        idle();
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        // The push was also saved as a message, so the messages screen lists exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Feast", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void savedPushTokenIsNotFetchedAgain() {
        prefs.setFBToken("saved token");
        openHome(null);
        // A stored token is left as it is and not replaced by a new fetch.
        assertEquals("saved token", prefs.getFBToken());
    }

    @Test
    public void bannerLoadsAndItsStatusReachesTheObservers() {
        List<Object> statuses = new ArrayList<>();
        // The observer is added to the shared BaseActivityObservableObject before the screen
        // opens, so it sees every status the banner load reports.
        BaseActivityObservableObject.getInstance().addObserver((o, arg) -> statuses.add(arg));
        HomePage home = openHome(null);
        TextView banner = home.findViewById(R.id.adView);
        assertEquals("Ad", banner.getText().toString());
        // Exactly one status, 1, arrives for the single banner load.
        assertEquals(List.of(1), statuses);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFrontUnlessAdsAreRemoved() {
        // The lifecycle owner is reset before the activity starts, so this start counts as the app
        // coming to the front.
        startProcessLifecycle();
        unpackContent();
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        idle();
        assertEquals("Ad", shadowOf(appOpenAdOver(home)).getMessage().toString());

        // With ads removed, the dialog shadow is cleared and the lifecycle is restarted, so that
        // only a dialog from the second start could be found.
        prefs.setAdRemoveStatus(true);
        ShadowDialog.reset();
        startProcessLifecycle();
        HomePage later = Robolectric.buildActivity(HomePage.class).setup().get();
        idle();
        assertNull(appOpenAdOver(later));
    }

    @Test
    public void purchaseInHistoryRemovesAdsAndClearsTheReminder() {
        // The first home screen schedules the reminder, which the purchase must then cancel.
        openHome(null); // the reminder is scheduled
        // The recorded purchase is found by the second HomePage's purchase-history check. That
        // check stores the removal, drops the banner from the layout, disables the boot receiver
        // and clears the alarm.
        BillingClient.recordPurchase("ad_remove");
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        idle();
        assertTrue(prefs.isAdRemoved());
        assertNull(home.findViewById(R.id.adView));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void reminderIsScheduledOnceAndItsNotificationOpensThePurchase() {
        openHome(null);
        // The first home screen sets the "already available" flag, enables the boot receiver and
        // schedules exactly one alarm.
        assertTrue(prefs.isAdNotificationAlreadyAvailable());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
        assertEquals(1, alarms().getScheduledAlarms().size());

        // Firing the alarm posts a notification whose content intent opens AboutUsPop.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        Intent about = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(AboutUsPop.class.getName(), about.getComponent().getClassName());
        // AboutUsPop started from that intent begins the purchase at once, which ends cancelled
        // here.
        Robolectric.buildActivity(AboutUsPop.class, about).setup();
        idle();
        assertEquals("You've cancelled the purchase.", ShadowToast.getTextOfLatestToast());

        // a reboot sets it again; a later home screen does not schedule it twice
        new AlarmBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms().getScheduledAlarms().size());
        // getNextScheduledAlarm removes the alarm, unlike peekNextScheduledAlarm. This empties the
        // list, so any alarm found afterwards was scheduled anew.
        alarms().getNextScheduledAlarm();
        Robolectric.buildActivity(HomePage.class).setup();
        idle();
        // The list stays empty because the stored flag stops the later home screen from scheduling
        // again.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    /**
     * Robolectric starts no content provider, so the test starts lifecycle-process's, as a device
     * would at launch, with its process-wide counters as a new process has them.
     */
    private void startProcessLifecycle() {
        Object owner = ProcessLifecycleOwner.get();
        // A zero count and the two sent flags set to true are the values a fresh owner starts
        // with. The next activity start then dispatches ON_START again instead of counting as a
        // return from another screen.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /**
     * A shown dialog's context wraps the activity, so the wrapper's base context is compared. The
     * result is the first match since the last ShadowDialog.reset, or null when none matches.
     */
    private AlertDialog appOpenAdOver(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Titles are CharSequences, hence contentEquals. Only AlertDialogs are checked, and no match
     * throws at once, so callers never handle null.
     */
    private AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.contentEquals(((ShadowAlertDialog) shadowOf(dialog)).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /**
     * The Robolectric shadow of the app's AlarmManager, used to list, fire and remove scheduled
     * alarms.
     */
    private org.robolectric.shadows.ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Returns the state set through PackageManager for AlarmBootReceiver: ENABLED while a reminder
     * is pending, DISABLED once ads are removed.
     */
    private int bootReceiverState() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, AlarmBootReceiver.class));
    }
}
