// Stand-in for com.turbomanage.httpclient.HttpMethod of the basic-http-client library (not served); not the real
// thing. Only the request methods the app uses.
package com.turbomanage.httpclient;

public enum HttpMethod {
    GET,
    POST
}
