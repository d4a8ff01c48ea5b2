/*
 * Holds the record that KinesisLogger turns into JSON with Gson: an SDK version, a device
 * fingerprint, the current event's details, a timestamp, a session id, an SSO token and a user
 * name. The three-argument constructor fills only the first three. Date, appSessionId, ssoToken
 * and userName stay null until their setters run. KinesisLogger sets date on every send, and sets
 * appSessionId only when session tracking is on.
 */
package com.dalmenia.kibana;

import com.dalmenia.kibana.model.KibanaDeviceFingerPrint;
import com.dalmenia.kibana.model.KibanaEventDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KibanaMessage {

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The JSON key differs from the field name, so the logs show kibana_sdkVersion, not
     * sdkVersion.
     */
    @SerializedName("kibana_sdkVersion")
    @Expose
    private String sdkVersion;

    @SerializedName("deviceFingerPrint")
    @Expose
    private KibanaDeviceFingerPrint deviceFingerPrint;

    @SerializedName("eventDetails")
    @Expose
    private KibanaEventDetails kibanaEventDetails;

    @SerializedName("appSessionId")
    @Expose
    private String appSessionId;

    /**
     * Serialized as it is. KinesisLogger removes this key only from the copies it writes to
     * AppLogger and Crashlytics, not from the JSON it sends to Kinesis.
     */
    @SerializedName("ssoToken")
    @Expose
    private String ssoToken;

    @SerializedName("userName")
    @Expose
    private String userName;

    public KibanaMessage() {
    }

    public KibanaMessage(String sdkVersion, KibanaDeviceFingerPrint deviceFingerPrint, KibanaEventDetails details) {
        this.sdkVersion = sdkVersion;
        this.deviceFingerPrint = deviceFingerPrint;
        this.kibanaEventDetails = details;
    }

    public String getAppSessionId() {
        return appSessionId;
    }

    public String getDate() {
        return date;
    }

    public KibanaDeviceFingerPrint getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public KibanaEventDetails getKibanaEventDetails() {
        return kibanaEventDetails;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceFingerPrint(KibanaDeviceFingerPrint deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public void setKibanaEventDetails(KibanaEventDetails kibanaEventDetails) {
        this.kibanaEventDetails = kibanaEventDetails;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints *** for ssoToken when it is set and null when it is not. userName is left out, and
     * appSessionId is printed under the label sessionId.
     */
    @Override
    public String toString() {
        return "KibanaMessage{" +
                "date=" + date +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", deviceFingerPrint=" + deviceFingerPrint +
                ", kibanaEventDetails=" + kibanaEventDetails +
                ", sessionId=" + appSessionId +
                ", ssoToken=" + (ssoToken != null ? "***" : null) +
                '}';
    }
}
