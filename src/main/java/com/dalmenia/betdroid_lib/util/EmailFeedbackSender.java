/*
 * Builds a feedback e-mail and sends it on a new background thread through PosManager, then
 * reports success or failure to an optional listener. send resolves the recipient from an address
 * template and picks the sender from stored user data. The worker thread then assembles the body
 * with supplementFeedback and replaceWrongSymbols and calls sendEmail. The listener field is read
 * only after sending, so call setSendListener before send to be sure of getting that send's
 * result; the callback runs on the worker thread.
 */
package com.dalmenia.betdroid_lib.util;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.ArrayList;
import java.util.Map;

public class EmailFeedbackSender {
    public enum SendStatus {
        SUCCESS,
        FAIL
    }

    public interface SendListener {
        void onSendingFinish(SendStatus status);
    }

    private static final String SUBJECT = "App Rating";
    private SendListener sendListener;

    // "XX" in the address template is replaced by the current language prefix
    private String allocateAddress(String address) {
        // replaceAll treats both arguments as regular expressions and replaces every "XX", so a
        // template of "team-XX" with prefix "de" gives "team-de".
        return address.replaceAll("XX", BwinLanguage.getLanguagePrefix());
    }

    /**
     * The body is the cleaned, upper-cased feedback, a blank line, the header, a blank line, then
     * one "key: value" line per entry in the map's iteration order; additionalInfo must be
     * non-null, and an empty map leaves only the header.
     */
    private String supplementFeedback(String feedback, Map<String, String> additionalInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append(replaceWrongSymbols(feedback).toUpperCase());
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));
        builder.append("Additional information:");
        builder.append(System.getProperty("line.separator"));
        builder.append(System.getProperty("line.separator"));
        for (Map.Entry<String, String> entry : additionalInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.append(key);
            builder.append(": ");
            builder.append(value);
            builder.append(System.getProperty("line.separator"));
        }
        return builder.toString();
    }

    /**
     * Returns at once; the outcome arrives only through the listener. A null ccEmails means no
     * copies are added.
     */
    public void send(final String feedBack, final Map<String, String> additionalInfo, String address, final ArrayList<String> ccEmails) {
        final String email = allocateAddress(address);
        String userEmail = null;
        // Any failure reading the stored user e-mail is swallowed, so userEmail stays null and the
        // sender falls back to the target address.
        try {
            userEmail = BetdroidApplication.instance().getUserData().getEmailAdress();
        } catch (Exception e) {

        }
        // Without a known user e-mail the feedback is sent from the target address itself
        final String from = TextUtils.isEmpty(userEmail) ? email : userEmail;
        new Thread(new Runnable() {

            public void run() {
                EmailData emailData = new EmailData(new String[]{email}, from, EmailFeedbackSender.SUBJECT, EmailFeedbackSender.this.supplementFeedback(feedBack, additionalInfo));
                if (ccEmails != null) {
                    emailData.setCc(ccEmails.toArray(new String[ccEmails.size()]));
                }
                boolean sent = PosManager.instance().sendEmail(emailData);
                if (sendListener != null) {
                    sendListener.onSendingFinish(sent ? SendStatus.SUCCESS : SendStatus.FAIL);
                }
            }
        }).start();
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * The bracket characters become parentheses, so "<b>[x]" turns into "(b)(x)". A null text
     * becomes "" so that toUpperCase in supplementFeedback never sees null.
     */
    private static String replaceWrongSymbols(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("<|\\[", "(").replaceAll(">|]", ")");
    }
}
