package com.google.android.gms.ads;

import dialog2.AdRequestInfo;
import dialog2.RequestOptions;

/** Stand-in: Google Mobile Ads ad request (not served here); hands on to dialog2.AdRequestInfo. */
public final class AdRequest {
    public final AdRequestInfo info;

    private AdRequest(AdRequestInfo info) {
        this.info = info;
    }

    public static final class Builder {
        private final RequestOptions options = new RequestOptions();

        public Builder addTestDevice(String deviceId) {
            options.testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new AdRequestInfo(options));
        }
    }
}
