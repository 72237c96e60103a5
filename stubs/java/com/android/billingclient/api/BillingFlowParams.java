// Stand-in for Play Billing 2.x BillingFlowParams: the product to buy and the SKU it replaces.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails skuDetails;
    final String oldSku;

    private BillingFlowParams(Builder builder) {
        this.skuDetails = builder.skuDetails;
        this.oldSku = builder.oldSku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private String oldSku;

        public Builder setSkuDetails(SkuDetails details) {
            this.skuDetails = details;
            return this;
        }

        public Builder setOldSku(String sku) {
            this.oldSku = sku;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }
}
