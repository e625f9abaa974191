/*
 * Application subclass that stores itself in a static field when created, so other code can reach
 * it through getInstance. It also holds the app and ad slot id constants. The ad classes return
 * their own id literals and do not read these constants.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    private static Mapplication instance;

    public static final String UM_ID = "YOUR_UMENG_APP_KEY";
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String GAME_ID = "YOUR_GAME_ID";

    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    public static final String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String VIDEO_ID = "YOUR_VIDEO_AD_ID";
    public static final String KAIPING_ID = "YOUR_SPLASH_AD_ID";
    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    public static final String NATIVED_BANNER_ID = "";
    public static final String NATIVED_ICON = "YOUR_NATIVE_ICON_AD_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
    /**
     * Returns null if called before onCreate has run.
     */
    public static Mapplication getInstance() {
        return instance;
    }
}
