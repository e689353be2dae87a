/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient:billing), which no registry
 * here serves; a billing service is not rebuilt. It is a store that knows any in-app product the
 * app asks for and answers unpaid: setup succeeds, purchase history is empty, product details are
 * found, the purchase flow ends in ITEM_ALREADY_OWNED for a product in the history and otherwise
 * in USER_CANCELED because nobody pays here, and an acknowledgement answers OK. Only a test's own
 * call to recordPurchase puts a purchase in the store. Every answer comes on the main thread
 * after the current message, as Play's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: records a bought, unacknowledged purchase of sku in the store's history. */
    public static Purchase recordPurchase(String sku) {
        history.add(new PurchaseHistoryRecord(sku));
        return new Purchase(sku, Purchase.PurchaseState.PURCHASED, false, "token-" + sku);
    }

    /** For tests only: empties the store. */
    public static void clearPurchases() {
        history.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>(history);
        handler.post(() -> historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        handler.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // A store does not sell an owned one-time product again; any other purchase is not paid.
        boolean owned = false;
        for (PurchaseHistoryRecord record : history) {
            owned |= record.getSku().equals(params.sku);
        }
        final int code = owned ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        handler.post(() -> listener.onPurchasesUpdated(new BillingResult(code), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
