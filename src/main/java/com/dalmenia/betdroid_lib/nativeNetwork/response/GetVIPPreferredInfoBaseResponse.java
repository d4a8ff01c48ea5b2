/*
 * Holds enrollment status, form fields, bank accounts, deposit info, withdrawal info and a
 * response message. Gson fills these fields from JSON, and the class passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the six fields in one
 * fixed order, so the two must change together. The validation methods return null when input
 * passes and an error message otherwise. Their length limits come from the shared
 * SettingValidationValues map, which must already hold the needed keys. validationForAddAccount
 * folds three of these checks into one boolean.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.SettingValidationValues;
import com.dalmenia.betdroid_lib.nativeNetwork.model.BankAccount;
import com.dalmenia.betdroid_lib.nativeNetwork.model.DepositInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.EnrollmentFormFields;
import com.dalmenia.betdroid_lib.nativeNetwork.model.WithdrawalInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.apache.commons.lang.math.NumberUtils;

public class GetVIPPreferredInfoBaseResponse implements Parcelable {

    @SerializedName("EnrollStatus")
    @Expose
    private String enrollStatus;
    @SerializedName("EnrollmentFormFields")
    @Expose
    private EnrollmentFormFields enrollmentFormFields;
    /**
     * Stays null until Gson or the setter assigns it; the Parcel constructor always replaces it
     * with a new list.
     */
    @SerializedName("BankAccounts")
    @Expose
    private List<BankAccount> bankAccounts = null;
    @SerializedName("DepositInfo")
    @Expose
    private DepositInfo depositInfo;
    @SerializedName("WithdrawalInfo")
    @Expose
    private WithdrawalInfo withdrawalInfo;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public GetVIPPreferredInfoBaseResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, parcelable, list, parcelable,
     * parcelable, string. A change on either side shifts every later read.
     */
    public GetVIPPreferredInfoBaseResponse(Parcel in) {
        enrollStatus = in.readString();
        enrollmentFormFields = in.readParcelable(EnrollmentFormFields.class.getClassLoader());
        // readList fills a list the caller supplies, so an empty ArrayList is created first, and
        // each element is rebuilt with BankAccount's class loader.
        bankAccounts = new ArrayList<>();
        in.readList(bankAccounts, BankAccount.class.getClassLoader());
        depositInfo = in.readParcelable(DepositInfo.class.getClassLoader());
        withdrawalInfo = in.readParcelable(WithdrawalInfo.class.getClassLoader());
        responseMessage = in.readString();
    }

    public static final Creator<GetVIPPreferredInfoBaseResponse> CREATOR = new Creator<GetVIPPreferredInfoBaseResponse>() {
        @Override
        public GetVIPPreferredInfoBaseResponse createFromParcel(Parcel in) {
            return new GetVIPPreferredInfoBaseResponse(in);
        }

        @Override
        public GetVIPPreferredInfoBaseResponse[] newArray(int size) {
            return new GetVIPPreferredInfoBaseResponse[size];
        }
    };

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public EnrollmentFormFields getEnrollmentFormFields() {
        return enrollmentFormFields;
    }

    public void setEnrollmentFormFields(EnrollmentFormFields enrollmentFormFields) {
        this.enrollmentFormFields = enrollmentFormFields;
    }

    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public DepositInfo getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(DepositInfo depositInfo) {
        this.depositInfo = depositInfo;
    }

    public WithdrawalInfo getWithdrawalInfo() {
        return withdrawalInfo;
    }

    public void setWithdrawalInfo(WithdrawalInfo withdrawalInfo) {
        this.withdrawalInfo = withdrawalInfo;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


    /**
     * Returns null for an acceptable account number, otherwise a message. The numeric test runs
     * first, so a non-numeric entry never reaches the length check. A missing settings key unboxes
     * null and throws NullPointerException. With a minimum of 4 and a maximum of 10,
     * '123456789012' has 12 characters and yields 'AccountNumber must be 4 to 10 characters.'
     */
    public String bankAccountNumberValidations(String bankAccount) {
        String errorMessage = null;
        // NumberUtils.isNumber rejects null and empty strings, so those return the invalid message
        // rather than throwing.
        if (!(NumberUtils.isNumber(bankAccount))) {
            return errorMessage = "Invalid Account Number.";
        }

        Integer AccountNumberMinlength = SettingValidationValues.settingValidationValuesMap.get("MobilePXPVipPrefered.AccountNumberMinlength");
        int min = AccountNumberMinlength.intValue();
        Integer AccountNumberMaxlength = SettingValidationValues.settingValidationValuesMap.get("MobilePXPVipPrefered.AccountNumberMaxlength");
        int max = AccountNumberMaxlength.intValue();
        // Both bounds are inclusive, so a length equal to min or max passes.
        if (!(bankAccount.length() >= min && bankAccount.length() <= max)) {
            errorMessage = String.format("AccountNumber must be %d to %d characters.", AccountNumberMinlength, AccountNumberMaxlength);
        }

        return errorMessage;

    }

    /**
     * Compares without case, so 'abc' and 'ABC' match. A null bankAccount throws
     * NullPointerException, while a null confirmation just yields the mismatch message.
     */
    public String confirmBankAccountNumber(String bankAccount, String confirmBankAccount) {

        String errorMessage = null;
        if (!(bankAccount.equalsIgnoreCase(confirmBankAccount))) {
            errorMessage = "Account Numbers don't match.";

        }

        return errorMessage;
    }

    /**
     * Runs the same numeric-then-length steps as bankAccountNumberValidations, using the routing
     * keys. The message quotes only the maximum: with min 9 and max 9, an 8-digit entry yields
     * 'RoutingNumber must be 9 characters.'
     */
    public String routingNumberValidations(String routingNumber) {

        String errorMessage = null;

        if (!(NumberUtils.isNumber(routingNumber))) {
            return errorMessage = "Invalid Routing Number.";
        }

        Integer PXPVipPreferedMinlength = SettingValidationValues.settingValidationValuesMap.get("MobilePXPVipPrefered.RoutingNumberMinlength");
        int min = PXPVipPreferedMinlength.intValue();
        Integer PXPVipPreferedMaxlength = SettingValidationValues.settingValidationValuesMap.get("MobilePXPVipPrefered.RoutingNumberMaxlength");

        int max = PXPVipPreferedMaxlength.intValue();

        if (!(routingNumber.length() >= min && routingNumber.length() <= max)) {
            errorMessage = String.format("RoutingNumber must be %d characters.", PXPVipPreferedMaxlength);

        }

        return errorMessage;
    }

    /**
     * Case-insensitive equality like confirmBankAccountNumber; routingNumber must be non-null.
     */
    public String confirroutingNumber(String routingNumber, String confirmRoutingNumber) {
        String errorMessage = null;
        if (!(routingNumber.equalsIgnoreCase(confirmRoutingNumber))) {
            errorMessage = "Routing Numbers don't match.";
        }

        return errorMessage;

    }

    /**
     * Applies only the inclusive length bounds from the driving license keys, with no numeric
     * test, so letters and symbols are accepted. A null argument throws at the length call.
     */
    public String drivingLicenseNumberValidations(String
                                                          drivingLicenseNumber) {

        String errorMessage = null;
        Integer PXPVipPreferedMinlength = SettingValidationValues.settingValidationValuesMap.get("MobilePXPVipPrefered.DrivingLicenseMinlength");
        int min = PXPVipPreferedMinlength.intValue();
        Integer PXPVipPreferedMaxlength = SettingValidationValues.settingValidationValuesMap.get("MobilePXPVipPrefered.DrivingLicenseMaxlength");
        int max = PXPVipPreferedMaxlength.intValue();
        if (!(drivingLicenseNumber.length() >= min && drivingLicenseNumber.length() <= max)) {
            errorMessage = String.format("Driving License must be %d to %d characters.", PXPVipPreferedMinlength, PXPVipPreferedMaxlength);
        }
        return errorMessage;

    }

    /**
     * Returns true only when the account format, routing format and account confirmation checks
     * all return null. The && chain stops at the first failure, so a non-numeric account returns
     * false without ever reading the routing settings.
     */
    public Boolean validationForAddAccount(String bankAccountNumberField, String routingNumberField, String confirmAccountNumber) {
        Boolean validation = false;
        if (bankAccountNumberValidations(bankAccountNumberField) == null &&
                routingNumberValidations(routingNumberField) == null &&
                confirmBankAccountNumber(bankAccountNumberField, confirmAccountNumber) == null) {

            validation = true;
        }

        return validation;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enrollStatus);
        dest.writeParcelable(enrollmentFormFields, flags);
        dest.writeList(bankAccounts);
        dest.writeParcelable(depositInfo, flags);
        dest.writeParcelable(withdrawalInfo, flags);
        dest.writeString(responseMessage);
    }
}
