package com.ralvetro.slidergame.viewmodel

import android.os.CountDownTimer

// Drives the RCPU idle countdown; on finish sets both RCPU timer states to 2 and cancels the one-hour timer if it was created.
internal class RcpuIdleTimer(
    millisInFuture: Long,
    private val viewModel: SliderGameFragmentViewModel
)  : CountDownTimer(millisInFuture, 1_000) {
    /**
     * Ticks every 1000 ms are ignored, and only completion matters.
     */
    override fun onTick(millisUntilFinished: Long) { }

    override fun onFinish() {
        // Both states are set before cancelling, so they read 2 even when the one-hour timer was
        // never created.
        viewModel.rcpuOneHourTimerState = 2
        viewModel.rcpuIdleTimerState = 2
        // The one-hour timer may not have been created yet
        val oneHourTimer = try {
            viewModel.rcpuOneHourTimer
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        oneHourTimer?.cancel()
    }
}
