// Stand-in for Play Billing 2.x BillingResult: a response code (a() is the same code under the
// short name HomeActivity calls).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int a() {
        return responseCode;
    }

    public static final class Builder {
        private int responseCode;

        public Builder setResponseCode(int code) {
            this.responseCode = code;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
