/*
 * Declares the HTTP calls used by the slider games as suspend Retrofit methods. Each call takes
 * its full URL per request through @Url. The companion builds one shared implementation lazily.
 * getInstance creates Retrofit on first use, with an OkHttp client and Gson conversion, and
 * returns that same object on every later call.
 */
package com.ralvetro.slidergame.api

import com.ralvetro.slidergame.model.gamelist.GameListRequest
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Interface to define all API methods supported by the slider games
 */
interface SliderGamesAPI {

    @POST
    suspend fun getRCPUState(@Url url:String): Response<RCPUResponseObj>

    @GET
    suspend fun getGameInit(@Url url:String): Response<RCPUGameInitResponse>

    @POST
    suspend fun getLMTFeedList(@Url url:String, @Body gameListRequest: GameListRequest): Response<GameListResponseObj>
    @POST
    suspend fun sendGameDetailsKPI(@Url url:String, @Body kpiReqModel: KPIReqModel): Response<String>
    companion object {
        // Stays null until the first getInstance call. Because it is a public var, other code can
        // also assign it.
        var retrofitService: SliderGamesAPI?=null
        fun getInstance(): SliderGamesAPI {
            if (retrofitService==null){
                val logging = HttpLoggingInterceptor()
                // NONE keeps request and response bodies and headers of calls made through this
                // client out of the log.
                logging.level = HttpLoggingInterceptor.Level.NONE
                val okHttpClient = OkHttpClient.Builder()
                    .addNetworkInterceptor(logging)
                    .build()
                val retrofit = Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://service-host.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitService= retrofit.create(
                    SliderGamesAPI::class.java
                )

            }
            // Non-null here, because the branch above assigns the field whenever it was null.
            return retrofitService!!
        }
    }

}
