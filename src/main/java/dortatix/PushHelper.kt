/*
 * Static helpers that pass push tokens, push open, dismiss and delivery reports, locations and
 * user ids on to e_2.i(). They also set up e_2 from an Application and build screen-width picture
 * URLs from a media base address. buildPictureUrl and sendLocation log failures instead of
 * throwing them.
 */
package dortatix

import android.app.Application
import android.content.res.Resources
import android.location.Location
import android.util.Log
import com.dortatix.android.optimobile.PushTokenType
import com.dortatix.android.optimobile.UrlBuilder
import g2.e_2
import g2.f_2
import java.net.URL
import java.util.LinkedHashMap
import java.util.regex.Pattern

abstract class PushHelper {

    companion object {

        private val log = Logger2.forTag(javaClass.simpleName)

        @JvmStatic
        fun buildPictureUrl(pictureUrl: String): String? {
            return try {
                // With a display width of 1080 and "a.jpg", "/1080x/a.jpg" follows the media base;
                // with an empty base the string has no protocol, so URL throws and null is
                // returned.
                URL(prependMediaUrl("/" + Resources.getSystem().displayMetrics.widthPixels + "x/" + pictureUrl)).toString()
            } catch (urlException: Exception) {
                Log.e(PushHelper.Companion::class.java.name, "DortaTix Image Url$urlException")
                null
            }
        }

        @JvmStatic
        fun initialize(application: Application, optiMobileId: Int) {
            val tenantInfo = f_2.c().c()
                    .d()

            e_2.j(application, f_2.b_2(f_2.f_3.EU, tenantInfo)
                    .b(optiMobileId)
                    .a())
        }

        @JvmStatic
        fun isValidUrl(url: String?): Boolean {
            // Accepts http, https or ftp, a host containing at least one dot, path characters and
            // an optional query; matches() requires the whole string to fit.
            val validUrlPattern = "^(https?|ftp)://[\\w.-]+(?:\\.[\\w\\.-]+)+[/\\w\\.-]*\\??[\\w\\.-=&]*$"
            val pattern = Pattern.compile(validUrlPattern, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)
            return matcher.matches()
        }

        fun trackPushDelivered(conv: String?) {
            conv?.let {
                val params = LinkedHashMap<String, String>()
                // A null conv sends nothing; otherwise the id is sent under the "push_delivered"
                // event name.
                params["id"] = conv
                e_2.i().u("push_delivered", params)
                log.debug("dortatix push delivered $conv")
            }
        }

        @JvmStatic
        fun storePushToken(token: String) {
            e_2.i().r(PushTokenType.FCM, token)
            log.debug("dortatix pushTokenStore")
        }

        fun trackPushDismiss(conv: Int) {
            e_2.i().s(conv)
            log.debug("dortatix push dismiss $conv")
        }

        fun trackPushOpen(conv: Int) {
            e_2.i().t(conv)
            log.debug("dortatix push open $conv")
        }

        fun sendLocation(location: Location) {
            try {
                e_2.i().z(location)
            } catch (ex: Exception) {
                log.error("location exception", ex)
            }
        }

        @JvmStatic
        fun setCredentials(dortaTixCredential: String, optiMobileCredential: String) {
            val configuration = e_2.h()
            configuration?.let {
                // Credentials are applied only when e_2.h() is non-null and A, n, w and p all
                // return null; otherwise the call has no effect.
                if (it.A() == null && it.n() == null && it.w() == null && it.p() == null) {
                    e_2.C(dortaTixCredential, optiMobileCredential)

                    e_2.i().q()
                }
            }
        }

        fun setUserId(userId: String?) {
            e_2.i().D(userId)
            log.debug("dortatix sending user Id $userId")
        }

        // Prefixes the configured media URL, or the EU default when none is configured.
        private fun prependMediaUrl(restOfUrl: String): String {
            val defaultsMap = UrlBuilder.defaultMapping(f_2.f_3.EU.toString())

            var urlAddress = ""

            // A configured map without a MEDIA entry gives an empty base instead of falling back
            // to the EU default.
            urlAddress = if (e_2.h().o() != null) {
                e_2.h().o()?.get(UrlBuilder.Service.MEDIA)
                        ?: ""
            } else {
                defaultsMap[UrlBuilder.Service.MEDIA]
                        ?: ""
            }
            return urlAddress + restOfUrl
        }
    }
}
