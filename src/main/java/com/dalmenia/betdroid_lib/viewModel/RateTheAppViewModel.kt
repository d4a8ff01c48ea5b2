/*
 * Runs the rate-the-app flow and reports each outcome to the view by posting true to one of four
 * LiveData fields. A positive click either asks the view to show the Play in-app review or records
 * a like; a like then opens the Play Store listing for Play-installed copies and asks for the
 * feedback form for all others. handleRTAPositiveButtonClick and inAppRating share the
 * last-in-app-rating date in Prefs, and that date sets how often the in-app review is offered.
 * submitFeedback gathers device and user details into a map and emails them with the user's text.
 */
package com.dalmenia.betdroid_lib.viewModel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalmenia.betdroid_lib.AppHelper
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.InitializeManager
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating
import com.dalmenia.betdroid_lib.tracking.GTMTracker
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import com.dalmenia.betdroid_lib.util.EmailFeedbackSender
import com.dalmenia.common_lib.Logger
import com.dalmenia.betdroid_lib.util.Utility
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Calendar
import java.util.LinkedHashMap
import android.app.Activity

class RateTheAppViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Every field is set with postValue, so it can be written from the review task's background
     * callbacks; observers receive the value later, on the main thread.
     */
    val dialogDismiss = MutableLiveData<Boolean>()
    val showFeedBack = MutableLiveData<Boolean>()
    val showRTAFromPS = MutableLiveData<Boolean>()
    val showInAppRating = MutableLiveData<Boolean>()

    /**
     * Fallback used whenever the in-app review is not offered. It clears the pending-rating flag
     * and tracks a like before branching, so both branches count as a like.
     */
    private fun rateTheAppFromPS() {
        showInAppRating.postValue(false)
        Prefs.setRateAppPending(getApplication<BetdroidApplication>().applicationContext, false)
        GTMTracker.getInstance(getApplication<BetdroidApplication>().applicationContext)
            .onRateTheAppEvent(
                GTMTracker.RateTheApp.RateTheAppLike
            )
        // Only copies installed from Play are marked as rated and sent to the store; other copies
        // get the feedback form and keep their rated state unchanged.
        if (InitializeManager.isAppFromPlayMarket(getApplication<BetdroidApplication>().applicationContext)) {
            Prefs.setRatingGiven(getApplication<BetdroidApplication>().applicationContext, true)
            showRTAFromPS.postValue(true)
            dialogDismiss.postValue(true)
        } else {
            showFeedBack.postValue(
                true
            )
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than from an Activity.
     */
    public fun getRatingFromPS() {
        val appPackageName: String =
            getApplication<BetdroidApplication>().applicationContext.getPackageName()
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<BetdroidApplication>().applicationContext.startActivity(intent)
    }

    /**
     * The in-app review is offered only to Play-installed copies when the feature is enabled and
     * either no date is stored (-1L) or more than inAppDynaconRatingCount days have passed.
     * Example: with a count of 30, a gap of 31 days shows the review, while a gap of exactly 30
     * days falls back to rateTheAppFromPS.
     */
    fun handleRTAPositiveButtonClick() {
        val enableInAppRating: EnableInAppRating? =
            AppConfig.instance().featuresConfig.enableInAppRating
        if (InitializeManager.isAppFromPlayMarket(getApplication<BetdroidApplication>().applicationContext) &&
            enableInAppRating != null &&
            enableInAppRating.isEnableInAppRating()
        ) {
            val numOfDays: Int =
                Utility.getNumberOfDays(Prefs.getLastInAppRatingShownDate(getApplication<BetdroidApplication>().applicationContext))
            if (Prefs.getLastInAppRatingShownDate(getApplication<BetdroidApplication>().applicationContext) ==
                -1L ||
                numOfDays > enableInAppRating.inAppDynaconRatingCount
            ) {
                showInAppRating.postValue(
                    true
                )
            } else {
                rateTheAppFromPS()
            }
        } else {
            rateTheAppFromPS()
        }
        // The date is stamped on every click, whichever branch ran, so the waiting period restarts
        // even after the store path.
        Prefs.setLastInAppRatingShownDate(
            getApplication<BetdroidApplication>().applicationContext,
            System.currentTimeMillis()
        )
    }

    /**
     * Asks Play for a ReviewInfo asynchronously. Only on success does it stamp the date, launch
     * the review flow and post a dismiss when that flow completes; a failed request is only
     * logged, and no dismiss is posted.
     */
    fun inAppRating(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                Prefs.setLastInAppRatingShownDate(
                    activity,
                    System.currentTimeMillis()
                )
                // We got the ReviewInfo object
                val reviewInfo = task.result
                Logger.i(Logger.Type.other, "Review Success Result ->$reviewInfo")
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished; whatever the result, the dialog is dismissed.
                    dialogDismiss.postValue(true)
                }
            } else {
                // The review request failed, log the error.
                val exception = task.exception!!.localizedMessage ?: ""
                Logger.e("Review Failure Error ->", exception)
            }
        }
    }

    /**
     * The rating picks the recipients: exactly 5 uses the positive address and CC list, and any
     * other value uses the default ones.
     */
    fun submitFeedback(text: String, rating: Int) {
        val context = getApplication<BetdroidApplication>()
        val sAppVersion = ActivityHelper.agentString(context)
        val sDeviceManufacturer = Build.MANUFACTURER
        val sDeviceModel = Build.MODEL
        val sOperatingSystem = Build.FINGERPRINT
        val sRegion: String? = context.countryID
        val sTime = AppHelper.formatTime(Calendar.getInstance().time)
        val userData = context.userData
        val sLastUsedUserName = if (userData == null) "-" else userData.userName
        val sIPAddress = context.ipAddressFromPos ?: "-"
        var feedbackEmail = AppConfig.instance().feedbackConfig.feedbackEmail
        var feedbackCCEmails = AppConfig.instance().feedbackConfig.feedbackCCEmails

        // Gather info
        val info: MutableMap<String, String> = LinkedHashMap()
        info["Rating"] = rating.toString()
        info["Label"] = context.getString(R.string._app_name)
        info["LastUsedUsername"] = sLastUsedUserName ?: "-"
        info["Version"] = sAppVersion!!
        info["Time"] = sTime!!
        info["Region"] = sRegion ?: "-"
        info["IPAddress"] = sIPAddress
        info["Device"] = sDeviceModel!!
        info["Manufacturer"] = sDeviceManufacturer!!
        info["OSVersion"] = Build.VERSION.RELEASE
        info["OperatingSystem"] = sOperatingSystem!!

        // Send feedback
        if (rating == 5) {
            feedbackEmail = AppConfig.instance().feedbackConfig.feedbackEmailPositive
            feedbackCCEmails = AppConfig.instance().feedbackConfig.feedbackCCEmailsPositive
        }
        EmailFeedbackSender().send(
            text,
            info,
            feedbackEmail,
            feedbackCCEmails
        )
    }
}
