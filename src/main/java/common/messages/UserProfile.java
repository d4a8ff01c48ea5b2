/*
 * Message holding one user's account and profile details. These include many String fields,
 * several boolean flags, a byte status, a byte array, a nested UserPersonalInfo and a nested
 * UserAvatarInfo. It is a plain holder: both full constructors assign every field in declaration
 * order, each getter returns its field as stored, and each setter overwrites one field without
 * checks. toString renders every field in that same order as one pipe-delimited line, and UserInfo
 * embeds that line in its own output.
 */
package common.messages;

import common.Message;

/**
 * Message object that carries the user's profile.
 * 
 */

public class UserProfile extends Message {

	private static final String MESSAGE_NAME = "UserProfile";

	private String loginId;
	private String accountName;
	private String screenName;
	private int webMasterId;
	private String referer;
	private String mailId;
	private String firstName;
	private String lastName;
	private String sex;
	private String mailingAddress;
	private String bonusCode;
	/**
	 * Capitalised unlike the other fields. Because the constructor and setter parameter is
	 * isValidated, the bare IsValidated assignments reach this field. Renaming either so the two
	 * match exactly would turn those lines into self-assignments unless this. is added.
	 */
	private boolean IsValidated;
	private String frontendId;
	private String city;
	private boolean canShowPersonalInfo;
	/**
	 * The field is named userInfo but its type is UserPersonalInfo, not the UserInfo message that
	 * wraps a profile.
	 */
	private UserPersonalInfo userInfo;
	private String hearFrom;
	private boolean showCity;
	/**
	 * Kept as the array reference supplied, so the caller, getEncProfile and this object all share
	 * the same bytes.
	 */
	private byte[] encProfile;
	private String channelId;
	private String sessionLanguageId;
	private String accountLanguageId;
	private String accountCurrencyCode;
	private String locale;
	private String brandId;
	private boolean isPMCEnabled;
	/**
	 * A signed byte, so stored codes range from -128 to 127.
	 */
	private byte accountStatus;
	private boolean isPointsEnabled;
	private String partyPointsCategory;
	/**
	 * Nested UserAvatarInfo, itself a Message with its own msgNumber. Nothing here keeps that
	 * number in step with this profile's.
	 */
	private UserAvatarInfo avatarInfo;
	private String userTimeZoneId;
	private String vipStatus;
	private boolean suspiciousLocationLoginStatus;
	private String documentValidationStatus;
	/**
	 * A plain int set by the caller. Nothing here derives it from a date, so it is only as current
	 * as the last value passed in.
	 */
	private int daysPassedAfterRealAccountCreation;
	private String invID;
	private String promoID;

	/**
	 * Leaves every field at its Java default (null, 0 or false). Callers populate the fields
	 * through the setters.
	 */
	public UserProfile() {
		super();
	}

	/**
	 * Takes an explicit message number, then one parameter per field in declaration order. Many
	 * neighbouring parameters are Strings, so swapping two of them still compiles and quietly
	 * stores values in the wrong fields. Check positions against the field list when calling or
	 * editing this constructor.
	 */
	public UserProfile(int msgNumber, String loginId, String accountName,
			String screenName, int webMasterId, String referer, String mailId,
			String firstName, String lastName, String sex, String mailingAddress,
			String bonusCode, boolean isValidated, String frontendId, String city,
			boolean canShowPersonalInfo, UserPersonalInfo userInfo,
			String hearFrom, boolean showCity, byte[] encProfile, String channelId,
			String sessionLanguageId, String accountLanguageId,
			String accountCurrencyCode, String locale, String brandId,
			boolean isPMCEnabled, byte accountStatus, boolean isPointsEnabled,
			String partyPointsCategory, UserAvatarInfo avatarInfo,
			String userTimeZoneId, String vipStatus,
			boolean suspiciousLocationLoginStatus, String documentValidationStatus,
			int daysPassedAfterRealAccountCreation, String invID, String promoID) {
		super(msgNumber);
		this.loginId = loginId;
		this.accountName = accountName;
		this.screenName = screenName;
		this.webMasterId = webMasterId;
		this.referer = referer;
		this.mailId = mailId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.sex = sex;
		this.mailingAddress = mailingAddress;
		this.bonusCode = bonusCode;
		IsValidated = isValidated;
		this.frontendId = frontendId;
		this.city = city;
		this.canShowPersonalInfo = canShowPersonalInfo;
		this.userInfo = userInfo;
		this.hearFrom = hearFrom;
		this.showCity = showCity;
		this.encProfile = encProfile;
		this.channelId = channelId;
		this.sessionLanguageId = sessionLanguageId;
		this.accountLanguageId = accountLanguageId;
		this.accountCurrencyCode = accountCurrencyCode;
		this.locale = locale;
		this.brandId = brandId;
		this.isPMCEnabled = isPMCEnabled;
		this.accountStatus = accountStatus;
		this.isPointsEnabled = isPointsEnabled;
		this.partyPointsCategory = partyPointsCategory;
		this.avatarInfo = avatarInfo;
		this.userTimeZoneId = userTimeZoneId;
		this.vipStatus = vipStatus;
		this.suspiciousLocationLoginStatus = suspiciousLocationLoginStatus;
		this.documentValidationStatus = documentValidationStatus;
		this.daysPassedAfterRealAccountCreation = daysPassedAfterRealAccountCreation;
		this.invID = invID;
		this.promoID = promoID;
	}

