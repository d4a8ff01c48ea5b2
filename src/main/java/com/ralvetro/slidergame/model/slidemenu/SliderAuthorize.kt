/*
 * Carries one object's worth of account, locale, server address, URL, feature flag and CloudFront
 * values, put together through a fluent nested Builder. Callers chain Builder setters, each of
 * which stores one value and returns the same Builder, and then call build, which creates a fresh
 * instance and assigns every builder field onto it. The constructor is private, so the Builder is
 * the only way to create an instance. All properties stay public vars, so holders of a built
 * object can still change them. Arrays, maps and lists are handed over by reference, so the
 * caller, the builder and any object built from it share them.
 */
package com.ralvetro.slidergame.model.slidemenu

import com.ralvetro.gameserver.GeMessages.CloudFrontTrackingInfo
import com.ralvetro.slidergame.model.CloudFrontDetails
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig
import com.ralvetro.slidergame.model.spainSession.ESRegSessionSettingsStyleGuide
import com.ralvetro.slidergame.model.spainSession.SessionSettingsConfig

import java.util.Arrays

/**
 * Because the constructor is private, only code inside this class, which here means the nested
 * Builder, can call SliderAuthorize(). Every property starts at its declared default and keeps it
 * unless build assigns a value or a holder later writes the public var.
 */
class SliderAuthorize private constructor(){
    var accountName: String? = null
    var screenName: String? = null
    var currencyCode: String? = null
    var countryCode: String? = null
    var ipCountryCode: String? = null
    var ssoSecureToken: String? = null
    var nameIdentifier: String? = null
    var brand: String? = null
    /**
     * Defaults to an empty array rather than null, so readers can iterate it without a null check.
     * build assigns the builder's array reference directly, so changing that array's elements
     * after build also changes what this property shows.
     */
    var gameTypes: IntArray = IntArray(0)
    var defaultGameType: Int = 0
    var language: String? = null
    var ipAddress: String? = null
    var baseUrl: String? = null
    var frontEndId: String? = null
    var productId: String? = null
    var invokerProduct: String? = null
    var launchType: String? = null
    var appVersion: String? = null
    var sliderGameServerIP: String? = null
    var sliderGameServerPort: String? = null
    var sliderGamesListBaseURL: String? = null
    var sliderGameImageBaseURL: String? = null
    var rtmsServerURL: String? = null
    var rtmsPlayBreakServerURL: String? = null
    var gameChannel: String? = null
    /**
     * Stays null when the builder's setUserBalance is never called or is passed null, so readers
     * must tell "no balance given" apart from a real 0.0.
     */
    var userBalance: Double? = null
    var rtmsInvokerProduct: String? = null
    /**
     * Primitive Int with default 0. When the setter is never called, this reads as 0, not as
     * missing.
     */
    var idleTimeForOneHourPopup: Int = 0
    var sessionTimeForOneHourPopup: Int = 0
    var isEnableEzNav2: Boolean = false
    var responsibleGamingURL: String? = null
    var ontarioIgamingUrl: String? = null
    var isEnableDepositIconOnEzNav: Boolean = false
    var isEnableRGIconOnEzNav: Boolean = false
    var isEnableKYCVerification: Boolean = false
    var gameLaunchKPIURL: String? = null
    var isEnableEpcotFeature: Boolean = false
    var languageForRGUrl: String? = null
    var sliderIconPositionConfig: SliderIconPositionConfig? = null
    var enableDisableSliderFeaturesConfig: EnableDisableSliderFeaturesConfig? = null
    var lruGameBundleCount: Int? = null
    var appConfigBaseUrl: String? = null
    var userId: String? = null
    var appInfoAnalytics: String? = null
    var gameLogDns: String? = null
    var historyUrl: String? = null
    var launchSource: String? = null
    /**
     * Starts as an empty map, so lookups on an instance built without gameDisplayName return null
     * per key instead of failing on a null map. After build it is the very map the caller passed
     * to the builder, not a copy.
     */
    var gameDisplayName: HashMap<String, String> = HashMap()
    var cloudFrontDetails: CloudFrontDetails? = null
    var prodCloudFrontDetails: CloudFrontDetails? = null
    var isEnableNewGameInBwinEs: Boolean = false
    var enableJackpotForSlotGames: Boolean = false
    var rgLogoImagePath: String? = null
    var igamingImagePath: String? = null
    /**
     * Declared nullable but initialised to an empty list. An instance from the Builder therefore
     * never holds null here unless a holder later assigns null, because setSupportedGameLang only
     * accepts a non-null list.
     */
    var supportedGameLang: ArrayList<String>? = ArrayList()
    var prodSliderGamesCloudFrontUrl: String? = null
    var betaSliderGamesCloudFrontUrl: String? = null
    var cloudFrontTrackingInfo: CloudFrontTrackingInfo? = null
    var sessionSettingsConfig: SessionSettingsConfig? = null
    var withdrawlUrl: String? = null
    var cashierUrl: String? = null
    var lobbyType: String? = null
    var rcpuTimeFormat: Int? = null
    var sitecoreMappingKey: String? = null
    var sessionSettingsStyleGuide: ESRegSessionSettingsStyleGuide? = null
    var slotSessionMinimumValue: Int? = null
    var defaultErrorResponceTime: Int? = null
    var sliderEnable: Boolean = false
    /**
     * Same rule as supportedGameLang: empty by default, never null out of build, because
     * ukCountryList in the Builder only takes a non-null list.
     */
    var ukCountryList: ArrayList<String>? = ArrayList()
    var canadaCountryList: ArrayList<String>? = ArrayList()

