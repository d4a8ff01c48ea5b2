/*
 * Groups four mutable ArrayList<Long> settings; as a data class it gets value-based equals,
 * hashCode and copy.
 */
package com.ralvetro.slidergame.model.spainSession

import java.util.ArrayList

data class SessionSettingsConfig(
    var maxSessionLossConfig: ArrayList<Long>,
    var maxSessionTimeConfig: ArrayList<Long>,
    var breakTimeConfig: ArrayList<Long>,
    var maxSessionLossAdapterView:ArrayList<Long>
)