	/**
	 * Assigns the same fields as the constructor above but lets Message's no-argument constructor
	 * supply the message number. When adding a field, keep both parameter lists in the same order.
	 */
	public UserProfile(String loginId, String accountName, String screenName,
			int webMasterId, String referer, String mailId, String firstName,
			String lastName, String sex, String mailingAddress, String bonusCode,
			boolean isValidated, String frontendId, String city,
			boolean canShowPersonalInfo, UserPersonalInfo userInfo,
			String hearFrom, boolean showCity, byte[] encProfile, String channelId,
			String sessionLanguageId, String accountLanguageId,
			String accountCurrencyCode, String locale, String brandId,
			boolean isPMCEnabled, byte accountStatus, boolean isPointsEnabled,
			String partyPointsCategory, UserAvatarInfo avatarInfo,
			String userTimeZoneId, String vipStatus,
			boolean suspiciousLocationLoginStatus, String documentValidationStatus,
			int daysPassedAfterRealAccountCreation, String invID, String promoID) {
		super();
		this.loginId = loginId;
		this.accountName = accountName;
		this.screenName = screenName;
		this.webMasterId = webMasterId;
		this.referer = referer;
		this.mailId = mailId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.sex = sex;
		this.mailingAddress = mailingAddress;
		this.bonusCode = bonusCode;
		IsValidated = isValidated;
		this.frontendId = frontendId;
		this.city = city;
		this.canShowPersonalInfo = canShowPersonalInfo;
		this.userInfo = userInfo;
		this.hearFrom = hearFrom;
		this.showCity = showCity;
		this.encProfile = encProfile;
		this.channelId = channelId;
		this.sessionLanguageId = sessionLanguageId;
		this.accountLanguageId = accountLanguageId;
		this.accountCurrencyCode = accountCurrencyCode;
		this.locale = locale;
		this.brandId = brandId;
		this.isPMCEnabled = isPMCEnabled;
		this.accountStatus = accountStatus;
		this.isPointsEnabled = isPointsEnabled;
		this.partyPointsCategory = partyPointsCategory;
		this.avatarInfo = avatarInfo;
		this.userTimeZoneId = userTimeZoneId;
		this.vipStatus = vipStatus;
		this.suspiciousLocationLoginStatus = suspiciousLocationLoginStatus;
		this.documentValidationStatus = documentValidationStatus;
		this.daysPassedAfterRealAccountCreation = daysPassedAfterRealAccountCreation;
		this.invID = invID;
		this.promoID = promoID;
	}

	/**
	 * Final, so subclasses cannot change the name reported for this message type.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getAccountCurrencyCode() {
		return accountCurrencyCode;
	}

	public String getAccountLanguageId() {
		return accountLanguageId;
	}

	public String getAccountName() {
		return accountName;
	}

	/**
	 * Returns the raw signed byte. A stored 255 would have wrapped to -1 when it was narrowed to a
	 * byte.
	 */
	public byte getAccountStatus() {
		return accountStatus;
	}

	/**
	 * Returns the nested object itself, so setters called on the result change the avatar data
	 * this profile reports.
	 */
	public UserAvatarInfo getAvatarInfo() {
		return avatarInfo;
	}

	public String getBonusCode() {
		return bonusCode;
	}

