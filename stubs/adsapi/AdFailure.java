package adsapi;

/** Stand-in: Google Mobile Ads error; no ad shows, so none is made. */
public final class AdFailure {
}
