// Stand-in for Play Billing 2.x SkuDetails, under the short names the app calls: a() the SKU,
// c() the formatted price, d() the title. Made only by a test's BillingClient.addTestProduct.
package com.android.billingclient.api;

public final class SkuDetails {
    final String type;
    private final String sku;
    private final String price;
    private final String title;

    SkuDetails(String type, String sku, String price, String title) {
        this.type = type;
        this.sku = sku;
        this.price = price;
        this.title = title;
    }

    public String a() {
        return sku;
    }

    public String c() {
        return price;
    }

    public String d() {
        return title;
    }
}
