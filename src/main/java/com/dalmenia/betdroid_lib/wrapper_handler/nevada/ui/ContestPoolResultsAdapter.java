/*
 * Binds a list of pool standings to rows of place, entry and points text. Rows for the user's own
 * entry are drawn with white text on black, and all other rows with black text on white. Rows
 * flagged isMoreCount are then recoloured grey and set in italics, on top of either style. The
 * list is kept by reference as passed in.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.model.PoolResultsItem;

import java.util.List;

public class ContestPoolResultsAdapter extends RecyclerView.Adapter<ContestPoolResultsAdapter.ViewHolder> {

    /**
     * Used only to resolve colour resources while binding rows.
     */
    private Context context;
    /**
     * Stored without copying. Both getItemCount and onBindViewHolder read this same list, so
     * changes to it show only when the RecyclerView rebinds.
     */
    List<PoolResultsItem> poolResultsItems;

    public ContestPoolResultsAdapter(Context context, List<PoolResultsItem> poolResultsItems) {
        this.poolResultsItems = poolResultsItems;
        this.context = context;
    }

    // Holds the place, entry and points views of one row
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView place;
        TextView entry;
        TextView points;
        /**
         * Kept so that binding can set the background colour of the whole row.
         */
        View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.place = itemView.findViewById(R.id.contest_pool_results_list_item_place);
            this.entry = itemView.findViewById(R.id.contest_pool_results_list_item_entry);
            this.points = itemView.findViewById(R.id.contest_pool_results_list_item_points);
        }

    }


    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Inflating from
        // the parent's context applies the parent's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_pool_results_list_item, parent, false);
        return new ViewHolder(view);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoolResultsItem item = poolResultsItems.get(position);
        holder.place.setText(item.getPlaceText());
        holder.entry.setText(item.getEntryDesc());
        // Converted to a string so that the numeric value itself is displayed.
        holder.points.setText(String.valueOf(item.getPoints()));
        // Both branches set the background and all three text colours. A recycled holder may still
        // carry the colours of the row it showed before, so every colour has to be reset on each
        // bind.
        if (item.isMyEntry()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.place.setTextColor(context.getResources().getColor(R.color.white));
            holder.entry.setTextColor(context.getResources().getColor(R.color.white));
            holder.points.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.place.setTextColor(context.getResources().getColor(R.color.black));
            holder.entry.setTextColor(context.getResources().getColor(R.color.black));
            holder.points.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Runs after the colour branch, so the grey text overrides the black or white set above.
        // The background chosen there stays.
        if(item.isMoreCount())
        {
            holder.place.setTextColor(context.getResources().getColor(R.color.grey_1));
            holder.place.setTypeface(null, Typeface.ITALIC);
            holder.entry.setTextColor(context.getResources().getColor(R.color.grey_1));
            holder.entry.setTypeface(null, Typeface.ITALIC);
            holder.points.setTextColor(context.getResources().getColor(R.color.grey_1));
            holder.points.setTypeface(null, Typeface.ITALIC);

        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One row per list element, with no extra header row. The fragment draws its header as a
        // separate view.
        return poolResultsItems.size();
    }
}
