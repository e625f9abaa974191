// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoPlay();
    void onVideoCompletion();
    void onVideoPause();
    void onVideoStart();
    void onVideoError(VivoAdError vivoAdError);
    void onVideoCached();
}
