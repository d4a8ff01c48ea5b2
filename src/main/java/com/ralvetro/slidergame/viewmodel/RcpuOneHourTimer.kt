package com.ralvetro.slidergame.viewmodel

import android.os.CountDownTimer

// Drives the RCPU one-hour countdown, setting the timer state to 2 when it finishes and posting the one-hour dialog.
internal class RcpuOneHourTimer(
    millisInFuture: Long,
    private val viewModel: SliderGameFragmentViewModel
)  : CountDownTimer(millisInFuture, 1_000) {
    override fun onTick(millisUntilFinished: Long) { }

    override fun onFinish() {
        // postValue lets the dialog flag be raised from any thread, and observers receive it on
        // the main thread.
        viewModel.rcpuOneHourTimerState = 2
        viewModel.showRCPUOneHourDialog.postValue(true)
    }
}
