package com.ralvetro.slidergame.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

// Coroutine exception handler that swallows failures by touching and discarding the throwable's stack trace.
internal class CoroutineExceptionHandlerElement(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is neither rethrown nor logged, so a failing coroutine under this handler
        // ends without any visible trace.
        exception.stackTrace
    }

}
