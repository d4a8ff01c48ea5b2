/*
 * Holds style values for popup dialogs as plain mutable properties, each a private volatile field
 * with one getter and one setter and no checks or conversion. Values are kept exactly as passed
 * in: colors, text styles, corner radius and stroke width stay Strings, the four text sizes are
 * ints and the round-corner setting is a boolean. Because every field is volatile, a value written
 * on one thread is seen by later reads on another. A run of related setters is not applied as one
 * step, so a reader can see some new and some old values partway through an update.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * No constructor is declared, so the implicit no-argument one is used. Every String field starts
 * as null, the boolean as false and the ints as 0 until a setter runs, so readers must either run
 * after the setters or handle those defaults.
 */
public class AlertPopupStyleGuide {

    /**
     * The bm-prefixed fields cover title, description, fast-login, no-thanks and button text and
     * colors. Names are used as they stand, and no field is derived from or checked against
     * another.
     */
    private volatile String bmTitleTextStyle;
    private volatile String bmTitleTextColor;
    private volatile String bmDescTextStyle;
    private volatile String bmDescTextColor;
    private volatile String bmUseFastLoginTextStyle;
    private volatile String bmUseFastLoginTextColor;
    private volatile String bmNoThanksTextColor;
    private volatile String bmbtnBgColor;
    private volatile String bmbtnTxtStyle;
    private volatile String bmbtnTxtColor;
    /**
     * Corner radius is held as a String, not a number. Nothing here checks that it parses, so a
     * value like "abc" is stored without complaint and only fails where a caller converts it.
     */
    private volatile String cornerRadius;
    /**
     * A primitive boolean, unlike the String fields, cannot be null and defaults to false. "Never
     * set" and "set to false" therefore read the same.
     */
    private volatile boolean isRoundCorne;
    private volatile String txtColor;
    private volatile String txtStyle;
    private volatile String closeIconColor;
    private volatile String backgroundColor;
    private volatile String laterBtnTxtStyle;
    private volatile String laterBtnTxtColor;
    private volatile String btnTextStyle;
    private volatile String btnBGColor;
    /**
     * Sits beside btnBGColor as a separate value. The class never chooses between them; the caller
     * picks the enabled or disabled color from its own button state.
     */
    private volatile String btnBGDisableColor;
    private volatile String btnTextColor;
    private volatile String gotoSettingsbgColor;
    private volatile String gotoSettingstxtStyle;
    private volatile String gotoSettingstxtColor;


    /**
     * bmBtn1 and bmBtn2 each have their own background, stroke color and text style. They share
     * the single bmBtncornerRadius and bmBtnStrokewidth fields, so changing either shared value
     * changes it for both buttons.
     */
    private volatile String bmBtn1bgColor;
    private volatile String bmBtn1StrokeColor;
    private volatile String bmBtn1TextStyle;
    private volatile String bmBtncornerRadius;
    /**
     * Stroke width is also a String. Callers must parse it, and an empty or non-numeric value
     * passes through here unchanged.
     */
    private volatile String bmBtnStrokewidth;

    private volatile String bmBtn2bgColor;
    private volatile String bmBtn2StrokeColor;
    private volatile String bmBtn2TextStyle;

    //os optin
    private volatile String osPrimerOptInfoTitleStyle;
    /**
     * The osPrimerOptInfo group mixes String colors and styles for title, description, allow,
     * later and close icon with four int sizes declared after them.
     */
    private volatile String osPrimerOptInfoTitleColor;
    private volatile String osPrimerOptInfoDescStyle;
    private volatile String osPrimerOptInfoDescColor;
    private volatile String osPrimerOptInfoAllowTxtStyle;
    private volatile String osPrimerOptInfoAllowTxtColor;
    private volatile String osPrimerOptInfoAllowBtnColor;
    private volatile String osPrimerOptInfoLaterTxtStyle;
    private volatile String osPrimerOptInfoLaterTxtColor;
    private volatile String osPrimerOptInfoLaterBtnColor;
    private volatile String osPrimerOptInfoCloseIconColor;
    /**
     * The text sizes are ints defaulting to 0, with no range check. A zero or negative size set
     * here reaches whatever applies it unchanged.
     */
    private volatile int osPrimerOptInfoTitleTextSize;
    private volatile int osPrimerOptInfoDescTextSize;
    private volatile int osPrimerOptInfoAllowTextSize;
    private volatile int osPrimerOptInfoLaterTextSize;