    /**
     * Collects values one call at a time and produces instances on demand. One Builder can call
     * build more than once. Each call yields a new object with the builder's current values, but
     * all of those objects share the same array, map and list references.
     */
    class Builder {
        private var accountName: String? = null
        private var appConfigBaseUrl: String? = null
        private var appInfoAnalytics: String? = null
        private var appVersion: String? = null
        private var baseUrl: String? = null
        private var betaSliderGamesCloudFrontUrl: String? = null
        private var brand: String? = null
        private var cashierUrl: String? = null
        private var cloudFrontDetails: CloudFrontDetails? = null
        private var cloudFrontTrackingInfo: CloudFrontTrackingInfo? = null
        private var countryCode: String? = null
        private var currencyCode: String? = null
        private var defaultErrorResponceTime: Int? = null
        private var defaultGameType: Int = 0
        // Builder flags drop the "is" prefix that the matching class properties carry. For
        // example, enableDepositIconOnEzNav here is assigned to isEnableDepositIconOnEzNav in
        // build, so renaming either side means updating that assignment too.
        private var enableDepositIconOnEzNav: Boolean = false
        private var enableDisableSliderFeaturesConfig: EnableDisableSliderFeaturesConfig? = null
        private var enableEpcotFeature: Boolean = false
        private var enableEzNav2: Boolean = false
        private var enableJackpotForSlotGames: Boolean = false
        private var enableKYCVerification:Boolean = false
        private var enableRGIconOnEzNav: Boolean = false
        private var frontEndId: String? = null
        private var gameChannel: String? = null
        private var gameDisplayName: HashMap<String, String> = HashMap()
        private var gameLaunchKPIURL: String? = null
        private var gameLogDns: String? = null
        private var gameTypes: IntArray = IntArray(0)
        private var historyUrl: String? = null
        private var idleTimeForOneHourPopup : Int = 0
        private var igamingImagePath: String? = null
        private var invokerProduct: String? = null
        private var ipAddress: String? = null
        private var ipCountryCode: String? = null
        // Unlike the other flags, this one keeps the "is" prefix, and its name matches the class
        // property exactly.
        private var isEnableNewGameInBwinEs: Boolean = false
        private var language: String? = null
        private var launchSource: String? = null
        private var launchType: String? = null
        private var lobbyType:String? = null
        private var lruGameBundleCount: Int? = null
        private var nameIdentifier: String? = null
        private var ontarioIgamingUrl: String? = null
        private var prodCloudFrontDetails: CloudFrontDetails? = null
        private var prodSliderGamesCloudFrontUrl: String? = null
        private var productId: String? = null
        private var rcpuTimeFormat: Int? = null
        private var responsibleGamingURL: String? = null
        private var rgLogoImagePath: String? = null
        private var rtmsInvokerProduct: String? = null
        private var rtmsPlayBreakServerURL: String? = null
        private var rtmsServerURL: String? = null
        private var screenName: String? = null
        private var sessionSettingsConfig: SessionSettingsConfig?  = null
        private var sessionSettingsStyleGuide: ESRegSessionSettingsStyleGuide? = null
        private var sessionTimeForOneHourPopup: Int = 0
        private var sitecoreMappingKey: String? = null
        private var sliderEnable : Boolean = false
        private var sliderGameImageBaseURL: String? = null
        private var sliderGameServerIP: String? = null
        private var sliderGameServerPort: String? = null
        private var sliderGamesListBaseURL: String? = null
        // Named differently from the property it fills. build assigns it to
        // sliderIconPositionConfig, and setSliderIconPositionConfig writes it.
        private var sliderIconConfig : SliderIconPositionConfig? = null
        private var slotSessionMinimumValue: Int? = null
        private var ssoSecureToken: String? = null
        private var userBalance: Double? = null
        private var userId: String? = null
        private var withdrawlUrl: String? = null
        // These three lists default to new empty lists. An unset list therefore reaches the built
        // object as empty, not null.
        private var supportedGameLang : ArrayList<String>? = ArrayList()
        private var ukCountryList: ArrayList<String>? = ArrayList()
        private var canadaCountryList: ArrayList<String>? = ArrayList()

