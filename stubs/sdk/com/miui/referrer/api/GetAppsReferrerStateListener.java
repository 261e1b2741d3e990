// Stand-in for Xiaomi's optional install-referrer interface (not served by any registry): not the library.
// AppsFlyer's class that implements it must load on the JVM; the client class stays absent, so AppsFlyer
// skips the Xiaomi referrer as on a device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);
    void onGetAppsServiceDisconnected();
}
