/*
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus (the SDK is not served by any
 * registry here). Passed to OnInitializationCompleteListener; the app reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
