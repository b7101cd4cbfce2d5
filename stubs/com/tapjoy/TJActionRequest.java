/*
 * Stand-in for the Tapjoy offerwall SDK, which no registry here serves: no network, requests
 * always succeed and every result is reported later on the main looper.
 */
package com.tapjoy;

public interface TJActionRequest {
}
