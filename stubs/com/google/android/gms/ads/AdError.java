/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network,
 * loads always succeed and every result is reported later on the main looper.
 */
package com.google.android.gms.ads;

public class AdError {
}
