/*
 * Binds a list of pick details to RecyclerView rows on a confirm-picks screen. Each row shows the
 * pick description. Rows whose play is the correct-total-score play also show the tie-breaker
 * label and a score line. All other rows hide those two views and show any API fault messages for
 * that pick. The adapter keeps the list passed to the constructor rather than a copy, so the
 * caller and the adapter share it.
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
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GamePlay;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;

import java.util.List;

public class ContestConfirmPicksAdapter extends RecyclerView.Adapter<ContestConfirmPicksAdapter.ViewHolder> {

    private List<Detail> details;

    private Context context;

    public ContestConfirmPicksAdapter(Context context,List<Detail> details){
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_confirm_picks_list_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContestConfirmPicksAdapter.ViewHolder holder, int position) {
        // Views are recycled, so every branch below sets all three visibilities. Otherwise a row
        // would keep the state of the item it showed before.
        Detail detail = details.get(position);
            holder.picks.setText(detail.getDescription());
            holder.points.setText("Total Score " + detail.getPoints());
            // The play string is compared, ignoring case, with the enum constant's name. A null
            // play would throw here.
            if (detail.getPlay().equalsIgnoreCase(GamePlay.CorrectTotalScore.name())) {
                holder.tieBreaker.setVisibility(View.VISIBLE);
                holder.points.setVisibility(View.VISIBLE);
                // Total-score rows never show errors. This line hides any error text left on a
                // recycled view.
                holder.error.setVisibility(View.GONE);
            } else {
                holder.tieBreaker.setVisibility(View.GONE);
                holder.points.setVisibility(View.GONE);
                setErrorMessage(holder, position);
            }

    }



    /**
     * Joins the message for each fault on the detail, with no separator, so two faults appear as
     * their two messages back to back. A null or empty list leaves the string empty, and an empty
     * string hides the error view.
     */
    private void setErrorMessage(@NonNull ContestConfirmPicksAdapter.ViewHolder holder, int position){
        String errorString = "";
        List<ApiFaultException2> errors = details.get(position).getErrors();
        if (errors != null && errors.size() > 0)
        {
            for (ApiFaultException2 e : errors)
            {
                e.getFaultReason();
                errorString = errorString + ApiFaultReason.getErrorMessage(e);
            }
        }

        if (!errorString.equalsIgnoreCase("")){
            holder.error.setVisibility(View.VISIBLE);
            holder.error.setText(errorString);
        }else{
            holder.error.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Finds the four text views once per inflated row, so binding does not search the view tree
     * each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tieBreaker;

        TextView points;
        TextView picks;
        TextView error;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tieBreaker = itemView.findViewById(R.id.contest_confirm_picks_list_item_tie_breaker);
            picks = itemView.findViewById(R.id.contest_confirm_picks_list_item_title);
            points = itemView.findViewById(R.id.contest_confirm_picks_list_item_points);
            error = itemView.findViewById(R.id.contest_confirm_picks_list_item_error);
        }
    }
}
