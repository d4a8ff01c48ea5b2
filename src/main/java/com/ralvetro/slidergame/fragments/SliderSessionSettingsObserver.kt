/*
 * Wraps a function as a LiveData Observer. Its equals and hashCode defer to the wrapped function,
 * so two wrappers of the same function match when an observer is looked up or removed.
 */
package com.ralvetro.slidergame.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SliderSessionSettingsObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
