/*
 * Robolectric tests that drive AppActivity's static show_ad and close_ad and check three things:
 * the content views, each ad's state and the scripts sent to the game. Each test builds a new
 * activity and then clears the log. heard() reads those scripts back because evalString logs each
 * one under its tag. Load results and show callbacks are posted to the main looper, so the tests
 * call idle() to run them.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qd.fkwzzc.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    AppActivity activity;
    /**
     * The tests expect the banner layout at child 0, the native layout at child 1 and a shown
     * float icon at child 2.
     */
    ViewGroup content;

    @Before
    public void start() {
        // setup() runs onCreate, which initialises every ad. The log is cleared after this so
        // startup logging never reaches heard().
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        ShadowLog.clear();
    }

    // what the game heard through the JS bridge
    static List<String> heard() {
        // The scripts come back in the order they were evaluated.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static void idle() {
        // Runs the tasks queued on the main looper, which is where load results and ad callbacks
        // are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void no_network() {
        // With no active network the load's check sees null and takes its failed branch.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // waits for the native interstitial's next ad (it loads one second after it is asked for)
    static void wait_native_ready() throws InterruptedException {
        ShadowLog.clear();
        // Polls at most 50 times, 100 ms apart. If no "test" log starting with onAdReady appears
        // in that time, it returns anyway and a later assertion fails.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("test").stream().noneMatch(l -> l.msg.startsWith("onAdReady")); i++) {
            Thread.sleep(100);
            idle();
        }
        // Cleared again so heard() holds only what the next show produces.
        ShadowLog.clear();
    }

    @Test
    public void app_starts_with_every_ad_ready_to_show() {
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        LinearLayout banner = (LinearLayout) content.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.GONE, banner.getVisibility());
        View native_layout = content.getChildAt(1);
        assertEquals(View.INVISIBLE, native_layout.getVisibility());
        assertSame(native_layout.findViewById(R.id.fl_container), activity.findViewById(R.id.fl_container));

        // Showing and closing type 5 adds no view and sends nothing, even after idle() runs the
        // posted callbacks.
        AppActivity.show_ad(5);
        AppActivity.close_ad(5);
        idle();
        assertEquals(2, content.getChildCount());
        assertTrue(heard().isEmpty());
    }

    @Test
    public void banner_shows_and_closes() {
        LinearLayout banner = (LinearLayout) content.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        AppActivity.show_ad(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppActivity.close_ad(0);
        // Closing hides the banner with INVISIBLE, not with the GONE it starts with.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitial_shows_until_the_user_closes_it() {
        AppActivity.show_ad(1);
        // The load result is posted, so the state stays loading until idle() delivers it and the
        // dialog is shown.
        assertEquals(Ad_Interface.STATE_LOADING, Ad_interst.get_interface().get_state());
        idle();
        assertEquals(Ad_Interface.STATE_SHOWING, Ad_interst.get_interface().get_state());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the dialog fires onAdClosed, which the game hears as ad_close for type 1.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of("cc.game.emit(\"ad_close\", 1)"), heard());
        assertEquals(Ad_Interface.STATE_WAIT, Ad_interst.get_interface().get_state());
    }

    @Test
    public void rewarded_video_played_through_rewards_once() {
        AppActivity.show_ad(2);
        idle();
        // One posted task plays the video through, so exactly one video_end true arrives.
        assertEquals(List.of("cc.game.emit(\"video_end\", true)"), heard());
    }

    @Test
    public void without_network_the_game_hears_of_the_failure() {
        no_network();
        AppActivity.show_ad(1);
        idle();
        assertEquals(Ad_Interface.STATE_WAIT, Ad_interst.get_interface().get_state());
        AppActivity.show_ad(2);
        idle();
        // A failed rewarded video shows this toast and sends video_end false, not ad_fail.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        AppActivity.show_ad(4);
        idle();
        assertEquals(Ad_Interface.STATE_WAIT, Ad_Native_icon.get_interface().get_state());
        // The failures arrive in the order the ads were asked for.
        assertEquals(List.of("cc.game.emit(\"ad_fail\", 1)", "cc.game.emit(\"video_end\", false)", "cc.game.emit(\"ad_fail\", 4)"), heard());
    }

    @Test
    public void native_interstitial_fails_until_ready_then_shows_and_closes() throws InterruptedException {
        Ad_Native_Interst ad = Ad_Native_Interst.get_interface();
        View native_layout = content.getChildAt(1);
        ViewGroup container = activity.findViewById(R.id.fl_container);
        // The first show uses up any ad already loaded, so the second fails at once, with no
        // idle() needed.
        AppActivity.show_ad(3); // takes an ad an earlier start may have loaded
        ShadowLog.clear();
        AppActivity.show_ad(3);
        assertEquals(List.of("cc.game.emit(\"ad_fail\", 3)"), heard());
        assertEquals(Ad_Interface.STATE_WAIT, ad.get_state());

        wait_native_ready();
        AppActivity.show_ad(3);
        // The ad view is put into fl_container during the show call itself.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, native_layout.getVisibility());
        assertEquals(Ad_Interface.STATE_SHOWING, ad.get_state());
        AppActivity.close_ad(3);
        assertEquals(View.INVISIBLE, native_layout.getVisibility());
        // Closing removes the ad view and hides the layout.
        assertEquals(0, container.getChildCount());
        assertEquals(Ad_Interface.STATE_WAIT, ad.get_state());

        wait_native_ready(); // the next ad was loading since the show
        AppActivity.show_ad(3);
        // A click on the ad view triggers onAdClose, which the game hears as ad_close for type 3.
        container.getChildAt(0).performClick();
        assertEquals(List.of("cc.game.emit(\"ad_close\", 3)"), heard());
        assertEquals(View.INVISIBLE, native_layout.getVisibility());
    }

    @Test
    public void float_icon_shows_at_its_place_and_closes() {
        AppActivity.show_ad(4);
        idle();
        assertEquals(Ad_Interface.STATE_SHOWING, Ad_Native_icon.get_interface().get_state());
        View icon = content.getChildAt(2);
        // The icon's left edge is expected at the screen width, in the top row.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, icon.getX(), 0);
        assertEquals(0, icon.getY(), 0);
        AppActivity.close_ad(4);
        // Closing removes the icon view, leaving the two starting children.
        assertEquals(2, content.getChildCount());
    }
}
