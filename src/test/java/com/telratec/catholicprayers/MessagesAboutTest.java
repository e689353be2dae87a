/*
 * Robolectric tests for the stored message list, for push notifications, and for the About
 * screen's settings, links and ad-removal purchase. Messages are written and checked through
 * MessagesManagement, which each use opens and closes. Rows are found by forcing a measure and
 * layout of the list before each lookup. Push deliveries are fed to MyAndroidFirebaseMsgService as
 * service start intents, and the posted notification's content intent is then inspected. About
 * tests toggle radio buttons and click views found by their text, and check prefs, AppCompat's
 * night mode, started intents and toasts.
 */
package com.telratec.catholicprayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.telratec.catholicprayers.activity.AboutUsPop;
import com.telratec.catholicprayers.activity.PushWebview;
import com.telratec.catholicprayers.activity.messages.MessagesActivity;
import com.telratec.catholicprayers.activity.prayer.PrayerDetails;
import com.telratec.catholicprayers.activity.splash.SplashScreen;
import com.telratec.catholicprayers.database.Message;
import com.telratec.catholicprayers.database.MessagesManagement;
import com.telratec.catholicprayers.fcm.MyAndroidFirebaseMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Messages, push notifications, About and its purchase. */
public class MessagesAboutTest extends AppTestBase {

    /**
     * Title and link may be null. The database is closed after each save, so the activity later
     * opens it afresh.
     */
    private void saveMessage(String title, String body, String link) {
        Message message = new Message();
        message.setTitle(title);
        message.setBody(body);
        message.setLink(link);
        MessagesManagement messages = new MessagesManagement(app);
        messages.saveMessage(message);
        messages.close();
    }

