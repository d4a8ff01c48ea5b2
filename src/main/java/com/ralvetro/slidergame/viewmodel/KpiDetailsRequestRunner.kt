package com.ralvetro.slidergame.viewmodel

import com.ralvetro.slidergame.model.kpitracking.KPIReqModel
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

// Makes the game-details KPI request. Reads model state from [SliderGameFragmentViewModel] and performs the Retrofit call.
internal suspend fun SliderGameFragmentViewModel.callKpiDetailsApi(
    sliderObj: SliderAuthorize,
    kpiReqModel: KPIReqModel
) {
    // When gameLaunchKPIURL is null no request is sent, response stays null and nothing further
    // happens.
    val response = sliderObj.gameLaunchKPIURL?.let {
        sliderGameAPIRepository.sendGameDetailsKPI(
            it,
            kpiReqModel
        )
    }

    withContext(Dispatchers.Main) {
        response?.isSuccessful()
    }
}