    /**
     * Getters return the stored reference directly. Strings are immutable, so a caller cannot
     * alter the stored value through the returned one.
     */
    public String getBmTitleTextStyle() {
        return bmTitleTextStyle;
    }

    /**
     * Setters accept any String, including null or empty, and overwrite the previous value.
     * Nothing notifies code that already read the old value.
     */
    public void setBmTitleTextStyle(String bmTitleTextStyle) {
        this.bmTitleTextStyle = bmTitleTextStyle;
    }

    public String getBmTitleTextColor() {
        return bmTitleTextColor;
    }

    public void setBmTitleTextColor(String bmTitleTextColor) {
        this.bmTitleTextColor = bmTitleTextColor;
    }

    public String getBmDescTextStyle() {
        return bmDescTextStyle;
    }

    public void setBmDescTextStyle(String bmDescTextStyle) {
        this.bmDescTextStyle = bmDescTextStyle;
    }

    public String getBmDescTextColor() {
        return bmDescTextColor;
    }

    public void setBmDescTextColor(String bmDescTextColor) {
        this.bmDescTextColor = bmDescTextColor;
    }

    public String getBmUseFastLoginTextStyle() {
        return bmUseFastLoginTextStyle;
    }

    public void setBmUseFastLoginTextStyle(String bmUseFastLoginTextStyle) {
        this.bmUseFastLoginTextStyle = bmUseFastLoginTextStyle;
    }

    public String getBmUseFastLoginTextColor() {
        return bmUseFastLoginTextColor;
    }

    public void setBmUseFastLoginTextColor(String bmUseFastLoginTextColor) {
        this.bmUseFastLoginTextColor = bmUseFastLoginTextColor;
    }

    public String getBmNoThanksTextColor() {
        return bmNoThanksTextColor;
    }

    public void setBmNoThanksTextColor(String bmNoThanksTextColor) {
        this.bmNoThanksTextColor = bmNoThanksTextColor;
    }

    public String getBmbtnBgColor() {
        return bmbtnBgColor;
    }

    public void setBmbtnBgColor(String bmbtnBgColor) {
        this.bmbtnBgColor = bmbtnBgColor;
    }

    public String getBmbtnTxtStyle() {
        return bmbtnTxtStyle;
    }

    public void setBmbtnTxtStyle(String bmbtnTxtStyle) {
        this.bmbtnTxtStyle = bmbtnTxtStyle;
    }

    public String getBmbtnTxtColor() {
        return bmbtnTxtColor;
    }

    public void setBmbtnTxtColor(String bmbtnTxtColor) {
        this.bmbtnTxtColor = bmbtnTxtColor;
    }

