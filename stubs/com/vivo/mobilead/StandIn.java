// Stand-in for vivo's ad SDK (not on any registry): only what the project calls; see README.
package com.vivo.mobilead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

// What every ad kind shares: callbacks come later on the main looper; a load fills only with a connected network.
public class StandIn {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void load(Context context, Runnable filled, Runnable failed) {
        post(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            (network != null && network.isConnected() ? filled : failed).run();
        });
    }
}
