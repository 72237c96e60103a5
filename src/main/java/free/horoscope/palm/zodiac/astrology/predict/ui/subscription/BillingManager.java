/*
 * Wraps the Play Billing client in a process-wide singleton that connects when created, restores
 * owned purchases once connected, starts purchase flows and SKU queries, and turns each purchase
 * update into a stored subscribed flag plus EventBus events. Every request goes through
 * executeServiceRequest. It runs the request at once when connected, or reconnects first and runs
 * it from the setup callback. Live purchase updates and the startup purchase query both end in
 * onPurchasesUpdated. That method acknowledges new purchases, checks signatures with
 * SignatureVerifier against publicKey, updates SubscriptionPrefs and, after an earlier failure,
 * retries the server report through SubscriptionHelper.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.PurchaseFailureEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.AesCrypto;
import free.horoscope.palm.zodiac.astrology.predict.util.PackageUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Ciphertext that AesCrypto decrypts into the tail of publicKey. The two decrypted halves are
     * joined in a fixed order and parsed as one Base64 key, so swapping them breaks verification.
     */
    public static String encodedKey =
        "QU78E/UQo5Z/5rmPQyVjh5uPgS4lC0WuybkDXOg1BNWGlYNycrAIEloIpQKI+3MzL1JUdoQdUsk8 J7poo+vre0bj1c9jvY1wUFKKAa2TxWZgdBRpJr6Et0OjBa8L03L16zn96R9XvLR+sjBj5LiKwHUU 8x0MkJ+LTby5pPERVzPm8ip53u12ViwOKvF0RD4OkkWEScYB5HKwv+1+N5jr9b+tvYzINJl7IHac W9K92/L3Sar5fCSoCesONB3h3HuHNu7YbSFz3RaahtmzXdDkGA==";

    /**
     * Built once at class initialization by decrypting two ciphertexts and concatenating the
     * results. It relies on encodedKey being initialized first, which the declaration order
     * guarantees. verifyPurchase passes it to SignatureVerifier, which decodes it as a Base64
     * X.509 RSA key.
     */
    public static String publicKey =
        AesCrypto.decrypt("iGKTqhIIcjkN9pm9M5S2+7CYVORvU7YUqDUewg+FcszD3oTNBgQb0lpTasRGMKtrZ4KHPwp+77tJ ajH+3wtqIrj3hCga/v1INYLjynw9qZW0vopXkS20fNMQKYSVVc1BTDDQrqlufhLhkFGUIlzKEPgR wVVpztetGrSDqDjAC2pJTZIUv/wQ78Xr4QHaGgEsiS+jkE50katLdy0ZdioaeJYiETg2RUZqR8Ol 1sgSzh0MJJTHkK7ioWugNtNIRUac5SK/SDXbgSEo9WMPFowALg==") + AesCrypto.decrypt(
            encodedKey);
    /**
     * Created once in the constructor and never replaced. Every query, flow and acknowledge call
     * goes through this one client.
     */
    private BillingClient billingClient;
    /**
     * Set true only when setup returns OK and set false on disconnect. executeServiceRequest reads
     * it to decide between running at once and reconnecting first.
     */
    private boolean isConnected;
    /**
     * May be null. Because it is set after construction, onBillingClientSetupFinished reaches it
     * only if it was set before the first setup finished.
     */
    private PurchaseListener listener = null;
    /**
     * Starts at ERROR and holds the code of the most recent setup attempt, whether it succeeded or
     * failed.
     */
    private int responseCode = BillingClient.BillingResponseCode.ERROR;
    private static BillingManager instance;
    public SkuDetails primaryDetails;
    public SkuDetails secondaryDetails;
    /**
     * Stored by the int overload of launchPurchaseFlow, so callers can later read which request
     * started the latest flow.
     */
    public int requestCode;

    /**
     * Builds the client with pending purchases enabled and this object as the update listener,
     * then connects at once. When setup succeeds, the listener (if set) is told first, and then
     * owned purchases are restored via onBillingReady.
     */
    private BillingManager(Context context) {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build();
        startServiceConnection(() -> {
            if (listener != null) {
                listener.onBillingClientSetupFinished();
            }
            onBillingReady();
        });
    }

    /**
     * Lazy, double-checked creation. It keeps only the application context, so the singleton never
     * holds on to a passed Activity.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives results from the billing client and the synthetic OK result from
     * processPurchasesResult. With OK and no PURCHASED entries, the stored flag is cleared and a
     * not-subscribed event is posted, but only if the flag was set, so repeated empty results post
     * nothing. Each PURCHASED entry is signature-checked. A user cancel and any other error code
     * both post the same PurchaseFailureEvent; only the log line differs.
     */
    @Override
    public void onPurchasesUpdated(BillingResult p0, List<Purchase> p1) {
        Logger.logDebug("BillingManager", "onPurchasesUpdated 1111");
        if (p0.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.logDebug("BillingManager", "onPurchasesUpdated " + (p1 == null ? 0 : p1.size()));
            // A null list and an empty list are treated the same, as "owns nothing".
            if (p1 == null || p1.isEmpty()) {
                if (SubscriptionPrefs.isSubscribed()) {
                    SubscriptionPrefs.setSubscribed(false);
                    EventBus.getDefault().post(new SubscriptionSuccessEvent(false, null));
                }
                return;
            }

            // Example: a list holding only a PENDING purchase reaches here and is treated as not
            // subscribed, not as a failure.
            if (isAllNotPurchased(p1)) {
                if (SubscriptionPrefs.isSubscribed()) {
                    SubscriptionPrefs.setSubscribed(false);
                    EventBus.getDefault().post(new SubscriptionSuccessEvent(false, null));
                }
                return;
            }
            for (Purchase purchase : p1) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // For an unacknowledged purchase, the acknowledge is sent first and verification
                // runs inside its callback. The callback does not read the acknowledge result p11.
                if (!purchase.isAcknowledged()) {
                    Logger.logDebug("BillingManager", " not isAcknowledged");
                    // The payload is built fresh for each acknowledge from the current device and
                    // app values.
                    AcknowledgePurchaseParams purchasesParams2 = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .setDeveloperPayload(buildDeveloperPayload())
                        .build();
                    billingClient.acknowledgePurchase(
                        purchasesParams2,
                        p11 -> {
                            // The signature is checked before any state changes. If the check
                            // fails, the listener, the flag and the events are all left untouched.
                            if (verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                                if (listener != null) {
                                    listener.onPurchaseVerified(purchase);
                                }

                                Logger.logDebug("BillingManager", "  acknowledgePurchase success ");

                                // Only a change from not subscribed posts the success event and
                                // clears the first-purchase marker. The listener above, however,
                                // is notified on every verified delivery, including restores at
                                // startup.
                                if (!SubscriptionPrefs.isSubscribed()) {
                                    Logger.logDebug("BillingManager", " verifyValidSignature ok11 ");
                                    SubscriptionPrefs.setSubscribed(true);
                                    EventBus.getDefault().post(new SubscriptionSuccessEvent(true, purchase));
                                    SubscriptionPrefs.onPurchase(purchase);
                                }
                                // Resends the purchase only when the last server report failed and
                                // fewer than five failures are stored.
                                if (SubscriptionHelper.shouldRetryReport()) {
                                    SubscriptionHelper.reportPurchase2(purchase);
                                }
                            }
                        });
                } else {
                    Logger.logDebug("BillingManager", " Acknowledged");
                    // Same checks as in the acknowledge callback, but run synchronously because
                    // the purchase is already acknowledged.
                    if (verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                        Logger.logDebug("BillingManager", " verifyValidSignature ok22 ");
                        if (listener != null) {
                            listener.onPurchaseVerified(purchase);
                        }
                        if (!SubscriptionPrefs.isSubscribed()) {
                            SubscriptionPrefs.setSubscribed(true);
                            EventBus.getDefault().post(new SubscriptionSuccessEvent(true, purchase));
                            SubscriptionPrefs.onPurchase(purchase);
                        }
                        if (SubscriptionHelper.shouldRetryReport()) {
                            SubscriptionHelper.reportPurchase2(purchase);
                        }
                    }
                }
            }
        } else if (p0.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logger.logDebug("BillingManager", "onPurchasesUpdated USER_CANCELED");
            EventBus.getDefault().post(new PurchaseFailureEvent());
        } else {
            Logger.logDebug("BillingManager", "onPurchasesUpdated error");
            EventBus.getDefault().post(new PurchaseFailureEvent());
        }
    }

    // "0|deviceId|advertisingId|packageName|installTime", Base64-encoded
    private String buildDeveloperPayload() {
        return Base64.encodeToString(
            ("0|" +
                free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils.getDeviceId(
                HoroscopeApplication.getInstance()) +
                "|" +
                HoroscopeApplication.advertisingId +
                "|" +
                free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils.getPackageName(
                    HoroscopeApplication.getInstance()) +
                "|" +
                PackageUtils.getAppInstallTime(HoroscopeApplication.getInstance())).getBytes(), Base64.DEFAULT);
    }

    /**
     * Returns true when no entry is in PURCHASED state. An empty list would also give true, though
     * the caller returns before reaching here in that case.
     */
    private boolean isAllNotPurchased(List<Purchase> p1) {
        for (Purchase purchase : p1) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Queries in-app purchases. If the device supports subscriptions and that query returns OK,
     * subscription purchases are appended to the same list. The combined list then goes through
     * processPurchasesResult. Only the in-app result code decides whether anything is processed.
     */
    public void onBillingReady() {
        Logger.logDebug("BillingManager", "queryPurchases start");
        executeServiceRequest(() -> {
            Purchase.PurchasesResult listResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (subResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Appends into the list owned by the in-app result. Subscriptions from a
                        // non-OK query are simply left out.
                        listResult.getPurchasesList().addAll(subResult.getPurchasesList());
                    }
                }
            processPurchasesResult(listResult);
        });
    }

    /**
     * Records requestCode, then starts a plain purchase by passing a null old SKU.
     */
    public void launchPurchaseFlow(Activity act, SkuDetails details, int requestCode) {
        this.requestCode = requestCode;
        launchPurchaseFlow(act, details, null);
    }

    /**
     * A non-null oldSkuId asks the flow to replace that subscription. The outcome arrives later
     * through onPurchasesUpdated, not here.
     */
    public void launchPurchaseFlow(Activity act, SkuDetails details, String oldSkuId) {
        Logger.logErrorMessage("BillingManager", " initiatePurchaseFlow ");
        executeServiceRequest(() -> {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).setOldSku(oldSkuId).build()
            ;
            billingClient.launchBillingFlow(act, flowParams);
        });
    }

    /**
     * The response is forwarded unchanged to the caller's listener. If a reconnect is needed, the
     * query waits for setup and never runs if setup fails.
     */
    public void querySkuDetails(final String skuType,
                                final List<String> skuList,
                                final SkuDetailsResponseListener listener) {
        Logger.logErrorMessage("BillingManager", "querySkuDetailsAsync");
        executeServiceRequest(() -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList)
                .setType(skuType);
            billingClient.querySkuDetailsAsync(params.build(),
                (responseCode, skuDetailses) -> listener.onSkuDetailsResponse(responseCode, skuDetailses));
        });
    }

    /**
     * Synchronous feature check. Any code other than OK, including a disconnected client, yields
     * false.
     */
    public boolean isSubscriptionSupported() {
        BillingResult result =
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Non-OK query results are dropped. OK results are rewrapped as an OK BillingResult so
     * onPurchasesUpdated's logic is reused. As a result, an OK query with no purchases clears the
     * stored subscribed flag at startup.
     */
    private void processPurchasesResult(Purchase.PurchasesResult result) {
        if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        onPurchasesUpdated(BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK)
            .build(), result.getPurchasesList());
    }

    /**
     * onReady runs only after an OK setup. On failure it is dropped and nothing is retried here.
     * responseCode is recorded in both cases, after onReady has run.
     */
    public void startServiceConnection(final Runnable onReady) {
        Logger.logDebug("BillingManager", "startServiceConnection");
        billingClient.startConnection(
            new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Logger.logDebug("BillingManager", "onBillingSetupFinished");
                    isConnected = true;
                    if (onReady != null) {
                        onReady.run();
                    }
                } else {
                    Logger.logDebug("BillingManager", "onBillingSetupFinished222 " +
                        billingResult.getResponseCode());
                }
                responseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only flips the flag. The next executeServiceRequest call reconnects and then
                // runs its request.
                isConnected = false;
                Logger.logDebug("BillingManager", "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Runs the request synchronously when connected. Otherwise it is deferred to the setup
     * callback of a new connection, so it runs on success and is lost on failure.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (isConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * Verifies that the purchase data was signed with the app's public key.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        // Throws instead of returning false when the assembled key contains this marker text. The
        // exception propagates out of onPurchasesUpdated or the acknowledge callback.
        if (BillingManager.publicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: " + "PUBLIC_KEY");
        }

        // IOException comes from an undecodable key spec and IllegalArgumentException from bad
        // Base64. Both count as a failed check, as do empty inputs inside SignatureVerifier.
        try {
            return SignatureVerifier.verifyPurchase(BillingManager.publicKey, signedData, signature);
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    public boolean isServiceConnected() {
        return isConnected;
    }


    /**
     * onBillingClientSetupFinished fires from the constructor's setup callback. onPurchaseVerified
     * fires each time a PURCHASED entry passes the signature check.
     */
    public interface PurchaseListener {
        void onBillingClientSetupFinished();

        void onPurchaseVerified(Purchase purchase);
    }
}
