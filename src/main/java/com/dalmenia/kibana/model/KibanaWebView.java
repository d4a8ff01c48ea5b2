/*
 * Holds a WebView version string and an error record, which Gson writes under the names
 * webViewVersion and webViewErrors. getInstance lazily creates one shared object that callers can
 * reuse as a single mutable record. Builder instead makes independent instances by copying its two
 * fields through the static setters.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used to store all data related to the WebView.
 */

public class KibanaWebView {

    /**
     * This object is created on the first getInstance call and returned on every later call.
     * Because it is static, Gson does not serialize it as a field.
     */
    private static KibanaWebView instance;
    @Expose
    @SerializedName("webViewErrors")
    private KibanaWebViewErrors mWebViewErrors;

    @Expose
    @SerializedName("webViewVersion")
    private String webViewVersion;

    public static void setWebViewErrors2(KibanaWebView kibanaWebView, KibanaWebViewErrors kibanaWebViewErrors) {
        kibanaWebView.mWebViewErrors = kibanaWebViewErrors;
    }

    public static void setWebViewVersion2(KibanaWebView kibanaWebView, String webViewVersion) {
        kibanaWebView.webViewVersion = webViewVersion;
    }

    public static KibanaWebView getInstance() {
        if (instance == null) {
            instance = new KibanaWebView();
        }
        return instance;
    }

    /**
     * Despite its name, this returns webViewVersion.
     */
    public String getWebViewInfo() {
        return webViewVersion;
    }

    public void setWebViewInfo(String webViewVersion) {
        this.webViewVersion = webViewVersion;
    }

    @Override
    public String toString() {
        // The errors object is printed through its own toString, or as null if none was set.
        return "KibanaWebView{webViewVersion='" + this.webViewVersion + "', mWebViewErrors=" + this.mWebViewErrors + '}';
    }

    public static class Builder {
        private KibanaWebViewErrors mWebViewErrors;
        private String mWebViewVersion;

        public KibanaWebView build() {
            KibanaWebView kibanaWebView = new KibanaWebView();
            setWebViewErrors2(kibanaWebView, this.mWebViewErrors);
            setWebViewVersion2(kibanaWebView, this.mWebViewVersion);
            return kibanaWebView;
        }

        public Builder setWebViewErrors(KibanaWebViewErrors kibanaWebViewErrors) {
            this.mWebViewErrors = kibanaWebViewErrors;
            return this;
        }

        public Builder setWebViewVersion(String webViewVersion) {
            this.mWebViewVersion = webViewVersion;
            return this;
        }
    }
}
