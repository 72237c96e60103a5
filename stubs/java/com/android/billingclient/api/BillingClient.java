// Stand-in for the Play Billing 2.x BillingClient. There is no Play Store here: the "store" below
// knows only the products and purchases a test puts in it, so by default nothing is for sale and
// nothing is owned, and a purchase flow ends in USER_CANCELED. Test hooks: addTestProduct,
// addTestPurchase (owned already), setNextFlowPurchase (the next purchase flow buys it) and
// resetTestStore. Connection, query and flow results arrive on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    // The store: products by SKU, owned purchases by token (with their SKU type), acknowledged tokens.
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final Map<String, String> ownedTypes = new LinkedHashMap<>();
    private static final Set<String> acknowledged = new HashSet<>();
    private static Purchase nextFlowPurchase;

    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.listener = purchasesUpdatedListener;
            return this;
        }

        /**
         * No checks here, unlike Play Billing 2.x, whose build throws IllegalArgumentException
         * when the context or listener is missing or enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Test hook: the store sells this product. */
    public static synchronized void addTestProduct(String skuType, String sku, String price, String title) {
        products.put(sku, new SkuDetails(skuType, sku, price, title));
    }

    /** Test hook: the user already owns this purchase. */
    public static synchronized void addTestPurchase(String skuType, Purchase purchase) {
        owned.put(purchase.getPurchaseToken(), purchase);
        ownedTypes.put(purchase.getPurchaseToken(), skuType);
    }

    /** Test hook: the next purchase flow is paid and ends with this purchase (else it is cancelled). */
    public static synchronized void setNextFlowPurchase(Purchase purchase) {
        nextFlowPurchase = purchase;
    }

    /** Test hook: empties the store. */
    public static synchronized void resetTestStore() {
        products.clear();
        owned.clear();
        ownedTypes.clear();
        acknowledged.clear();
        nextFlowPurchase = null;
    }

    static synchronized boolean isAcknowledged(String purchaseToken) {
        return acknowledged.contains(purchaseToken);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // Always succeeds, with no service to bind, unlike Play, which can report
        // BILLING_UNAVAILABLE or a disconnect here.
        onMain(() -> {
            connected = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    /**
     * Every feature, subscriptions included, counts as supported once connected, whatever the
     * device's Play Store would say.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        return result(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (!connected) {
            return new Purchase.PurchasesResult(BillingResponseCode.SERVICE_DISCONNECTED, purchases);
        }
        synchronized (BillingClient.class) {
            for (Map.Entry<String, Purchase> entry : owned.entrySet()) {
                if (skuType.equals(ownedTypes.get(entry.getKey()))) {
                    purchases.add(entry.getValue());
                }
            }
        }
        return new Purchase.PurchasesResult(BillingResponseCode.OK, purchases);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final boolean ready = connected;
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                SkuDetails details = products.get(sku);
                if (details != null && details.type.equals(params.type)) {
                    found.add(details);
                }
            }
        }
        onMain(() -> responseListener.onSkuDetailsResponse(
                result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED),
                ready ? found : null));
    }

    /**
     * No purchase screen is shown and the activity is unused; the outcome is decided by
     * setNextFlowPurchase alone and reaches the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        final Purchase bought;
        synchronized (BillingClient.class) {
            if (params.skuDetails == null || !products.containsKey(params.skuDetails.a())) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            bought = nextFlowPurchase;
            nextFlowPurchase = null;
            if (bought != null) {
                addTestPurchase(params.skuDetails.type, bought);
            }
        }
        onMain(() -> {
            if (bought != null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(bought));
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    /**
     * Any owned token is acknowledged, and unacknowledged purchases are never refunded here,
     * unlike Play, which refunds them after three days.
     */
    public void acknowledgePurchase(final AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener responseListener) {
        final int code;
        synchronized (BillingClient.class) {
            if (!connected) {
                code = BillingResponseCode.SERVICE_DISCONNECTED;
            } else if (owned.containsKey(params.purchaseToken)) {
                acknowledged.add(params.purchaseToken);
                code = BillingResponseCode.OK;
            } else {
                code = BillingResponseCode.ITEM_NOT_OWNED;
            }
        }
        onMain(() -> responseListener.onAcknowledgePurchaseResponse(result(code)));
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
