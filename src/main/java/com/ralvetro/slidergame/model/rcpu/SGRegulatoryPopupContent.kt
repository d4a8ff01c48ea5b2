/*
 * Holds the display strings for the regulatory popups, toasters and loading screen; every field is
 * fixed at construction except loadingText, which can be reassigned.
 */
package com.ralvetro.slidergame.model.rcpu

data class SGRegulatoryPopupContent(
    val sessionTitle: String,
    val kycUnverifiedPopupDesc: String,
    val rcpuToasterTitle: String,
    val rcpuToasterDesc: String,
    val rcpuToasterContinueButton: String,
    val rcpuToasterLeaveButton: String,
    val singleGameInstanceTitle: String,
    val singleGameInstanceDesc: String,
    var loadingText: String
)
