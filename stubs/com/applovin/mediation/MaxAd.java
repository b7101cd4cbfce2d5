/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, loads always
 * succeed and every result is reported later on the main looper.
 */
package com.applovin.mediation;

public interface MaxAd {
}
