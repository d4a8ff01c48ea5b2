/*
 * Builds Retrofit clients and sends the slider game's HTTP requests: the game list, the regulatory
 * (RCPU) message, the game-init launch data and KPI events. Each request except KPI reads the
 * SliderAuthorize stored in PGConnectionUtils. The game list goes to that object's list base URL,
 * while the RCPU and game-init requests go to the brand DNS taken from the stored game list
 * response, so both send nothing until a game list has arrived. Results are written into shared
 * singletons (GameListResponseObj, PGConnectionUtils) and handed to the GameFragment singleton.
 * The latest RCPU call is kept in a static field so any instance can cancel it.
 */
package com.ralvetro.slidergame.network;

import app.logging.AppLogger;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ralvetro.gameserver.impl.PGConnectionOpener;
import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.fragments.GameFragment;
import com.ralvetro.slidergame.model.gamelist.GameListRequest;
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj;
import com.ralvetro.slidergame.model.kpitracking.KPIReqModel;
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse;
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.ralvetro.slidergame.retrofitclient.SGAPIClient;
import com.ralvetro.slidergame.utils.SliderGameUtils;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PosSliderImpl {

    private Context mContext;
    /**
     * Static, so it is shared by every instance; each getRCPUMessage overwrites it, and
     * cancelRCPUServiceCall can only reach the most recent RCPU call.
     */
    private static Call<RCPUResponseObj> call;
    private static SGAPIClient api;
    public PosSliderImpl(Context context){
        mContext = context;
    }

    /**
     * Brand, invoker product, channel and language come from the authorization; the lobby type is
     * fixed to "slider" and the remaining fields are constant values.
     */
    private GameListRequest createGameListRequest(SliderAuthorize qParams) {
        GameListRequest getGameListObj = new GameListRequest();
        getGameListObj.setBrandId(qParams.getBrand());
        getGameListObj.setInvokerProduct(qParams.getInvokerProduct());
        getGameListObj.setChannelId(qParams.getGameChannel());
        getGameListObj.setLang(qParams.getLanguage());
        getGameListObj.setLobbyType("slider");
        getGameListObj.setUserIp("");
        getGameListObj.setObject(true);
        getGameListObj.setAccountName("");
        getGameListObj.setSourceSessionKey("");
        return getGameListObj;
    }

    /**
     * A fresh Retrofit client is built for every request; the result arrives asynchronously
     * through enqueue.
     */
    private void getGameList(GameListRequest gameListRequest, String apiURl){

        SGAPIClient api = getRetrofitObject(apiURl).create(SGAPIClient.class);

        Call<GameListResponseObj> call = api.getGameList(gameListRequest);

        call.enqueue(new Callback<GameListResponseObj>() {
            @Override
            public void onResponse(Call<GameListResponseObj> call, Response<GameListResponseObj> response) {
                // Retrofit gives a null body for non-2xx responses, so error responses are dropped
                // without notice; the list is stored before the adapter refresh, so the refresh
                // runs after the new data is in place.
                if(response.body() != null){
                    GameListResponseObj.getInstance().setsGameListResponseObj(response.body());
                    GameFragment.getInstance().updateGameListAdapter();
                }

            }

            @Override
            public void onFailure(Call<GameListResponseObj> call, Throwable t) {
                // Network and conversion failures surface only as a short toast of the throwable's
                // message, shown with the context passed to the constructor.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The logging interceptor is set to NONE, so it logs nothing; connect, read and write each
     * time out after 20 seconds. Retrofit rejects a base URL that it cannot parse.
     */
    private Retrofit getRetrofitObject(String brandedURL){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(brandedURL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Returns without sending anything and without any callback when there is no authorization or
     * the list base URL is null or empty.
     */
    public void sendGameListRequest(){
        SliderAuthorize qParams = PGConnectionUtils.getInstance(mContext).getSliderAuthorize();
        if(qParams!=null) {
            String baseURL = qParams.getSliderGamesListBaseURL();
            if(baseURL!=null && !baseURL.isEmpty()) {
                GameListRequest getGameListObj = createGameListRequest(qParams);
                AppLogger.debug("##SG to gameserver","getGameList from LMT");
                getGameList(getGameListObj,qParams.getSliderGamesListBaseURL());
            }
        }
    }

    /**
     * Cancelling a call that has already finished has no effect; a cancelled call reports to
     * onFailure, which is empty here.
     */
    public void cancelRCPUServiceCall() {
        if (call != null) {
            Log.v("kkkk cancelled in pos", "");
            call.cancel();
        }
    }
    public void getRCPUMessage(String operationType) {

        SliderAuthorize sliderAuthorize = PGConnectionUtils.getInstance(mContext).getSliderAuthorize();

        String ssoSecureKey = null;
        String brandDns = null;
        String mInvokerProduct = null;

        // Without an authorization brandDns stays null, so the check below sends nothing; for
        // example a null authorization skips the request even though the invoker product is set.
        if (sliderAuthorize != null) {
            ssoSecureKey = sliderAuthorize.getSsoSecureToken();
            GameListResponseObj gameListResponseObj = GameListResponseObj.getInstance().getsGameListResponseObj();
            if (gameListResponseObj != null) {
                brandDns = gameListResponseObj.getBrandDNS();
            }
            mInvokerProduct = sliderAuthorize.getInvokerProduct();
        } else {
            mInvokerProduct = "BETTING";
        }
        if (brandDns != null && !brandDns.isEmpty()) {
            // Replaces the shared api and call fields, so an earlier RCPU call can no longer be
            // cancelled through cancelRCPUServiceCall.
            api = getRetrofitObject(brandDns).create(SGAPIClient.class);
            call = api.getRCPUMessage(operationType, "RCP", mInvokerProduct, ssoSecureKey);
            call.enqueue(new Callback<RCPUResponseObj>() {
                @Override
                public void onResponse(Call<RCPUResponseObj> mCall, Response<RCPUResponseObj> response) {

                    if (response.body() != null) {
                        // Only a non-null body reaches GameFragment; error responses and failures
                        // are ignored.
                        GameFragment.getInstance().processRCPUResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<RCPUResponseObj> call, Throwable t) {

                }
            });
        }

    }

    /**
     * A request is sent only when an authorization exists, because brandDns can only be set in
     * that branch; the channel, language and invoker product sent therefore always come from the
     * authorization, not from the defaults above.
     */
    public void getGameInitRequest(String gameName) {
        String ssoSecureKey;
        String brandDns = null;
        String mInvokerProduct = "BETTING";
        String mChannelId = "AN";
        String mLanguage = "en_US";

        SliderAuthorize sliderAuthorize = PGConnectionUtils.getInstance(mContext).getSliderAuthorize();
        if (sliderAuthorize != null) {
            ssoSecureKey = sliderAuthorize.getSsoSecureToken();
            GameListResponseObj gameListResponseObj = GameListResponseObj.getInstance().getsGameListResponseObj();
            if (gameListResponseObj != null) {
                brandDns = gameListResponseObj.getBrandDNS();
            }
            mInvokerProduct = sliderAuthorize.getInvokerProduct();
            mChannelId = sliderAuthorize.getGameChannel();
            mLanguage = sliderAuthorize.getLanguage();
        } else {
            ssoSecureKey = null;
        }
        if (brandDns == null || brandDns.isEmpty()) {
            return;
        }
        SGAPIClient api = getRetrofitObject(brandDns).create(SGAPIClient.class);
        Call<RCPUGameInitResponse> initRequestCall = api.getGameInitRequest(gameName, mLanguage, mChannelId, "real", mInvokerProduct, true, true, ssoSecureKey);
        initRequestCall.enqueue(new Callback<RCPUGameInitResponse>() {
            @Override
            public void onResponse(Call<RCPUGameInitResponse> call, Response<RCPUGameInitResponse> response) {

                // Only an HTTP 200 with a body is stored; other 2xx codes are ignored, and the
                // RTMS connection is opened only for UK users when it is not already connected.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    PGConnectionUtils.getInstance(mContext).setRCPUGameInitResponse(response.body());
                    if (SliderGameUtils.isUKUser(mContext) && !PGConnectionOpener.getInstance().isRTMSServerConnected) {
                        PGConnectionOpener.getInstance().connectRTMSServer();
                    }
                }
            }

            @Override
            public void onFailure(Call<RCPUGameInitResponse> call, Throwable t) {

            }
        });
    }

    public void sendGameDetailsKPI(String mURL, KPIReqModel kpiReqModel) {
        // The @Url argument overrides this base: an absolute mURL replaces it, while a relative
        // one is resolved against this host. Both callbacks are empty, so the outcome is never
        // reported.
        SGAPIClient api = getRetrofitObject("https://feeds.kpi-service.example").create(SGAPIClient.class);
        Call<String> kpiEventRequestCall = api.sendGameDetailsKPI(mURL, kpiReqModel);
        kpiEventRequestCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

}
