/*
 * Writes a non-null, non-empty currency symbol into the shared ObjectRef box for the caller to
 * read; null or empty input keeps the previous value.
 */
package com.ralvetro.slidergame.fragments

import kotlin.jvm.internal.Ref

/**
 *  Callback Listener for Currency Updates
 */
class SessionSettingsCurrencyUpdater(private val currency:Ref.ObjectRef<String>): Function1<String?, Unit> {

    override fun invoke(currencySymbol: String?) {
        if (!currencySymbol.isNullOrEmpty()) {
            currency.element = currencySymbol
        }
    }

}
