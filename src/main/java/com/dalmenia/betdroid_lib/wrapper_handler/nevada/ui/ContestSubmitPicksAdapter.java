/*
 * Binds each Detail of a submitted wager into a confirmation row that shows the pick description.
 * Rows whose play matches CorrectTotalScore also show the tie-breaker label and a "Total Score"
 * points line. The error view is hidden in every row.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GamePlay;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;

import java.util.List;

public class ContestSubmitPicksAdapter extends RecyclerView.Adapter<ContestSubmitPicksAdapter.ViewHolder> {

    /**
     * Held by reference, so getItemCount and binding always read the list's current contents.
     */
    private List<Detail> details;
    private Context context;

    public ContestSubmitPicksAdapter(Context context, List<Detail> details){
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_confirm_picks_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.picks.setText(details.get(position).getDescription());
        // The points text is set on every row but stays visible only for total-score plays.
        holder.points.setText("Total Score " + details.get(position).getPoints());
        holder.error.setVisibility(View.GONE);
        // Compares the play string to the enum constant's name, ignoring case; for example
        // "correcttotalscore" matches. Both branches set visibility because recycled holders may
        // still carry the previous row's state.
        if(details.get(position).getPlay().equalsIgnoreCase(GamePlay.CorrectTotalScore.name())){
            holder.tieBreaker.setVisibility(View.VISIBLE);
            holder.points.setVisibility(View.VISIBLE);
        }else{
            holder.tieBreaker.setVisibility(View.GONE);
            holder.points.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tieBreaker;
        TextView picks;
        TextView points;
        TextView error;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tieBreaker = (TextView) itemView.findViewById(R.id.contest_confirm_picks_list_item_tie_breaker);
            picks = (TextView) itemView.findViewById(R.id.contest_confirm_picks_list_item_title);
            points = (TextView) itemView.findViewById(R.id.contest_confirm_picks_list_item_points);
            error = (TextView) itemView.findViewById(R.id.contest_confirm_picks_list_item_error);

        }
    }
}
