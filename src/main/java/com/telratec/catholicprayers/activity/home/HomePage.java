/*
 * Home screen activity that lays out the parallax cover image, header text and section list, fills
 * them from a HomeImpl presenter, and acts as that presenter's HomeView. It also runs the
 * ad-removal purchase with Play Billing: on creation it connects and checks purchase history to
 * restore the ad-free state or schedule a reminder notification, while purchaseAdRemover starts
 * the purchase flow, whose result comes back through onPurchasesUpdated, handlePurchase and
 * onAcknowledgePurchaseResponse. Download status reaches the screen both through a broadcast
 * receiver registered between onResume and onPause and as an observer of ObservableObject, which
 * toggles the downloading icon. When opened from a push notification it shows the message in a
 * dialog and saves it.
 */
package com.telratec.catholicprayers.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nineoldandroids.view.ViewHelper;
import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.BaseActivity;
import com.telratec.catholicprayers.activity.PrayerList;
import com.telratec.catholicprayers.activity.home.adapters.RecyclerViewDataAdapter;
import com.telratec.catholicprayers.activity.todaysread.TodaysReadActivity;
import com.telratec.catholicprayers.database.Message;
import com.telratec.catholicprayers.service.adremoverservice.NotificationHelper;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomePage extends BaseActivity implements Observer, HomeView, ObservableScrollViewCallbacks, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    private RecyclerView mRecyclerView;
    private ImageView mImageView;
    private TextView tvTitle;
    private int mParallaxImageHeight;
    /**
     * get is only called while the activity is alive, so it returns this activity.
     */
    private WeakReference<Context> mContext;
    private PreferenceManager manager;
    private HomePresenter presenter;
    private ObservableScrollView mScrollView;
    private Toolbar toolbarHome;
    private ImageView rightBtn, leftBtn;
    private FloatingActionButton todayRead;
    /**
     * Icon shown while downloading; update toggles it and onResume sets its image for the current
     * theme.
     */
    ImageView downloadingProgress;
    /**
     * Receiver and filter for "app.download.status" broadcasts, created once in onCreate and
     * registered only while the activity is resumed.
     */
    private MyDownloadReceiver receiver;
    IntentFilter intentFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);
        manager = PreferenceManagerImpl.getInstance();
        getFireBaseToken();
        downloadingProgress = findViewById(R.id.downloadingProgress);
        intentFilter = new IntentFilter("app.download.status");
        receiver = new MyDownloadReceiver();
        // Download status also arrives through ObservableObject; see update. onDestroy removes it.
        ObservableObject.getInstance().addObserver(this);
        initbillingSetup();
        mContext = new WeakReference<Context>(this);
        // mContext.get() is the activity itself here, so the presenter can start activities and
        // show dialogs from it.
        presenter = new HomeImpl(mContext.get(), this);
        toolbarHome = findViewById(R.id.toolbarHome);
        rightBtn = findViewById(R.id.rightBtn);
        leftBtn = findViewById(R.id.leftBtn);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.fav_icon);
        leftBtn.setImageResource(R.drawable.ic_search);
        todayRead = findViewById(R.id.todayRead);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFavouriteList();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        todayRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTodaysreadings();
            }
        });
        // A "From" extra of "GCM" marks a launch from a push notification; its title, body and
        // link extras become a Message.
        String intentHome = getIntent().getStringExtra("From");

        if (intentHome != null && intentHome.equals("GCM")) {
            String newTitle = getIntent().getStringExtra("title");
            String newBody = getIntent().getStringExtra("body");
            String newLink = getIntent().getStringExtra("link");
            Message tempMessage = new Message();
            tempMessage.setTitle(newTitle);
            tempMessage.setBody(newBody);
            tempMessage.setLink(newLink);
            // The dialog appears only when the title is non-null, but the message is saved to the
            // database either way.
            presenter.callAlertDialogue(tempMessage);
            presenter.saveMessageToDB(tempMessage);
        }
        // With the marker removed, a later check of this same Intent no longer treats it as a
        // notification launch.
        getIntent().removeExtra("From");

        mImageView = findViewById(R.id.image);
        tvTitle = findViewById(R.id.tvTitle);
        mScrollView = findViewById(R.id.scroll);
        mScrollView.setScrollViewCallbacks(this);
        mParallaxImageHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);
        mImageView.setImageBitmap(presenter.getMainImage());
        tvTitle.setText(presenter.getMainText());
        // prayerData has to run before setRecyclerViewData, since building the adapter walks the
        // prayer set it fills.
        presenter.prayerData();
        setRecyclerViewData();
        setupAdAtBottom();
        // Runs last, after todayRead has been found, because it may call hideTodaysReadButton on
        // that view.
        presenter.updateTodaysReadings();
    }

    private void getFireBaseToken() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // A token is requested only when none is stored; a failed task saves nothing, so the next
        // launch asks again.
        if (manager.getFBToken() == null)
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            String token = task.getResult().getToken();
                            manager.setFBToken(token);
                            Log.w("HomePage.class", "Firebase token received");
                        }
                    });
        else {
            Log.w("HomePage.class Saved", "Firebase token already saved");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the receiver is attached only while the
        // screen is in the foreground and each register has one matching unregister.
        registerReceiver(receiver,intentFilter);
        updateDownloadProgressImage();

    }

    /**
     * Theme type 1 gets the dark download icon, 0 and -1 get the light one, and any other value
     * leaves the current image.
     */
    private void updateDownloadProgressImage() {
        if (manager != null) {
            if (manager.getThemeType() == 0) {
                if (downloadingProgress != null)
                    downloadingProgress.setImageResource(R.drawable.download_light);
            }
            if (manager.getThemeType() == 1) {
                if (downloadingProgress != null)
                    downloadingProgress.setImageResource(R.drawable.download_dark);
            }
            if (manager.getThemeType() == -1) {
                if (downloadingProgress != null)
                    downloadingProgress.setImageResource(R.drawable.download_light);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ObservableObject from calling update on a destroyed screen.
        ObservableObject.getInstance().deleteObserver(this);
    }

    /**
     * Schedules the repeating reminder through NotificationHelper, enables its boot receiver, and
     * records in preferences that it is set.
     */
    private void setNotification() {
        NotificationHelper.scheduleRepeatingRTCNotification(this, "", "");

        NotificationHelper.enableBootReceiver(this);
        manager.setNotificationForAdRemoval(true);
    }


    /**
     * Set in initbillingSetup and used by the purchase flow and the acknowledgement.
     */
    private BillingClient billingClient;
    /**
     * Product ID of the ad-removal in-app item, matched against purchase history, purchase updates
     * and SKU details.
     */
    static final String ITEM_SKU = "ad_remove";
    private void initbillingSetup() {
        // The activity is the purchases-updated listener, so results of launchBillingFlow arrive
        // in onPurchasesUpdated.
        BillingClient billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        this.billingClient = billingClient;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult it) {
                // 0 is the billing library's OK response code; on any other setup result nothing
                // further happens.
                if (it.getResponseCode() == 0) {
                    PurchaseHistoryResponseListener historyListener = new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records) {
                            if (result.getResponseCode() == 0 && records != null) {
                                Iterator<PurchaseHistoryRecord> iterator = records.iterator();

                                while (iterator.hasNext()) {
                                    PurchaseHistoryRecord purchase = iterator.next();
                                    // Any history record for ad_remove restores the ad-free state:
                                    // the flag is saved, the reminder alarms are cancelled and the
                                    // ad is hidden.
                                    if (ITEM_SKU.equals(purchase.getSku()) && manager != null) {
                                        manager.setAdRemoveStatus(true);
                                        clearNotification();
                                        hideAd();
                                    }
                                }

                                if (manager == null) {
                                    return;
                                }

                                // With no matching record, or when the history query fails, the
                                // reminder is scheduled unless one already exists.
                                if (!manager.isAdRemoved()) {
                                    showNotification();
                                }
                            } else
                                showNotification();
                        }
                    };
                    // "inapp" is the one-time product type, matching how purchaseAdRemover queries
                    // the item.
                    billingClient.queryPurchaseHistoryAsync("inapp", historyListener);

                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; purchaseAdRemover then finds the client not
                // ready and shows a toast.
                Log.e("AboutUsPayment", "onBillingServiceDisconnected");
            }
        });

    }

    private void showNotification() {
        // The stored flag keeps a second reminder from being scheduled.
        if (!manager.isAdNotificationAlreadyAvailable()) {
            setNotification();
        }
    }


    private void clearNotification() {
        clearNotificationRemoveAD();

    }

    /**
     * Cancels both the RTC and elapsed-time alarms and disables the boot receiver, so the reminder
     * does not come back after a reboot.
     */
    private void clearNotificationRemoveAD() {
        NotificationHelper.cancelAlarmRTC();
        NotificationHelper.cancelAlarmElapsed();
        NotificationHelper.disableBootReceiver(this);
    }


    private void setRecyclerViewData() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Nested scrolling is off so the list moves with the outer ObservableScrollView instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewDataAdapter adapter = presenter.setRecyclerViewAddapter();
        mRecyclerView.setAdapter(adapter);
    }

    public void showFavouriteList() {

        // Opens PrayerList in favourites mode, with "Favourites" passed as the toolbar title.
        Intent i = new Intent(mContext.get(), PrayerList.class);
        i.putExtra("isFav", true);
        i.putExtra("tTitle","Favourites");
        startActivity(i);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public void openTodaysreadings() {

        Intent i = new Intent(mContext.get(), TodaysReadActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Moves the cover image by half the scroll distance for a parallax effect; with integer
        // division a scrollY of 201 gives a translation of 100.
        ViewHelper.setTranslationY(mImageView, scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Codes checked are 0 for OK, 1 for a user cancel and 7 for an item already owned, as the
        // toasts say; any other code, or OK with a null list, shows the generic error.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only ad_remove purchases are handled.
                if (ITEM_SKU.equals(purchase.getSku())) {
                    Toast.makeText(HomePage.this, "Updating your purchase.", Toast.LENGTH_SHORT).show();
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            Toast.makeText(HomePage.this, "You've cancelled the purchase.", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == 7) {
            Toast.makeText(HomePage.this, "You've already purchased this.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(HomePage.this, "Something went wrong. Try again.", Toast.LENGTH_SHORT).show();
        }
    }

    private void handlePurchase(Purchase purchase) {

        // State 1 is the purchased state; pending purchases and already acknowledged ones are left
        // alone here, and acknowledged ones are picked up from purchase history at the next start.
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                Toast.makeText(HomePage.this, "Checking..", Toast.LENGTH_SHORT).show();
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The activity is the acknowledgement listener, so the ad-free flag is saved only
                // once Play confirms in onAcknowledgePurchaseResponse.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, HomePage.this);


            }
        }
    }




    @Override
    public void hideTodaysReadButton() {
        // Called by the presenter from updateTodaysReadings during onCreate.
        todayRead.setVisibility(View.GONE);
    }

    @Override
    public void purchaseAdRemover() {

        // With a null client nothing happens; a client that is not connected only gets a toast.
        if (billingClient != null) {
            if (billingClient.isReady()) {

                List<String> skuList = new ArrayList<>();
                skuList.add(ITEM_SKU);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                // Looks up details for ad_remove as an in-app product and launches the purchase
                // flow for the matching entry; a failed or empty lookup does nothing visible.
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult result,
                                                             List<SkuDetails> skuDetailsList) {
                                if (result.getResponseCode() == 0 && skuDetailsList != null) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        if (ITEM_SKU.equals(sku)){
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetails)
                                                    .build();
                                            billingClient.launchBillingFlow(HomePage.this, flowParams);
                                        }
                                    }
                                }
                            }
                        });
            } else {
                Toast.makeText(HomePage.this, "billing client is not connected", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult != null) {
            // On success the ad-free flag is saved and the ad hidden, followed by a confirmation
            // toast.
            if (billingResult.getResponseCode() == 0) {

                if(manager!=null){
                    manager.setAdRemoveStatus(true);
                    hideAd();
                }
                Toast.makeText(HomePage.this, "You've successfully removed Ads from your app.", Toast.LENGTH_SHORT).show();
            }

            if (billingResult.getResponseCode() == 7) {
                Toast.makeText(HomePage.this, "You've already purchased this.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
       // The argument is compared as text: "0" shows the downloading icon, "1" hides it, and any
       // other value, including "null" from a null argument, leaves it as it is.
       String value = String.valueOf(arg);
       if(value.equals("0")){
           downloadingProgress.setVisibility(View.VISIBLE);

       }
       if(value.equals("1")){
           downloadingProgress.setVisibility(View.GONE);

       }

    }
}
