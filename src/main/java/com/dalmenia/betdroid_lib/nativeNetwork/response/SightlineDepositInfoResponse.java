/*
 * Holds SightlineInfo and deposit limits received as JSON, and travels between Android components
 * as a Parcelable. Its methods validate a user-entered deposit amount and SSN digits against those
 * limits. The validators return null for acceptable or not-yet-entered input and a message
 * otherwise. isValidDeposit adds non-empty and accepted-terms checks on top of them to give one
 * boolean. minDeposit must be set before depositFieldValidation compares against it, since it is
 * unboxed there.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class SightlineDepositInfoResponse implements Parcelable {

    @SerializedName("SightlineInfo")
    @Expose
    private SightlineInfo sightlineInfo;
    @SerializedName("MinDeposit")
    @Expose
    private Double minDeposit;
    @SerializedName("MaxDeposit")
    @Expose
    private Double maxDeposit;
    /**
     * Nullable from JSON; the getter substitutes 0.0 when it is missing.
     */
    @SerializedName("MaxDepositRg")
    @Expose
    private Double maxDepositRg;
    @SerializedName("$type")
    @Expose
    private String type;

    /**
     * @return The sightlineInfo
     */
    public SightlineInfo getSightlineInfo() {
        return sightlineInfo;
    }

    /**
     * @param sightlineInfo The SightlineInfo
     */
    public void setSightlineInfo(SightlineInfo sightlineInfo) {
        this.sightlineInfo = sightlineInfo;
    }

    /**
     * @return The minDeposit
     */
    public Double getMinDeposit() {
        return minDeposit;
    }

    /**
     * @param minDeposit The MinDeposit
     */
    public void setMinDeposit(Double minDeposit) {
        this.minDeposit = minDeposit;
    }

    /**
     * @return The maxDeposit
     */
    public Double getMaxDeposit() {
        return maxDeposit;
    }

    /**
     * @param maxDeposit The MaxDeposit
     */
    public void setMaxDeposit(Double maxDeposit) {
        this.maxDeposit = maxDeposit;
    }

    /**
     * @return The maxDepositRg
     */
    public Double getMaxDepositRg() {
        if (maxDepositRg != null) {
            return maxDepositRg;
        }
        return 0D;
    }

    /**
     * @param maxDepositRg The MaxDepositRg
     */
    public void setMaxDepositRg(Double maxDepositRg) {
        this.maxDepositRg = maxDepositRg;
    }

    /**
     * The upper limit is passed in rather than read from maxDeposit, so the caller decides which
     * cap applies. With minDeposit 10 and max 500, '5' yields 'Minimum deposit amount is 10.00',
     * '600' yields 'Maximum deposit amount is 500.00', and '50' yields null. The minimum check
     * runs first.
     */
    public String depositFieldValidation(String deposit, double max) {
        String depositFieldInputValidationError = null;
        DecimalFormat df = new DecimalFormat("0.00");

        // Null or empty input yields no message, leaving the empty case to isValidDeposit.
        if (deposit != null && deposit.length() != 0) {

            // A lone '.' is let through as partial typing, since Double.parseDouble would throw on
            // it.
            if (deposit.length() == 1 && deposit.startsWith(".")) {
                return depositFieldInputValidationError;
            }

            // Any other text that is not a valid double, such as '1.2.3', throws
            // NumberFormatException, so input must already be numeric.
            double amountValue = Double.parseDouble(deposit);

            if (amountValue < minDeposit) {
                depositFieldInputValidationError = String.format("Minimum deposit amount is %s", df.format(minDeposit));
            } else if (amountValue > max) {

                depositFieldInputValidationError = String.format("Maximum deposit amount is %s", df.format(max));
            }
        }

        return depositFieldInputValidationError;
    }

    /**
     * Checks length only: null or empty passes, four characters pass, and any other length, such
     * as '123', yields the message. Digits are not verified.
     */
    public String ssnFieldValidation(String ssnText) {
        String ssnInputValidationError = null;
        if (ssnText != null && ssnText.length() != 0 && ssnText.length() != 4) {
            ssnInputValidationError = "Last four digits of SSN are required.";
        }

        return ssnInputValidationError;
    }

    /**
     * The explicit length checks are needed because both validators return null for empty input.
     * deposit and ssnText must be non-null, or the length calls throw. Short-circuiting means the
     * validators run only once terms are accepted.
     */
    public boolean isValidDeposit(boolean acceptedDepositTerms, String deposit, String ssnText, double max) {

        return  (deposit.length() > 0 && ssnText.length() > 0) &&
                acceptedDepositTerms &&
                (ssnFieldValidation(ssnText) == null) &&
                (depositFieldValidation(deposit, max) == null);

    }

    public SightlineDepositInfoResponse() {
    }

    /**
     * Reads in writeToParcel's order; readValue restores a null Double as null.
     */
    public SightlineDepositInfoResponse(Parcel in) {
        sightlineInfo = in.readParcelable(SightlineInfo.class.getClassLoader());
        minDeposit = (Double) in.readValue(Double.class.getClassLoader());
        maxDeposit = (Double) in.readValue(Double.class.getClassLoader());
        maxDepositRg = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<SightlineDepositInfoResponse> CREATOR = new Creator<SightlineDepositInfoResponse>() {
        @Override
        public SightlineDepositInfoResponse createFromParcel(Parcel in) {
            return new SightlineDepositInfoResponse(in);
        }

        @Override
        public SightlineDepositInfoResponse[] newArray(int size) {
            return new SightlineDepositInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sightlineInfo, flags);
        dest.writeValue(minDeposit);
        dest.writeValue(maxDeposit);
        dest.writeValue(maxDepositRg);
    }
}
