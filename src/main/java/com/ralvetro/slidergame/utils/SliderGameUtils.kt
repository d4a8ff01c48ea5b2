/*
 * Holds shared state and helpers for the native side of a Unity-hosted slider game. The shared
 * state is the application context, the open and loaded flags and the round progress. Feature
 * flags, URLs and the game list are read from the authorization and game-init data held by
 * PGConnectionUtils and turned into fonts, pixel sizes, icons, promotion images and analytics
 * bundles for the screens. The chosen game flows through the "LAST_PLAYED_GAME" preference,
 * falling back to the first listed game. Messages to Unity are built as GEMessage objects and
 * passed to UnitySendMessageHelper, while balance updates and reloads go through
 * SliderGameFragment.instance.
 */
package com.ralvetro.slidergame.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.fragments.SliderGameFragment
import com.ralvetro.slidergame.model.CloudFrontDetails
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.GASpinEvent
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.pref.SliderGamePref

import java.util.Currency
import java.util.Locale

import app.logging.AppLogger

object SliderGameUtils {
    /**
     * Any language whose upper-cased form starts with this prefix is collapsed to it in
     * updateSliderGameLocale, e.g. "pt-br" becomes "PT-BR" and is then sent as "PT".
     */
    private const val PT_LANG = "PT"

    /** The application context, set by the slider host activity. */
    @JvmField
    var context: Context? = null

    /** True while the slider game window is open. */
    @JvmField
    var isSliderOpen = false

    /** Progress of the current round as a SliderEnums.GameProgressStatus name. */
    @JvmStatic
    var gameProgressStatus: String = SliderEnums.GameProgressStatus.GameProgressCompleted.name

    /**
     * The no-argument typeface and font helpers below read this stored context, so until it is set
     * they return null or leave the view unchanged.
     */
    @JvmStatic
    fun setContext(context: Context?) {
        this.context = context
    }

    /** True once Unity reported the current game loaded. */
    @JvmField
    var isGameLoaded = false

    /**
     * Stores the enum's name rather than the enum, so readers compare plain strings, e.g.
     * GameProgressCompleted is stored as "GameProgressCompleted".
     */
    @JvmStatic
    fun updateGameProgressStatus(status: SliderEnums.GameProgressStatus) {
        gameProgressStatus = status.name
    }

    /**
     * Puts progress back to the same value the property starts with.
     */
    @JvmStatic
    fun setGameProgressStatusCompleted() {
        gameProgressStatus = SliderEnums.GameProgressStatus.GameProgressCompleted.name
    }

    /** Java callers' form of [getLastSavedGameType]; the preferences are read once they are set up. */
    @JvmStatic
    fun getLastSavedGameType(context: Context?): String? {
        // Preferences are initialized only on first use and only with a non-null context; with
        // neither, the lookup below skips the saved game and falls back to the game list.
        if (SliderGamePref.preferences == null && context != null) SliderGamePref.init(context)
        return getLastSavedGameType()
    }

    /** Opens the responsible gaming page, or [defaultUrl] when the configured one is empty. */
    fun loadRGURLInWebView(
        activity: UnitySliderGameActivity,
        url: String?,
        title: String?,
        defaultUrl: String?,
        isEnableAppBarLayout: Boolean?
    ) {
        // An empty configured url counts as missing, so "" also falls back to defaultUrl.
        val page = if (url.isNullOrEmpty()) defaultUrl else url
        // When both values are null or empty, no page opens.
        if (!page.isNullOrEmpty()) activity.openUrl(page)
    }

    /** Opens the deposit page; without a configured page the app's cashier is opened. */
    fun loadDepositForm(activity: UnitySliderGameActivity, url: String?) {
        // An empty string is treated like null and routes to the cashier.
        if (url.isNullOrEmpty()) activity.openCashier() else activity.openUrl(url)
    }

    /** Opens the regulator's (iGaming Ontario) page; [source] tags where it was opened from. */
    fun loadPinnacleGRPWC(activity: UnitySliderGameActivity, url: String?, source: String) {
        // A null or empty url is ignored without any message.
        if (!url.isNullOrEmpty()) activity.openUrl(url)
    }