        // Every setter uses apply, so it returns this Builder and calls can be chained. Calling
        // the same setter twice keeps only the last value, because nothing is merged or checked.
        fun accountName(accountName: String?) = apply { this.accountName = accountName }
        fun appVersion(appVersion: String?) = apply { this.appVersion = appVersion }
        fun baseUrl(url: String?) = apply { this.baseUrl = url }
        fun brand(brand: String?) = apply { this.brand = brand }
        fun countryCode(country: String?) = apply { this.countryCode = country }
        fun currencyCode(currency: String?) = apply { this.currencyCode = currency }
        // Takes a plain Int, so there is no way to pass "unset". Without this call, the built
        // object's defaultGameType stays 0.
        fun defaultGameType(gameType: Int) = apply { this.defaultGameType = gameType }
        fun frontEndId(frontEndId: String?) = apply { this.frontEndId = frontEndId }
        fun gameChannel(gameChannel: String?) = apply { this.gameChannel = gameChannel }
        // Stores the caller's map itself. Entries the caller adds to that map later also appear in
        // any object built from this Builder.
        fun gameDisplayName(names: HashMap<String, String>) = apply { this.gameDisplayName = names }
        // The parameter is non-null even though the field is nullable. A built object can only get
        // null here by never calling this setter. The same holds for historyUrl, launchSource,
        // setUserId, setAppInfoAnalytics, setAppConfiBaseUrl, setRGLogoPath, setIgamingImagePath
        // and both CloudFront base-URL setters.
        fun gameLogDns(gameLogDns: String) = apply { this.gameLogDns = gameLogDns }
        // Keeps the reference, not a copy. For example, after gameTypes(arr) and build(), writing
        // arr[0] = 5 makes the built object's gameTypes[0] read 5 as well.
        fun gameTypes(gameTypes: IntArray) = apply { this.gameTypes = gameTypes }
        fun historyUrl(historyUrl: String) = apply { this.historyUrl = historyUrl }
        fun invokerProduct(invokerProduct: String?) = apply { this.invokerProduct = invokerProduct }
        fun ipAddress(ip: String?) = apply { this.ipAddress = ip }
        // The parameter spelling differs from the field name, but the value goes into
        // ipCountryCode unchanged.
        fun ipCountryCode(ipContryCode: String?) = apply { this.ipCountryCode = ipContryCode }
        fun language(language: String?) = apply { this.language = language }
        fun launchSource(launchSource: String) = apply { this.launchSource = launchSource }
        fun launchType(launchType: String?) = apply { this.launchType = launchType }
        fun nameIdentifier(identifier: String?) = apply { this.nameIdentifier = identifier }
        fun productId(productId: String?) = apply { this.productId = productId }
        fun screenName(screenName: String?) = apply { this.screenName = screenName }
        fun sliderGameImageBaseURL(sliderGameImageBaseURL: String?) = apply { this.sliderGameImageBaseURL = sliderGameImageBaseURL }
        fun sliderGameServerIP(sliderGameServerIP: String?) = apply { this.sliderGameServerIP = sliderGameServerIP }
        fun sliderGameServerPort(sliderGameServerPort: String?) = apply { this.sliderGameServerPort = sliderGameServerPort }
        fun sliderGamesListBaseURL(sliderGamesListBaseURL: String?) = apply { this.sliderGamesListBaseURL = sliderGamesListBaseURL }
        fun ssoSecureToken(token: String?) = apply { this.ssoSecureToken = token }
        // Only accepts a non-null CloudFrontDetails. cloudFrontDetails is null on the built object
        // just when this setter is never called, and setProdCloudFrontDetails behaves the same way
        // for prodCloudFrontDetails.
        fun setCloudFrontDetails(details: CloudFrontDetails) = apply { this.cloudFrontDetails = details }
        fun setIsKYCVerificationEnabled(enableKYCVerification:Boolean) = apply {this.enableKYCVerification = enableKYCVerification}
        fun setUserId(id: String) = apply { this.userId = id }
        fun setAppInfoAnalytics(info: String) = apply { this.appInfoAnalytics = info }
        fun setGameLaunchKPIURL(gameLaunchKPIURL: String?) = apply { this.gameLaunchKPIURL = gameLaunchKPIURL }
        fun setUserBalance(userBalance: Double?) = apply { this.userBalance = userBalance }
        fun setRTMSServerURL(rtmsServerURL: String?) = apply { this.rtmsServerURL = rtmsServerURL }
        fun setRTMSInvokerProduct(rtmsInvokerProduct: String?) = apply { this.rtmsInvokerProduct = rtmsInvokerProduct }
        fun setIdleTimeForOneHourPopup(idleTimeForOneHourPopup: Int) = apply { this.idleTimeForOneHourPopup = idleTimeForOneHourPopup }
        fun setSessionTimeForOneHourPopup(sessionTimeForOneHourPopup: Int) = apply { this.sessionTimeForOneHourPopup = sessionTimeForOneHourPopup }
        fun setIsEzNav2(enableEzNav2: Boolean) = apply { this.enableEzNav2 = enableEzNav2 }
        fun setResponsibleGamingURL(responsibleGamingURL: String?) = apply { this.responsibleGamingURL = responsibleGamingURL }
        fun setOntarioIGamingUrl(ontarioIgamingUrl: String?) = apply { this.ontarioIgamingUrl = ontarioIgamingUrl }
        fun setIsDepositIconOnEzNav(enableDepositIconOnEzNav: Boolean) = apply { this.enableDepositIconOnEzNav = enableDepositIconOnEzNav }
        fun setIsRGIconOnEzNav(enableRGIconOnEzNav: Boolean) = apply { this.enableRGIconOnEzNav = enableRGIconOnEzNav }
        fun setEnableEpcotFeature(enableEpcotFeature: Boolean) = apply { this.enableEpcotFeature = enableEpcotFeature }
        // Writes the differently named sliderIconConfig field, which build copies to
        // sliderIconPositionConfig.
        fun setSliderIconPositionConfig(config: SliderIconPositionConfig) = apply { sliderIconConfig = config }
        fun setEnableDisableSliderFeatures(config: EnableDisableSliderFeaturesConfig) = apply { enableDisableSliderFeaturesConfig = config }
        // The parameter is a non-null Int, but the field is Int?. Without this call,
        // lruGameBundleCount reaches the built object as null, not 0.
        fun setLruGameBundleCount(count: Int) = apply { lruGameBundleCount = count }
        // Fills appConfigBaseUrl despite the shortened setter name.
        fun setAppConfiBaseUrl(url: String) = apply { appConfigBaseUrl = url }
        fun setIsEnableBwinEsNewGame(isEnableNewGameInBwinEs: Boolean) = apply { this.isEnableNewGameInBwinEs = isEnableNewGameInBwinEs }
        fun setEnableJackpotForSlotGame(flag: Boolean) = apply { this.enableJackpotForSlotGames = flag }
        fun setRGLogoPath(path: String) = apply { this.rgLogoImagePath = path }
        fun setIgamingImagePath(igamingImagePath: String) = apply { this.igamingImagePath = igamingImagePath }
        fun setSupportedGameLang(list: ArrayList<String>) = apply { this.supportedGameLang = list }
        // Fills prodSliderGamesCloudFrontUrl, and setBetaCloudFrontBaseUrl fills
        // betaSliderGamesCloudFrontUrl. These are separate fields from the CloudFrontDetails
        // objects set by setCloudFrontDetails and setProdCloudFrontDetails.
        fun setProdCloudFrontBaseUrl(url: String) = apply { this.prodSliderGamesCloudFrontUrl = url }
        fun setProdCloudFrontDetails(details: CloudFrontDetails) = apply { this.prodCloudFrontDetails = details }
        fun setBetaCloudFrontBaseUrl(url: String) = apply { this.betaSliderGamesCloudFrontUrl = url }
        fun setCloudFrontTrackingInfo(info: CloudFrontTrackingInfo) = apply { this.cloudFrontTrackingInfo = info }
        fun setSessionSettingsConfig(settingsConfig:SessionSettingsConfig) = apply { this.sessionSettingsConfig = settingsConfig }
        fun setWithdrawlUrl(url:String?) = apply { this.withdrawlUrl = url }
        // The setter name says base URL, but the value is stored in, and copied to, cashierUrl.
        fun setCashierBaseUrl(url:String?) = apply { this.cashierUrl = url }
        fun setLobbyType(type:String?) = apply { this.lobbyType = type }
        // Nullable Int parameter, so passing null clears a value that an earlier call set.
        fun setRCPUTimeFormat (rcpuTimeFormat: Int?) = apply { this.rcpuTimeFormat = rcpuTimeFormat }
        fun setRTMSPlayBreakServerURL (rtmsPlayBreakUrl: String?) = apply { this.rtmsPlayBreakServerURL = rtmsPlayBreakUrl }
        fun setSitecoreMappingKey (sitecoreMappingKey: String?) = apply { this.sitecoreMappingKey = sitecoreMappingKey }
        fun setSessionSettingsStyleGuide (sessionSettingsStyleGuide: ESRegSessionSettingsStyleGuide?) = apply {this.sessionSettingsStyleGuide = sessionSettingsStyleGuide}
        fun setSlotSessionMinimumValue (slotSessionMinimumValue: Int?) = apply {this.slotSessionMinimumValue = slotSessionMinimumValue}
        fun setDefaultErrorResponceTime (time: Int?) = apply { this.defaultErrorResponceTime = time }
        fun setSliderEnable (isEnable: Boolean) = apply { this.sliderEnable = isEnable }
        // Unlike most setters here, these two list setters carry no "set" prefix. They replace the
        // default empty list with the caller's list reference.
        fun ukCountryList (ukCountryList: ArrayList<String>) = apply { this.ukCountryList = ukCountryList }
        fun canadaCountryList (canadaCountryList: ArrayList<String>) = apply { this.canadaCountryList = canadaCountryList }



