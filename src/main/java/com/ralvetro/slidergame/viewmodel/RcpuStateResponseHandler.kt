package com.ralvetro.slidergame.viewmodel

import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj

import retrofit2.Response

// Publishes the RCPU state response body and validates it. Reads model state from [SliderGameFragmentViewModel] to post LiveData.
internal fun SliderGameFragmentViewModel.handleRcpuStateResponse(response: Response<RCPUResponseObj>) {
    if (response.isSuccessful()) {
        response.body()?.let {
            // Observers get the body through postValue on the main thread later, so validation may
            // run before they see it.
            rcpuResponseData.postValue(it)
            validateRCPUResponse(it)
        }
    }
}
