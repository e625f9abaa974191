/*
 * Singleton slot for a native banner whose id lookup returns null, so init, show and close each
 * return at once and the state stays at STATE_WAIT. The setters only store the callbacks; the
 * private runners fire a stored callback at most once and then clear it.
 */
package org.cocos2dx.javascript;

//原生banner，未配置广告位
public class Ad_Native_Banner implements Ad_Interface{
    static Ad_Native_Banner _interface = null;
    int state = STATE_WAIT;
    Runnable _close_event;
    Runnable _fail_event;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static Ad_Native_Banner get_interface(){
        if (_interface == null){
            _interface = new Ad_Native_Banner();
        }

        return _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {
        if (get_ad_id() == null) return;

    }

    @Override
    public void show_ad(AppActivity activity) {
        if (get_ad_id() == null) return;

    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null) return;

    }

    @Override
    public String get_ad_id() {
        return null;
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
}
