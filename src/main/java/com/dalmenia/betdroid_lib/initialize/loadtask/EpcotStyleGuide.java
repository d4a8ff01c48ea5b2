package com.dalmenia.betdroid_lib.initialize.loadtask;

public class EpcotStyleGuide {

    private volatile int titleTxtSize;
    private volatile String descTxtColor;
    private volatile String positiveBtnTxtColor;
    private volatile String negativeBtnTxtColor;
    private volatile String headerBgColor;
    private volatile String titleTxtStyle;
    private volatile String descTxtStyle;
    private volatile String positiveBtnStyle;
    private volatile String negativeBtnStyle;
    private volatile int positiveBtnTxtSize;
    private volatile int negativeBtnTxtSize;
    private volatile int descTxtSize;
    private volatile int btnCornerRadius;
    private volatile int rootLayoutCornerRadius;
    private volatile String negativeBtnBg;
    private volatile String positiveBtnBg;
    private volatile String rootLayoutBG;
    private volatile String cancelIconColor;
    private volatile boolean isCancelIconShow;
    private volatile String titleTxtColor;
    private volatile String negativeBtnStrokeColor;
    private volatile String positiveBtnStrokeColor;

    //Getters
    public String getTitleTxtColor() {
        return titleTxtColor;
    }
    public int getTitleTxtSize() {
        return titleTxtSize;
    }
    public String getTitleTxtStyle() {
        return titleTxtStyle;
    }

    public boolean isCancelIconShow() {
        return isCancelIconShow;
    }

    public String getCancelIconColor() {
        return cancelIconColor;
    }

    public String getDescTxtColor() {
        return descTxtColor;
    }
    public String getDescTxtStyle() {
        return descTxtStyle;
    }
    public int getDescTxtSize() {
        return descTxtSize;
    }

    public int getRootLayoutCornerRadius() {
        return rootLayoutCornerRadius;
    }
    public String getHeaderBgColor() {
        return headerBgColor;
    }
    public String getRootLayoutBG() {
        return rootLayoutBG;
    }

    public String getPositiveBtnTxtColor() {
        return positiveBtnTxtColor;
    }
    public String getNegativeBtnTxtColor() {
        return negativeBtnTxtColor;
    }
    public String getPositiveBtnStyle() {
        return positiveBtnStyle;
    }
    public String getNegativeBtnStyle() {
        return negativeBtnStyle;
    }
    public int getPositiveBtnTxtSize() {
        return positiveBtnTxtSize;
    }
    public int getNegativeBtnTxtSize() {
        return negativeBtnTxtSize;
    }
    public int getBtnCornerRadius() {
        return btnCornerRadius;
    }
    public String getNegativeBtnBg() {
        return negativeBtnBg;
    }
    public String getPositiveBtnBg() {
        return positiveBtnBg;
    }
    public String getNegativeBtnStrokeColor(){
        return negativeBtnStrokeColor;
    }
    public String getPositiveBtnStrokeColor() {
        return positiveBtnStrokeColor;
    }

    //Setters

    public void setTitleTxtColor(String titleTxtColor) {
        this.titleTxtColor = titleTxtColor;
    }
    public void setDescTxtColor(String descTxtColor) {
        this.descTxtColor = descTxtColor;
    }
    public void setTitleTxtStyle(String titleTxtStyle) {
        this.titleTxtStyle = titleTxtStyle;
    }
    public void setTitleTxtSize(int titleTxtSize) {
        this.titleTxtSize = titleTxtSize;
    }
    public void setDescTxtStyle(String descTxtStyle) {
        this.descTxtStyle = descTxtStyle;
    }
    public void setDescTxtSize(int descTxtSize) {
        this.descTxtSize = descTxtSize;
    }
    public void setRootLayoutBG(String rootLayoutBG) {
        this.rootLayoutBG = rootLayoutBG;
    }
    public void setRootLayoutCornerRadius(int rootLayoutCornerRadius) {
        this.rootLayoutCornerRadius = rootLayoutCornerRadius;
    }
    public void setHeaderBgColor(String headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    public void setPositiveBtnTxtColor(String positiveBtnTxtColor) {
        this.positiveBtnTxtColor = positiveBtnTxtColor;
    }
    public void setNegativeBtnTxtColor(String negativeBtnTxtColor) {
        this.negativeBtnTxtColor = negativeBtnTxtColor;
    }

    public void setPositiveBtnTxtSize(int positiveBtnTxtSize) {
        this.positiveBtnTxtSize = positiveBtnTxtSize;
    }
    public void setNegativeBtnTxtSize(int negativeBtnTxtSize) {
        this.negativeBtnTxtSize = negativeBtnTxtSize;
    }

    public void setPositiveBtnStyle(String positiveBtnStyle) {
        this.positiveBtnStyle = positiveBtnStyle;
    }
    public void setNegativeBtnStyle(String negativeBtnStyle) {
        this.negativeBtnStyle = negativeBtnStyle;
    }
    public void setBtnCornerRadius(int btnCornerRadius) {
        this.btnCornerRadius = btnCornerRadius;
    }
    public void setPositiveBtnBg(String positiveBtnBg) {
        this.positiveBtnBg = positiveBtnBg;
    }
    public void setNegativeBtnBg(String negativeBtnBg) {
        this.negativeBtnBg = negativeBtnBg;
    }
    public void setNegativeBtnStrokeColor(String negativeBtnStrokeColor){
        this.negativeBtnStrokeColor = negativeBtnStrokeColor;
    }
    public void setPositiveBtnStrokeColor(String positiveBtnStrokeColor){
        this.positiveBtnStrokeColor = positiveBtnStrokeColor;
    }

    public void setCancelIconShow(boolean cancelIconShow) {
        isCancelIconShow = cancelIconShow;
    }

    public void setCancelIconColor(String cancelIconColor) {
        this.cancelIconColor = cancelIconColor;
    }
}
