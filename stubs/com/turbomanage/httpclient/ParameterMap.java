// Stand-in for com.turbomanage.httpclient.ParameterMap of the basic-http-client library (not served); not the real
// thing. Request parameters by name, in the order added; a(..) and c(..) are the shipped build's minified names of add.
package com.turbomanage.httpclient;

import java.util.LinkedHashMap;

public class ParameterMap extends LinkedHashMap<String, String> {

    public ParameterMap add(String name, String value) {
        put(name, value);
        return this;
    }

    public ParameterMap a(String name, String value) {
        return add(name, value);
    }

    public ParameterMap c(String name, String value) {
        return add(name, value);
    }
}
