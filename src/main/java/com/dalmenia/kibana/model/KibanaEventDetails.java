/*
 * Wraps one event payload for Gson serialization, with each field mapped to a JSON key such as
 * biometric, autoLogin or appsflyer. Every constructor except the empty one sets exactly one field
 * and leaves the other eleven null. Gson leaves out null fields by default, so the JSON of such an
 * object then holds a single key. Getters and setters exist for six of the fields, so the other
 * six can only be set through their constructors.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class KibanaEventDetails {

    @Expose
    @SerializedName("geoRestriction")
    private KibanaGeoRestriction kibanaGeoRestriction;

    @Expose
    @SerializedName("apiDetails")
    private KibanaAPIDetailsEvent apiDetails;

    @Expose
    @SerializedName("notifications")
    private KibanaAppNotification kibanaAppNotification;

    @Expose
    @SerializedName("appsflyer")
    private KibanaAppsFlyer kibanaAppsFlyer;

    @Expose
    @SerializedName("language")
    private KibanaAppLanguage kibanaAppLanguage;

    @Expose
    @SerializedName("permissions")
    private KibanaAppPermission kibanaAppPermission;

    @Expose
    @SerializedName("biometric")
    private KibanaBioMetricEvent mKibanaBioMetricEvent;

    @Expose
    @SerializedName("autoLogin")
    private KibanaAutoLoginEvent mKibanaAutoLoginEvent;

    @Expose
    @SerializedName("webViewInfo")
    private KibanaWebView mKibanaWebView;

    @Expose
    @SerializedName("ccbEvents")
    private KibanaCCBEvent kibanaCCBEvent;

    @Expose
    @SerializedName("appAnalytics")
    private KibanaAppAnalyticsEvent mKibanaAppAnalyticsEvent;

    @Expose
    @SerializedName("sliderGames")
    private KibanaSliderGamesEvent mSliderGamesEvent;

    /**
     * Leaves every field null; the setters below can then attach one of the six payloads that have
     * them.
     */
    public KibanaEventDetails(){

    }

    /**
     * The object is stored by reference, so when the shared instance from
     * KibanaBioMetricEvent.getInstance is passed in, later changes to it are seen through this
     * object too; the same holds for the auto-login constructor.
     */
    public KibanaEventDetails(KibanaBioMetricEvent instance){
        this.mKibanaBioMetricEvent = instance;
    }

    public KibanaEventDetails(KibanaAutoLoginEvent instance){
        this.mKibanaAutoLoginEvent = instance;
    }
    
    public KibanaEventDetails(KibanaAPIDetailsEvent instance){
        this.apiDetails = instance;
    }

    public KibanaEventDetails(KibanaWebView instance){
        this.mKibanaWebView = instance;
    }

    public KibanaEventDetails(KibanaAppNotification instance){
        this.kibanaAppNotification = instance;
    }

    public KibanaEventDetails(KibanaAppsFlyer instance){
        this.kibanaAppsFlyer = instance;
    }

    public KibanaEventDetails(KibanaAppLanguage instance){
        this.kibanaAppLanguage = instance;
    }

    public KibanaEventDetails(KibanaGeoRestriction instance){
        this.kibanaGeoRestriction = instance;
    }

    public KibanaEventDetails(KibanaAppPermission instance){
        this.kibanaAppPermission = instance;
    }

    public KibanaEventDetails(final KibanaCCBEvent kibanaCCBEvent){
        this.kibanaCCBEvent = kibanaCCBEvent;
    }

    public KibanaEventDetails(final KibanaAppAnalyticsEvent instance){
        this.mKibanaAppAnalyticsEvent = instance;
    }

    public KibanaEventDetails(final KibanaSliderGamesEvent instance){
        this.mSliderGamesEvent = instance;
    }

    /**
     * Returns whatever was passed to the matching constructor or setter, or null when this object
     * was built around a different payload.
     */
    public KibanaAPIDetailsEvent getApiDetails() {
        return apiDetails;
    }

    public KibanaAppAnalyticsEvent getKibanaAppAnalyticsEvent() {
        return mKibanaAppAnalyticsEvent;
    }

    public KibanaAutoLoginEvent getKibanaAutoLoginEvent() {
        return mKibanaAutoLoginEvent;
    }

    public KibanaBioMetricEvent getKibanaBioMetricEvent() {
        return mKibanaBioMetricEvent;
    }

    public KibanaWebView getKibanaWebView() {
        return mKibanaWebView;
    }

    public KibanaSliderGamesEvent getSliderGamesEvent() {
        return mSliderGamesEvent;
    }

    public void setApiDetails(KibanaAPIDetailsEvent apiDetails) {
        this.apiDetails = apiDetails;
    }

    public void setKibanaAppAnalyticsEvent(KibanaAppAnalyticsEvent mKibanaAppAnalyticsEvent) {
        this.mKibanaAppAnalyticsEvent = mKibanaAppAnalyticsEvent;
    }

    public void setKibanaAutoLoginEvent(KibanaAutoLoginEvent mKibanaAutoLoginEvent) {
        this.mKibanaAutoLoginEvent = mKibanaAutoLoginEvent;
    }

    public void setKibanaBioMetricEvent(KibanaBioMetricEvent mKibanaBioMetricEvent) {
        this.mKibanaBioMetricEvent = mKibanaBioMetricEvent;
    }

    public void setKibanaWebView(KibanaWebView mKibanaWebView) {
        this.mKibanaWebView = mKibanaWebView;
    }

    public void setSliderGamesEvent(KibanaSliderGamesEvent mSliderGamesEvent) {
        this.mSliderGamesEvent = mSliderGamesEvent;
    }
}
