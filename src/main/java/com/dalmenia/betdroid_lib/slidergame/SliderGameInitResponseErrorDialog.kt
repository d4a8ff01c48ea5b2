/*
 * Shows a one-button alert over the slider game activity, with a message that arrives as HTML
 * text. Line breaks in the text become HTML breaks. When the game init response carries a
 * know-more FAQ URL, each link in the text is rewritten to call the activity's loadHistory with
 * that URL instead of following its own target. The mDialogShown flag is set by show and cleared
 * by the OK button or a cancel, so a second copy cannot stack while one is up. The Epcot feature
 * flag switches the button styling, the fonts and the window position.
 */
package com.dalmenia.betdroid_lib.slidergame

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.util.LocaleHelper
import com.dalmenia.betdroid_lib.util.Utility

class SliderGameInitResponseErrorDialog(var mActivity: UnitySliderGameActivity) {

    /**
     * True from a successful show until OK is pressed or the dialog is cancelled; show checks it
     * to avoid opening duplicates.
     */
    private var mDialogShown = false

    private fun buildKYCPendingDialog(desc: String): Dialog {
        val layoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View =
            layoutInflater.inflate(R.layout.slider_game_screen_name, null)
        // The shared screen-name layout is reused; its cancel button, text field, title and header
        // are hidden below so only the description and OK remain.
        val mCancelButton = dialogView.findViewById<Button>(R.id.cancel_button)!!
        val mOkButton = dialogView.findViewById<Button>(R.id.ok_button)!!
        val screenNameEditText = dialogView.findViewById<EditText>(R.id.screen_name_edit_text)!!
        val screenNameTitle = dialogView.findViewById<TextView>(R.id.slider_screen_name_title)!!
        val screenNameDesc = dialogView.findViewById<TextView>(R.id.slider_screen_name_desc)!!
        mCancelButton.visibility = View.GONE
        mOkButton.text =
            LocaleHelper.getString(mActivity, R.string.alert_dialog_button_ok)
        mOkButton.isEnabled = true
        //content related
        screenNameEditText.visibility = View.GONE
        screenNameTitle.visibility = View.GONE

        // The pattern is a raw string, so it matches a literal backslash followed by n, not a
        // newline character; for example the text a\nb becomes a<br/>b before HTML parsing.
        val descriptionHtmlSB = Html.fromHtml(desc.replace("""\n""", "<br/>"), Html.FROM_HTML_MODE_COMPACT)
        val descSSB = SpannableStringBuilder(descriptionHtmlSB)

        val knowMoreUrl = PGConnectionUtils.rCPUGameInitResponse?.knowMoreFaq
        // Without a FAQ URL the links keep their URLSpans, which open their own targets when
        // tapped through LinkMovementMethod.
        if (!knowMoreUrl.isNullOrEmpty()) {
            // Spans are read from the mutable builder copy because the replacements are applied to
            // it, not to the parsed HTML.
            val urls = descSSB.getSpans(0, descriptionHtmlSB.length, URLSpan::class.java)

            if (urls != null && !urls.isNullOrEmpty()) {
                for (span in urls) {
                    makeLinkClickable(descSSB, span)
                }
            }
        }

        screenNameDesc.text = descSSB
        // LinkMovementMethod makes the spans respond to taps; without it the links would render
        // but do nothing.
        screenNameDesc.movementMethod = LinkMovementMethod.getInstance()
        screenNameDesc.textSize = 16f
        //header in slider game
        val headerLayout = dialogView.findViewById<LinearLayout>(R.id.header_layout)!!
        headerLayout.visibility = View.GONE
        //end of content related

        val builder = AlertDialog.Builder(mActivity)
        builder.setView(dialogView)

        val dialog = builder.create()
        // Outside touches do not close the dialog; the OK button or the back key clears the shown flag.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { mDialogShown = false }
        // The activity itself receives the dialog's show event.
        dialog.setOnShowListener(mActivity)
        mOkButton.setOnClickListener { dismissDialog(dialog) }

        // If reading the config fails, isEpcotEnabled returns false and the default styling and
        // position are kept.
        if (isEpcotEnabled()) {
            mOkButton.background = ContextCompat.getDrawable(mActivity, R.drawable.epcot_positive_button_bg)
            mOkButton.setTextColor(ContextCompat.getColor(mActivity, R.color.epcot_header_text_color))
            mOkButton.typeface = Utility.getEpcotPoppinsMediumFont(mActivity)
            screenNameDesc.typeface = Utility.getEpcotPoppinsRegFont(mActivity)
            val window = dialog.window
            var attributes: WindowManager.LayoutParams? = null
            if (window != null) {
                attributes = window.attributes
            }
            if (attributes != null) {
                // Pins the dialog to the top of the screen with a vertical offset of 400 and no
                // horizontal offset.
                attributes.gravity = Gravity.TOP
            }
            if (attributes != null) {
                attributes.x = 0
            }
            if (attributes != null) {
                attributes.y = 400
            }
        }

        return dialog
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
        mDialogShown = false
    }

    /**
     * Any exception while reading the app config is printed and treated as the feature being off.
     */
    private fun isEpcotEnabled(): Boolean {
        try {
            return AppConfig.instance().featuresConfig.isEnableEpcotFeature
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun show(desc: String) {
        // A finishing activity gets no new dialog; the flag is set only after show() returns, so a
        // throw leaves it false.
        if (!mDialogShown && !mActivity.isFinishing) {
            buildKYCPendingDialog(desc).show()
            mDialogShown = true
        }
    }

    /**
     * Copies the original span's range and flags onto a new ClickableSpan and then removes the
     * URLSpan, so a tap runs only loadHistory. The FAQ URL is read again at click time, so it
     * reflects the response held at that moment. If anything throws, the error is printed and that
     * link may keep its original behaviour.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        try {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mActivity.loadHistory(PGConnectionUtils.rCPUGameInitResponse?.knowMoreFaq)
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
