package cydera.in.cydera.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check used before requests and socket connects. getInstance wraps the given context each
 * time, so no stale context is kept between activities; a null context reads as offline.
 */
public class Connection {

    private final Context context;

    private Connection(Context context) {
        // Keeps the application context, so no activity is held past its life.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static Connection getInstance(Context context) {
        return new Connection(context);
    }

    /**
     * True when the active network reports connected. Needs ACCESS_NETWORK_STATE.
     */
    public boolean isOnline() {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service reads as offline instead of failing.
        if (connectivityManager == null) {
            return false;
        }
        // Null when no default network is active, which reads as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
