// Stand-in for com.turbomanage.httpclient.HttpResponse of the basic-http-client library (not served); not the real
// thing. Only the type RequestLogger.logResponse names; the app calls none of its members.
package com.turbomanage.httpclient;

/**
 * Empty here, while the library's response carries the status, headers and body.
 */
public class HttpResponse {
}
