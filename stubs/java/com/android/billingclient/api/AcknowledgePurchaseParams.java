// Stand-in for Play Billing 2.x AcknowledgePurchaseParams: the token to acknowledge and a payload.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    final String purchaseToken;
    final String developerPayload;

    private AcknowledgePurchaseParams(Builder builder) {
        this.purchaseToken = builder.purchaseToken;
        this.developerPayload = builder.developerPayload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;
        private String developerPayload;

        public Builder setPurchaseToken(String token) {
            this.purchaseToken = token;
            return this;
        }

        public Builder setDeveloperPayload(String payload) {
            this.developerPayload = payload;
            return this;
        }

        /**
         * No check that a purchase token was set, unlike Play Billing, whose build throws
         * IllegalArgumentException then.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(this);
        }
    }
}
