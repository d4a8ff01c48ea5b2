/*
 * Test screen that fetches the slider lobby's game list and an RCPU state message when
 * sendGameListRequest is triggered from a view. Both calls are sent asynchronously with Retrofit
 * and Gson. The game list result is stored in the GameListResponseObj singleton and shown in a
 * toast, while the RCPU result is only logged.
 */
package com.ralvetro.slidergame.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.adapter.GamesListAdapter;
import com.ralvetro.slidergame.model.gamelist.GameListRequest;
import com.ralvetro.slidergame.model.gamelist.GameListResponseObj;
import com.ralvetro.slidergame.model.gamelist.GameMetaData;
import com.ralvetro.slidergame.model.rcpu.RCPUResponseObj;
import com.ralvetro.slidergame.retrofitclient.SGAPIClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GamesListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private GamesListAdapter mGamesListAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_list);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }


    /**
     * Request built from fixed brand, product, channel, language and lobby type values. The user
     * IP, account name and session key are sent as empty strings.
     */
    private GameListRequest createGameListRequest() {
        GameListRequest gameListRequest = new GameListRequest();
        gameListRequest.setBrandId("BWINCOM");
        gameListRequest.setInvokerProduct("BETTING");
        gameListRequest.setChannelId("IN");
        gameListRequest.setLang("en_US");
        gameListRequest.setLobbyType("slider");
        gameListRequest.setUserIp("");
        gameListRequest.setObject(true);
        gameListRequest.setAccountName("");
        gameListRequest.setSourceSessionKey("");
        return gameListRequest;
    }



    /**
     * Takes a View so it can serve as a click handler. It sends both requests one after the other
     * without waiting for either to finish.
     */
    public void sendGameListRequest(View view) {
        getGameList(createGameListRequest());
        getRCPUMessage();
    }

    private void getRCPUMessage() {
        // A new Retrofit instance and API proxy are built on every call to this method.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://casinogames.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // prepare call
        SGAPIClient api = retrofit.create(SGAPIClient.class);

        Call<RCPUResponseObj> call = api.getRCPUMessage("getRcpState","RCP","CASINO","V1kHUJy04v%2FIz97ZR6OHiecfTyN2R5veioikkDjYXKVPWYqCceET9%2BkeNUcf8pl0Vwu9BinN3fL4BQAyGlDev9x4iews8J96dC%2FuVRuNdLhuJrH%2BAZsFwMVtCJM%2BW1y%2Fo1wr44w6cSQIRe%2FnaWqA1aNxfcwGjvyFwmZ5fWSGu5HzSdQYbc33w6IRev%2FjwfXkUfyN4lX1b98E0KTkdI74kGBhCpZFkHl9q3KrXSf1kNSDxET2%2FrM6UTYrjeHzK5V30GjIhFSJtfk8%2BvhJfn8KcxshI6ltCriid%2Fio6vT794Y%3D");
        // Enqueued rather than executed directly, so the network work stays off the UI thread;
        // both outcomes are only written to the verbose log.
        call.enqueue(new Callback<RCPUResponseObj>() {
            @Override
            public void onResponse(Call<RCPUResponseObj> call, Response<RCPUResponseObj> response) {
                Log.v("kkkk",""+String.valueOf(response.body()));

            }

            @Override
            public void onFailure(Call<RCPUResponseObj> call, Throwable t) {
                Log.v("kkkk","errorr");
            }
        });
    }


    /**
     * Sends the game list request and, on success, stores the response for other screens and
     * passes its game metadata on for header building.
     */
    private void getGameList(GameListRequest gameListRequest) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://lobby.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // prepare call
        SGAPIClient api = retrofit.create(SGAPIClient.class);

        Call<GameListResponseObj> call = api.getGameList(gameListRequest);
        call.enqueue(new Callback<GameListResponseObj>() {
            @Override
            public void onResponse(Call<GameListResponseObj> call, Response<GameListResponseObj> response) {

                // A null body covers non-success HTTP codes. The toast then shows only the status
                // code, for example "500", and nothing is stored.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stored in the shared singleton before the toast, so later readers see this
                // response even if the header step fails.
                GameListResponseObj.getInstance().setsGameListResponseObj(response.body());
                Toast.makeText(getApplicationContext(), ""+String.valueOf(response.body()), Toast.LENGTH_SHORT).show();

                //Create Header List
               List<GameMetaData> gameMetaDataList = response.body().getLobbyFeedObj().getGamemetadata();
                generateGameListHeader(gameMetaDataList);



            }
            @Override
            public void onFailure(Call<GameListResponseObj> call, Throwable t) {
                // Transport failures, such as no connection or a parse error, show the exception
                // message instead.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void generateGameListHeader(List<GameMetaData> gameMetaDataList) {

    }
}
