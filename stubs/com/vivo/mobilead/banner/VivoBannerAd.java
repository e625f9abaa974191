// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

// Loads at once; a filled banner shows itself in its blank view.
public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new FrameLayout(activity);
        StandIn.load(activity, () -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError("no network")));
    }

    public View getAdView() {
        return adView;
    }
}