	public String getBrandId() {
		return brandId;
	}

	public boolean getCanShowPersonalInfo() {
		return canShowPersonalInfo;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getCity() {
		return city;
	}

	public int getDaysPassedAfterRealAccountCreation() {
		return daysPassedAfterRealAccountCreation;
	}

	public String getDocumentValidationStatus() {
		return documentValidationStatus;
	}

	/**
	 * Returns the stored array directly, so writing into it alters this profile's bytes.
	 */
	public byte[] getEncProfile() {
		return encProfile;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFrontendId() {
		return frontendId;
	}

	public String getHearFrom() {
		return hearFrom;
	}

	public String getInvID() {
		return invID;
	}

	public boolean getIsPMCEnabled() {
		return isPMCEnabled;
	}

	public boolean getIsPointsEnabled() {
		return isPointsEnabled;
	}

	/**
	 * Reads the capitalised IsValidated field.
	 */
	public boolean getIsValidated() {
		return IsValidated;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLocale() {
		return locale;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getMailId() {
		return mailId;
	}

	public String getMailingAddress() {
		return mailingAddress;
	}

	public String getPartyPointsCategory() {
		return partyPointsCategory;
	}

	public String getPromoID() {
		return promoID;
	}

	public String getReferer() {
		return referer;
	}

	public String getScreenName() {
		return screenName;
	}

	public String getSessionLanguageId() {
		return sessionLanguageId;
	}

	public String getSex() {
		return sex;
	}

	public boolean getShowCity() {
		return showCity;
	}

	public boolean getSuspiciousLocationLoginStatus() {
		return suspiciousLocationLoginStatus;
	}

	public UserPersonalInfo getUserInfo() {
		return userInfo;
	}

	public String getUserTimeZoneId() {
		return userTimeZoneId;
	}

	public String getVipStatus() {
		return vipStatus;
	}

	public int getWebMasterId() {
		return webMasterId;
	}

	public void setAccountCurrencyCode(String accountCurrencyCode) {
		this.accountCurrencyCode = accountCurrencyCode;
	}

	public void setAccountLanguageId(String accountLanguageId) {
		this.accountLanguageId = accountLanguageId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountStatus(byte accountStatus) {
		this.accountStatus = accountStatus;
	}

	/**
	 * Stores the object by reference. Null is accepted and later prints as null in toString.
	 */
	public void setAvatarInfo(UserAvatarInfo avatarInfo) {
		this.avatarInfo = avatarInfo;
	}

	public void setBonusCode(String bonusCode) {
		this.bonusCode = bonusCode;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setCanShowPersonalInfo(boolean canShowPersonalInfo) {
		this.canShowPersonalInfo = canShowPersonalInfo;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDaysPassedAfterRealAccountCreation(
			int daysPassedAfterRealAccountCreation) {
		this.daysPassedAfterRealAccountCreation = daysPassedAfterRealAccountCreation;
	}

	public void setDocumentValidationStatus(String documentValidationStatus) {
		this.documentValidationStatus = documentValidationStatus;
	}

	/**
	 * No copy is made, and a null array is accepted.
	 */
	public void setEncProfile(byte[] encProfile) {
		this.encProfile = encProfile;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFrontendId(String frontendId) {
		this.frontendId = frontendId;
	}

	public void setHearFrom(String hearFrom) {
		this.hearFrom = hearFrom;
	}

	public void setInvID(String invID) {
		this.invID = invID;
	}

	public void setIsPMCEnabled(boolean isPMCEnabled) {
		this.isPMCEnabled = isPMCEnabled;
	}

	public void setIsPointsEnabled(boolean isPointsEnabled) {
		this.isPointsEnabled = isPointsEnabled;
	}

	/**
	 * The parameter's lower-case name is what keeps this from being a self-assignment.
	 */
	public void setIsValidated(boolean isValidated) {
		IsValidated = isValidated;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public void setMailingAddress(String mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public void setPartyPointsCategory(String partyPointsCategory) {
		this.partyPointsCategory = partyPointsCategory;
	}

	public void setPromoID(String promoID) {
		this.promoID = promoID;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setSessionLanguageId(String sessionLanguageId) {
		this.sessionLanguageId = sessionLanguageId;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShowCity(boolean showCity) {
		this.showCity = showCity;
	}

	public void setSuspiciousLocationLoginStatus(
			boolean suspiciousLocationLoginStatus) {
		this.suspiciousLocationLoginStatus = suspiciousLocationLoginStatus;
	}

	public void setUserInfo(UserPersonalInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setUserTimeZoneId(String userTimeZoneId) {
		this.userTimeZoneId = userTimeZoneId;
	}

	public void setVipStatus(String vipStatus) {
		this.vipStatus = vipStatus;
	}

	public void setWebMasterId(int webMasterId) {
		this.webMasterId = webMasterId;
	}

	/**
	 * Appends every field in declaration order, each as a | and short key followed by its value.
	 * For example, message number 5 with login id abc starts |MN-UserProfile|mN-5|lI-abc|aN-. Null
	 * references print as null and booleans as true or false. A field added to the class but not
	 * here drops out of this output without any error.
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		strBuff.append("|lI-");
		strBuff.append(this.loginId);
		strBuff.append("|aN-");
		strBuff.append(this.accountName);
		strBuff.append("|sN-");
		strBuff.append(this.screenName);
		strBuff.append("|wMI-");
		strBuff.append(this.webMasterId);
		strBuff.append("|r-");
		strBuff.append(this.referer);
		strBuff.append("|mI-");
		strBuff.append(this.mailId);
		strBuff.append("|fN-");
		strBuff.append(this.firstName);
		strBuff.append("|lN-");
		strBuff.append(this.lastName);
		strBuff.append("|s-");
		strBuff.append(this.sex);
		strBuff.append("|mA-");
		strBuff.append(this.mailingAddress);
		strBuff.append("|bC-");
		strBuff.append(this.bonusCode);
		strBuff.append("|IV-");
		strBuff.append(this.IsValidated);
		strBuff.append("|fI-");
		strBuff.append(this.frontendId);
		strBuff.append("|c-");
		strBuff.append(this.city);
		strBuff.append("|cSPI-");
		strBuff.append(this.canShowPersonalInfo);
		strBuff.append("|uI-");
		// This segment is whatever UserPersonalInfo's own toString returns, or null.
		strBuff.append(this.userInfo);
		strBuff.append("|hF-");
		strBuff.append(this.hearFrom);
		strBuff.append("|sC-");
		strBuff.append(this.showCity);
		strBuff.append("|eP-");
		// Prints the array's type and identity hash, beginning [B@, never the bytes themselves.
		strBuff.append(this.encProfile);
		strBuff.append("|cI-");
		strBuff.append(this.channelId);
		strBuff.append("|sLI-");
		strBuff.append(this.sessionLanguageId);
		strBuff.append("|aLI-");
		strBuff.append(this.accountLanguageId);
		strBuff.append("|aCC-");
		strBuff.append(this.accountCurrencyCode);
		strBuff.append("|l-");
		strBuff.append(this.locale);
		strBuff.append("|bI-");
		strBuff.append(this.brandId);
		strBuff.append("|iPMCE-");
		strBuff.append(this.isPMCEnabled);
		strBuff.append("|aS-");
		// The signed byte prints in decimal, so a status of -1 appears as |aS--1.
		strBuff.append(this.accountStatus);
		strBuff.append("|iPE-");
		strBuff.append(this.isPointsEnabled);
		strBuff.append("|pPC-");
		strBuff.append(this.partyPointsCategory);
		strBuff.append("|aI-");
		// Embeds the avatar's whole line, for example |aI-|MN-UserAvatarInfo|mN-..., so the |aI-
		// key appears twice when avatar info is present. A reader must not rely on keys alone to
		// split the fields; a null avatar gives |aI-null.
		strBuff.append(this.avatarInfo);
		strBuff.append("|uTZI-");
		strBuff.append(this.userTimeZoneId);
		strBuff.append("|vS-");
		strBuff.append(this.vipStatus);
		strBuff.append("|sLLS-");
		strBuff.append(this.suspiciousLocationLoginStatus);
		strBuff.append("|dVS-");
		strBuff.append(this.documentValidationStatus);
		strBuff.append("|dPARAC-");
		// Prints in decimal. After the no-argument constructor, with no setter called, it shows 0.
		strBuff.append(this.daysPassedAfterRealAccountCreation);
		strBuff.append("|iID-");
		strBuff.append(this.invID);
		strBuff.append("|pID-");
		strBuff.append(this.promoID);
		return strBuff.toString();
	}
}
