/*
 * Holds styling values for a session reminder popup: colours as strings and sizes as integers,
 * covering the container, header, title, description, link, okay and cancel buttons.
 */
package com.ralvetro.slidergame.model.spainSession

/**
 * Each property is mutable and defaults to null, so a caller can set only the styles it needs.
 */
data class SessionRemainderPopup(
    var containerBGColor: String? = null,
    var headerBGColor: String? = null,
    var headerIconColor: String? = null,
    var titleTextColor: String? = null,
    var titleTextSize: Int? = null,
    var descriptionColor: String? = null,
    var descriptionSize: Int? = null,
    var linkTextColor: String? = null,
    var okayBtnBGColor: String? = null,
    var okayBtnBorderColor: String? = null,
    var okayBtnTextColor: String? = null,
    var cancelBtnTextColor: String? = null,
    var cancelBtnBorderColor: String? = null,
    var cancelBtnBGColor: String? = null,
    var buttonBorderWidth: Int? = null,
    var buttonTextSize: Int? = null,
    var buttonCornerRadius: Int? = null,
)
