package com.google.android.gms.internal.ads;

/** Stand-in: Google Mobile Ads internal SDK error codes under an obfuscated name (GMA is not served here). */
public enum r5_2 {
    INVALID_REQUEST, INVALID_AD_UNIT_ID, INVALID_AD_SIZE, SHOW_ALREADY_CALLED, NETWORK_ERROR, AD_NOT_READY,
    INTERNAL_ERROR, NO_FILL, APP_NOT_FOREGROUND, MEDIATION_SHOW_ERROR, APP_ID_MISSING, MEDIATION_ADAPTER_ERROR,
    SPLASH_PRELOAD_TIMEOUT_ERROR, REQUEST_ID_MISMATCH
}
