/*
 * Holds the URL and timing limits, each scaled by tolerance once at construction.
 */
package com.brabelio.rtms.client

class RTMOptions @JvmOverloads constructor(
    val url: String,
    healthCheckInterval: Int = 10000,
    inactivityThreshold: Int = 15000,
    tolerance: Double = 0.99
) {
    /**
     * With defaults this is 10000 × 0.99 = 9900.0.
     */
    val healthCheckInterval: Double = healthCheckInterval * tolerance

    /**
     * With defaults this is 15000 × 0.99 = 14850.0.
     */
    val inactivityThreshold: Double = inactivityThreshold * tolerance

}
