/*
 * A mutable holder for remotely supplied content: popup texts, bottom navigation items, country
 * regulations, deposit details, quick links, tournaments, tutorials and slider-game messages. Each
 * field is private and is written only by its setter, with no validation, so any field may be null
 * until set. Getters hand back the stored object itself, so lists and maps are shared with
 * callers. Two keyed lookups read from the parameter maps of the localization and Play Store
 * contents, and they differ on missing data: one returns null, the other an empty string.
 */
package com.dalmenia.betdroid_lib.pos;

import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages;
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages;
import com.ralvetro.slidergame.model.bigwin.BigWinPopupContent;
import com.ralvetro.slidergame.model.rcpu.SGRCPUPopupContent;
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent;
import com.ralvetro.slidergame.model.slidemenu.SliderGamesErrorMessages;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.pos.sitecore_data.DepositCTADetailsPageData;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.regulations.CountryRegulationData;
import com.dalmenia.common_lib.Logger;
import com.google.android.gms.common.util.Strings;

import java.util.List;
import java.util.Map;

/**
 * Has no explicit constructor, so every field starts as null.
 */
public class SiteCoreData {
	/**
	 * Four fields share the UpdatePopUpContent type; each has its own getter and setter, so
	 * storing one never changes the others.
	 */
	private UpdatePopUpContent updatePopUpContent;
	private UpdatePopUpContent androidAppStrings;
	private PlayStorePopUpContent playStorePopUpContent;
	private UpdatePopUpContent usCompliancePopUpContent;
	private OSPrimersPopUpContent osPrimersPopUpContent;
	private UpdatePopUpContent touchFaceIdPopUpContent;

	private BigWinPopupContent bigWinPopupContent;
	private List<CarouselItem> bottomNavigationItems;
	private List<CountryRegulationData> countryRegulations;
	private List<DepositCTADetailsPageData> depositCTADetails;

	/**
	 * The m-prefixed fields are set by setters whose parameters are named after their types, so
	 * those setters assign without this.
	 */
	private SGRCPUPopupContent mSGRCPUPopupContent;
	private SGRegulatoryPopupContent mSGRegulatoryPopupContent;
	/**
	 * Keyed by QuickLinkGroup.Type, so the map holds at most one group per type.
	 */
	private Map<QuickLinkGroup.Type, QuickLinkGroup> homePageQuickLinks;
	private List<NoPointsConfig> noPointsConfig;
	private PrePromptDialogsContent prePromptDialogsContent;

	private SessionSettingMessages sessionSettingsContent;
	private SliderAppSideMessages sliderAppSideContent;
	private SliderGamesErrorMessages sliderGamesErrorMessages;
	private TouchIdPopUpData touchIdPopUpData;
	private List<TournamentData> tournaments;
	private List<TutorialDataWrapper> tutorials;

	/**
	 * Of type RateMyAppContent, and feeds both the object getter and the keyed string lookup
	 * below.
	 */
	private RateMyAppContent localizationStringsContent;

	public RateMyAppContent getLocalizationStringsContent() {
		return localizationStringsContent;
	}

	public PlayStorePopUpContent getPlayStorePopUpContent() {
		return playStorePopUpContent;
	}

	/**
	 * Checks content, its parameter map, key presence and non-blank value in that order, stopping
	 * at the first failure; for example, with parameters {"title": "  "} the key "title" gives
	 * null, as does any absent key. The value is read from the map again for the return.
	 */
	public String getLocalizationStringsContent(String key) {
		if (localizationStringsContent != null && localizationStringsContent.getParameters() != null && localizationStringsContent.getParameters().containsKey(key) && !Strings.isEmptyOrWhitespace(localizationStringsContent.getParameters().get(key))) {
			return localizationStringsContent.getParameters().get(key);
		} else {
			return null;
		}
	}

	/**
	 * Starts from "" so an absent content, map or key yields an empty string; unlike the
	 * localization lookup, blank values come back as they are, and a key present with a null value
	 * returns null.
	 */
	public String getPlayStorePopUpContent(String key) {
		String value = "";
		if (playStorePopUpContent != null && playStorePopUpContent.getParameters() != null && playStorePopUpContent.getParameters().containsKey(key)) {
			value = playStorePopUpContent.getParameters().get(key);
		}
		return value;
	}

	public UpdatePopUpContent getAndroidAppStrings() {
		return androidAppStrings;
	}

	public BigWinPopupContent getBigWinPopupContent() {
		return bigWinPopupContent;
	}

	public List<CarouselItem> getBottomNavigationItems() {
		return bottomNavigationItems;
	}

	public List<CountryRegulationData> getCountryRegulations() {
		return countryRegulations;
	}

	public List<DepositCTADetailsPageData> getDepositCTADetails() {
		return depositCTADetails;
	}

	/**
	 * Returns the stored map itself, so a caller that edits it changes what later callers see.
	 */
	public Map<QuickLinkGroup.Type, QuickLinkGroup> getHomePageQuickLinks() {
		return homePageQuickLinks;
	}

	public List<NoPointsConfig> getNoPointsConfig() {
		return noPointsConfig;
	}

	public OSPrimersPopUpContent getOsPrimersPopUpContent() {
		return osPrimersPopUpContent;
	}

	public PrePromptDialogsContent getPrePromptDialogsContent() {
		return prePromptDialogsContent;
	}

