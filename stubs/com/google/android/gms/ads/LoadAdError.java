// Stand-in for the mobile-ads SDK's LoadAdError: what a failed ad load reports. The stand-in ads
// never fill, so every load ends with one.
package com.google.android.gms.ads;

/**
 * Holds no code or message, unlike the SDK's LoadAdError.
 */
public class LoadAdError {
}
