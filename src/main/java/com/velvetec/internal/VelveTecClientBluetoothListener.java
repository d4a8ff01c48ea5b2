/*
 * Callback that receives an HttpURLConnection; an implementation may reject the connection by
 * throwing SSLException.
 */
package com.velvetec.internal;

import java.net.HttpURLConnection;

import javax.net.ssl.SSLException;

public interface VelveTecClientBluetoothListener {
  void onConnection(HttpURLConnection conn) throws SSLException;
}
