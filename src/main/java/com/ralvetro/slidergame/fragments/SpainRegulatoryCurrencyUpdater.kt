/*
 * Writes a non-empty currency symbol into the shared ObjectRef box; null or empty input resets it
 * to a fixed default symbol rather than keeping the old value.
 */
package com.ralvetro.slidergame.fragments

import kotlin.jvm.internal.Ref

/**
 *  Callback Listener for Currency Updates
 */
class SpainRegulatoryCurrencyUpdater(private val currency:Ref.ObjectRef<String>): Function1<String?, Unit> {

    override fun invoke(currencySymbol: String?) {
        if (!currencySymbol.isNullOrEmpty()) {
            currency.element = currencySymbol
        } else {
            currency.element = "\u20ac"
        }
    }

}