    private static View messageRow(MessagesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvMessage);
        // The list is measured and laid out at exactly 800 by 1200 on every call. After a delete
        // it then holds the current rows as children, so position 0 is the first remaining
        // message.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return list.getChildAt(position);
    }

    private static String rowTitle(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void messagesListNewestFirstOpenOnTapAndDeleteToTheEmptyText() {
        // "Old" is saved before "New", so seeing "New" at position 0 shows the newest is listed
        // first.
        saveMessage("Old", "first", null);
        saveMessage("New", "second", "https://app-site-two.example/new");
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        assertEquals("New", rowTitle(messageRow(messages, 0)));
        assertEquals(View.GONE, messages.findViewById(R.id.tvNoMsg).getVisibility());

        messageRow(messages, 0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New", shadowOf(dialog).getTitle().toString());
        // The positive button of a message with a link opens PushWebview, which loads that link in
        // the WebView that forms its content.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent web = nextStartedActivity();
        PushWebview page = Robolectric.buildActivity(PushWebview.class, web).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://app-site-two.example/new", shadowOf(webView).getLastLoadedUrl());

        // Deleting twice empties both the list and the database. The empty-list text then becomes
        // visible.
        messageRow(messages, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals("Old", rowTitle(messageRow(messages, 0)));
        messageRow(messages, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tvNoMsg).getVisibility());
        MessagesManagement stored = new MessagesManagement(app);
        assertTrue(stored.getMessageList().isEmpty());
        stored.close();
    }

    @Test
    public void rowStaysWhenTheDatabaseDeletedNothing() {
        saveMessage("Kept", "body", null);
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        View row = messageRow(messages, 0);
        MessagesManagement stored = new MessagesManagement(app);
        // The row's message is deleted from the database behind the screen, so its delete button
        // finds nothing to remove. The row must stay and the empty text stay hidden.
        stored.deleteMessage(stored.getMessageList().get(0).getId());
        stored.close();
        row.findViewById(R.id.ivDelete).performClick();
        assertEquals("Kept", rowTitle(messageRow(messages, 0)));
        assertEquals(View.GONE, messages.findViewById(R.id.tvNoMsg).getVisibility());
    }

    @Test
    public void untitledMessageOpensNoDialogAndOneWithoutLinkHasNoReadMore() {
        // The untitled message is saved first, so it sits at position 1 below the newer one.
        saveMessage(null, "no title", null);
        saveMessage("No link", "body", null);
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        messageRow(messages, 1).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        messageRow(messages, 0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // Without a link, only the negative button shows and the "Read more" button is GONE.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }

    private Notification push(Intent delivery) {
        Robolectric.buildService(MyAndroidFirebaseMsgService.class, delivery).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every push is read back by the same id, so each call returns the notification just
        // posted.
        return shadowOf(manager).getNotification(MyAndroidFirebaseMsgService.NOTIFICATION);
    }

    private static Intent delivery(String key, String value) {
        // The "gcm.notification" keys make this a notification message, while key and value ride
        // along as data.
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender").putExtra(key, value)
                .putExtra("gcm.notification.title", "Pray with us").putExtra("gcm.notification.body", "Tonight");
    }

    @Test
    public void pushNotificationsOpenThePrayerPageTheLinkOrTheAppAndANewTokenIsLogged() {
        // Content is unpacked so that the prayer name can be looked up in the unpacked pages.
        unpackContent();
        Notification prayer = push(delivery("Prayer", "Kurishadayalam"));
        assertEquals("Pray with us", shadowOf(prayer).getContentTitle().toString());
        Intent page = shadowOf(prayer.contentIntent).getSavedIntent();
        assertEquals(PrayerDetails.class.getName(), page.getComponent().getClassName());
        assertEquals("കുരിശടയാളം", page.getStringExtra("tTitle"));

        Notification link = push(delivery("Link", "https://app-site-two.example/feast"));
        Intent view = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app-site-two.example/feast", view.getDataString());

        // An unknown prayer name falls back to a notification that opens the splash screen.
        Notification unknown = push(delivery("Prayer", "Unknown"));
        assertEquals(SplashScreen.class.getName(), shadowOf(unknown.contentIntent).getSavedIntent().getComponent().getClassName());

        // A NEW_TOKEN intent with start id 2 delivers the token, which the service logs under its
        // tag.
        Robolectric.buildService(MyAndroidFirebaseMsgService.class,
                new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "new-token")).create().startCommand(0, 2);
        assertTrue(ShadowLog.getLogsForTag("MyAndroidFCMService").stream().anyMatch(log -> log.msg.contains("new-token")));
    }

    private static void clickText(AboutUsPop about, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view in the window showing the string resource's text is clicked, so the links
        // are found by their labels rather than by ids.
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void aboutSavesThemeAndTextSizeShowsTheVersionAndOffersItsLinks() {
        AboutUsPop about = Robolectric.buildActivity(AboutUsPop.class).setup().get();
        assertEquals("Version 18 (18)", ((TextView) about.findViewById(R.id.versionNo)).getText().toString());
        ((RadioButton) about.findViewById(R.id.radioThemeDark)).setChecked(true);
        // The dark radio button stores theme type 1 and switches AppCompat to night mode at once.
        assertEquals(1, (int) prefs.getThemeType());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ((RadioButton) about.findViewById(R.id.button24)).setChecked(true);
        // button24 stores the text size "large".
        assertEquals("large", prefs.getFontSize());

        clickText(about, R.string.share_app);
        // Share and feedback are wrapped in choosers, so the real intent is read from
        // EXTRA_INTENT.
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("പ്രാർത്ഥനാമഞ്ജരി"));
        clickText(about, R.string.rate_app);
        assertEquals("market://details?id=com.prarthana.prarthanamanjari", nextStartedActivity().getDataString());
        clickText(about, R.string.send_feedback);
        Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        clickText(about, R.string.more_apps);
        assertTrue(nextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void themeChosenInAboutIsAppliedByTheNextScreen() {
        // created only: Robolectric cannot run the recreation that AppCompat asks for after a switch
        AboutUsPop about = Robolectric.buildActivity(AboutUsPop.class).create().get();
        about.<RadioButton>findViewById(R.id.radioThemeDark).setChecked(true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // as a new process starts
        // Creating another screen reapplies the stored dark theme over the reset mode.
        Robolectric.buildActivity(MessagesActivity.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void storedTextSizeIsCheckedWhenAboutReopens() {
        prefs.setFontSize("x-large");
        AboutUsPop about = Robolectric.buildActivity(AboutUsPop.class).setup().get();
        // The stored "x-large" checks button25 on reopening. Checking it writes back the same
        // value instead of a default.
        assertTrue(((RadioButton) about.findViewById(R.id.button25)).isChecked());
        assertEquals("x-large", prefs.getFontSize());
    }

    @Test
    public void aboutPurchaseAnswersItsResultsAndAnAcknowledgedOneRemovesTheAds() {
        AboutUsPop about = Robolectric.buildActivity(AboutUsPop.class).setup().get();
        idle();
        about.findViewById(R.id.purchaseApp).performClick();
        idle();
        // The first purchase attempt ends cancelled.
        assertEquals("You've cancelled the purchase.", ShadowToast.getTextOfLatestToast());
        BillingClient.recordPurchase("ad_remove");
        about.findViewById(R.id.purchaseApp).performClick();
        idle();
        // Once a purchase of ad_remove is recorded, a second attempt reports it as already owned.
        assertEquals("You've already purchased this.", ShadowToast.getTextOfLatestToast());
        // A result built from code 6 is answered with the generic failure toast.
        about.onPurchasesUpdated(new BillingResult(6), null);
        assertEquals("Something went wrong. Try again.", ShadowToast.getTextOfLatestToast());

        // An OK result with an ad_remove purchase removes the ads. After idling, the flag is
        // stored, the purchase button is hidden, the banner view is gone and the success toast
        // shows.
        about.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), List.of(BillingClient.recordPurchase("ad_remove")));
        idle();
        assertTrue(prefs.isAdRemoved());
        assertEquals(View.GONE, about.findViewById(R.id.purchaseApp).getVisibility());
        assertNull(about.findViewById(R.id.adView));
        assertEquals("You've successfully removed Ads from your app.", ShadowToast.getTextOfLatestToast());
    }
}
