package com.google.android.gms.internal.ads;

/** Stand-in: Google Mobile Ads internal query response under an obfuscated name (GMA is not served here). */
public class v2_2 {
}
