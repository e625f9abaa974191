// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onFrequency();
    void onRequestLimit();
    void onNetError(String error);
    void onAdLoad();
    void onVideoStart();
    void onVideoCompletion();
    void onRewardVerify();
    void onVideoCached();
    void onVideoError(String error);
    void onVideoClose(int closeType);
    void onAdFailed(String reason);
    void onVideoCloseAfterComplete();
}
