// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();
    void onAdShow();
    void onAdFailed(VivoAdError vivoAdError);
    void onAdClosed();
    void onAdClick();
}
