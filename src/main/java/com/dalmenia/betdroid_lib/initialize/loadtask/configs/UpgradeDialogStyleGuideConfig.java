/*
 * Carries the styling values for an upgrade dialog: colors, text styles, image URLs and a corner
 * radius as strings, three text sizes and the title size as ints, and a flag for whether a
 * background image is required. The class only stores and returns these values, with no parsing or
 * validation. Unset strings read as null, sizes as 0 and the flag as false. Each field is
 * volatile, so a value written by one thread is seen by later reads on another, but a set of
 * related values is not updated as a unit.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class UpgradeDialogStyleGuideConfig {
	private volatile String upgradeBackgroundColor;
	private volatile boolean upgradeBackgroundImgReq;
	private volatile String upgradeBackgroundImgUrl;
	private volatile String upgradeBrandLogoUrl;
	/**
	 * Stored as a string; no unit or numeric check is applied here.
	 */
	private volatile String upgradeButtonsCornerRadius;
	private volatile String upgradeCloseImgUrl;
	private volatile String upgradeContestDescTxtColor;
	/**
	 * An unset size stays 0, so callers reading it before it is set get 0.
	 */
	private volatile int upgradeContestDescTxtSize;
	private volatile String upgradeContestDescTxtStyle;
	private volatile String upgradeHorizonLineBgColor;
	private volatile String upgradePlayStoreImgUrl;
	private volatile String upgradeTitleColor;
	private volatile int upgradeTitleSize;
	private volatile String upgradeTitleStyle;
	private volatile String upgradeUpdateLaterTxtColor;
	private volatile int upgradeUpdateLaterTxtSize;
	private volatile String upgradeUpdateLaterTxtStyle;
	private volatile String upgradeUpdateNowBgColor;
	private volatile String upgradeUpdatenowTxtColor;
	private volatile int upgradeUpdatenowTxtSize;
	private volatile String upgradeUpdatenowTxtStyle;

	public String getUpgradeBackgroundColor() {
		return upgradeBackgroundColor;
	}

	public String getUpgradeBackgroundImgUrl() {
		return upgradeBackgroundImgUrl;
	}

	public String getUpgradeBrandLogoUrl() {
		return upgradeBrandLogoUrl;
	}

	public String getUpgradeButtonsCornerRadius() {
		return upgradeButtonsCornerRadius;
	}

	public String getUpgradeCloseImgUrl() {
		return upgradeCloseImgUrl;
	}

	public String getUpgradeContestDescTxtColor() {
		return upgradeContestDescTxtColor;
	}

	public int getUpgradeContestDescTxtSize() {
		return upgradeContestDescTxtSize;
	}

	public String getUpgradeContestDescTxtStyle() {
		return upgradeContestDescTxtStyle;
	}

	public String getUpgradeHorizonLineBgColor() {
		return upgradeHorizonLineBgColor;
	}

	public String getUpgradePlayStoreImgUrl() {
		return upgradePlayStoreImgUrl;
	}

	public String getUpgradeTitleColor() {
		return upgradeTitleColor;
	}

	public int getUpgradeTitleSize() {
		return upgradeTitleSize;
	}

	public String getUpgradeTitleStyle() {
		return upgradeTitleStyle;
	}

	public String getUpgradeUpdateLaterTxtColor() {
		return upgradeUpdateLaterTxtColor;
	}

	public int getUpgradeUpdateLaterTxtSize() {
		return upgradeUpdateLaterTxtSize;
	}

	public String getUpgradeUpdateLaterTxtStyle() {
		return upgradeUpdateLaterTxtStyle;
	}

	public String getUpgradeUpdateNowBgColor() {
		return upgradeUpdateNowBgColor;
	}

	public String getUpgradeUpdatenowTxtColor() {
		return upgradeUpdatenowTxtColor;
	}

	public int getUpgradeUpdatenowTxtSize() {
		return upgradeUpdatenowTxtSize;
	}

	public String getUpgradeUpdatenowTxtStyle() {
		return upgradeUpdatenowTxtStyle;
	}

	/**
	 * Returns false until setUpgradeBackgroundImgReq(true) is called.
	 */
	public boolean isUpgradeBackgroundImgReq() {
		return upgradeBackgroundImgReq;
	}

	public void setUpgradeBackgroundColor(String upgradeBackgroundColor) {
		this.upgradeBackgroundColor = upgradeBackgroundColor;
	}

	public void setUpgradeBackgroundImgReq(boolean upgradeBackgroundImgReq) {
		this.upgradeBackgroundImgReq = upgradeBackgroundImgReq;
	}

	public void setUpgradeBackgroundImgUrl(String upgradeBackgroundImgUrl) {
		this.upgradeBackgroundImgUrl = upgradeBackgroundImgUrl;
	}

	public void setUpgradeBrandLogoUrl(String upgradeBrandLogoUrl) {
		this.upgradeBrandLogoUrl = upgradeBrandLogoUrl;
	}

	public void setUpgradeButtonsCornerRadius(String upgradeButtonsCornerRadius) {
		this.upgradeButtonsCornerRadius = upgradeButtonsCornerRadius;
	}

	public void setUpgradeCloseImgUrl(String upgradeCloseImgUrl) {
		this.upgradeCloseImgUrl = upgradeCloseImgUrl;
	}

	public void setUpgradeContestDescTxtColor(String upgradeContestDescTxtColor) {
		this.upgradeContestDescTxtColor = upgradeContestDescTxtColor;
	}

	public void setUpgradeContestDescTxtSize(int upgradeContestDescTxtSize) {
		this.upgradeContestDescTxtSize = upgradeContestDescTxtSize;
	}

	public void setUpgradeContestDescTxtStyle(String upgradeContestDescTxtStyle) {
		this.upgradeContestDescTxtStyle = upgradeContestDescTxtStyle;
	}

	public void setUpgradeHorizonLineBgColor(String upgradeHorizonLineBgColor) {
		this.upgradeHorizonLineBgColor = upgradeHorizonLineBgColor;
	}

	public void setUpgradePlayStoreImgUrl(String upgradePlayStoreImgUrl) {
		this.upgradePlayStoreImgUrl = upgradePlayStoreImgUrl;
	}

	public void setUpgradeTitleColor(String upgradeTitleColor) {
		this.upgradeTitleColor = upgradeTitleColor;
	}

	public void setUpgradeTitleSize(int upgradeTitleSize) {
		this.upgradeTitleSize = upgradeTitleSize;
	}

	public void setUpgradeTitleStyle(String upgradeTitleStyle) {
		this.upgradeTitleStyle = upgradeTitleStyle;
	}

	public void setUpgradeUpdateLaterTxtColor(String upgradeUpdateLaterTxtColor) {
		this.upgradeUpdateLaterTxtColor = upgradeUpdateLaterTxtColor;
	}

	public void setUpgradeUpdateLaterTxtSize(int upgradeUpdateLaterTxtSize) {
		this.upgradeUpdateLaterTxtSize = upgradeUpdateLaterTxtSize;
	}

	public void setUpgradeUpdateLaterTxtStyle(String upgradeUpdateLaterTxtStyle) {
		this.upgradeUpdateLaterTxtStyle = upgradeUpdateLaterTxtStyle;
	}

	public void setUpgradeUpdateNowBgColor(String upgradeUpdateNowBgColor) {
		this.upgradeUpdateNowBgColor = upgradeUpdateNowBgColor;
	}

	public void setUpgradeUpdatenowTxtColor(String upgradeUpdatenowTxtColor) {
		this.upgradeUpdatenowTxtColor = upgradeUpdatenowTxtColor;
	}

	public void setUpgradeUpdatenowTxtSize(int upgradeUpdatenowTxtSize) {
		this.upgradeUpdatenowTxtSize = upgradeUpdatenowTxtSize;
	}

	public void setUpgradeUpdatenowTxtStyle(String upgradeUpdatenowTxtStyle) {
		this.upgradeUpdatenowTxtStyle = upgradeUpdatenowTxtStyle;
	}

}
