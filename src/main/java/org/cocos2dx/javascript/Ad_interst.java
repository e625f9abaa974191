/*
 * Singleton interstitial. Each show_ad, on the UI thread, builds a new interstitial, starts
 * loading it and sets STATE_LOADING; the ready callback shows it at once. A successful show sets
 * STATE_SHOWING and drops the fail callback. A failure fires the fail callback and a close fires
 * the close callback, and each returns to STATE_WAIT. init_ad and close_ad do nothing.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements Ad_Interface{
    private static final String TAG = "qrj";
    /**
     * Most recent interstitial; it is replaced on each show, and onAdReady reads it to display the
     * ad.
     */
    private VivoInterstitialAd mVivoInterstitialAd;

    static Ad_interst _interface = null;
    Runnable _close_event;
    Runnable _fail_event;

    int state = STATE_WAIT;

    public static Ad_interst get_interface(){
        if (_interface == null){
            _interface = new Ad_interst();
        }

        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {

    }

    @Override
    public void show_ad( AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD( activity);
            }
        });

    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public String get_ad_id() {
        return "YOUR_INTERSTITIAL_AD_ID";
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

    private void do_close_event()
    {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private void showVivoInstAD( AppActivity activity) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {

            @Override
            public void onAdReady() {
                //广告加载成功，直接展示
                mVivoInterstitialAd.showAd();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("test", "vivoAdError " + vivoAdError.getErrorMsg());
                do_fail_event();
                // The fail callback runs once and is cleared, so a second failure without a new
                // set_fail_event only resets the state.
                state = STATE_WAIT;
            }

            @Override
            public void onAdClosed() {
                //广告被关闭时的回调
                do_close_event();
                // After the caller's close callback, the state returns to STATE_WAIT, ready for
                // the next show_ad.
                state = STATE_WAIT;
            }

            @Override
            public void onAdShow() {
                //广告展示成功
                _fail_event = null;
                state = STATE_SHOWING;
            }

            @Override
            public void onAdClick() {
                //点击广告
            }
        });

        mVivoInterstitialAd.load();
        // Set after load() is called; the listener then moves the state to STATE_SHOWING on a
        // show, or back to STATE_WAIT on a failure or close.
        state = STATE_LOADING;
    }
}
