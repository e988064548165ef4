// Stand-in for Google Mobile Ads (not served here): a listener with the one callback the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
