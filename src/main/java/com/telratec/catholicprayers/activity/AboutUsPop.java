/*
 * Runs the About and settings screen: it shows the version and logo, and it saves the light or
 * dark theme and font size choices through PreferenceManager. Its share, rate, feedback and
 * more-apps actions each hand off to other apps through intents. It also sells the single
 * "ad_remove" in-app product with the Play Billing client. The client connects in onCreate and
 * reads purchase history. A purchase runs from purchaseNow to onPurchasesUpdated, then
 * handlePurchase, then onAcknowledgePurchaseResponse. Once the product counts as owned, the screen
 * records ad removal, hides the buy button and removes the banner set up by BaseActivity.
 */
package com.telratec.catholicprayers.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telratec.catholicprayers.BuildConfig;
import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;
import com.telratec.catholicprayers.utils.segmentedtab.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own purchase-update and acknowledgement listener, so both billing callbacks
 * arrive in this class.
 */
public class AboutUsPop extends BaseActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    Toolbar toolbar;
    SegmentedGroup fontsizeTab;
    RadioButton xsmall, small, medium, large, xlarge;

    RadioGroup radioGroup;
    RadioButton rb_dark, rb_light;
    /**
     * These are the values stored as the theme type: 0 for light and 1 for dark. initRadioGroup
     * reads them back the same way.
     */
    private int THEME_LIGHT = 0;
    private int THEME_DARK = 1;
    private PreferenceManager manager;
    private TextView purchaseApp;
    private BillingClient billingClient;
    /**
     * The product id is matched against history records, the details query and purchase updates;
     * any other product is ignored.
     */
    static final String ITEM_SKU = "ad_remove";
    /**
     * When this is true, the purchase flow starts as soon as billing setup succeeds, with no tap
     * on the buy button.
     */
    boolean isOpenAdremover = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_pop);
        if (getIntent() != null) {
            // If the "adRemover" extra is absent, the value defaults to false and the screen opens
            // normally.
            isOpenAdremover = getIntent().getBooleanExtra("adRemover", false);
        }
        purchaseApp = findViewById(R.id.purchaseApp);
        // Billing callbacks are asynchronous and may run before manager is assigned on the next
        // line, so they check manager for null before using it.
        initBillingConnection();
        manager = PreferenceManagerImpl.getInstance();
        // initRadioGroup reads the stored theme and font size from manager, so it must run after
        // manager is assigned.
        initRadioGroup();
        toolbar = findViewById(R.id.toolbarHome);
        setSupportActionBar(toolbar);
        setToolBar();
        if (!MyApplication.getInstance().isMalayalamApp) {
            ((ImageView) findViewById(R.id.appLogo)).setImageResource(R.drawable.eng_app_logo);
        }

        ((TextView)findViewById(R.id.versionNo)).setText("Version "+ BuildConfig.VERSION_NAME + " ("+BuildConfig.VERSION_CODE+ ")");

        // This must follow setContentView, because the banner is laid over the content view. It is
        // added only if ads were not removed.
        setupAdAtBottom();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the billing client and connects. The buy button's click listener is attached right
     * away; isReady, not connection order, decides whether a tap can start a purchase.
     */
    private void initBillingConnection() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // History is checked and the automatic purchase started only on successful setup;
                // after a failed setup, taps only show the "not connected" toast.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is setup successfully
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                            new PurchaseHistoryResponseListener() {
                                @Override
                                public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                                                                      List<PurchaseHistoryRecord> purchasesList) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
                                        for (PurchaseHistoryRecord record : purchasesList) {
                                            // Any history record for the product counts as
                                            // ownership, so a returning buyer loses the banner and
                                            // the buy button without buying again.
                                            if (ITEM_SKU.equals(record.getSku())) {
                                                if (manager != null) {
                                                    manager.setAdRemoveStatus(true);
                                                    purchaseApp.setVisibility(View.GONE);
                                                    hideAd();
                                                }
                                            }
                                        }
                                    }
                                }
                            });

                    // This is the path taken when another screen opened this one with "adRemover"
                    // set to true.
                    if (isOpenAdremover) {
                        if (billingClient.isReady()) {
                            purchaseNow();
                        } else {
                            Toast.makeText(AboutUsPop.this, "billing client is not connected", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // No reconnect is attempted, so after a disconnect isReady returns false and taps show
            // the toast.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        purchaseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingClient.isReady()) {
                    purchaseNow();
                } else {
                    Toast.makeText(AboutUsPop.this, "billing client is not connected", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Looks up the product's details first, because the billing flow needs a SkuDetails object. If
     * the list comes back empty or lacks the product, no flow opens and no message shows. The
     * result of the flow arrives in onPurchasesUpdated.
     */
    private void purchaseNow() {
        List<String> skuList = new ArrayList<>();
        skuList.add(ITEM_SKU);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                if (ITEM_SKU.equals(skuDetails.getSku())) {
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    billingClient.launchBillingFlow(AboutUsPop.this, flowParams);
                                }
                            }
                        }
                    }
                });
    }

    private void initRadioGroup() {
        radioGroup = findViewById(R.id.radioTheme);
        rb_light = findViewById(R.id.radioThemeLight);
        rb_dark = findViewById(R.id.radioThemeDark);

        // Theme type 0 and unset (-1) both check Light, and 1 checks Dark. Any other stored value
        // leaves neither checked.
        if (manager.getThemeType() == 0) {
            rb_light.setChecked(true);
        }
        if (manager.getThemeType() == 1) {
            rb_dark.setChecked(true);
        }

        if (manager.getThemeType() == -1) {
            rb_light.setChecked(true);
        }

        // The listener is attached only after the stored choice is restored above, so restoring it
        // writes nothing back and changes no night mode.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioThemeLight) {
                    setTheme(AppCompatDelegate.MODE_NIGHT_NO, THEME_LIGHT);
                }

                if (checkedId == R.id.radioThemeDark) {
                    setTheme(AppCompatDelegate.MODE_NIGHT_YES, THEME_DARK);
                }
            }
        });

        fontsizeTab = findViewById(R.id.fontsizeTab);
        xsmall = findViewById(R.id.button21);
        small = findViewById(R.id.button22);
        medium = findViewById(R.id.button23);
        large = findViewById(R.id.button24);
        xlarge = findViewById(R.id.button25);

        // A stored size matching none of the five strings leaves every size button unchecked.
        switch (manager.getFontSize()) {
            case "x-small":
                xsmall.setChecked(true);
                break;
            case "small":
                small.setChecked(true);
                break;
            case "medium":
                medium.setChecked(true);
                break;
            case "large":
                large.setChecked(true);
                break;
            case "x-large":
                xlarge.setChecked(true);
                break;
        }

        fontsizeTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button saves a fixed size string, for example button24 saves "large". These
                // are the same strings the switch above restores from.
                switch (checkedId) {
                    case R.id.button21:
                        manager.setFontSize("x-small");
                        break;
                    case R.id.button22:
                        manager.setFontSize("small");
                        break;
                    case R.id.button23:
                        manager.setFontSize("medium");
                        break;
                    case R.id.button24:
                        manager.setFontSize("large");
                        break;
                    case R.id.button25:
                        manager.setFontSize("x-large");
                        break;
                }
            }
        });
    }


    /**
     * Applies the night mode to the whole app at once and stores the 0 or 1 choice. BaseActivity
     * then reapplies it in every later onCreate.
     */
    private void setTheme(int themeMode, int choice) {
        AppCompatDelegate.setDefaultNightMode(themeMode);
        manager.setThemeType(choice);
    }

    /**
     * Both side buttons of the toolbar are hidden, so only the title shows.
     */
    private void setToolBar() {
        ImageView leftBtn = findViewById(R.id.leftBtn);
        leftBtn.setImageResource(R.drawable.share);
        leftBtn.setVisibility(View.INVISIBLE);
        ImageView rightBtn = findViewById(R.id.rightBtn);
        rightBtn.setVisibility(View.INVISIBLE);
        TextView titleText = findViewById(R.id.titleText);
        titleText.setText("About us");
    }

    public void shareFn(View v) {
        // The share text depends on which language build is running; only plain text is sent.
        String shareBody = MyApplication.getInstance().isMalayalamApp ? "പ്രാർത്ഥനാമഞ്ജരി : അനുദിന പ്രാർത്ഥനകൾക്കായി നിങ്ങളുടെ ഫോണിൽ ഇൻസ്റ്റാൾ ചെയ്യുക. Download @ http://app-site-two.example/" :
                "Catholic Prayers : The complete, light weight and reliable resource for daily Christian Prayers in English. Download @ https://app-site-one.example/";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, ("Share app with")));
    }

    public void likeFn(View v) {

        String appPackageName = MyApplication.getInstance().getAppBundleID();
        Log.d("JKT TAg", appPackageName);
        try {
            // Tries the store app's market scheme first. If no app handles it, the catch below
            // opens the same details page in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void emailFn(View v) {
        // The message/rfc822 type limits the chooser to mail apps. The body carries the device
        // model and OS release to help with bug reports.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app-mail.example"});
        if (MyApplication.getInstance().isMalayalamApp) {
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback : Prarthanamanjari");
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback : Catholic Prayers");
        }
        intent.putExtra(Intent.EXTRA_TEXT, "Hey,\n\n\n\n\n\n (If possible, please share the screenshots for the bugs.\n\n\n Phone : "+ Build.MODEL + "\n" + "OS version : "+ Build.VERSION.RELEASE);

        // If starting the chooser throws ActivityNotFoundException, the user sees a toast instead
        // of a crash.
        try {
            startActivity(Intent.createChooser(intent, "Send feedback"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(AboutUsPop.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void moreApps(View v) {
        // There is no fallback here; this relies on some app handling a plain https link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
    }

    @Override
    public void onBackPressed() {
        // The custom slide animation is set after finish, so it plays as this screen closes.
        finish();
        overridePendingTransition(R.anim.second_slide_in, R.anim.second_slide_out);
    }

    /**
     * Receives every purchase result from the billing flow. An OK result with the product goes on
     * to acknowledgement, while cancelled, already-owned and other codes only show a toast. For
     * example, ITEM_ALREADY_OWNED shows "You've already purchased this." and does not set the
     * ad-removed status here.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                purchases != null) {
            for (Purchase purchase : purchases) {
                if (ITEM_SKU.equals(purchase.getSku())) {
                    Toast.makeText(AboutUsPop.this, "Updating your purchase.", Toast.LENGTH_SHORT).show();
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(AboutUsPop.this, "You've cancelled the purchase.", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(AboutUsPop.this, "You've already purchased this.", Toast.LENGTH_SHORT).show();
        } else {
            // Handle any other error codes.
            Toast.makeText(AboutUsPop.this, "Something went wrong. Try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only PURCHASED purchases go further, so a pending purchase does nothing yet. An already
     * acknowledged purchase also triggers nothing further in this method.
     */
    private void handlePurchase(Purchase purchase) {
        // Acknowledge completed purchases that have not been acknowledged yet.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged()) {
                Toast.makeText(AboutUsPop.this, "Checking..", Toast.LENGTH_SHORT).show();
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The result goes to onAcknowledgePurchaseResponse, because this activity was
                // passed as the listener.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // A failed acknowledgement leaves the ad-removed status unset and keeps the banner and the
        // buy button.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(AboutUsPop.this, "Something went wrong. Try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ad removal is recorded only after the acknowledgement succeeds, and the banner is taken
        // down at once through BaseActivity.hideAd.
        if (manager != null) {
            manager.setAdRemoveStatus(true);
            purchaseApp.setVisibility(View.GONE);
            hideAd();
        }
        Toast.makeText(AboutUsPop.this, "You've successfully removed Ads from your app.", Toast.LENGTH_SHORT).show();
    }
}
