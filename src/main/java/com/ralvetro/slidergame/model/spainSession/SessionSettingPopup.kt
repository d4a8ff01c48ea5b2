/*
 * Holds popup appearance settings as mutable nullable properties, with colors typed as strings and
 * sizes and corner radii as integers; each defaults to null, so callers may set any subset.
 */
package com.ralvetro.slidergame.model.spainSession

/**
 * As a data class, its equals, hashCode and copy cover all seventeen properties, so changing any
 * var after insertion into a hashed collection changes its hash.
 */
data class SessionSettingPopup(
    var containerBGColor:String?=null,
    var cornerRadius:Int?=null,
    var headerTextColor:String?=null,
    var headerTextSize:Int?=null,
    var descriptionColor:String?=null,
    var descriptionSize:Int?=null,
    var subViewBGColor:String?=null,
    var subViewHeaderColor:String?=null,
    var subViewHeaderSize:Int?=null,
    var subViewDescriptionColor:String?=null,
    var subViewDescriptionSize:Int?=null,
    var subViewIconColor:String?=null,
    var subViewIconBGColor:String?=null,
    var buttonCornerRadius:Int?=null,
    var okayBtnBGColor:String?=null,
    var okayBtnTextColor:String?=null,
    var okayBtnTextSize:Int?=null
)