        // Creates a new instance through the private constructor and, inside also, assigns each
        // builder field to the matching property under the local name table. also then returns
        // that same instance. Each assignment stands on its own, so their order has no effect on
        // the result. The Builder's state is left as it was, so later setter calls change only
        // objects built afterwards.
        fun build() = SliderAuthorize().also { table ->
            table.accountName = accountName
            table.screenName = screenName
            table.currencyCode = currencyCode
            table.countryCode = countryCode
            table.ipCountryCode = ipCountryCode
            table.ssoSecureToken = ssoSecureToken
            table.nameIdentifier = nameIdentifier
            table.brand = brand
            // Reference assignment, so the builder and this instance now share one IntArray.
            table.gameTypes = gameTypes
            table.language = language
            table.ipAddress = ipAddress
            table.baseUrl = baseUrl
            // Assigned after several fields that come later in the class declaration. This is
            // harmless, because no assignment here reads another property.
            table.defaultGameType = defaultGameType
            table.frontEndId = frontEndId
            table.productId = productId
            table.invokerProduct = invokerProduct
            table.launchType = launchType
            table.appVersion = appVersion
            table.sliderGamesListBaseURL = sliderGamesListBaseURL
            table.sliderGameImageBaseURL = sliderGameImageBaseURL
            table.sliderGameServerIP = sliderGameServerIP
            table.sliderGameServerPort = sliderGameServerPort
            table.gameChannel = gameChannel
            table.userBalance = userBalance
            table.rtmsServerURL = rtmsServerURL
            table.rtmsInvokerProduct = rtmsInvokerProduct
            table.idleTimeForOneHourPopup = idleTimeForOneHourPopup
            table.sessionTimeForOneHourPopup = sessionTimeForOneHourPopup
            // Here and on the next few lines, builder names without "is" map onto the class's
            // "is"-prefixed flags.
            table.isEnableEzNav2 = enableEzNav2
            table.responsibleGamingURL = responsibleGamingURL
            table.ontarioIgamingUrl = ontarioIgamingUrl
            table.isEnableDepositIconOnEzNav = enableDepositIconOnEzNav
            table.isEnableRGIconOnEzNav = enableRGIconOnEzNav
            table.isEnableKYCVerification = enableKYCVerification
            table.gameLaunchKPIURL = gameLaunchKPIURL
            table.isEnableEpcotFeature = enableEpcotFeature
            // The only assignment whose source name differs from its target apart from the "is"
            // prefixes. It moves sliderIconConfig into sliderIconPositionConfig.
            table.sliderIconPositionConfig = sliderIconConfig
            table.enableDisableSliderFeaturesConfig = enableDisableSliderFeaturesConfig
            table.lruGameBundleCount = lruGameBundleCount
            table.appConfigBaseUrl = appConfigBaseUrl
            table.userId = userId
            table.appInfoAnalytics = appInfoAnalytics
            table.gameLogDns = gameLogDns
            table.historyUrl = historyUrl
            table.launchSource = launchSource
            // Shares the builder's map, so a second build from the same Builder gives two objects
            // that see each other's map changes.
            table.gameDisplayName = gameDisplayName
            table.cloudFrontDetails = cloudFrontDetails
            table.isEnableNewGameInBwinEs = isEnableNewGameInBwinEs
            table.enableJackpotForSlotGames = enableJackpotForSlotGames
            table.rgLogoImagePath = rgLogoImagePath
            table.igamingImagePath = igamingImagePath
            // The three list assignments pass references on, and supportedGameLang, ukCountryList
            // and canadaCountryList behave the same way. Mutating one built object's list affects
            // every object built from the same Builder.
            table.supportedGameLang = supportedGameLang
            table.betaSliderGamesCloudFrontUrl = betaSliderGamesCloudFrontUrl
            table.prodSliderGamesCloudFrontUrl = prodSliderGamesCloudFrontUrl
            table.prodCloudFrontDetails = prodCloudFrontDetails
            table.cloudFrontTrackingInfo = cloudFrontTrackingInfo
            table.sessionSettingsConfig = sessionSettingsConfig
            table.withdrawlUrl = withdrawlUrl
            table.cashierUrl=cashierUrl
            table.lobbyType = lobbyType
            table.rcpuTimeFormat = rcpuTimeFormat
            table.rtmsPlayBreakServerURL = rtmsPlayBreakServerURL
            table.sitecoreMappingKey = sitecoreMappingKey
            table.sessionSettingsStyleGuide = sessionSettingsStyleGuide
            table.slotSessionMinimumValue = slotSessionMinimumValue
            table.defaultErrorResponceTime = defaultErrorResponceTime
            // Plain Boolean, false by default. Without setSliderEnable, the built object reports
            // false.
            table.sliderEnable = sliderEnable
            table.ukCountryList = ukCountryList
            table.canadaCountryList = canadaCountryList
        }
    }

