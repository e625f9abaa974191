/*
 * Contract shared by the ad classes: set up, show and close an ad on the activity, report its id
 * and state, and take fail and close callbacks.
 */
package org.cocos2dx.javascript;

public interface Ad_Interface {
    public void init_ad( AppActivity activity);
    public void show_ad( AppActivity activity);
    public void close_ad( AppActivity activity);
    public String get_ad_id();
    public void set_fail_event(Runnable runnable);
    public void set_close_event(Runnable runnable);
    public int get_state();

    int STATE_WAIT = 0;
    int STATE_LOADING = 1;
    int STATE_SHOWING = 2;
}
