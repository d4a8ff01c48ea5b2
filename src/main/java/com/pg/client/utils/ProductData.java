/*
 * Keeps one process-wide set of product and front-end settings in static fields; the private
 * constructor stops instances, so callers go through the static getters and setters or the public
 * fields directly.
 */
package com.pg.client.utils;

/**
 * ProductData class to hold product properties.
 *
 */
public class ProductData {
    /**
     * Every field except CHANNEL_ID is public and mutable, and brandName, brandID, productIndex,
     * the rule flags and mcEnabled have no accessors, so they are read and set only as fields.
     */
    public static boolean ruleTwoEnabled = true;
    public static boolean ruleThreeEnabled = true;
    public static boolean ruleFourEnabled = true;
    public static String frontEndID = null;
    public static String gameName = null;
    public static String productName = null;
    public static String frontEndName = null;
    public static String frontEndGroup = null;
    public static String subKey = null;
    public static String frontEndRoot = null;
    public static String brandName = null;
    public static String brandID = "PARTY";
    /**
     * Starts at -1 until code assigns an index.
     */
    public static int productIndex = -1;
    public static boolean mcEnabled = true;
    public static final String CHANNEL_ID = "JC";

    private ProductData() {
    }

    public static String getFrontEndGroup() {
        return frontEndGroup;
    }

    public static String getFrontEndID() {
        return frontEndID;
    }

    public static String getFrontEndName() {
        return frontEndName;
    }

    public static String getFrontEndRoot() {
        return frontEndRoot;
    }

    public static String getGameName() {
        return gameName;
    }

    public static String getProductName() {
        return productName;
    }

    /**
     * Joins name->value pairs with ::, and unset fields print as null, so with only frontEndGroup
     * set to A the result begins frontEndGroup->A::frontEndID->null; productIndex, the rule flags,
     * mcEnabled and CHANNEL_ID are left out.
     */
    public static String getString() {
        return "frontEndGroup->" + frontEndGroup + "::frontEndID->" + frontEndID + "::gameName->" + gameName + "::productName->" + productName + "::frontEndName->" + frontEndName + "::subKey->" + subKey + "::frontEndRoot->" + frontEndRoot + "::brandName->" + brandName + "::brandID->" + brandID;
    }

    public static String getSubKey() {
        return subKey;
    }

    // Setters
    public static void setFrontEndGroup(String value) {
        frontEndGroup = value;
    }

    public static void setFrontEndID(String value) {
        frontEndID = value;
    }

    public static void setFrontEndName(String value) {
        frontEndName = value;
    }

    public static void setFrontEndRoot(String value) {
        frontEndRoot = value;
    }

    public static void setGameName(String value) {
        gameName = value;
    }

    public static void setProductName(String value) {
        productName = value;
    }

    public static void setSubKey(String value) {
        subKey = value;
    }
}
