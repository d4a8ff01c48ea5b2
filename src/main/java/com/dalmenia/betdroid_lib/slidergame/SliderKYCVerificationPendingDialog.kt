/*
 * Shows a one-button notice over the slider game activity saying that KYC verification is pending.
 * The message is the KYC-unverified description from the regulatory popup content held by
 * PGConnectionUtils, or a bundled string resource when that description is missing. show builds a
 * fresh dialog on each call. The private mDialogShown flag is cleared by OK or a cancel, and it
 * stops a second dialog from opening while the first is up. The Epcot configuration changes the
 * button styling, the fonts and the window position.
 */
package com.dalmenia.betdroid_lib.slidergame

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.util.LocaleHelper
import com.dalmenia.betdroid_lib.util.Utility

class SliderKYCVerificationPendingDialog(var mActivity: UnitySliderGameActivity) {

    /**
     * Set only after a dialog is shown; reset in dismissDialog and in the cancel listener.
     */
    private var mDialogShown = false

    /**
     * Hides the cancel button, text field, title and header of the shared screen-name layout,
     * leaving only the message and OK.
     */
    private fun buildKYCPendingDialog(): Dialog {
        val layoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View =
            layoutInflater.inflate(R.layout.slider_game_screen_name, null)
        val mCancelButton = dialogView.findViewById<Button>(R.id.cancel_button)!!
        val mOkButton = dialogView.findViewById<Button>(R.id.ok_button)!!
        val screenNameEditText = dialogView.findViewById<EditText>(R.id.screen_name_edit_text)!!
        val screenNameTitle = dialogView.findViewById<TextView>(R.id.slider_screen_name_title)!!
        val screenNameDesc = dialogView.findViewById<TextView>(R.id.slider_screen_name_desc)!!
        mCancelButton.visibility = View.GONE
        // The OK label is resolved against the application instance rather than the activity.
        mOkButton.text =
            LocaleHelper.getString(BetdroidApplication.instance(), R.string.alert_dialog_button_ok)
        mOkButton.isEnabled = true
        //content related
        screenNameEditText.visibility = View.GONE
        screenNameTitle.visibility = View.GONE
        // Default text, used when no popup content is loaded or its description is null.
        var contentText = mActivity.getString(R.string.sg_kyc_unverified_popup_desc)
        val sgPopupContent = PGConnectionUtils.sGRegulatoryPopupContent
        // Only a null description falls back; an empty string from the content is shown as it is.
        if (sgPopupContent?.kycUnverifiedPopupDesc != null) {
            contentText = sgPopupContent.kycUnverifiedPopupDesc
        }
        screenNameDesc.text = contentText
        //header in slider game
        val headerLayout = dialogView.findViewById<LinearLayout>(R.id.header_layout)!!
        headerLayout.visibility = View.GONE
        //end of content related

        val builder = AlertDialog.Builder(mActivity)
        builder.setView(dialogView)

        val dialog = builder.create()
        // Outside touches are ignored; mDialogShown is reset through the OK button or the back button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { mDialogShown = false }
        // The activity is registered to receive the dialog's show event.
        dialog.setOnShowListener(mActivity)
        mOkButton.setOnClickListener { dismissDialog(dialog) }

        if (isEpcotEnabled()) {
            mOkButton.background = ContextCompat.getDrawable(mActivity, R.drawable.epcot_positive_button_bg)
            mOkButton.setTextColor(ContextCompat.getColor(mActivity, R.color.epcot_header_text_color))
            mOkButton.typeface = Utility.getEpcotPoppinsMediumFont(mActivity)
            screenNameDesc.typeface = Utility.getEpcotPoppinsRegFont(mActivity)
            val window = dialog.window
            // Places the dialog at the top of the screen with a vertical offset of 400 and no
            // horizontal offset.
            val attributes = window!!.attributes
            attributes.gravity = Gravity.TOP
            attributes.x = 0
            attributes.y = 400
        }

        return dialog
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
        mDialogShown = false
    }

    /**
     * Reads the Epcot flag from AppConfig; any exception is printed and the feature is treated as
     * off.
     */
    private fun isEpcotEnabled(): Boolean {
        try {
            return AppConfig.instance().featuresConfig.isEnableEpcotFeature
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Ignored while a dialog is already up or the activity is finishing; each accepted call
     * inflates a new view and dialog.
     */
    fun show() {
        if (!mDialogShown && !mActivity.isFinishing) {
            buildKYCPendingDialog().show()
            mDialogShown = true
        }
    }
}
