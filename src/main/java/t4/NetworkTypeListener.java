/*
 * Callback that receives an integer network type when it changes.
 */
package t4;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
