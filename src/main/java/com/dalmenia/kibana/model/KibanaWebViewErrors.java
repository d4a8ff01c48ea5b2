/*
 * Records one WebView error as four strings: url, error code, message and description.
 * WebViewErrBuilder.build creates instances by calling the public two-argument constructor with a
 * null marker. That constructor delegates to the private one, which copies the four builder
 * fields. Afterwards, setters can replace the url, code and message, and toString prints all four
 * fields.
 */
package com.dalmenia.kibana.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Used to store all data related to the WebView Errors.
 */
public class KibanaWebViewErrors {

    private String url;
    private String errorCode;
    private String errorMsg;
    private String errorDesc;



  /**
   * The marker argument is never read, so build passes null for it. The builder argument must not
   * be null, because the delegated constructor reads from it.
   */
  public  KibanaWebViewErrors(WebViewErrBuilder webViewErrBuilder, DefaultConstructorMarker syntheticConstructorMarker) {
        this(webViewErrBuilder);
    }

    /**
     * Reads url and errorCode through the builder's static getters and reads errorMsg and
     * errorDesc directly from its fields. In both cases it copies the values the builder holds at
     * that moment, so later builder changes do not reach this object.
     */
    private  KibanaWebViewErrors(WebViewErrBuilder webViewErrBuilder) {
        this.url = WebViewErrBuilder.getUrl2(webViewErrBuilder);
        this.errorCode = WebViewErrBuilder.getErrorCode2(webViewErrBuilder);
        this.errorMsg = webViewErrBuilder.errorMsg;
        this.errorDesc = webViewErrBuilder.errorDesc;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getUrl() {
        return this.url;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "KibanaWebViewErrors{url='" + this.url + '\'' + ", errorCode='" + this.errorCode + '\'' + ", errorMsg='" + this.errorMsg + '\'' + ", errorDesc='" + this.errorDesc + '\'' + '}';
    }


    public static class WebViewErrBuilder {

        private String errorCode;
        private String errorDesc;
        private String errorMsg;
        private String url;

        /**
         * These static accessors take the builder as an argument, so passing null throws
         * NullPointerException.
         */
        public static String getErrorCode2(WebViewErrBuilder webViewErrBuilder) {
            return webViewErrBuilder.errorCode;
        }

        public static String getErrorDesc(WebViewErrBuilder webViewErrBuilder) {
            return webViewErrBuilder.errorDesc;
        }

        public static String getErrorMsg2(WebViewErrBuilder webViewErrBuilder) {
            return webViewErrBuilder.errorMsg;
        }

        public static String getUrl2(WebViewErrBuilder webViewErrBuilder) {
            return webViewErrBuilder.url;
        }

        public KibanaWebViewErrors build() {
            return  new KibanaWebViewErrors(this, null);
        }

        /**
         * Each fluent setter stores its value and returns this builder. Any field left unset is
         * null in the built error.
         */
        public WebViewErrBuilder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public WebViewErrBuilder errorDesc(String errorDesc) {
            this.errorDesc = errorDesc;
            return this;
        }

        public WebViewErrBuilder errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public WebViewErrBuilder url(String url) {
            this.url = url;
            return this;
        }
    }

}