    /**
     * Called after a web page is opened from the game header. The native side keeps no list of
     * clicked games (the web lobby keeps its own), so there is nothing to clear here.
     */
    fun clearLastClickedGamesForWebView(activity: Activity) {
    }
    /**
     * Requires SliderGameFragment.instance to be set; the reload itself happens in the fragment.
     */
    @JvmStatic
    fun reloadCurrentGame() {
        SliderGameFragment.instance.reloadGame()
    }

    /** The Java screens' forms below read the application [context]. */
    @JvmStatic
    fun getBoldTypeFace(): Typeface? = context?.let { getBoldTypeFace(it) }

    @JvmStatic
    fun getNormalTypeFace(): Typeface? = context?.let { getNormalTypeFace(it) }

    @JvmStatic
    fun setNormalFont(textView: TextView) {
        // When no context was stored, the view keeps its current typeface.
        context?.let { setNormalFont(textView, it) }
    }

    /** The user's country (from the game init) is one of the UK countries. */
    @JvmStatic
    fun isUKUser(context: Context?): Boolean {
        // With no game-init response, or no country in it, the user is not treated as UK.
        val country = PGConnectionUtils.rCPUGameInitResponse?.bIO_COUNTRY ?: return false
        // The comparison with true turns a missing authorization or country list into false; the
        // match is exact membership in the list.
        return PGConnectionUtils.sliderAuthorize?.ukCountryList?.contains(country) == true
    }

    /** The user opted in to reality checks (the game init's opt-in status). */
    @JvmStatic
    fun isRCPUOpted(context: Context?): Boolean =
        PGConnectionUtils.rCPUGameInitResponse?.optInStatus?.toString().equals("true", ignoreCase = true)

    /**
     * A missing authorization or flag reads as disabled, as in the two flag readers that follow.
     */
    @JvmStatic
    fun isEzNavEnabled(context: Context?): Boolean = PGConnectionUtils.sliderAuthorize?.isEnableEzNav2 == true

    @JvmStatic
    fun isDepositIconEnabled(context: Context?): Boolean =
        PGConnectionUtils.sliderAuthorize?.isEnableDepositIconOnEzNav == true

    @JvmStatic
    fun isRGIconEnabled(context: Context?): Boolean = PGConnectionUtils.sliderAuthorize?.isEnableRGIconOnEzNav == true

    /**
     * The authorization's URL wins whenever it is non-null, even if empty; the game-init URL is
     * used only when the authorization or its URL is null.
     */
    @JvmStatic
    fun getRegulatoryGamblingURL(context: Context?): String? =
        PGConnectionUtils.sliderAuthorize?.responsibleGamingURL ?: PGConnectionUtils.rCPUGameInitResponse?.responsibleGamingURL

    /** The reality check period in milliseconds (configured in minutes). */
    @JvmStatic
    fun getRCPUSessionTimeForOneHourPopup(context: Context?): Long =
        (PGConnectionUtils.sliderAuthorize?.sessionTimeForOneHourPopup ?: 0) * 60000L

    /** The idle time before the reality check in milliseconds (configured in minutes). */
    @JvmStatic
    fun getRCPUIdleTimer(context: Context?): Long =
        (PGConnectionUtils.sliderAuthorize?.idleTimeForOneHourPopup ?: 0) * 60000L

    /**
     * Returns the shared list itself, or null before the game list has arrived.
     */
    @JvmStatic
    fun getGameList(): List<GameMetaData>? = PGConnectionUtils.gameListData

    /**
     * Returns the first entry whose game field equals gameName exactly; a null name matches only
     * an entry whose game is null.
     */
    @JvmStatic
    fun getGameByName(gameName: String?): GameMetaData? =
        PGConnectionUtils.gameListData?.firstOrNull { it.game == gameName }

    /**
     * Creates a new Typeface from the bundled asset on every call; createFromAsset throws if the
     * asset path is not present.
     */
    fun getBoldTypeFace(context: Context): Typeface? {
        return Typeface.createFromAsset(context.assets, "fonts/roboto_condensed_bold.ttf")
    }

    /**
     * Currency.getInstance expects an ISO 4217 code, and symbol is rendered for the default
     * locale, e.g. "USD" gives "$" in a US locale.
     */
    @JvmStatic
    fun getCurrencySymbol(code: String?): String {
        return Currency.getInstance(code).symbol
    }