	public SGRCPUPopupContent getSGRCPUPopupContent() {
		return mSGRCPUPopupContent;
	}

	public SGRegulatoryPopupContent getSGRegulatoryPopupContent() {
		return mSGRegulatoryPopupContent;
	}

	public SessionSettingMessages getSessionSettingsContent() {
		return sessionSettingsContent;
	}

	public SliderAppSideMessages getSliderAppSideContent() {
		return sliderAppSideContent;
	}

	public SliderGamesErrorMessages getSliderGamesErrorMessages() {
		return sliderGamesErrorMessages;
	}

	public UpdatePopUpContent getTouchFaceIdPopUpContent() {
		return touchFaceIdPopUpContent;
	}

	public TouchIdPopUpData getTouchIdPopUpData() {
		return touchIdPopUpData;
	}

	public List<TournamentData> getTournaments() {
		return tournaments;
	}

	public List<TutorialDataWrapper> getTutorials() {
		return tutorials;
	}

	public UpdatePopUpContent getUpdatePopUpContent() {
		return updatePopUpContent;
	}

	public UpdatePopUpContent getUsCompliancePopUpContent() {
		return usCompliancePopUpContent;
	}

	public void setAndroidAppStrings(UpdatePopUpContent androidAppStrings) {
		this.androidAppStrings = androidAppStrings;
	}

	public void setBigWinPopupContent(BigWinPopupContent bigWinPopupContent) {
		this.bigWinPopupContent = bigWinPopupContent;
	}

	public void setBottomNavigationItems(List<CarouselItem> bottomNavigationItems) {
		this.bottomNavigationItems = bottomNavigationItems;
	}

	public void setCountryRegulations(List<CountryRegulationData> countryRegulations) {
		this.countryRegulations = countryRegulations;
	}

	public void setDepositCTADetails(List<DepositCTADetailsPageData> depositCTADetails) {
		this.depositCTADetails = depositCTADetails;
	}

	public void setHomePageQuickLinks(Map<QuickLinkGroup.Type, QuickLinkGroup> homePageQuickLinks) {
		this.homePageQuickLinks = homePageQuickLinks;
	}

	/**
	 * Replacing this content with null makes every keyed localization lookup return null.
	 */
	public void setLocalizationStringsContent(RateMyAppContent localizationStringsContent) { this.localizationStringsContent = localizationStringsContent; }

	public void setNoPointsConfig(List<NoPointsConfig> noPointsConfig) {
		this.noPointsConfig = noPointsConfig;
	}

	public void setOsPrimersPopUpContent(OSPrimersPopUpContent osPrimersPopUpContent) {
		this.osPrimersPopUpContent = osPrimersPopUpContent;
	}

	/**
	 * Setting null here makes every keyed Play Store lookup return "".
	 */
	public void setPlayStorePopUpContent(PlayStorePopUpContent playStorePopUpContent) {
		this.playStorePopUpContent = playStorePopUpContent;
	}

	public void setPrePromptDialogsContent(PrePromptDialogsContent prePromptDialogsContent) {
		this.prePromptDialogsContent = prePromptDialogsContent;
	}

	/**
	 * The parameter is named after its type; the value goes into mSGRCPUPopupContent, read by
	 * getSGRCPUPopupContent.
	 */
	public void setSGRCPUPopupContent(SGRCPUPopupContent SGRCPUPopupContent) {
		mSGRCPUPopupContent = SGRCPUPopupContent;
	}

	public void setSGRegulatoryPopupContent(SGRegulatoryPopupContent SGRegulatoryPopupContent) {
		mSGRegulatoryPopupContent = SGRegulatoryPopupContent;
	}

	public void setSessionSettingsContent(SessionSettingMessages sessionSettingsContent) {
		this.sessionSettingsContent = sessionSettingsContent;
	}

	public void setSliderAppSideContent(SliderAppSideMessages sliderAppSideMessages) {
		this.sliderAppSideContent = sliderAppSideMessages;
	}

	public void setSliderGamesErrorMessages(SliderGamesErrorMessages sliderGamesErrorMessages) {
		this.sliderGamesErrorMessages = sliderGamesErrorMessages;
	}

	/**
	 * Stores into touchFaceIdPopUpContent, the field that getTouchFaceIdPopUpContent returns.
	 */
	public void setTouchIdFaceIdPopUpContent(UpdatePopUpContent touchFaceIdPopUpContent) {
		this.touchFaceIdPopUpContent = touchFaceIdPopUpContent;
	}

	public void setTouchIdPopUpData(TouchIdPopUpData touchIdPopUpData) {
		this.touchIdPopUpData = touchIdPopUpData;
	}

	public void setTournaments(List<TournamentData> tournaments) {
		this.tournaments = tournaments;
	}

	public void setTutorials(List<TutorialDataWrapper> tutorials) {
		this.tutorials = tutorials;
	}

	public void setUpdatePopUpContent(UpdatePopUpContent updatePopUpContent) {
		this.updatePopUpContent = updatePopUpContent;
	}

	public void setUsCompliancePopUpContent(UpdatePopUpContent UsCompliancePopUpContent) {
		// Logs the incoming value before storing it; string concatenation turns null into "null",
		// so a null argument does not make the logging throw.
		Logger.i(Logger.Type.HomeActivityWrapper, "inside updatePopUpContent" + UsCompliancePopUpContent);
		this.usCompliancePopUpContent = UsCompliancePopUpContent;
	}

}
