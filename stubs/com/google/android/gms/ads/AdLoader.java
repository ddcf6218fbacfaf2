package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import dialog2.AdListenerAdapter;
import dialog2.AdLoaderBuilderService;
import dialog2.AdLoaderBuilderTask;
import dialog2.AdRequestConverter;
import dialog2.AdServiceRegistry;
import dialog2.MediationAdapterFactory;
import dialog2.NativeAdListenerAdapter;

/** Stand-in: Google Mobile Ads native ad loader (not served here); hands on to dialog2.AdLoaderBuilderService, so every load fails as no fill. */
public final class AdLoader {
    private final Context context;
    private final AdLoaderBuilderService service;

    private AdLoader(Context context, AdLoaderBuilderService service) {
        this.context = context;
        this.service = service;
    }

    public void loadAd(AdRequest request) {
        try {
            service.loadAd(AdRequestConverter.toParcel(context, request.info));
        } catch (RemoteException e) {
            logging.AdLog.logError("Failed to load ad.", e);
        }
    }

    public static final class Builder {
        private final Context context;
        private final AdLoaderBuilderService service;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.service = (AdLoaderBuilderService) new AdLoaderBuilderTask(AdServiceRegistry.instance.clientFactory, context,
                    adUnitId, new MediationAdapterFactory(), 1).execute(context, false);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            try {
                service.setNativeAdListener(new NativeAdListenerAdapter(listener));
            } catch (RemoteException e) {
                logging.AdLog.logWarning("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                service.setAdListener(new AdListenerAdapter(listener));
            } catch (RemoteException e) {
                logging.AdLog.logWarning("Failed to set AdListener.", e);
            }
            return this;
        }

        /**
         * This stub ignores the options, whereas the Mobile Ads SDK hands them to the loader to
         * shape the native ads it requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, service.build());
            } catch (RemoteException e) {
                logging.AdLog.logError("Failed to build AdLoader.", e);
                return new AdLoader(context, service);
            }
        }
    }
}
