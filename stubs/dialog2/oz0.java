package dialog2;

import android.os.RemoteException;

/** Stand-in: Google Mobile Ads remote ad loader builder under an obfuscated name; hands on to {@link AdLoaderBuilderService}. */
public final class oz0 {
    private final AdLoaderBuilderService service;

    oz0(AdLoaderBuilderService service) {
        this.service = service;
    }

    public void a1(v4_2 listener) throws RemoteException {
        service.setNativeAdListener(listener.adapter);
    }

    public void Q2(d2_2 options) throws RemoteException {
        service.setNativeAdOptions(options.parcel);
    }

    public void M3(fy0 listener) throws RemoteException {
        service.setAdListener(listener.adapter);
    }

    public oz0 i2() throws RemoteException {
        return new oz0(service.build());
    }

    public void Z4(AdRequestInfo request) throws RemoteException {
        service.loadAd(request);
    }
}
