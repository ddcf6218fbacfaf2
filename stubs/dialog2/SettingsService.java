package dialog2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.oh;

import wrapping.ObjectHolder;

/** Stand-in: Google Mobile Ads remote settings service; there is no service, so every call does nothing. */
public final class SettingsService {
    public void setInitListener(oh.a_2 listener) throws RemoteException {
    }

    public void setAdapterFactory(MediationAdapterFactory factory) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void registerCallback(String unused, ObjectHolder<?> callback) throws RemoteException {
    }
}
