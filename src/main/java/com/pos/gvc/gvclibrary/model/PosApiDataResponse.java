/*
 * Gson-mapped model of a POS configuration payload. Fields without @SerializedName bind to JSON
 * keys spelled exactly like the field name. Annotated fields bind to the snake_case keys given.
 * Any key absent from the JSON leaves its field null.
 */
package com.pos.gvc.gvclibrary.model;

import com.google.gson.annotations.SerializedName;

public class PosApiDataResponse {

    /**
     * These four keys have setters, so callers may overwrite them after parsing.
     */
    String cmpName;
    String btag;
    String tdpheh;
    String wmid;


    /**
     * The URL and access-id fields have only getters, so they keep whatever deserialization put in
     * them.
     */
    @SerializedName("pos_api_url")
    String posApiUrl;

    @SerializedName("pos_api_accessid")
    String posApiAccessId;

    @SerializedName("registration_url")
    String registrationUrl;

    @SerializedName("forgot_password_url")
    String forgotPasswordUrl;

    @SerializedName("post_login_url")
    String postLoginUrl;

    @SerializedName("work_flow_url")
    String workflowUrl;

    public String getCmpName() {
        return cmpName;
    }

    public void setCmpName(String cmpName) {
        this.cmpName = cmpName;
    }

    public String getBtag() {
        return btag;
    }

    public void setBtag(String btag) {
        this.btag = btag;
    }

    public String getTdpheh() {
        return tdpheh;
    }

    public void setTdpheh(String tdpheh) {
        this.tdpheh = tdpheh;
    }

    public String getPosApiUrl() {
        return posApiUrl;
    }

    public String getPosApiAccessId() {
        return posApiAccessId;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public String getForgotPasswordUrl() {
        return forgotPasswordUrl;
    }

    public String getPostLoginUrl() {
        return postLoginUrl;
    }

    public String getWorkflowUrl() {
        return workflowUrl;
    }

    public String getWmid() {
        return wmid;
    }

    public void setWmid(String wmid) {
        this.wmid = wmid;
    }
}
