// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onAdFailed(VivoAdError vivoAdError);
}
