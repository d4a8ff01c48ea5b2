/*
 * Groups the enums used to label app state, clicked features and actions, API request kinds and
 * screen views.
 */
package com.dalmenia.kibana.model;

/**
 * Only a holder for nested enums; it has no fields or methods of its own.
 */
public class KibanaEnumType {

    @SuppressWarnings("WeakerAccess")
    public enum AppStatus {
        Foreground,
        Background
    }

    /**
     * Constant names mix capitalisation (newRTA, Gotit, dynacon); Enum.name() returns them as
     * written, so renaming a constant changes any string taken from it.
     */
    public enum ClickActionFeatureType {
        RTA,
        newRTA,
        Upgrade,
        SessionTimeout,
        IdleTimeout,
        IdleTimeoutWarning,
        GCBluetoothPopup,
        TwentyfourHrsLogoutPopup,
        NFAlerts,
        OSPrimers,
        NativeBiometricPopup
    }

    public enum ClickActionType {
        Like,
        DisLike,
        Cancel,
        Ok,
        FeedBackSubmitted,
        SoftUpgradeOK,
        SoftUpgradeLater,
        SoftUpgradeCancel,
        ForceUpgradeOK,
        Gotit,
        DontShow,
        RTACancel,
        RTAFeedBackCancel,
        InAppRatingShown,
        OutSideCancel,
        HandleCancel,
        BackButtonCancel,
        RTABottomSheetInAppRatingShown,
        Close,
        Gotosettings,
        Later,
        Allow,
        NoThanks
    }

    @SuppressWarnings("WeakerAccess")
    public enum KibanaAPIRequestType {
        dynacon,
        velveTec,
        feedBack,
        siteCore,
        cns,
        uploadDocument,
        wallet,
        Other
    }

    public enum ScreenViews {
        GeoRestriction,
        NoNetwork,
        newRTAEntryScreen,
        newRTAFeedbackScreen
    }
}
