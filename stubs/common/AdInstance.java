package common;

import android.os.RemoteException;

/** Stand-in: Google Mobile Ads remote ad; it is never loaded. */
public final class AdInstance {
    public boolean isLoaded() throws RemoteException {
        return false;
    }

    public void destroy() throws RemoteException {
    }
}