    /**
     * Builds one string that names each property and its current value, reading the live vars at
     * call time. Changes made after build therefore show up.
     */
    override fun toString(): String {
        // gameTypes goes through Arrays.toString because an IntArray's own toString shows only its
        // type and identity. With Arrays.toString, intArrayOf(1, 2) prints as [1, 2], and an empty
        // array prints as []. Lists and maps already print their contents, and null properties
        // print as the text null.
        return "SliderAuthorize(accountName=$accountName, screenName=$screenName, currencyCode=$currencyCode, countryCode=$countryCode, ipCountryCode=$ipCountryCode, ssoSecureToken=$ssoSecureToken, nameIdentifier=$nameIdentifier, brand=$brand, gameTypes=${Arrays.toString(this.gameTypes)}, defaultGameType=$defaultGameType, language=$language, ipAddress=$ipAddress, baseUrl=$baseUrl, frontEndId=$frontEndId, productId=$productId, invokerProduct=$invokerProduct, launchType=$launchType, appVersion=$appVersion, sliderGameServerIP=$sliderGameServerIP, sliderGameServerPort=$sliderGameServerPort, sliderGamesListBaseURL=$sliderGamesListBaseURL, sliderGameImageBaseURL=$sliderGameImageBaseURL, rtmsServerURL=$rtmsServerURL, rtmsPlayBreakServerURL=$rtmsPlayBreakServerURL, gameChannel=$gameChannel, userBalance=$userBalance, rtmsInvokerProduct=$rtmsInvokerProduct, idleTimeForOneHourPopup=$idleTimeForOneHourPopup, sessionTimeForOneHourPopup=$sessionTimeForOneHourPopup, isEnableEzNav2=$isEnableEzNav2, responsibleGamingURL=$responsibleGamingURL, ontarioIgamingUrl=$ontarioIgamingUrl, isEnableDepositIconOnEzNav=$isEnableDepositIconOnEzNav, isEnableRGIconOnEzNav=$isEnableRGIconOnEzNav, isEnableKYCVerification=$isEnableKYCVerification, gameLaunchKPIURL=$gameLaunchKPIURL, isEnableEpcotFeature=$isEnableEpcotFeature, languageForRGUrl=$languageForRGUrl, sliderIconPositionConfig=$sliderIconPositionConfig, enableDisableSliderFeaturesConfig=$enableDisableSliderFeaturesConfig, lruGameBundleCount=$lruGameBundleCount, appConfigBaseUrl=$appConfigBaseUrl, userId=$userId, appInfoAnalytics=$appInfoAnalytics, gameLogDns=$gameLogDns, historyUrl=$historyUrl, launchSource=$launchSource, gameDisplayName=$gameDisplayName, isEnableNewGameInBwinEs=$isEnableNewGameInBwinEs, enableJackpotForSlotGames=$enableJackpotForSlotGames, rgLogoImagePath=$rgLogoImagePath, igamingImagePath=$igamingImagePath, betaSliderGamesCloudFrontUrl=$betaSliderGamesCloudFrontUrl, prodSliderGamesCloudFrontUrl=$prodSliderGamesCloudFrontUrl, cloudFrontDetails=$cloudFrontDetails, prodCloudFrontDetails=$prodCloudFrontDetails, supportedGameLang=$supportedGameLang, cloudFrontTrackingInfo=$cloudFrontTrackingInfo, sessionSettingsConfig=$sessionSettingsConfig, withdrawlUrl=$withdrawlUrl, cashierUrl=$cashierUrl, lobbyType=$lobbyType, rcpuTimeFormat=$rcpuTimeFormat, sitecoreMappingKey=$sitecoreMappingKey, sessionSettingsStyleGuide=$sessionSettingsStyleGuide, slotSessionMinimumValue=$slotSessionMinimumValue, defaultErrorResponceTime=$defaultErrorResponceTime, sliderEnable=$sliderEnable, ukCountryList=$ukCountryList, canadaCountryList=$canadaCountryList)"
    }

}
