/*
 * Singleton floating icon ad. init_ad records the screen size in static fields. Each show, run on
 * the UI thread, destroys any earlier icon ad, builds a new one and loads it; when it is ready,
 * the icon is placed at fractions x and y of that screen size. A successful show sets
 * STATE_SHOWING and drops the fail callback, while a failure fires that callback and returns to
 * STATE_WAIT. Closing destroys the current icon ad.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_Native_icon _interface = null;
    int state = STATE_WAIT;
    Runnable _close_event;
    Runnable _fail_event;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    /**
     * Display size in pixels as read in init_ad; until init_ad runs both are zero, which would
     * place the icon at (0, 0).
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Icon position as fractions of the screen: on a 1080 x 2340 display, x = 1.0 and y = 0.0 pass
     * (1080, 0) to showAd, the right edge at the top.
     */
    public static final float x = 1.0f;
    public static final float y = 0.0f;
    public static Ad_Native_icon get_interface(){
        if (_interface == null){
            _interface = new Ad_Native_icon();
        }

        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

    }

    @Override
    public void show_ad( AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon( activity);
            }
        });

    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNativeIcon();
            }
        });
    }

    @Override
    public String get_ad_id() {
        return "YOUR_NATIVE_ICON_AD_ID";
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

    public void showNativeIcon(AppActivity app) {
        // Only one icon ad exists at a time: the earlier one is destroyed before each new request,
        // so repeated shows reload the icon rather than stack copies.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }

        AdParams adParams = new AdParams.Builder(get_ad_id()).build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                //广告加载成功，按屏幕比例坐标展示悬浮icon
                vivoFloatIconAd.showAd(app, (int) (screenWidth * x), (int) (screenHeight * y));
            }

            @Override
            public void onAdShow() {
                //广告展示成功
                _fail_event = null;
                // STATE_SHOWING is set only here; nothing in this class sets STATE_LOADING.
                state = STATE_SHOWING;
            }

            @Override
            public void onAdClick() {
                //广告点击
            }

            // Runs the close callback at most once; the state is not reset on close.
            @Override
            public void onAdClose() {
                //悬浮窗广告被关闭时触发该回调
                do_close_event();
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                do_fail_event();
                // A failed load fires the fail callback once and returns to STATE_WAIT; no retry
                // follows.
                state = STATE_WAIT;
            }
        });

        /**
         * 调用广告加载方法
         */
        vivoFloatIconAd.loadAd();
    }

    /**
     * Destroys the icon ad and drops the reference; it changes neither the state nor the
     * callbacks, and does nothing when no icon ad exists.
     */
    public void hideNativeIcon() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }
}
