/*
 * Stand-in for the MoPub SDK, which no registry here serves: no network, loads always succeed
 * and every result is reported later on the main looper.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
