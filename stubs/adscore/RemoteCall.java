/*
 * Single-method callback interface.
 */
package adscore;

import android.os.RemoteException;

/** Stand-in: a Google Mobile Ads internal call on a remote object under a made-up name. */
public interface RemoteCall<T> {
    void call(T target) throws RemoteException;
}
