/*
 * Holds a PayPal account's player id, email, payment account id, available amount, user id and
 * request timeout. Gson fills these fields from JSON, and the class is passed between Android
 * components as a Parcelable. Each field sits next to its accessors. writeToParcel and the Parcel
 * constructor move the fields in one fixed order that must stay the same on both sides.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaypalAccountInfo implements Parcelable {

    @SerializedName("PaypalPlayerId")
    @Expose
    private String paypalPlayerId;

    public String getPaypalPlayerId() {
        return paypalPlayerId;
    }

    public void setPaypalPlayerId(String paypalPlayerId) {
        this.paypalPlayerId = paypalPlayerId;
    }

    @SerializedName("EmailAddress")
    @Expose

    private String emailAddress;


    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @SerializedName("PaymentAccountId")
    @Expose
    private String paymentAccountId;

    public String getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(String paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    /**
     * Stored as a primitive, so a missing JSON key leaves 0.0. The boxed accessors convert on
     * every call.
     */
    @SerializedName("AvailableAmount")
    @Expose
    private double availableAmount;

    public Double getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Kept as the text received; nothing here parses it into a number or duration.
     */
    @SerializedName("RequestTimeout")
    @Expose
    private String requestTimeout;

    public String getRequestTimeout() {
        return requestTimeout;
    }

    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public PaypalAccountInfo() {
    }

    /**
     * Reads five strings and one double in write order: player id, email, payment account id,
     * amount, user id, timeout. A mismatch with writeToParcel corrupts every later field.
     */
    public PaypalAccountInfo(Parcel in) {
        paypalPlayerId = in.readString();
        emailAddress = in.readString();
        paymentAccountId = in.readString();
        availableAmount = in.readDouble();
        userId = in.readString();
        requestTimeout = in.readString();
    }

    public static final Creator<PaypalAccountInfo> CREATOR = new Creator<PaypalAccountInfo>() {
        @Override
        public PaypalAccountInfo createFromParcel(Parcel in) {
            return new PaypalAccountInfo(in);
        }

        @Override
        public PaypalAccountInfo[] newArray(int size) {
            return new PaypalAccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paypalPlayerId);
        dest.writeString(emailAddress);
        dest.writeString(paymentAccountId);
        dest.writeDouble(availableAmount);
        dest.writeString(userId);
        dest.writeString(requestTimeout);
    }
}
