/*
 * Declares the four HTTP endpoints that PosSliderImpl calls through Retrofit, with the base URL
 * supplied when each client is built. Every fixed path starts with "/", so it resolves from the
 * host root and any path part of the base URL is dropped. Request bodies are serialized and
 * responses parsed by the Gson converter that the client registers.
 */
package com.ralvetro.slidergame.retrofitclient;

import com.ralvetro.slidergame.model.gamelist.GameListRequest;
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj;
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel;
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse;
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SGAPIClient {
    /**
     * The request body is the GameListRequest serialized to JSON by Gson.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("/api/rest/casino/v1/feeds/lobby/fetchGenericLobbyData")
    Call<GameListResponseObj> getGameList(@Body GameListRequest getGameListObj);

    /**
     * Retrofit leaves out query parameters whose value is null, so a missing SSO token produces a
     * request without ssoKey.
     */
    @Headers({
            "Content-Type:application/json"
    })
    @GET("/FetchRegulatoryInfo.action")
    Call<RCPUResponseObj> getRCPUMessage(@Query("operationType") String operationType,
                                         @Query("feature") String feature,
                                         @Query("invokerProduct") String mInvokerProduct,
                                         @Query("ssoKey") String ssoSecureKey);

    /**
     * The two boolean flags are written into the query as "true" or "false".
     */
    @Headers({
            "Content-Type:application/json"
    })
    @GET("/GameInitEmbeddedLaunch.action")
    Call<RCPUGameInitResponse> getGameInitRequest(@Query("gameVariantName") String gameName,
                                                  @Query("langId") String language,
                                                  @Query("channelId") String channelId,
                                                  @Query("mode") String mode,
                                                  @Query("invokerProduct") String invokerProduct,
                                                  @Query("isRCPUElapsedTimeReq") boolean isRCPUElapsedTimeReq,
                                                  @Query("additionalParamsServed") boolean additionalParamsServed,
                                                  @Query("ssoKey") String ssoSecureKey);

    @Headers({
            "Content-Type:application/json"
    })
    @POST
    Call<String> sendGameDetailsKPI(@Url String mURL, @Body KPIReqModel kpiReqModel);
}
