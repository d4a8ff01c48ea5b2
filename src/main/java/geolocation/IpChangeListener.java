/*
 * Callback contract that receives the new public IP address as a string.
 */
package geolocation;

/**
 * Told when the device's public IP address differs from the one last stored.
 */
public interface IpChangeListener {
    void onIpAddressChanged(String ipAddress);
}
