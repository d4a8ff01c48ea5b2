/*
 * Groups user, device, app, network and brand details as nullable strings that all start as null
 * and are filled in by callers.
 */
package com.ralvetro.gameserver.GeMessages

class CloudFrontTrackingInfo {
    var userName: String? = null
    var osVersion: String? = null
    var appVersion: String? = null
    var productType: String? = null
    var batteryLevel: String? = null
    var networkType: String? = null
    var brandId: String? = null
    var platform: String? = null
    var model: String? = null
    var memoryAvailable: String? = null
    var uuid: String? = null
}
