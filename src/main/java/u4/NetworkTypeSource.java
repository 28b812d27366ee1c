/*
 * Reads the active network from ConnectivityManager on each call and maps it to a small integer
 * code. Nothing is cached, so every call reflects the current connection.
 */
package u4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeSource {
    private final Context context;

    public NetworkTypeSource(Context context) {
        this.context = context;
    }

    /** Returns 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other. */
    public int getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but isn't connected counts as offline, the same as having no
        // network.
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            // Any other transport constant, such as bluetooth or VPN, falls through to 8.
            default:
                return 8;
        }
    }
}
