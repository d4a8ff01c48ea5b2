package com.ralvetro.slidergame.viewmodel

import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse

import retrofit2.Response

// Stores and publishes the RCPU game-init response body. Reads model state from [SliderGameFragmentViewModel] to post LiveData.
internal fun SliderGameFragmentViewModel.handleGameInitResponse(response: Response<RCPUGameInitResponse>) {
    // A successful response with a null body stores and publishes nothing.
    if (response.isSuccessful()){
        response.body()?.let {
            // The body is stored in PGConnectionUtils before posting, so the holder has it no
            // later than LiveData observers do.
            PGConnectionUtils.rCPUGameInitResponse = it
            gameInitAPIData.postValue(it)
        }
    }
}
