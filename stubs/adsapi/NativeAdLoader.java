/*
 * Only stores its context and service.
 */
package adsapi;

import android.content.Context;

import dialog2.AdLoaderBuilderService;

/** Stand-in: Google Mobile Ads native ad loader; every load fails as no fill. */
public final class NativeAdLoader {
    public final Context context;
    public final AdLoaderBuilderService service;

    public NativeAdLoader(Context context, AdLoaderBuilderService service) {
        this.context = context;
        this.service = service;
    }
}
