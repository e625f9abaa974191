/*
 * Singleton native interstitial shown in a full-screen overlay. init_ad inflates a landscape or
 * portrait layout, attaches it hidden over the activity, and starts a background load that waits
 * one second and then requests an express ad; the ready view is kept in ad_data. show_ad runs on
 * the UI thread. It moves that view into the overlay container, reveals it, consumes it and starts
 * the next load, or it fires the fail callback when nothing is loaded. Closing, from close_ad or
 * the ad's own close callback, hides the overlay, empties the container and returns to STATE_WAIT.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qd.fkwzzc.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Ad_Native_Interst implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_Native_Interst _interface = null;
    int state = STATE_WAIT;
    Runnable _close_event;
    Runnable _fail_event;
    /**
     * Container inside the inflated overlay that receives the ad view; it is looked up only after
     * the overlay is attached, so it is null until init_layout runs.
     */
    private FrameLayout nativeExpressContainer;
    /**
     * Loaded view waiting to be shown; onAdReady sets it and show_native sets it back to null, so
     * each loaded view is displayed at most once.
     */
    private VivoNativeExpressView ad_data;

    /**
     * Root of the overlay; it stays INVISIBLE except while an ad is on screen.
     */
    private View ad_layout_root = null;
    public static Ad_Native_Interst get_interface(){
        if (_interface == null){
            _interface = new Ad_Native_Interst();
        }

        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {
        // The layout must exist before any show or close, because both touch ad_layout_root and
        // nativeExpressContainer without null checks.
        if (get_ad_id() == null) return;
        init_layout( activity);
        load_native_interst( activity);
    }

    @Override
    public void show_ad( AppActivity activity) {
        if (get_ad_id() == null) return;
        // View changes must happen on the UI thread, so the show is posted there whatever thread
        // calls show_ad.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native( activity);
            }
        });

    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_native( activity);
            }
        });
    }

    @Override
    public String get_ad_id() {
        return "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }

    private void do_fail_event()
    {
        Log.v(TAG,"do_fail_event!!!");
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable runnable) {

        _close_event = runnable;
    }

    private void do_close_event()
    {
        Log.v(TAG,"do_close_event!!!");
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    public void init_layout( AppActivity activity)
    {
        // The orientation is checked once, here at init, and the chosen layout is kept for the
        // rest of the run.
        if (UiHelper.isLandscape(activity)){
            ad_layout_root = activity.getLayoutInflater().inflate(R.layout.activity_native_express_l, null);
        }
        else{
            ad_layout_root = activity.getLayoutInflater().inflate(R.layout.activity_native_express_p, null);
        }

        FrameLayout.LayoutParams ad_layout_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ad_layout_params.gravity = Gravity.CENTER;
        // addContentView layers the overlay over the existing game view instead of replacing it,
        // filling the screen and centred.
        activity.addContentView(ad_layout_root, ad_layout_params);

        // Looked up after addContentView, so the id resolves inside the overlay that was just
        // added.
        nativeExpressContainer = activity.findViewById(R.id.fl_container);

        ad_layout_root.setVisibility(View.INVISIBLE);
    }

    /**
     * Non-null while a load thread is waiting or issuing its request; used to drop repeated load
     * requests.
     */
    private Thread _load_ad_thread = null;
    private synchronized void load_native_interst( AppActivity app)
    {
        // A thread already in progress makes this call a no-op, so show, failure and empty-ready
        // paths can all ask for a load without starting a second thread.
        if (_load_ad_thread != null) return;
        _load_ad_thread = new Thread(){
            public void run() {
                try {
                    // The one-second wait also spaces out the retries that onAdFailed triggers,
                    // giving about one request per second while loads keep failing.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                LoadVivoNativeExpressAd(app);

                // Cleared once loadAd returns rather than when the ad arrives, so a later call may
                // start a new request while this one's callbacks are still pending.
                _load_ad_thread = null;
            }
        };
        _load_ad_thread.start();
    }

    private void LoadVivoNativeExpressAd(AppActivity app)
    {
        AdParams.Builder builder = new AdParams.Builder(get_ad_id());
        builder.setVideoPolicy(2);


        UnifiedVivoNativeExpressAd ad = new UnifiedVivoNativeExpressAd(app, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            // This listener's own reference to its loaded view, used to destroy it on failure or
            // close; ad_data is the copy that show_native consumes.
            VivoNativeExpressView _data;
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.i("test", "onAdReady................");
                if (vivoNativeExpressView != null) {
                    //保存加载好的广告，展示时使用
                    ad_data = vivoNativeExpressView;
                    _data = vivoNativeExpressView;
                }
                else {
                    // A ready callback without a view counts as a failure and schedules another
                    // load.
                    load_native_interst( app);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................" + vivoAdError.getMsg()+"---"+vivoAdError.getCode());
                if (_data != null) {
                    _data.destroy();
                    _data = null;
                }

                // Every failure schedules a new delayed load, so retries continue until an ad
                // loads.
                load_native_interst( app);
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {

            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {

            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // The caller's close callback runs first. The overlay is then hidden and the state
                // reset, and only after that is the shown view destroyed.
                do_close_event();
                close_native( app);
                if (_data != null) {
                    _data.destroy();
                    _data = null;
                }
            }
        });
        ad.loadAd();
    }

    /**
     * Puts the given view into the container, replacing whatever was there; a null view leaves the
     * container untouched.
     */
    private void display_native_ad(VivoNativeExpressView ad_data) {
        if (ad_data == null) {
            return;
        }

        // Only video errors are logged; the other playback events have no effect on state.
        ad_data.setMediaListener(new MediaListener() {
            @Override
            public void onVideoPlay() {
                //视频开始播放
            }

            @Override
            public void onVideoCompletion() {
                //视频播放完成
            }

            @Override
            public void onVideoPause() {
                //视频暂停回调
            }

            @Override
            public void onVideoStart() {
                //开始播放
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                //视频出错
                Log.i("test", "onVideoError................" + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCached() {
                //视频缓存完成回调
            }
        });

        nativeExpressContainer.removeAllViews();
        //按广告素材的实际宽高填充到模板容器中
        nativeExpressContainer.addView(ad_data, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hides the overlay, resets the state to STATE_WAIT and empties the container. It needs
     * init_layout to have run first; calling it when nothing is shown only repeats the same
     * resets.
     */
    private void close_native( AppActivity app)
    {
        ad_layout_root.setVisibility(View.INVISIBLE);
        state = STATE_WAIT;
        nativeExpressContainer.removeAllViews();
    }

    private void show_native( AppActivity app)
    {
        // Nothing loaded yet: the fail callback fires once, and a load starts so that a later show
        // can succeed.
        if (ad_data == null) {

            do_fail_event();
            state = STATE_WAIT;
            load_native_interst( app);
        }
        else {
            display_native_ad( ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);
            // The stored view is consumed, so the next show needs a fresh load, which starts
            // straight away.
            ad_data = null;
            load_native_interst( app);
            state = STATE_SHOWING;
            // Dropping the fail callback after a successful show stops a callback registered for
            // this request from firing on a later failed show.
            _fail_event = null;
        }
    }
}
