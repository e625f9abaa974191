/*
 * Connects the game's script side to six ad objects, which live in a static array indexed by ad
 * type. onCreate stores the activity in app and initialises each ad with it, so every static call
 * below needs onCreate to have run first. show_ad replaces the ad's fail and close callbacks,
 * which send ad_fail or ad_close with the type back to the game, and then shows the ad. Every
 * message to the game goes through callJs, which evaluates the script on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    static AppActivity app = null;
    //广告类型即下标：0 banner，1 插屏，2 激励视频，3 原生插屏，4 原生icon，5 原生banner
    static Ad_Interface[] ads = {
            Ad_banner.get_interface(),
            Ad_interst.get_interface(),
            Ad_RewardVideo.get_interface(),
            Ad_Native_Interst.get_interface(),
            Ad_Native_icon.get_interface(),
            Ad_Native_Banner.get_interface()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        for (Ad_Interface ad : ads) {
            ad.init_ad(this);
        }
    }

    public static void show_ad(int type) {
        // A type outside 0 to 5 throws ArrayIndexOutOfBoundsException before any callback is set.
        Ad_Interface ad = ads[type];
        // Each show replaces the previous callbacks, so later events report the type of this call.
        ad.set_fail_event(new Runnable() {
            @Override
            public void run() {
                callJs("cc.game.emit(\"ad_fail\", " + type + ")");
            }
        });
        ad.set_close_event(new Runnable() {
            @Override
            public void run() {
                callJs("cc.game.emit(\"ad_close\", " + type + ")");
            }
        });
        ad.show_ad(app);
    }

    public static void close_ad(int type) {
        ads[type].close_ad(app);
    }

    public static void callJs_video_end(boolean is_end) {
        callJs("cc.game.emit(\"video_end\", " + is_end + ")");
    }

    private static void callJs(String js) {
        // The script is run on the GL thread, not on the caller's thread.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
