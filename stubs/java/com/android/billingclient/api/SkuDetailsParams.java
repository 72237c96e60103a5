// Stand-in for Play Billing 2.x SkuDetailsParams: the SKUs and the type to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus;
    final String type;

    private SkuDetailsParams(Builder builder) {
        this.skus = builder.skus;
        this.type = builder.type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> skus = new ArrayList<>();
        private String type;

        public Builder setSkusList(List<String> skuList) {
            this.skus = new ArrayList<>(skuList);
            return this;
        }

        public Builder setType(String skuType) {
            this.type = skuType;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(this);
        }
    }
}
