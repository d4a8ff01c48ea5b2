/*
 * Forwards each call to SliderGamesAPI unchanged and returns the Retrofit Response as is. Checking
 * the HTTP status and a null body is left to the caller.
 */
package com.ralvetro.slidergame.repository

import com.ralvetro.slidergame.api.SliderGamesAPI
import com.ralvetro.slidergame.model.gamelist.GameListRequest
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj

import retrofit2.Response

class SliderGameAPIRepository(private val sliderGamesAPI: SliderGamesAPI) {

    /**
     * The caller supplies the full URL; nothing here builds or checks it.
     */
    suspend fun getGameInit(url: String): Response<RCPUGameInitResponse> {
        return sliderGamesAPI.getGameInit(url)
    }

    suspend fun getLMTFeedList(
        url: String,
        gamesListRequest: GameListRequest
    ): Response<GameListResponseObj> {
        return sliderGamesAPI.getLMTFeedList(url, gamesListRequest)
    }

    suspend fun getRCPUState(url: String): Response<RCPUResponseObj> {
        return sliderGamesAPI.getRCPUState(url)
    }

    /**
     * The KPI response body is typed as a raw String.
     */
    suspend fun sendGameDetailsKPI(url: String, kpiReqModel: KPIReqModel): Response<String> {
        return sliderGamesAPI.sendGameDetailsKPI(url, kpiReqModel)
    }
}
