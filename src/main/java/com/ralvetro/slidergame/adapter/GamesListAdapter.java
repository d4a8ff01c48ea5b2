/*
 * Shows a RecyclerView list of game entries and navigation header items, and turns taps on each
 * row's image into game switches or header actions. onBindViewHolder fills each row and attaches
 * the tap handler. The adapter-wide selectedIndex decides which row gets the highlighted image and
 * which tap is ignored. A game tap only takes effect once the current game reports completed
 * progress and is loaded. It then broadcasts the chosen game locally, moves the selection, redraws
 * every row and tells the GameEventListener.
 */
package com.ralvetro.slidergame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.model.gamelist.GameMetaData;
import com.ralvetro.slidergame.model.slidemenu.GameEventListener;
import com.ralvetro.slidergame.utils.SliderGameUtils;

import java.util.List;

public class GamesListAdapter extends RecyclerView.Adapter<GamesListAdapter.MyViewHolder> {

    private List<GameMetaData> gameListItems;
    /**
     * Position of the highlighted game row. As an int field it starts at 0, so the first row is
     * highlighted until setSelectedIndex or a tap changes it.
     */
    private int selectedIndex;
    private Context context;
    private GameEventListener gameEventListener;

    public GamesListAdapter(List<GameMetaData> gameListItems, Context context, GameEventListener gameEventListener) {
        this.gameListItems = gameListItems;
        this.context = context;
        this.gameEventListener = gameEventListener;
    }

    /**
     * Does not redraw anything, so the highlight only moves once the rows are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, age;
        public LinearLayout parent;
        public AppCompatImageView gameImg;

        public MyViewHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.parent);
            gameImg = view.findViewById(R.id.game_list_img);
            name = view.findViewById(R.id.name);
            age = view.findViewById(R.id.age);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GameMetaData data = gameListItems.get(position);
        holder.gameImg.setOnClickListener(view -> {
            // A tap on the already selected position does nothing, so re-selecting the current
            // game sends no broadcast.
            if (selectedIndex != position) {
                // Header rows never change selectedIndex. Type 101 calls openCashier with an empty
                // argument, and type 102 loads history only when a regulatory URL is found. Any
                // other type does nothing.
                if (data.isEzNavHeader()) {
                    //Do workflow for cashier or my history, else nothing
                    if (data.getEzNavOptionType() == 101) {
                        gameEventListener.openCashier("");
                    } else if (data.getEzNavOptionType() == 102) {
                        String historyUrl = SliderGameUtils.getRegulatoryGamblingURL(context);
                        if (historyUrl != null) {
                            gameEventListener.onRegulatoryLoaded();
                            gameEventListener.loadHistory(historyUrl);
                        }
                    }
                } else {
                    // Switching is blocked while a game is in progress or not yet loaded. The
                    // status string is compared case-insensitively to the enum constant's name.
                    if (SliderGameUtils.getGameProgressStatus().equalsIgnoreCase(SliderEnums.GameProgressStatus.GameProgressCompleted.name())
                            && SliderGameUtils.isGameLoaded) {
                        Intent winLossIntent = new Intent("BR_REGISTER_SLIDER_GAME_SWITCH");
                        winLossIntent.putExtra("INTENT_RTMS_WIN_LOSS_SHOW_HIDE", gameListItems.get(position).getGame());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(winLossIntent);
                        selectedIndex = position;
                        // Rebinds every row, so the old row loses the highlighted image and the
                        // new row gains it.
                        notifyDataSetChanged();
                        gameEventListener.onGameChanged(gameListItems.get(position).getGame());
                    }
                }
            }
        });
        // Header rows only get their icon. The name and age texts and the highlight are set only
        // for game rows.
        if (data.isEzNavHeader()) {
            holder.gameImg.setImageResource(data.getEzNavResIcon());
        } else {
            holder.name.setText(data.getGame());
            holder.age.setText(String.valueOf(data.getName()));
            refreshGameListSelection(holder, position, data);
        }

    }

    /**
     * The selected row loads the game image with both boolean flags true and other rows with both
     * false. roulette_icon is passed as the drawable argument in both cases.
     */
    private void refreshGameListSelection(MyViewHolder holder, int position, GameMetaData data) {
        if (selectedIndex == position) {
            SliderGameUtils.setGlideImageResource(context, data.getGame(),
                    true, R.drawable.roulette_icon, holder.gameImg, true);
        } else {
            SliderGameUtils.setGlideImageResource(context, data.getGame(),
                    false, R.drawable.roulette_icon, holder.gameImg, false);
        }
    }

    @Override
    public int getItemCount() {
        return gameListItems.size();
    }
}
