/*
 * Each subclass fills the three protected fields and names its endpoint. The sending code then
 * reports back through onRequestSuccess with the response text, or through onRequestFailed with a
 * status code and the error.
 */
package com.pos.gvc.gvclibrary;

import java.util.Map;

/**
 * Base of the POS API calls: each call sets its method, headers and JSON body, names its endpoint, and handles the
 * outcome.
 */
public abstract class PosApiRequest {
    protected String httpMethod;
    protected Map<String, String> httpHeaderParams;
    protected String jsonBody;

    protected abstract void onRequestSuccess(String response);

    protected abstract void onRequestFailed(int statusCode, String error);

    protected abstract String posapiEndpoint();
}
