/*
 * Lists the legs of one contest entry. Each row shows the leg and pick descriptions, plus an arrow
 * when the leg has picks. The make-picks button and the EPOS label can appear only on the current
 * leg, depending on that leg's flags. Tapping a row with picks in a Sports contest opens the picks
 * screen with the leg itself. The button opens the pay slip screen with the entry id, the leg
 * number and the contest name.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.ContestType;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.EntryLeg;

import java.util.List;

public class EntriesAdapter extends RecyclerView.Adapter<EntriesAdapter.ViewHolder> {

    private List<EntryLeg> entryLegs;
    /**
     * One entry id for every row; it is sent along by the make-picks button.
     */
    long entryId;

    public EntriesAdapter(long entryId, List<EntryLeg> myLegInstances){

        this.entryLegs = myLegInstances;
        this.entryId = entryId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entry_details_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final EntryLeg entryLeg = entryLegs.get(position);
        holder.rightArrow.setVisibility(entryLeg.hasPicks()?View.VISIBLE:View.GONE);
        holder.title.setText(entryLeg.legDesc());
        holder.picDesc.setText(entryLeg.picksDesc());
        // The label and button are reset to hidden on every bind because holders are recycled.
        // Only the current-leg branch can show them again.
        holder.eposLabel.setVisibility(View.GONE);

        holder.makePicksButton.setVisibility(View.GONE);

        // On the current leg, the button depends on canSubmitPicks and the EPOS label on
        // eposPicksRequired. Any other leg shows neither.
        if(entryLeg.isCurrentLeg()){
            if(entryLeg.canSubmitPicks())
                holder.makePicksButton.setVisibility(View.VISIBLE);
            else
                holder.makePicksButton.setVisibility(View.GONE);

            if(entryLeg.eposPicksRequired())
                holder.eposLabel.setVisibility(View.VISIBLE);
            else
                holder.eposLabel.setVisibility(View.GONE);
        }else{
            holder.makePicksButton.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so that the captured entryLeg is the one now bound
        // to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both conditions must hold: the leg has picks, and its contest type equals the
                // Sports constant's name, ignoring case. Otherwise the tap does nothing.
                if(entryLeg.hasPicks() && entryLeg.getContest().getContestType().equalsIgnoreCase(ContestType.Sports.name())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ENTRY_LEG", entryLeg);
                    Navigation.findNavController(view).navigate(R.id.action_contestEntryDetailsFragment_to_contestPicksFragment, bundle);
                }
            }
        });

        holder.makePicksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("EntryId", entryId);
                // "Leg" carries the leg number from the nested leg object, not the EntryLeg
                // itself.
                bundle.putLong("Leg", entryLeg.getLeg().getLeg());
                bundle.putString("CONTEST_NAME", entryLeg.getContest().getName());

                Navigation.findNavController(view).navigate(R.id.action_contestEntryDetailsFragment_to_contestPaySlipFragment, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return entryLegs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view passed to the RecyclerView.ViewHolder constructor.
         */
        View itemView;

        ImageView rightArrow;
        TextView title, picDesc, eposLabel;
        Button makePicksButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.itemView = itemView;
            rightArrow = itemView.findViewById(R.id.entry_details_item_arrow);

            title = itemView.findViewById(R.id.entry_details_title);
            picDesc = itemView.findViewById(R.id.entry_details_description);
            makePicksButton = itemView.findViewById(R.id.entry_details_make_picks_button);
            eposLabel = itemView.findViewById(R.id.entry_details_epos_pick_label);
        }
    }
}
