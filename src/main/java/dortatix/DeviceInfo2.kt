/*
 * Reads device and OS details from android.os.Build and the default time zone. Each string getter
 * logs through its Logger2 and falls back to "unknown" when reading fails, so callers such as
 * EventTracker can place the results straight into an event map.
 */
package dortatix

import android.os.Build
import java.util.Locale
import java.util.TimeZone

object DeviceInfo2 {
    internal val log = Logger2.forTag(javaClass.name)

    fun getModel(): String {

        val model: String

        try {
            model = Build.MODEL
        } catch (e: Exception) {
            log.error("DortaTixLibrary: ###ERROR### - Exception Getting Device Type: ", e)
            return "unknown"
        }

        return model
    }

    fun getProduct(): String {

        val product: String

        try {
            product = Build.PRODUCT
        } catch (e: Exception) {
            log.error("DortaTixLibrary: ###ERROR### - Exception Getting Device Version: ", e)
            return "unknown"
        }

        return product
    }

    fun getManufacturer(): String {

        val manufacturer: String

        try {
            manufacturer = Build.MANUFACTURER

            // An empty manufacturer is reported as "unknown"; otherwise it is lowercased, so
            // "ACME" becomes "acme".
            return if (manufacturer == null || manufacturer.length == 0) {
                "unknown"
            } else {
                manufacturer.toLowerCase(Locale.getDefault())
            }

        } catch (e: Exception) {
            log.error("DortaTixLibrary: ###ERROR### - Exception Getting Device Manufacturer: ", e)
            return "unknown"
        }

    }

    /**
     * Returns the mobile platform >> "android" or "kindle".
     *
     * @return String
     */
    fun getPlatform(): String {
        // Only a manufacturer equal to "amazon", ignoring case, yields "kindle"; every other
        // value, "unknown" included, gives "android".
        return if (DeviceInfo2.getManufacturer().equals("amazon", ignoreCase = true)) "kindle" else "android"
    }

    fun getOsVersion(): String {

        val osVersion: String

        try {
            osVersion = Build.VERSION.RELEASE

            // An empty release gives "unknown"; otherwise underscores become dots, so "4_4" would
            // become "4.4".
            return if (osVersion == null || osVersion.length == 0)
                "unknown"
            else
                osVersion.toLowerCase(Locale.getDefault()).replace("_", ".")

        } catch (e: Exception) {
            log.error("DortaTixLibrary: ###ERROR### - Exception Getting OS Version: ", e)
            return "unknown"
        }

    }

    fun getTimeZoneOffset():Int{
        // rawOffset is in milliseconds and ignores daylight saving, so a UTC+1 zone gives 3600000
        // even in summer.
        return  TimeZone.getDefault().rawOffset
    }

}
