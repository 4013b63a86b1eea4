package app.core;

/**
 * Tells the current network type (Media3's C.NETWORK_TYPE_ values: 0 unknown, 1 offline, 2 Wi-Fi,
 * ... 8 other).
 */
public interface NetworkTypeSource {
    int getNetworkType();
}
