/*
 * Collects install, app and device details into an ordered map, adds the caller's account,
 * product, device, front-end and user fields, and passes the map with the caller's event name to
 * e_2.i().u. The remaining static methods hand campaign, location, user-id and push calls on to
 * PushHelper.
 */
package dortatix

import android.app.Application
import android.content.pm.ApplicationInfo
import android.location.Location
import g2.e_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

abstract class EventTracker {

    companion object {

        private val log = Logger2.forTag(javaClass.simpleName)

        // The third argument is the name of the event that is reported.
        @JvmStatic
        fun initialize(application: Application, accountName: String?, product: String?, event: String?, deviceId: String?, frontEnd: String?, country: String?, language: String?, user_app: String?) {
            // Any exception while reading package info or sending, such as NameNotFoundException,
            // is logged and the event is dropped.
            try {
                val pm = application.packageManager
                val p = pm.getPackageInfo(application.packageName, 0)
                // Locale.US keeps the digits ASCII; firstInstallTime, in milliseconds since the
                // epoch, is formatted in the device's default time zone.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
                val installDate = dateFormat.format(Date(p.firstInstallTime))
                val ai: ApplicationInfo = pm.getApplicationInfo(application.packageName, 0)
                // LinkedHashMap keeps insertion order, so the logged map lists these device keys
                // before the identity keys that sendEvent appends.
                val params = LinkedHashMap<String, Any?>()
                params["language"] = language
                params["country"] = country
                params["install_date"] = installDate
                params["platform"] = DeviceInfo2.getPlatform()
                params["time_zone"] = DeviceInfo2.getTimeZoneOffset()
                params["device_type"] = DeviceInfo2.getModel()
                params["device_version"] = DeviceInfo2.getProduct()
                params["manufacturer"] = DeviceInfo2.getManufacturer()
                // os_name repeats the platform value, "android" or "kindle".
                params["os_name"] = DeviceInfo2.getPlatform()
                params["os_version"] = DeviceInfo2.getOsVersion()
                // getApplicationLabel returns a CharSequence, which is why the map's values are
                // typed Any?.
                params["app_name"] = pm.getApplicationLabel(ai)
                params["app_version"] = p.versionName
                params["app_version_int"] = p.versionCode

                sendEvent(accountName, product, deviceId, frontEnd, event, user_app, params)

            } catch (e: Exception) {
                log.error("init exception", e)
            }

        }

        private fun sendEvent(account_name: String?, product: String?, device_id: String?, front_end: String?, event: String?, user_app: String?, params: MutableMap<String, Any?>) {

            // Writes into the caller's map, overwriting any existing keys of the same name; null
            // arguments are stored as null values.
            params["account_name"] = account_name
            params["product"] = product
            params["device_id"] = device_id
            params["front_end"] = front_end
            params["user_app"] = user_app
            e_2.i().u(event, params)
            log.debug("dortatix event tracking $event - $account_name")
            log.debug("dortatix event map $params")
        }

        @JvmStatic
        fun trackCampaign(campaignId: String?, campaignName: String?, campaignProduct: String?, campaignSource: String?, campaignSubSource: String?, userApp: String?) {
            val params = LinkedHashMap<String, String?>()
            params["campaign_id"] = campaignId
            // A null campaignId skips the call; otherwise it must parse as an Int, or toInt throws
            // NumberFormatException to the caller.
            campaignId?.let {
                trackPushOpen(campaignId.toInt())
            }
        }

        @JvmStatic
        fun trackLocation(location: Location) {
            PushHelper.sendLocation(location)
        }

        @JvmStatic
        fun setUserId(userId: String?) {
            PushHelper.setUserId(userId)
        }

        @JvmStatic
        fun trackPushDismiss(conv: Int) {
            PushHelper.trackPushDismiss(conv)
        }

        @JvmStatic
        fun trackPushDelivered(conv: String?) {
            PushHelper.trackPushDelivered(conv)
        }

        private fun trackPushOpen(conv: Int) {
            PushHelper.trackPushOpen(conv)
        }

    }
}
