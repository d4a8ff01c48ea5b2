/*
 * Wraps a single mutable, nullable action string that defaults to null.
 */
package com.ralvetro.slidergame.model.rtms

data class RCPUAcknowledgemnt(

    var rcpuAction: String? = null,
)
