/*
 * Carries the old and new password of one change request, set once by the constructor.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.models;

/** Body of a password change; Gson sends the field names as the JSON keys. */
public class ChangePasswordArgs {
    public ChangePasswordArgs(String oldPassword, String newPassword) {
        OldPassword = oldPassword;
        NewPassword = newPassword;
    }

    String OldPassword;
    String NewPassword;
}
