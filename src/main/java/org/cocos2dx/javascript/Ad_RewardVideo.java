/*
 * Singleton rewarded video. Each show_ad, posted to the UI thread, builds a new video ad and loads
 * it, and the load callback plays it at once. The result reaches the script side through
 * AppActivity.callJs_video_end. It is true when the reward is verified, and false on a load
 * failure or on a network error, video error or close that comes before verification. init_ad and
 * close_ad do nothing, and nothing here changes the state from STATE_WAIT.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo implements Ad_Interface{
    public static final String TAG = "qrj";
    /**
     * Most recent video ad; it is replaced on each show, and onAdLoad reads it to play the ad that
     * just loaded.
     */
    private VivoVideoAd mVivoVideoAd;
    static Ad_RewardVideo _interface = null;
    Runnable _fail_event = null;
    Runnable _close_event = null;
    int state = STATE_WAIT;

    public static Ad_RewardVideo get_interface(){
        if (_interface == null){
            _interface = new Ad_RewardVideo();
        }

        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {

    }

    @Override
    public void show_ad( AppActivity app) {
        if (get_ad_id() == null) return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoVideo(app);
            }
        });

    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public String get_ad_id() {
        return "YOUR_VIDEO_AD_ID";
    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }

    private void do_fail_event()
    {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable runnable) {

        _close_event = runnable;
    }

    public void do_close_event() {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private void showVivoVideo(AppActivity mainActivity) {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(get_ad_id());
        mVivoVideoAd = new VivoVideoAd(mainActivity, builder.build(),new VideoAdListener() {
            // Per-ad flag: once the reward is verified, the later network-error, video-error and
            // close callbacks skip sending a false result.
            boolean is_reward_verified = false;
            @Override
            public void onFrequency() {

            }
            @Override
            public void onRequestLimit() {

            }
            @Override
            public void onNetError(final String error) {
                Log.e("test", "video onNetError " + error);

                // Without this check, a network error after the reward would follow the true
                // result with a false one.
                if (!is_reward_verified) {
                    AppActivity.callJs_video_end(false);
                }
            }
            @Override
            public void onAdLoad() {
                // Playback starts as soon as loading finishes, so one show call means one request
                // and one playback.
                mVivoVideoAd.showAd(mainActivity);
            }
            @Override
            public void onVideoStart() {

            }
            @Override
            public void onVideoCompletion() {
                Log.e("test", "video onVideoCompletion ");
            }
            @Override
            public void onRewardVerify() {
                // The flag is set before reporting true. For example, verify followed by close
                // gives one callJs_video_end(true), and the close sends nothing.
                is_reward_verified = true;
                AppActivity.callJs_video_end(true);
            }
            @Override
            public void onVideoCached() {

            }
            @Override
            public void onVideoError(final String error) {
                Log.e("test", "video onVideoError " + error);

                if (!is_reward_verified) {
                    AppActivity.callJs_video_end(false);

                }
            }
            @Override
            public void onVideoClose(int closeType) {
                Log.e("test", "video onVideoClose " + closeType);

                if (!is_reward_verified) {
                    // Closing before verification reports false, so the script side learns the
                    // view ended without a reward.
                    AppActivity.callJs_video_end(false);
                }
            }
            @Override
            public void onAdFailed(String reason) {
                Log.e("test", "video onAdFailed " + reason);
                // A load failure tells the user no ad is available and always reports false,
                // without checking the reward flag.
                Toast.makeText(mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test", "video onVideoCloseAfterComplete ");
                if (!is_reward_verified) {
                    AppActivity.callJs_video_end(false);
                }
            }
        });

        // Starts the request; onAdLoad or onAdFailed follows.
        mVivoVideoAd.loadAd();
    }


}
