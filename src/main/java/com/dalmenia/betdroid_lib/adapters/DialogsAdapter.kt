/*
 * Shows one button per DialogItem in a RecyclerView and, when a button is tapped, opens the dialog
 * or flow that matches the item's numeric id. The hosting HomeActivityWrapper does most of the
 * work: showDialogs calls its dialog builders and helpers, and also passes it as the context for
 * Toasts, the upgrade fragment and other helpers. Popup text is looked up through getPopupContent
 * before any branch runs. Some branches write to the features config from AppConfig.instance()
 * before they show their dialog. The count field is the only state kept between taps.
 */
package com.dalmenia.betdroid_lib.adapters

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dalmenia.betdroid_lib.AppHelper
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.envdialogs.DialogItem
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OSPrimersConfig
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService
import com.dalmenia.betdroid_lib.pos.SiteCoreData
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.ui.fragment.UpgradeDialogFragment
import com.dalmenia.betdroid_lib.util.PlayservicesUpdateHelper
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler
import geolocation.GeoLocationManager

/**
 * Keeps the list given by the caller without copying it, so the item count and the bound labels
 * follow that same ArrayList.
 */
class DialogsAdapter(
    private val dialogList: ArrayList<DialogItem>,
    mContext: HomeActivityWrapper
) : RecyclerView.Adapter<DialogsAdapter.ViewHolder>() {
    /**
     * Assigned from the constructor argument in the init block at the end of the class; every
     * dialog call in showDialogs runs against this activity.
     */
    private val mContext: HomeActivityWrapper
    /**
     * Rate-version counter for id 4; it lives as long as this adapter instance and starts again at
     * 1 with a new adapter.
     */
    private var count = 1

    // Prefers the Sitecore text for the key and falls back to the local string resources.
    private fun getPopupContent(siteCoreData: SiteCoreData, key: String): String {
        val `val` = siteCoreData.getPlayStorePopUpContent(key)
        // Empty Sitecore text is treated like null, so a blank remote value still falls back to
        // the local resource.
        return if (`val` != null && `val`.length > 0) `val` else StringResourcesService.getInstance()
            .getString(key)
    }

    /**
     * Runs on each button tap with the tapped item's id; ids 1 to 19 have a branch and any other
     * id does nothing.
     */
    private fun showDialogs(dialogId: Int) {
        // When no Sitecore data is loaded, the whole method does nothing, even for ids whose
        // branch never reads the popup text.
        val siteCoreData: SiteCoreData? = BetdroidApplication.instance().getSiteCoreData()
        if (siteCoreData != null) {
            // All six location texts are resolved on every tap, whatever the id, because they are
            // built before the when picks a branch; only ids 7 to 10 use them.
            val locationPermDesc: String =
                getPopupContent(siteCoreData, "location_app_perm_desc")
            val locationServiceDesc: String =
                getPopupContent(siteCoreData, "location_service_popup_desc")
            val locationPermBlockDesc: String =
                getPopupContent(siteCoreData, "location_app_perm_block_popup_desc")
            val locationPermBlockTitle: String =
                getPopupContent(siteCoreData, "location_app_perm_block_popup_title")
            val locationServiceBlockDesc: String =
                getPopupContent(siteCoreData, "location_service_block_popup_desc")
            val locationServiceBlockTitle: String =
                getPopupContent(siteCoreData, "location_service_block_popup_title")
            val mFeatureConfig: FeaturesConfig = AppConfig.instance().getFeaturesConfig()
            // Declared without a value; only branches 11 and 12 assign it, each once, which Kotlin
            // allows for a val.
            val alertDialog: AlertDialog
            when (dialogId) {
                1 -> {
                    // The !! throws a NullPointerException if the features config has no biometric
                    // data; ids 1 and 2 differ only in the flag set here before the same fast
                    // login dialog.
                    mFeatureConfig.getBiometricdata()!!.setEnableNewUI(true)
                    Utility.showFastLoginDialog(mContext, "Login Process")
                }

                2 -> {
                    mFeatureConfig.getBiometricdata()!!.setEnableNewUI(false)
                    Utility.showFastLoginDialog(mContext, "Login Process")
                }

                3 -> {
                    // Id 3 always sets the rate version to 1 before showing the rate dialog,
                    // unlike id 4, which cycles it.
                    AppConfig.instance().getFeaturesConfig().setRateMyAppVersion(1)
                    HomeActivityWrapper.showRateApp(mContext)
                }

                4 -> {
                    // Cycles the stored version through 2, 3, 4, 5 and then 1: starting from 1,
                    // the first tap stores 2, and once count is 5 the next tap resets it and
                    // stores 1.
                    if (count <= 4) {
                        count++
                    } else {
                        count = 1
                    }
                    AppConfig.instance().getFeaturesConfig().setRateMyAppVersion(count)
                    HomeActivityWrapper.showRateAppBottomSheet(mContext)
                }

                5 -> {
                    // Id 17 shows the same relaunch notice; here the maintenance check runs right
                    // after the toast.
                    Toast.makeText(
                        mContext,
                        "You may need to relaunch the App",
                        Toast.LENGTH_LONG
                    ).show()
                    AppHelper.getInstance().tryToShowMaintenanceMessage()
                }

                6 -> {
                    val osPrimersConfig: OSPrimersConfig =
                        AppConfig.instance().getFeaturesConfig().getOsPrimersConfig()
                    val osPrimerHandler: OSPrimerHandler =
                        OSPrimerHandler.getInstance(mContext, null)
                    osPrimerHandler.setWebContainer(null)
                    osPrimerHandler.showOsPrimerOptInDialog(
                        osPrimersConfig.getFirstAttemptDurationDays(),
                        osPrimersConfig.getSecondAttemptDurationDays()
                    )
                }

                // Ids 7 to 10 build their dialog on the activity from the Sitecore data and the
                // texts resolved above, then hand it to ActivityHelper.showWithCheck.
                7 -> ActivityHelper.showWithCheck(
                    mContext.epcotEnabledLocationPermissionDialog(
                        siteCoreData,
                        locationPermDesc
                    )
                )

                8 -> ActivityHelper.showWithCheck(
                    mContext.epcotEnabledLocationServiceDialog(
                        siteCoreData,
                        locationServiceDesc
                    )
                )

                9 -> ActivityHelper.showWithCheck(
                    mContext.epcotEnabledLocationInfoDialog(
                        siteCoreData,
                        locationPermBlockTitle,
                        locationPermBlockDesc
                    )
                )

                10 -> ActivityHelper.showWithCheck(
                    mContext.epcotEnabledLocationServiceInfoDialog(
                        siteCoreData,
                        locationServiceBlockTitle,
                        locationServiceBlockDesc
                    )
                )

                11 -> {
                    // Ids 11 and 12 both get their dialog from the activity's idleTimeoutTask; the
                    // boolean passed to showIdleTimeOutDialogs is true only for the warning
                    // variant.
                    alertDialog =
                        mContext.idleTimeoutTask.epcotEnabledIdleTimeWarningDialog(mContext)
                    mContext.showIdleTimeOutDialogs(alertDialog, true)
                }

                12 -> {
                    alertDialog = mContext.idleTimeoutTask.epcotEnabledTimeOutDialog(mContext)
                    mContext.showIdleTimeOutDialogs(alertDialog, false)
                }

                13 -> {
                    // Turns on the Epcot feature flag in the features config before showing the
                    // logout dialog, and nothing in this adapter turns it back off.
                    AppConfig.instance().getFeaturesConfig().setEnableEpcotFeature(true)
                    mContext.showLogoutDialog(mContext.getResources()
                        .getString(R.string.regulatory_msg_nj_apps))
                }

                14 -> mContext.initLocationPopUpFlow()
                15 -> {
                    val enablePlayServicesUpdate: EnablePlayServicesUpdate =
                        AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate()
                    PlayservicesUpdateHelper.getInstance(mContext).initPlayServicesUpdateDialog(
                        enablePlayServicesUpdate,
                        mContext
                    )
                }

                16 -> {
                    // The second argument is the only difference between the soft upgrade fragment
                    // (true, id 16) and the force upgrade fragment (false, id 17).
                    UpgradeDialogFragment(mContext, true).show(mContext)
                }

                17 -> {
                    Toast.makeText(
                        mContext,
                        "You may need to relaunch the App",
                        Toast.LENGTH_LONG
                    ).show()
                    UpgradeDialogFragment(mContext, false).show(mContext)
                }

                // Id 18 creates a new GeoLocationManager on each tap instead of reusing one.
                18 -> GeoLocationManager(mContext).showLocationPermissionDialog()

                19 -> mContext.initLocationPopUpFlowROW()
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Inflated without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        val view = inflater.inflate(R.layout.item_dialog_view, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Sets the button label from dialogName and a click listener tied to that row's dialogId;
     * rebinding a recycled holder replaces the earlier listener, so a tap always uses the current
     * row's id.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val data: DialogItem = dialogList.get(position)
        viewHolder.btnDialogId.setText(data.dialogName)
        viewHolder.btnDialogId.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showDialogs(data.dialogId)
            }
        })
    }

    override fun getItemCount(): Int {
        return dialogList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnDialogId: Button

        init {
            // The !! throws if item_dialog_view has no view with the id btnDialogId.
            btnDialogId = view.findViewById<Button>(R.id.btnDialogId)!!
        }
    }

    /**
     * Runs after the property declarations above, so mContext is set before any holder is bound or
     * clicked.
     */
    init {
        this.mContext = mContext
    }
}
