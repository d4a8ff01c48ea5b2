/*
 * An open holder for one session time, stored as a string, that subclasses can extend.
 */
package com.ralvetro.slidergame.model.spainSession

open class SesionSettingsTimeData(
    val time: String,
)
