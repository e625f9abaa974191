/*
 * Singleton bottom banner. init_ad adds a vertical LinearLayout at the bottom centre of the
 * activity and creates the banner with a 30-second refresh. It puts the banner's view in that
 * layout and hides it with GONE. show_ad and close_ad only toggle that layout's visibility on the
 * UI thread, so the banner stays in the view tree between shows. The ad listener only logs, and
 * nothing here changes the state or fires the stored callbacks.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements Ad_Interface{
    private static final String TAG = "qrj";
    /**
     * Holder for the banner view; it is null until init_ad, and the show and close paths check for
     * that before touching it.
     */
    private LinearLayout adMiniLayout;
    private VivoBannerAd mBottomVivoBannerAd;
    int state = STATE_WAIT;

    static Ad_banner _interface = null;
    Runnable _close_event;
    Runnable _fail_event;
    public static Ad_banner get_interface(){
        if (_interface == null){
            _interface = new Ad_banner();
        }

        return _interface;
    }

    @Override
    public void init_ad( AppActivity activity) {
        // init_ad must run before show_ad or close_ad; without it, both leave the screen
        // unchanged.
        if (get_ad_id() == null) return;
        initVivoBanner( activity);
    }

    @Override
    public void show_ad( AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
            }
        });

    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });

    }

    @Override
    public String get_ad_id() {
        return "YOUR_BANNER_AD_ID";
    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }

    public void do_fail_event()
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

    public void do_close_event()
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

    private void initVivoBanner( AppActivity activity) {
        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // addContentView layers the holder over the existing content, anchored at the bottom
        // centre and sized to the banner.
        activity.addContentView(adMiniLayout, bottomLayoutParams);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());
        // The banner refreshes itself every 30 seconds, so it rotates without further calls from
        // this class.
        builder.setRefreshIntervalSeconds(30);
        mBottomVivoBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
            // 加载广告成功
            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdFailed(VivoAdError reason) {
                Log.d("test", "reason: Bottom" + reason);
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }
        });
        // The ad view is taken right away and added to the holder; the banner fills it once it
        // loads.
        View adView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(adView);
        // Starts GONE, so it takes no space until show_ad makes it visible.
        adMiniLayout.setVisibility(View.GONE);
    }

    private void show_banner()
    {
        if (adMiniLayout != null) {
            adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    private void close_banner()
    {
        if (adMiniLayout != null) {
            // Closing uses INVISIBLE rather than GONE, so after the first show the hidden banner
            // still keeps its space at the bottom.
            adMiniLayout.setVisibility(View.INVISIBLE);
        }
    }
}
