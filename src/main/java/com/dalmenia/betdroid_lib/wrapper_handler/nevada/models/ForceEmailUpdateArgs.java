/*
 * Carries four values for a forced email update, filled by the constructor and read as
 * package-private fields.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.models;

public class ForceEmailUpdateArgs
{
    public ForceEmailUpdateArgs(boolean isNewEmail, String emailAddress, String newPassword, String acctNum)
    {
        IsNewEmail = isNewEmail;
        EmailAddress = emailAddress;
        NewPassword = newPassword;
        AcctNum = acctNum;
    }
    boolean IsNewEmail;
    String  EmailAddress;
    String  NewPassword;
    String  AcctNum;
}
