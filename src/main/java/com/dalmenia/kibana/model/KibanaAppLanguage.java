/*
 * An immutable language record. LanguageBuilder collects the device, app, supported and default
 * language strings. build() passes the builder to the private constructor, which copies the values
 * out through the builder's static getters. The class has no getters of its own.
 */
package com.dalmenia.kibana.model;

public class KibanaAppLanguage {

    private String deviceLang;  //Phone Language e.g. "de_DE"
    private String appLang;  //App Language e.g. "uk_UA"
    //All the languages supported by the app.
    private String supportedLang;
    private String defaultLang;

    /**
     * Private, so build() is the only way to create one. Values are copied, so changing the
     * builder later does not alter objects already built.
     */
    private KibanaAppLanguage(LanguageBuilder builder) {
        this.deviceLang=LanguageBuilder.getDeviceLang(builder);
        this.appLang=LanguageBuilder.getAppLang(builder);
        this.supportedLang=LanguageBuilder.getSupportedLang(builder);
        this.defaultLang=LanguageBuilder.getDefaultLang(builder);
    }

    public static class LanguageBuilder{
        private String deviceLang;
        private String appLang;
        private String supportedLang;
        private String defaultLang;

        public LanguageBuilder(){}

        public LanguageBuilder deviceLang(String deviceLang) {
          this.deviceLang=deviceLang;
            return this;
        }

        public LanguageBuilder appLang(String appLang) {
            this.appLang=appLang;
            return this;
        }

        public LanguageBuilder supportedLang(String supportedLang) {
            this.supportedLang=supportedLang;
            return this;
        }

        public LanguageBuilder defaultLang(String defaultLang) {
            this.defaultLang=defaultLang;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new object.
         */
        public KibanaAppLanguage build(){
            return new KibanaAppLanguage(this);
        }

        /**
         * Public static reads of a builder's values, so any code that holds a builder can call
         * them.
         */
        public static String getDeviceLang(LanguageBuilder languageBuilder) {
            return languageBuilder.deviceLang;
        }
        public static String getAppLang(LanguageBuilder languageBuilder){
            return languageBuilder.appLang;
        }
        public static String getSupportedLang(LanguageBuilder languageBuilder){
            return languageBuilder.supportedLang;
        }
        public static String getDefaultLang(LanguageBuilder languageBuilder){
            return languageBuilder.defaultLang;
        }

    }
}
