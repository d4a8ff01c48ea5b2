/*
 * Carries the card's state from the server into screens. Gson fills the annotated fields and maps
 * Status onto EnrollmentStatus, and the Parcelable part copies the same four fields between
 * Android components. The two reason enums turn a constant into a string-resource key, and
 * getBalanceAsOfDisplayString reformats the raw BalanceAsOf text for display.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The player's Sightline (Play+) card: enrolment state and balance. */
public class SightlineInfo implements Parcelable {
    @SerializedName("Status")
    private EnrollmentStatus status;
    @SerializedName("EnrollFundStatus")
    private String enrollFundStatus;
    @SerializedName("Balance")
    private double balance;
    @SerializedName("BalanceAsOf")
    private String balanceAsOf;

    public enum SightlineCannotDepositReason {
        None, NotEnrolled, SightlineBalanceBelowMinDeposit, RgLimitBelowMinDeposit;

        /** The key of the reason's text among the server's string resources. */
        public String getReasonString() {
            // Built from name(), so NotEnrolled gives "SightlineDeposit.CantDeposit.NotEnrolled";
            // renaming a constant changes the key that is looked up.
            return "SightlineDeposit.CantDeposit." + name();
        }
    }

    public enum SightlineCannotWithDrawReason {
        None, NotEnrolled, AccountBalanceBelowMinDeposit;

        /** The key of the reason's text among the server's string resources. */
        public String getReasonString() {
            // Same scheme: AccountBalanceBelowMinDeposit gives
            // "SightlineWithdrawal.CantWithdraw.AccountBalanceBelowMinDeposit".
            return "SightlineWithdrawal.CantWithdraw." + name();
        }
    }

    public EnrollmentStatus getStatus() {
        return status;
    }

    public String getEnrollFundStatus() {
        return enrollFundStatus;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * The balance time for display: first "MM/dd/yyyy hh:mm a" (or the server text when it is not an
     * ISO date-time), second the server text as sent.
     */
    public Pair<String, String> getBalanceAsOfDisplayString() {
        // A null balanceAsOf yields the pair ("", null). On ParseException the raw text stays as
        // the first value.
        String display = balanceAsOf != null ? balanceAsOf : "";
        if (balanceAsOf != null) {
            try {
                // A new formatter on each call. parse reads from the start and ignores trailing
                // text such as fractional seconds, reads the time in the device's default zone,
                // and is lenient, so out-of-range fields roll over instead of failing.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(balanceAsOf);
                // For example, a time of 14:07:00 comes out as 02:07 PM, with the day as
                // month/day/year; Locale.US fixes the AM/PM markers.
                display = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(date);
            } catch (ParseException ignored) {
            }
        }
        return new Pair<>(display, balanceAsOf);
    }

    public SightlineInfo() {
    }

    protected SightlineInfo(Parcel in) {
        // Reads status as the ordinal writeToParcel wrote, with -1 meaning null. Both ends rely on
        // the same EnrollmentStatus constant order, and the reads must follow the write order
        // exactly.
        int s = in.readInt();
        status = s < 0 ? null : EnrollmentStatus.values()[s];
        enrollFundStatus = in.readString();
        balance = in.readDouble();
        balanceAsOf = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 can't be an ordinal, so it marks a null status without a separate flag.
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(enrollFundStatus);
        dest.writeDouble(balance);
        dest.writeString(balanceAsOf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SightlineInfo> CREATOR = new Creator<SightlineInfo>() {
        @Override
        public SightlineInfo createFromParcel(Parcel in) {
            return new SightlineInfo(in);
        }

        @Override
        public SightlineInfo[] newArray(int size) {
            return new SightlineInfo[size];
        }
    };
}
