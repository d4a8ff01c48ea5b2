/*
 * Lists the rules that a password or email field is checked against, each with a visibility flag,
 * an icon string and a regular expression. Length bounds and the user's name and email are set at
 * run time. Each constant is a single shared object, so those setters change the rule for every
 * view that uses it. PasswordRuleFrameView reads these values when it validates.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

public enum ValidationType {

    EMail(true,"",Validation.EmailAddressValidationPattern),
    NumberRule(true,"\ue0f0","[0-9]+"),
    AlphabetRule(true,"\ue0f0","[a-zA-Z]+"),
    /**
     * Lookaheads only. With find it is true when both a lowercase and an uppercase letter appear.
     */
    UpperLowerRule(true,"\ue0f0","(?=.*[a-z])(?=.*[A-Z])"),
    /**
     * An empty expression: PasswordRuleFrameView checks the length rule and the name rule in their
     * own branches, without compiling a regex.
     */
    MinMaxlengthRule(true,"\ue0f0",""),
    /**
     * With find, this matches any one of < > & % ' or a double quote anywhere in the input.
     */
    SplCharacterRule(true,"\ue0f0","[<>&%']|[\"]"),
    EmailNameRule(true,"\ue0f0",""),
    ;
private String fontIcon, regularExpression;
    /**
     * Until they are set, the bounds are the int extremes, so a non-empty value of any length
     * passes the length rule.
     */
    private int maxLength=Integer.MAX_VALUE ,minLength=Integer.MIN_VALUE;
    private String  useremail;
    private String userName;
    /**
     * Package-private, so classes in this package can change it directly as well as through
     * setVisible.
     */
    boolean visible;

    ValidationType(boolean visible, String fontIcon, String regularExpression) {
        this.visible=visible;
        this.fontIcon = fontIcon;
        this.regularExpression = regularExpression;
    }
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getFontIcon() {
        return fontIcon;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getRegularExpression() {
        return regularExpression;
    }

    public String getUserName() {
        return userName;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setFontIcon(String fontIcon) {
        this.fontIcon = fontIcon;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minlength) {
        this.minLength = minlength;
    }

    public void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }
}
