/*
 * Lists the picks of a placed wager, one row per Detail, each with a title and two description
 * lines. A detail whose play matches CorrectTotalScore is shown as the total-score tiebreaker with
 * the user's prediction and the text from totalScoreTiebreaker. Every other detail shows its
 * descriptions and the name of its WagerResult.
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
import com.dalmenia.betdroid_lib.nativeNetwork.contest.WagerResult;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Detail;

import java.util.List;

public class ContestPicksAdapter extends RecyclerView.Adapter<ContestPicksAdapter.ViewHolder> {

	private Context context;
	/**
	 * The rows are read by position and never copied or changed, so the list that is passed in
	 * sets both the count and the contents.
	 */
	private List<Detail> wagerDetails;

	public ContestPicksAdapter(Context context, List<Detail> wagerDetails) {
		this.context = context;
		this.wagerDetails  = wagerDetails;
	}

	@Override
	public int getItemCount() {
		return wagerDetails.size();
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		Detail detail = wagerDetails.get(position);
		// The play string is compared with the enum constant's name, ignoring case.
		if (detail.getPlay().equalsIgnoreCase(GamePlay.CorrectTotalScore.name())){
			holder.title.setText("Total Score Tiebreaker");
			// A null descriptionEx becomes an empty string, and a prediction of 0 or less is shown
			// as 0.
			String descriptionEx = (detail.getDescriptionEx() != null ?  detail.getDescriptionEx() : "") +" \n'Your prediction: "+ (detail.getPoints() > 0 ? detail.getPoints() : 0)+"'";
			holder.description.setText(descriptionEx);
			holder.description1.setText(detail.totalScoreTiebreaker(detail));
		}else{
			holder.title.setText(detail.getDescriptionEx());
			holder.description.setText(detail.getDescription());
			// The result is converted with WagerResult.valueOf and shown by its constant name.
			holder.description1.setText(WagerResult.valueOf(detail.getResult()).name());
		}

	}

	@NonNull
	@Override
	public ContestPicksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// The row layout is inflated from the parent's context, and attachToRoot is false because
		// RecyclerView attaches the row itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contest_picks_list_item, viewGroup, false);
		return new ViewHolder(view);
	}

	/**
	 * Looks up the three text views once per inflated row so that onBindViewHolder only sets their
	 * text.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder{

		TextView title, description, description1;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.contest_picks_item_title);
			description = itemView.findViewById(R.id.contest_picks_item_description);
			description1 = itemView.findViewById(R.id.contest_picks_item_description1);
		}
	}
}
