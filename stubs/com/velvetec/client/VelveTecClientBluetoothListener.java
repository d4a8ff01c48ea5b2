// Stand-in for the VelveTec location SDK's VelveTecClientBluetoothListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientBluetoothListener {
    void onBluetoothDisable(String message);

    void onBluetoothPermissionNotGranted(String message);
}
