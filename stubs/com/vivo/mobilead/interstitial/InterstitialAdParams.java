// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
