// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

// Shows a dialog holding a blank view; the user dismissing it closes the ad.
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(activity, listener::onAdReady, () -> listener.onAdFailed(new VivoAdError("no network")));
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        StandIn.post(listener::onAdShow);
    }
}