    /**
     * Returns the raw text. For example, "8" comes back as "8", not as a number, and any unit or
     * scaling is up to the caller.
     */
    public String getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Under JavaBeans naming, this getter and setRoundCorne form a property named roundCorne,
     * while the field itself is named isRoundCorne. A binder that maps by field name sees the
     * longer name, and one that maps by accessor sees the shorter one.
     */
    public boolean isRoundCorne() {
        return isRoundCorne;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix to reach
     * the field.
     */
    public void setRoundCorne(boolean roundCorne) {
        isRoundCorne = roundCorne;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

    public String getTxtStyle() {
        return txtStyle;
    }

    public void setTxtStyle(String txtStyle) {
        this.txtStyle = txtStyle;
    }

    public String getCloseIconColor() {
        return closeIconColor;
    }

    public void setCloseIconColor(String closeIconColor) {
        this.closeIconColor = closeIconColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public String getLaterBtnTxtStyle() {
        return laterBtnTxtStyle;
    }

    public void setLaterBtnTxtStyle(String laterBtnTxtStyle) {
        this.laterBtnTxtStyle = laterBtnTxtStyle;
    }

    public String getLaterBtnTxtColor() {
        return laterBtnTxtColor;
    }

    public void setLaterBtnTxtColor(String laterBtnTxtColor) {
        this.laterBtnTxtColor = laterBtnTxtColor;
    }

    public String getBtnTextStyle() {
        return btnTextStyle;
    }

    public void setBtnTextStyle(String btnTextStyle) {
        this.btnTextStyle = btnTextStyle;
    }

    public String getBtnBGColor() {
        return btnBGColor;
    }

    public void setBtnBGColor(String btnBGColor) {
        this.btnBGColor = btnBGColor;
    }

    /**
     * Returns null until set. A caller that feeds this straight into a color parser must handle
     * that case itself.
     */
    public String getBtnBGDisableColor() {
        return btnBGDisableColor;
    }

    public void setBtnBGDisableColor(String btnBGDisableColor) {
        this.btnBGDisableColor = btnBGDisableColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public void setBtnTextColor(String btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public String getGotoSettingsbgColor() {
        return gotoSettingsbgColor;
    }

    public void setGotoSettingsbgColor(String gotoSettingsbgColor) {
        this.gotoSettingsbgColor = gotoSettingsbgColor;
    }

    public String getGotoSettingstxtStyle() {
        return gotoSettingstxtStyle;
    }

    public void setGotoSettingstxtStyle(String gotoSettingstxtStyle) {
        this.gotoSettingstxtStyle = gotoSettingstxtStyle;
    }

    public String getGotoSettingstxtColor() {
        return gotoSettingstxtColor;
    }

    public void setGotoSettingstxtColor(String gotoSettingstxtColor) {
        this.gotoSettingstxtColor = gotoSettingstxtColor;
    }

    public String getBmBtn1bgColor() {
        return bmBtn1bgColor;
    }

    public void setBmBtn1bgColor(String bmBtn1bgColor) {
        this.bmBtn1bgColor = bmBtn1bgColor;
    }

    public String getBmBtn1StrokeColor() {
        return bmBtn1StrokeColor;
    }

    public void setBmBtn1StrokeColor(String bmBtn1StrokeColor) {
        this.bmBtn1StrokeColor = bmBtn1StrokeColor;
    }

    public String getBmBtn1TextStyle() {
        return bmBtn1TextStyle;
    }

    public void setBmBtn1TextStyle(String bmBtn1TextStyle) {
        this.bmBtn1TextStyle = bmBtn1TextStyle;
    }

    /**
     * Read by code styling either bm button, since there is one shared radius and no per-button
     * radius field.
     */
    public String getBmBtncornerRadius() {
        return bmBtncornerRadius;
    }

    public void setBmBtncornerRadius(String bmBtncornerRadius) {
        this.bmBtncornerRadius = bmBtncornerRadius;
    }

    public String getBmBtnStrokewidth() {
        return bmBtnStrokewidth;
    }

    public void setBmBtnStrokewidth(String bmBtnStrokewidth) {
        this.bmBtnStrokewidth = bmBtnStrokewidth;
    }

    public String getBmBtn2bgColor() {
        return bmBtn2bgColor;
    }

    public void setBmBtn2bgColor(String bmBtn2bgColor) {
        this.bmBtn2bgColor = bmBtn2bgColor;
    }

    public String getBmBtn2StrokeColor() {
        return bmBtn2StrokeColor;
    }

    public void setBmBtn2StrokeColor(String bmBtn2StrokeColor) {
        this.bmBtn2StrokeColor = bmBtn2StrokeColor;
    }

    public String getBmBtn2TextStyle() {
        return bmBtn2TextStyle;
    }

    public void setBmBtn2TextStyle(String bmBtn2TextStyle) {
        this.bmBtn2TextStyle = bmBtn2TextStyle;
    }

    public String getOsPrimerOptInfoTitleStyle() {
        return osPrimerOptInfoTitleStyle;
    }

    public void setOsPrimerOptInfoTitleStyle(String osPrimerOptInfoTitleStyle) {
        this.osPrimerOptInfoTitleStyle = osPrimerOptInfoTitleStyle;
    }

    public String getOsPrimerOptInfoTitleColor() {
        return osPrimerOptInfoTitleColor;
    }

    public void setOsPrimerOptInfoTitleColor(String osPrimerOptInfoTitleColor) {
        this.osPrimerOptInfoTitleColor = osPrimerOptInfoTitleColor;
    }

    public String getOsPrimerOptInfoDescStyle() {
        return osPrimerOptInfoDescStyle;
    }

    public void setOsPrimerOptInfoDescStyle(String osPrimerOptInfoDescStyle) {
        this.osPrimerOptInfoDescStyle = osPrimerOptInfoDescStyle;
    }

    public String getOsPrimerOptInfoDescColor() {
        return osPrimerOptInfoDescColor;
    }

    public void setOsPrimerOptInfoDescColor(String osPrimerOptInfoDescColor) {
        this.osPrimerOptInfoDescColor = osPrimerOptInfoDescColor;
    }

    public String getOsPrimerOptInfoAllowTxtStyle() {
        return osPrimerOptInfoAllowTxtStyle;
    }

    public void setOsPrimerOptInfoAllowTxtStyle(String osPrimerOptInfoAllowTxtStyle) {
        this.osPrimerOptInfoAllowTxtStyle = osPrimerOptInfoAllowTxtStyle;
    }

    public String getOsPrimerOptInfoAllowTxtColor() {
        return osPrimerOptInfoAllowTxtColor;
    }

    public void setOsPrimerOptInfoAllowTxtColor(String osPrimerOptInfoAllowTxtColor) {
        this.osPrimerOptInfoAllowTxtColor = osPrimerOptInfoAllowTxtColor;
    }

    public String getOsPrimerOptInfoAllowBtnColor() {
        return osPrimerOptInfoAllowBtnColor;
    }

    public void setOsPrimerOptInfoAllowBtnColor(String osPrimerOptInfoAllowBtnColor) {
        this.osPrimerOptInfoAllowBtnColor = osPrimerOptInfoAllowBtnColor;
    }

    public String getOsPrimerOptInfoLaterTxtStyle() {
        return osPrimerOptInfoLaterTxtStyle;
    }

    public void setOsPrimerOptInfoLaterTxtStyle(String osPrimerOptInfoLaterTxtStyle) {
        this.osPrimerOptInfoLaterTxtStyle = osPrimerOptInfoLaterTxtStyle;
    }

    public String getOsPrimerOptInfoLaterTxtColor() {
        return osPrimerOptInfoLaterTxtColor;
    }

    public void setOsPrimerOptInfoLaterTxtColor(String osPrimerOptInfoLaterTxtColor) {
        this.osPrimerOptInfoLaterTxtColor = osPrimerOptInfoLaterTxtColor;
    }

    public String getOsPrimerOptInfoLaterBtnColor() {
        return osPrimerOptInfoLaterBtnColor;
    }

    public void setOsPrimerOptInfoLaterBtnColor(String osPrimerOptInfoLaterBtnColor) {
        this.osPrimerOptInfoLaterBtnColor = osPrimerOptInfoLaterBtnColor;
    }

    public String getOsPrimerOptInfoCloseIconColor() {
        return osPrimerOptInfoCloseIconColor;
    }

    public void setOsPrimerOptInfoCloseIconColor(String osPrimerOptInfoCloseIconColor) {
        this.osPrimerOptInfoCloseIconColor = osPrimerOptInfoCloseIconColor;
    }

    /**
     * Returns 0 until setOsPrimerOptInfoTitleTextSize runs. That 0 cannot be told apart from an
     * explicit 0 set on purpose.
     */
    public int getOsPrimerOptInfoTitleTextSize() {
        return osPrimerOptInfoTitleTextSize;
    }

    public void setOsPrimerOptInfoTitleTextSize(int osPrimerOptInfoTitleTextSize) {
        this.osPrimerOptInfoTitleTextSize = osPrimerOptInfoTitleTextSize;
    }

    public int getOsPrimerOptInfoDescTextSize() {
        return osPrimerOptInfoDescTextSize;
    }

    public void setOsPrimerOptInfoDescTextSize(int osPrimerOptInfoDescTextSize) {
        this.osPrimerOptInfoDescTextSize = osPrimerOptInfoDescTextSize;
    }

    public int getOsPrimerOptInfoAllowTextSize() {
        return osPrimerOptInfoAllowTextSize;
    }

    public void setOsPrimerOptInfoAllowTextSize(int osPrimerOptInfoAllowTextSize) {
        this.osPrimerOptInfoAllowTextSize = osPrimerOptInfoAllowTextSize;
    }

    public int getOsPrimerOptInfoLaterTextSize() {
        return osPrimerOptInfoLaterTextSize;
    }

    /**
     * Last of the four size setters. Like the others it stores the int as given, with no lower or
     * upper bound.
     */
    public void setOsPrimerOptInfoLaterTextSize(int osPrimerOptInfoLaterTextSize) {
        this.osPrimerOptInfoLaterTextSize = osPrimerOptInfoLaterTextSize;
    }
}
