/*
 * Groups a set of optional display strings into one mutable value object that has no logic of its
 * own. Every property is a nullable String that defaults to null. Constructing it with no
 * arguments therefore gives an instance whose fields are all null, and any subset can be filled by
 * named arguments or by assignment later.
 */
package com.ralvetro.slidergame.model.SpainSessionSettingMessages

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. All
 * properties are var, so changing a field after putting an instance in a hash-based collection
 * changes its hash. Parameter order sets the componentN functions and positional constructor
 * arguments, so reordering or inserting a field changes what positional callers get. Because every
 * parameter has a default, Kotlin also emits a no-argument JVM constructor.
 */
data class SessionSettingMessages(
    var sessionLossOverlayHeader: String? = null,
    var slotSessionOverlayQuestion1: String? = null,
    var sessionTimeInfoOkButton: String? = null,
    var sessionLossInfoOkButton: String? = null,
    var sessionTimeInfoHeader: String? = null,
    var sessionTimeInfoContent: String? = null,
    var sessionTimeErrorText: String? = null,
    var sessionLossInfoHeader: String? = null,
    var sessionLossInfoContent: String? = null,
    var sessionLossErrorText: String? = null,
    var sessionInfoSectionCTitle: String? = null,
    var sessionInfoSectionCDescription: String? = null,
    var sessionInfoSectionBTitle: String? = null,
    var sessionInfoSectionBDescription: String? = null,
    var sessionInfoSectionATitle: String? = null,
    var sessionInfoSectionADescription: String? = null,
    var sessionInfoMessageText3: String? = null,
    var sessionInfoMessageText2: String? = null,
    var sessionInfoMessageText1: String? = null,
    var sessionInfoHeader: String? = null,
    var sessionBreakTimeErrorText: String? = null,
    var sessionBreakText1: String? = null,
    var sessionBreakMessageText: String? = null,
    var sessionBreakHeaderText: String? = null,
    var playNow: String? = null,
    var maxSessionTimeText: String? = null,
    var maxSessionLossText: String? = null,
    var balanceBonusText: String? = null,
    var accountBalanceText: String? = null,
    var responsibleGamingText: String? = null,
    var sessionSettingReminderHeader: String? = null,
    var sessionSettingReminderContent: String? = null,
    var sessionSettingTerminationHeader: String? = null,
    var sessionSettingTerminationContent: String? = null,
    var responsibleGamingRemainderHeader: String? = null,
    var responsibleGamingRemainderMessage: String? = null,
    var cancelMessage: String? = null,
    var startText: String? = null,
    var sessionBreakReminderHeader: String? = null,
    var sessionBreakReminderContent: String? = null,
    var sessionRCPUKeepPlaying: String? = null,
    var sessionRCPUDescriptionText: String? = null,
    var sessionRCPUHeader: String? = null,
    var sessionRCPUOkButton: String? = null,
    var sessionRCPUStopPlaying: String? = null,



            var slotSessionMaxLimitReachedContent: String? = null,
            var slotSessionMaxLimitReachedHeader: String? = null,
            var reloadGame: String? = null,
            var slotSessionExistsContent: String? = null,
            var ok: String? = null,
            var gotIt: String? = null
)