    /**
     * Each of these three font getters returns null for a null context; otherwise the font
     * resource is loaded through ResourcesCompat.
     */
    fun getEpcotPoppinsMediumFont(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.poppins_medium) }
    }

    fun getEpcotPoppinsRegFont(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) }
    }

    fun getEpcotSemiBoldFont(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.kanit_semibold) }
    }

    fun getGAEventGameName(): String {
        // A missing preference reads as empty, which falls through both checks to "slots".
        val savedGame: String = SliderGamePref.get("LAST_PLAYED_GAME", "") ?: ""
        // The substring checks run in order, so a name containing both words reports "blackjack";
        // e.g. "ivysliderblackjack" gives "blackjack" and "ivybisonfury" gives "slots".
        var currentGame = "blackjack"
        if (!savedGame.contains("blackjack")) {
            currentGame = "roulette"
            if (!savedGame.contains("roulette")) {
                currentGame = "slots"
            }
        }
        return currentGame;
    }

    fun getGameBalanceAfterDeposit() {
    }

    /**
     * Matches by substring in the order roulette, blackjack, bisonfury, and the first match wins;
     * a null or unmatched name gets the slot icons. E.g. "ivybisonfurypa" with isSelected true
     * returns ic_bison_fury_game_selected.
     */
    fun getGameIconForQuickGamesHeader(gameName: String?, isSelected: Boolean): Int {
        if (gameName != null) {
            if (gameName.contains("roulette")) {
                //Roulette
                return if (isSelected)
                    R.drawable.ic_roulette_selected
                else
                    R.drawable.ic_roulette_game_icon
            } else if (gameName.contains("blackjack")) {
                //Blackjack
                return if (isSelected)
                    R.drawable.ic_black_jack_selected
                else
                    R.drawable.ic_blackjack_game_icon
            } else if (gameName.contains("bisonfury")) {
                //Bison Fury
                return if (isSelected)
                    R.drawable.ic_bison_fury_game_selected
                else
                    R.drawable.ic_bison_fury_game_icon
            }
        }
        //Default
        return if (isSelected)
            R.drawable.ic_slot_game_selected
        else
            R.drawable.ic_slot_game_icon
    }

    /**
     * Takes the display name from the authorization's gameDisplayName map keyed by data.game, then
     * falls back to data.name, then to an empty string, and finally applies the configured text
     * style.
     */
    fun getGameNameForQuickGameHeaderTile(data: GameMetaData, gameName: TextView): String {
        var name: String? = ""
        name =
            PGConnectionUtils.sliderAuthorize?.gameDisplayName
                ?.get(data.game) as String?
        if (name == null) {
            name = if (data.name != null) data.name!! else ""
        }

        // Any style other than "truncated" or "doubleLine", including null, returns the name
        // unchanged.
        when (PGConnectionUtils.sliderAuthorize?.enableDisableSliderFeaturesConfig
            ?.gameNameTextStyle) {
            "truncated" -> {
                // Falls back to 12 characters when no limit is configured.
                val expectedLength: Int = PGConnectionUtils.sliderAuthorize
                    ?.enableDisableSliderFeaturesConfig?.charSizeLimit ?: 12
                // With a limit of 12, "Premium Blackjack Pro" (21 characters) becomes "Premium
                // Blac..."; the ellipsis is added beyond the limit, so the result can be three
                // characters longer.
                name = if (name.length > expectedLength) name.take(expectedLength) + "..." else name
            }
            "doubleLine" -> {
                // Each space becomes a line break, so "Bison Fury" shows on two lines and a name
                // with more words gets more lines.
                name = name.replace(" ", "\n")
            }

        }
        return name
    }

    /**
     * Returns the saved LAST_PLAYED_GAME when it is non-empty, otherwise the first listed game,
     * otherwise null; the saved value is seen only after SliderGamePref has been initialized.
     */
    fun getLastSavedGameType(): String? {
        val lastSavedGameType = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "")
        return if (lastSavedGameType != null && lastSavedGameType.isNotEmpty())
            lastSavedGameType
        else if (PGConnectionUtils.gameListData != null && PGConnectionUtils.gameListData!!.size > 0)
            PGConnectionUtils.gameListData!![0].game
        else null
    }

    fun getNormalTypeFace(context: Context): Typeface? {
        return Typeface.createFromAsset(context.assets, "fonts/roboto_condensed.ttf")
    }


    /**
     * Scales by the display density and truncates toward zero, e.g. 10dp at density 2.625 is 26.25
     * px and returns 26.
     */
    fun getPixelForDp(context: Context, dp: Float): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            displayMetrics
        )
        return px.toInt()
    }

    /**
     * Int overload for Java callers; it delegates to the Float version.
     */
    @JvmStatic
    fun getPixelForDp(context: Context, dp: Int): Int = getPixelForDp(context, dp.toFloat())

    /**
     * Copies each non-null field into the Bundle under its analytics key; null fields are left
     * out, so a key exists only when it has a value.
     */
    fun getQuickGameEventDataBundle(quickGamesEvent: QuickGamesEvent): Bundle {
        val bundle = Bundle()

        quickGamesEvent.categoryEvent
            ?.let { bundle.putString("category_event", it) }
        quickGamesEvent.actionEvent
            ?.let { bundle.putString("action_event", it) }
        quickGamesEvent.labelEvent
            ?.let { bundle.putString("label_event", it) }
        quickGamesEvent.locationEvent
            ?.let { bundle.putString("location_event", it) }
        quickGamesEvent.eventDetails
            ?.let { bundle.putString("event_details", it) }
        quickGamesEvent.positionEvent
            ?.let { bundle.putString("position_event", it) }
        quickGamesEvent.bigWinIdEvent
            ?.let { bundle.putString("bigwin_id", it) }
        quickGamesEvent.userId?.let { bundle.putString("user_id", it) }
        quickGamesEvent.appInfo?.let { bundle.putString("app_info", it) }
        quickGamesEvent.productTypeEvent
            ?.let { bundle.putString("product_type", it) }
        quickGamesEvent.depositLimitEvent
            ?.let { bundle.putString("deposit_limit_value", it) }

        return bundle
    }

    /**
     * Picks the promotion image for the saved or first listed game; the label decides only when
     * neither exists.
     */
    fun getScreenResource(): Int {
        val lastSavedGameType = getLastSavedGameType()
        if (lastSavedGameType != null) {
            // The saved or first listed game name must match a GameType constant name exactly,
            // including case; a name that matches none is null here and takes the fallback below.
            val gameType = SliderEnums.GameType.values().firstOrNull { it.name == lastSavedGameType }
            // Games without a dedicated image are logged and get the European roulette image.
            return when (gameType) {
                SliderEnums.GameType.ivyslidereuroroulette -> R.drawable.euroroulette_promotion
                SliderEnums.GameType.ivyamericanroulette, SliderEnums.GameType.ivyamericanroulettepa -> R.drawable.americanroulette_promotion
                SliderEnums.GameType.ivyminislidereuroroulette -> R.drawable.miniroulette_promotion
                SliderEnums.GameType.ivysliderblackjack -> R.drawable.black_jack_promotion
                SliderEnums.GameType.ivysliderperfectblackjackpro -> R.drawable.perfect_blackjack_pro_promotion
                SliderEnums.GameType.ivypremiumblackjackprosp, SliderEnums.GameType.ivymhpremiumblackjack -> R.drawable.premiumblackpro_promotion
                SliderEnums.GameType.ivybisonfury, SliderEnums.GameType.ivybisonfurypa -> R.drawable.bisonfury_promotion
                else -> {
                    AppLogger.d(
                        "Promotion",
                        "Prompt Drawable is not added for this game:"
                    );
                    R.drawable.euroroulette_promotion
                }
            }
        }
        // Reached only when no game name is known: the US label shows American roulette, and all
        // others show European roulette.
        if (NotificationMessageCenter.isUSLabel)
            return R.drawable.americanroulette_promotion
        return R.drawable.euroroulette_promotion
    }

    /**
     * Uses the same scheme and shared key names as getQuickGameEventDataBundle, with game-specific
     * keys added.
     */
    fun getSpinEventDataBundle(spinEvent: GASpinEvent): Bundle {
        val bundle = Bundle()
        spinEvent.categoryEvent
            ?.let { bundle.putString("category_event", it) }
        spinEvent.actionEvent
            ?.let { bundle.putString("action_event", it) }
        spinEvent.labelEvent
            ?.let { bundle.putString("label_event", it) }
        spinEvent.locationEvent
            ?.let { bundle.putString("location_event", it) }
        spinEvent.eventDetails
            ?.let { bundle.putString("event_details", it) }

        spinEvent.userId?.let { bundle.putString("user_id", it) }
        spinEvent.appInfo?.let { bundle.putString("app_info", it) }

        spinEvent.gameName?.let { bundle.putString("game_name", it) }
        spinEvent.gamePosition
            ?.let { bundle.putString("game_position", it) }
        spinEvent.gameCategory
            ?.let { bundle.putString("game_category", it) }
        spinEvent.gameType?.let { bundle.putString("game_type", it) }
        spinEvent.gameId?.let { bundle.putString("game_id", it) }
        spinEvent.gameStatus?.let { bundle.putString("game_status", it) }
        spinEvent.gameContainerLoc
            ?.let { bundle.putString("game_containerloc", it) }
        spinEvent.categoryType
            ?.let { bundle.putString("category_type", it) }
        spinEvent.categorySubType
            ?.let { bundle.putString("category_subtype", it) }
        spinEvent.gamePlayingStatus
            ?.let { bundle.putString("game_playing_status", it) }

        return bundle
    }

    /**
     * Sends the CloudFront URL and file details to Unity as a "cloudFrontDetails" message. Nothing
     * is sent when the authorization is missing or any required piece is empty; each of those
     * early returns is logged under "##SG".
     */
    fun sendCloudFrontDetails() {
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        sliderAuthorize?.let {
            val msgArgs = GEMessageArgs()
            val baseUrl: String?
            val cloudFrontDetails: CloudFrontDetails?
            // The build environment is "prodMarket"
            if ("prodMarket".equals(
                    "prod",
                    true
                ) ||
                "prodMarket".equals(
                    "prodMarket",
                    true
                )
            ) {
                baseUrl = sliderAuthorize.prodSliderGamesCloudFrontUrl
                cloudFrontDetails = sliderAuthorize.prodCloudFrontDetails
            } else {
                baseUrl = sliderAuthorize.betaSliderGamesCloudFrontUrl
                cloudFrontDetails = sliderAuthorize.cloudFrontDetails
            }
            if (baseUrl.isNullOrEmpty()) {
                AppLogger.log(
                    "##SG",
                    "cloud front base url null or empty found"
                )
                return
            }
            msgArgs.trackingInformation = sliderAuthorize.cloudFrontTrackingInfo
            // The + operator renders a null detail or path as the text "null", so this URL is
            // non-empty once baseUrl has passed; the check below can then only fail on the version
            // id or file name.
            msgArgs.cloudFrontJsonUrl = baseUrl + cloudFrontDetails?.cloudFrontJsonUrl
            msgArgs.cloudFrontJsonVersionId = cloudFrontDetails?.cloudFrontJsonVersionId
            msgArgs.cloudFrontJsonFileName = cloudFrontDetails?.cloudFrontJsonFileName
            if (msgArgs.cloudFrontJsonUrl.isNullOrEmpty()
                || msgArgs.cloudFrontJsonVersionId.isNullOrEmpty()
                || msgArgs.cloudFrontJsonFileName.isNullOrEmpty()
            ) {
                AppLogger.log(
                    "##SG",
                    "cloud front details null or empty found "
                )
                return
            }
            // Logs the whole argument object through its string form before sending.
            AppLogger.log("##SG", "" + msgArgs)
            val geMessage = GEMessage("cloudFrontDetails", msgArgs)
            UnitySendMessageHelper.sendMessageToUnity(geMessage)
        }
    }

    /**
     * Both overloads pass the amount as a decimal string to the fragment's Unity bridge; only the
     * Long form is exposed to Java as static.
     */
    fun sendUpdatedBalance(amount: Int) {
        SliderGameFragment.instance.UpdateUnityBalance(amount.toString())
    }

    @JvmStatic
    fun sendUpdatedBalance(amount: Long) {
        SliderGameFragment.instance.UpdateUnityBalance(amount.toString())
    }

    /**
     * Creates a new Typeface from assets on each call, as setNormalFont does.
     */
    fun setBoldFont(textView: TextView, context: Context) {
        textView.setTypeface(
            Typeface.createFromAsset(
                context.assets,
                "fonts/roboto_condensed_bold.ttf"
            )
        )
    }

    /**
     * Loads an icon named by suffix from the configured base URL, at 100x100 with full disk
     * caching, and can preload the other state's icon. Selected shows gameName_s.png and preloads
     * _u.png, while unselected shows _u.png and preloads _s.png. Nothing loads without an
     * authorization, gameName, context and base URL.
     */
    @JvmStatic
    fun setGlideImageResource(
        context: Context?,
        gameName: String?,
        isSelected: Boolean,
        placeHolderImage: Int,
        imageView: ImageView?,
        isPreloaded: Boolean
    ) {
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        if (sliderAuthorize != null && gameName != null) {

            var gameIconUrl = gameName + "_s.png"
            var gameIconUrlForSelected = gameName + "_u.png"
            if (context != null && sliderAuthorize.sliderGameImageBaseURL != null) {
                if (!isSelected) {
                    gameIconUrlForSelected = gameName + "_s.png"
                    gameIconUrl = gameName + "_u.png"
                }
                // A placeHolderImage of 0 or less selects the roulette icon as placeholder;
                // imageView must be non-null here, since the non-null assertion throws otherwise.
                Glide.with(context)
                    .load(sliderAuthorize.sliderGameImageBaseURL + gameIconUrl)
                    .apply(
                        RequestOptions()
                            .override(100, 100)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(if (placeHolderImage > 0) placeHolderImage else R.drawable.roulette_icon)
                    .into(imageView!!)
            }

            // Preloading only warms Glide's cache so that switching selection shows the other icon
            // without a new fetch.
            if (isPreloaded && context != null && sliderAuthorize.sliderGameImageBaseURL != null) {
                // Preload the icon for the opposite selection state
                Glide.with(context)
                    .load(sliderAuthorize.sliderGameImageBaseURL + gameIconUrlForSelected)
                    .preload(100, 100)
            }

            // Logged whenever an authorization and gameName are present, even if no request was
            // started.
            AppLogger.log("##SG", "gameicons loaded in glide")
        }
    }

    /**
     * Stores the language on the shared authorization object; if no authorization exists yet, the
     * value is dropped.
     */
    fun setLanguageForRGUrl(language: String?) {
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        sliderAuthorize?.let { it.languageForRGUrl = language }
    }

    fun setNormalFont(textView: TextView, context: Context) {
        textView.setTypeface(
            Typeface.createFromAsset(
                context.assets,
                "fonts/roboto_condensed.ttf"
            )
        )
    }

    /**
     * Clears the saved game when a non-null state differs from the current state code, so later
     * lookups fall back to the first listed game.
     */
    fun stateChanged(state: String?) {
        if (state != null && state != NotificationMessageCenter
                .currentStateCode
        ) {
            SliderGamePref.set("LAST_PLAYED_GAME", "")
        }
    }

    @JvmStatic
    fun updateSliderGameLocale(language: String?, isPromptRequired: Boolean) {
        var language = language
        // E.g. "pt_BR" is sent as "PT" and "en" as "EN"; a null language is sent as null.
        if (language != null && language.uppercase(Locale.getDefault())
                .startsWith(PT_LANG)
        ) {
            language = PT_LANG
        }
        // Any exception while building or sending the message is printed and swallowed, so callers
        // never see a failure.
        try
        {
            // The message carries the type "localizationInfo" and only the language argument.
            val geMessage = GEMessage()
            geMessage.type = "localizationInfo"
            val msgArgs = GEMessageArgs()
            msgArgs.language = language?.uppercase(Locale.getDefault())
            geMessage.args = msgArgs;
            UnitySendMessageHelper.sendMessageToUnity(geMessage)
        }
        catch (pgLoginException: Exception) {
            pgLoginException.printStackTrace()
        }
    }
}
