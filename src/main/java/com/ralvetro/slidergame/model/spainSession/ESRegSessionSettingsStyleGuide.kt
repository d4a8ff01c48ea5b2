/*
 * Holds optional styling values for a session settings screen and its two popups, grouped by
 * screen area: header, limits question, sub-view, error and max-session text, balance box,
 * selectable cells, break switch, play button and the rg button. Colours are kept as strings and
 * sizes, corner radii and border widths as integers, with no format or range checked here. Every
 * field is a mutable nullable var, so any of them can be set or cleared after construction, and
 * code that reads them has to handle null.
 */
package com.ralvetro.slidergame.model.spainSession

/**
 * Every parameter has a default, so a no-argument instance is valid. All scalar fields then start
 * as null, while the two popup fields each get their own new instance, not null. As a data class,
 * its equals, hashCode and copy cover all fields, and copy shares the popup objects rather than
 * cloning them.
 */
data class ESRegSessionSettingsStyleGuide(

    var headerBGColour:String? = null,
    var headerTextColour:String? = null,
    var headerTextSize:Int? = null,
    var headerIconColour:String? = null,
    var containerBGColor: String? =null,

    var limitsQuestionTextColor: String? =null,
    var limitsQuestionTextSize: Int? = null,
    var limitsQuestionIconColor:String? =null,


    // Sub-view properties
    var subViewBGColor: String? = null,
    var subViewCornerRadius: Int? = null,
    var subViewBorderWidth: Int? = null,
    var subViewBorderColor: String? = null,

    // Text properties
    var errorTextColor: String? =null,
    var errorTextSize: Int? = null,
    var maxSessionHeaderColor: String? =null,
    var maxSessionHeaderSize: Int? = null,
    var maxSessionIconColor: String? =null,





    // Container properties
    var maxSessionCornerRadius: Int? = null,
    var maxSessionBorderWidth: Int? = null,
    var maxSessionBorderColor: String? =null,
    var maxSessionBGColor: String? =null,

    var balanceCornerRadius: Int? = null,
    var balanceBorderWidth: Int? = null,
    var balanceBorderColor: String? =null,
    var balanceBGColor: String? =null,
    var balanceHeaderColor: String? =null,
    var balanceHeaderSize: Int? = null,
    var balanceValueColor: String? =null,
    var balanceValueSize: Int? = null,
    var bonusFreeSpinsTextColor:String? =null,
    var bonusFreeSpinsTextSize:Int? =null,


    //cell control
    var cellCornerRadius :Int? =null,
    var cellUnselectedColor :String? =null,
    var cellSelectedColor:String? =null,
    var cellTextColor:String? =null,
    var cellSelectedTextColor :String? =null,
    var cellTextSize:Int? =null,
    //switch control
    var sessionBreakUnselectedColor :String? =null,
    var sessionBreakSelectedColor:String? =null,
    var sessionBreakTextSize:Int? =null,
    var breakTimeHeaderColor :String? =null,
    var breakTimeDescriptionColor:String? =null,
    var breakTimeHeaderSize:Int? =null,
    var breakTimeDescriptionSize:Int? =null,
    var switchOffColor :String? =null,
    var switchOnColor:String? =null,
    var switchColor:String? =null,
    var buttonCornerRadius:Int? =null,
    var playNowBtnBGColor :String? =null,
    var playNowBtnTextColor:String? =null,
    var playNowBtnTextSize:Int? =null,
    var rgBtnBorderColor:String? =null,
    var rgBtnBorderWidth:Int? =null,
    var rgBtnTextColor:String? =null,
    var rgBtnIconTintColor:String?=null,
    var SessionSettingPopup : SessionSettingPopup? = SessionSettingPopup(),
    var SessionRemainderPopup: SessionRemainderPopup? = SessionRemainderPopup(),


    )
