/*
 * Shows a contest play slip for one entry and leg, and lets the user submit picks from it. When
 * the view is created, it reads the entry id, leg and contest name from the arguments and requests
 * the slip through NetWorkService. A successful response is wrapped in a SportsPlaySlipViewModel
 * and listed through a ContestSlipAdapter, which gets this fragment so it can reach canSelect,
 * onPairSelected and onTextChanged. Those callbacks change the view model and then refresh the
 * pick message and the continue button in updateUI. The continue button posts the selections as a
 * CreateSportsBetReq and, on success, navigates to the confirm-picks screen with the returned
 * wager. sportsPlaySlip and sportsPlaySlipViewModel stay null until the load succeeds, so every
 * path that dereferences them needs that load first.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.SportsPlaySlipViewModel;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CreateSportsBetReq;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CreateSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetSportsPlaySlip;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class ContestPaySlipFragment extends Fragment {

	/**
	 * Filled from the "EntryId" and "Leg" arguments and sent as the play-slip request body; they
	 * stay 0 when a key is absent.
	 */
	private long entryId;
	private long leg;
	/**
	 * Shown as the screen title and passed on as "CONTEST_NAME" when navigating to the
	 * confirm-picks screen.
	 */
	private String contestName;
	private ExpandableListView expandableListView = null;
	TextView description, pickCutOff, title;
	private LoadingDialog loadingDialog;
	/**
	 * Holds the selection state for the loaded slip and is null until loadSportsPaySlip succeeds;
	 * canSelect, the two selection callbacks and updateUI dereference it without a check.
	 */
	private SportsPlaySlipViewModel sportsPlaySlipViewModel = null;

	private Button continueButton;
	private TextView noOfPicks;
	String payslip = "{\n" +
			"\t\"Entry\": {\n" +
			"\t\t\"Id\": 163,\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"EntrySeq\": 1,\n" +
			"\t\t\"WagerFormat\": \"SingleWager\",\n" +
			"\t\t\"ExistingCurrentLegWagers\": 0,\n" +
			"\t\t\"ExistingCurrentLegWagers2X\": 0,\n" +
			"\t\t\"ExistingCurrentLegWagers1XMand\": 0\n" +
			"\t},\n" +
			"\t\"Leg\": {\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"Leg\": 2,\n" +
			"\t\t\"LegDesc\": \"WEEK2\",\n" +
			"\t\t\"PickCutoff\": \"2020-11-21T02:21:51Z\",\n" +
			"\t\t\"LegStatus\": \"Active\",\n" +
			"\t\t\"NumPicks\": 3,\n" +
			"\t\t\"NumPicks2X\": 0\n" +
			"\t},\n" +
			"\t\"Games\": [{\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"Leg\": 2,\n" +
			"\t\t\"SpreadMandatory\": false,\n" +
			"\t\t\"TotalMandatory\": false,\n" +
			"\t\t\"MoneylineMandatory\": false,\n" +
			"\t\t\"TotalScoreMandatory\": true,\n" +
			"\t\t\"GameId\": 5028,\n" +
			"\t\t\"LeagueName\": \"PRO FB QUARTERS\",\n" +
			"\t\t\"Sport\": \"NFL\",\n" +
			"\t\t\"GameStat\": \"Open\",\n" +
			"\t\t\"GameDt\": \"2020-09-11T21:42:34Z\",\n" +
			"\t\t\"Heading\": \"\",\n" +
			"\t\t\"VTeam\": \"1H BUCCS\",\n" +
			"\t\t\"HTeam\": \"1H COWBOYS\",\n" +
			"\t\t\"Lines\": [{\n" +
			"\t\t\t\"GameNumber\": 1,\n" +
			"\t\t\t\"Play\": \"VSpread\",\n" +
			"\t\t\t\"Points\": -30.0,\n" +
			"\t\t\t\"Odds\": -120.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 1,\n" +
			"\t\t\t\"Play\": \"VSpread\",\n" +
			"\t\t\t\"Points\": -30.0,\n" +
			"\t\t\t\"Odds\": -120.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 2,\n" +
			"\t\t\t\"Play\": \"HSpread\",\n" +
			"\t\t\t\"Points\": 30.0,\n" +
			"\t\t\t\"Odds\": 100.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 2,\n" +
			"\t\t\t\"Play\": \"HSpread\",\n" +
			"\t\t\t\"Points\": 30.0,\n" +
			"\t\t\t\"Odds\": 100.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}]\n" +
			"\t}, {\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"Leg\": 2,\n" +
			"\t\t\"SpreadMandatory\": true,\n" +
			"\t\t\"TotalMandatory\": false,\n" +
			"\t\t\"MoneylineMandatory\": false,\n" +
			"\t\t\"TotalScoreMandatory\": false,\n" +
			"\t\t\"GameId\": 5048,\n" +
			"\t\t\"LeagueName\": \"COLL BK 1ST HALF\",\n" +
			"\t\t\"Sport\": \"CBB\",\n" +
			"\t\t\"GameStat\": \"Open\",\n" +
			"\t\t\"GameDt\": \"2020-09-12T00:17:49Z\",\n" +
			"\t\t\"Heading\": \"\",\n" +
			"\t\t\"VTeam\": \"APPALACHIAN ST\",\n" +
			"\t\t\"HTeam\": \"ALCORN STATE\",\n" +
			"\t\t\"Lines\": [{\n" +
			"\t\t\t\"GameNumber\": 9,\n" +
			"\t\t\t\"Play\": \"VSpread\",\n" +
			"\t\t\t\"Points\": -5.0,\n" +
			"\t\t\t\"Odds\": -340.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 10,\n" +
			"\t\t\t\"Play\": \"HSpread\",\n" +
			"\t\t\t\"Points\": 5.0,\n" +
			"\t\t\t\"Odds\": 320.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 11,\n" +
			"\t\t\t\"Play\": \"Over\",\n" +
			"\t\t\t\"Points\": 14.0,\n" +
			"\t\t\t\"Odds\": -450.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 12,\n" +
			"\t\t\t\"Play\": \"Under\",\n" +
			"\t\t\t\"Points\": 14.0,\n" +
			"\t\t\t\"Odds\": 430.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}]\n" +
			"\t}, {\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"Leg\": 2,\n" +
			"\t\t\"SpreadMandatory\": false,\n" +
			"\t\t\"TotalMandatory\": false,\n" +
			"\t\t\"MoneylineMandatory\": false,\n" +
			"\t\t\"TotalScoreMandatory\": false,\n" +
			"\t\t\"GameId\": 5066,\n" +
			"\t\t\"LeagueName\": \"PRO FB TEAM TOTALS\",\n" +
			"\t\t\"Sport\": \"NFL\",\n" +
			"\t\t\"GameStat\": \"Open\",\n" +
			"\t\t\"GameDt\": \"2020-09-11T21:53:32Z\",\n" +
			"\t\t\"Heading\": \"BEARS-LIONS TOTAL PTS SCORED BY\",\n" +
			"\t\t\"VTeam\": \"BEARS\",\n" +
			"\t\t\"HTeam\": \"BEARS\",\n" +
			"\t\t\"Lines\": [{\n" +
			"\t\t\t\"GameNumber\": 3,\n" +
			"\t\t\t\"Play\": \"VSpread\",\n" +
			"\t\t\t\"Points\": -3.0,\n" +
			"\t\t\t\"Odds\": 999999.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 4,\n" +
			"\t\t\t\"Play\": \"HSpread\",\n" +
			"\t\t\t\"Points\": 3.0,\n" +
			"\t\t\t\"Odds\": 999999.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}]\n" +
			"\t}, {\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"Leg\": 2,\n" +
			"\t\t\"SpreadMandatory\": false,\n" +
			"\t\t\"TotalMandatory\": false,\n" +
			"\t\t\"MoneylineMandatory\": false,\n" +
			"\t\t\"TotalScoreMandatory\": false,\n" +
			"\t\t\"GameId\": 5118,\n" +
			"\t\t\"LeagueName\": \"WBSTL\",\n" +
			"\t\t\"Sport\": \"CBB\",\n" +
			"\t\t\"GameStat\": \"Open\",\n" +
			"\t\t\"GameDt\": \"2020-09-12T00:17:54Z\",\n" +
			"\t\t\"Heading\": \"\",\n" +
			"\t\t\"VTeam\": \"ALASKA ANCHORAGE\",\n" +
			"\t\t\"HTeam\": \"AKRON\",\n" +
			"\t\t\"Lines\": [{\n" +
			"\t\t\t\"GameNumber\": 13,\n" +
			"\t\t\t\"Play\": \"VSpread\",\n" +
			"\t\t\t\"Points\": -10.0,\n" +
			"\t\t\t\"Odds\": 999999.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 14,\n" +
			"\t\t\t\"Play\": \"HSpread\",\n" +
			"\t\t\t\"Points\": 10.0,\n" +
			"\t\t\t\"Odds\": 999999.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 15,\n" +
			"\t\t\t\"Play\": \"Over\",\n" +
			"\t\t\t\"Points\": 67.0,\n" +
			"\t\t\t\"Odds\": 999999.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 16,\n" +
			"\t\t\t\"Play\": \"Under\",\n" +
			"\t\t\t\"Points\": 67.0,\n" +
			"\t\t\t\"Odds\": 999999.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}]\n" +
			"\t}, {\n" +
			"\t\t\"ContestId\": 26,\n" +
			"\t\t\"Leg\": 2,\n" +
			"\t\t\"SpreadMandatory\": false,\n" +
			"\t\t\"TotalMandatory\": false,\n" +
			"\t\t\"MoneylineMandatory\": false,\n" +
			"\t\t\"TotalScoreMandatory\": false,\n" +
			"\t\t\"GameId\": 5128,\n" +
			"\t\t\"LeagueName\": \"PRO FOOTBALL\",\n" +
			"\t\t\"Sport\": \"NFL\",\n" +
			"\t\t\"GameStat\": \"Open\",\n" +
			"\t\t\"GameDt\": \"2020-10-10T00:42:00Z\",\n" +
			"\t\t\"Heading\": \"\",\n" +
			"\t\t\"VTeam\": \"DENVER BRONCOS\",\n" +
			"\t\t\"HTeam\": \"1H CARDS\",\n" +
			"\t\t\"Lines\": [{\n" +
			"\t\t\t\"GameNumber\": 5,\n" +
			"\t\t\t\"Play\": \"VSpread\",\n" +
			"\t\t\t\"Points\": -3.0,\n" +
			"\t\t\t\"Odds\": -120.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 6,\n" +
			"\t\t\t\"Play\": \"HSpread\",\n" +
			"\t\t\t\"Points\": 3.0,\n" +
			"\t\t\t\"Odds\": 100.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 7,\n" +
			"\t\t\t\"Play\": \"Over\",\n" +
			"\t\t\t\"Points\": 35.0,\n" +
			"\t\t\t\"Odds\": -130.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}, {\n" +
			"\t\t\t\"GameNumber\": 8,\n" +
			"\t\t\t\"Play\": \"Under\",\n" +
			"\t\t\t\"Points\": 35.0,\n" +
			"\t\t\t\"Odds\": 110.0,\n" +
			"\t\t\t\"IsGamePurchased\": false\n" +
			"\t\t}]\n" +
			"\t}]\n" +
			"}";
	public ContestPaySlipFragment() {
	}



	/**
	 * Sets an empty arguments bundle, and the two parameters are not read, so getDataFromBundle
	 * finds no keys and entryId, leg and contestName keep their defaults.
	 */
	public static ContestPaySlipFragment newInstance(String param1, String param2) {
		ContestPaySlipFragment fragment = new ContestPaySlipFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * Raw response kept beside the view model because initialize and the success navigation read
	 * its leg and entry directly.
	 */
	GetSportsPlaySlip sportsPlaySlip = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Passes false for attachToRoot because the fragment manager attaches the returned view to
		// the container itself.
		return inflater.inflate(R.layout.fragment_contest_slip, container, false);

	}

	/**
	 * Negates isRequiredNumPicksSelected, so further picks are allowed only until the view model
	 * reports that the required count is reached.
	 */
	public boolean canSelect(){
		return !(sportsPlaySlipViewModel.isRequiredNumPicksSelected());
	}

	/**
	 * The view model is updated first so that updateUI reads the new pick count and validity.
	 */
	public void onPairSelected(boolean isChecked){
		sportsPlaySlipViewModel.onPairSelect(isChecked);
		updateUI();
	}

	/**
	 * The score goes onto the tiebreaker game, then validate runs before updateUI so that isValid
	 * and isTieBreakerValid reflect it; the view model must have a tiebreaker game here.
	 */
	public void onTextChanged(int score){
		sportsPlaySlipViewModel.getTotalScoreTiebreakerGame().setTotalScore(score);
		sportsPlaySlipViewModel.validate();
		updateUI();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With ADJUST_PAN, the window is shifted rather than resized when the soft keyboard opens,
		// so the focused input stays in view over the list.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		description =  view.findViewById(R.id.contest_slip_description);
		pickCutOff =  view.findViewById(R.id.contest_slip_pick_cutoff);
		expandableListView =  view.findViewById(R.id.contest_slip_expandable_ListView);
		title =  view.findViewById(R.id.contest_slip_title);
		// The button and the pick counter sit inside the continue panel, so they are looked up
		// within it and not in the root view.
		View continue_panel  = view.findViewById(R.id.contest_slip_continue);
		continueButton = continue_panel.findViewById(R.id.contest_slip_continue_button);
		noOfPicks = continue_panel.findViewById(R.id.contest_slip_continue_no_of_picks);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.contest_slip));
		loadingDialog = new LoadingDialog(getActivity());
		// Must come before loadSportsPaySlip, which sends entryId and leg in its request.
		getDataFromBundle();
		loadSportsPaySlip();
		// The clicked view is passed through because createSportsBet finds the navigation
		// controller from it after the request returns.
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				createSportsBet(view);
			}
		});


	}
	/**
	 * Builds the bet request from the view model, posts it with the loading dialog shown, and
	 * navigates on a successful response. The continue button is shown only while the view model
	 * is valid, so this normally runs with a complete slip.
	 */
	private void createSportsBet(View view){
		loadingDialog.showDialog();
		CreateSportsBetReq entity = new CreateSportsBetReq();
		entity.setContestId(sportsPlaySlipViewModel.getContestId());
		entity.setEntryId(sportsPlaySlipViewModel.getEntryId());
		entity.setSelections(sportsPlaySlipViewModel.getSelections());
		// Sends 0 as the tiebreaker score when the slip has no total-score tiebreaker game.
		entity.setTieBreakerScore(sportsPlaySlipViewModel.getTotalScoreTiebreakerGame() != null ? sportsPlaySlipViewModel.getTotalScoreTiebreakerGame().getTotalScore() : 0);
		Gson gson = new Gson();
		String json = gson.toJson(entity);
		// The request object is serialized with Gson and parsed back into a JsonObject, because
		// the NetWorkService call takes a JsonObject body.
		JsonObject object = gson.fromJson(json, JsonObject.class);

		NetWorkService.getInstance(getActivity()).CreateSportsBet(object, new NetWorkCallBacks() {
			@Override
			public void onFailure(Object response) {
				// On failure, the response is printed and the dialog is closed; the slip stays on
				// screen with the selections unchanged.
				System.out.println(response);
				loadingDialog.hideDialog();
			}

			@Override
			public void onSuccess(Response response) {
				loadingDialog.hideDialog();
				// A response that is not successful only closes the dialog, and nothing else is
				// shown.
				if (response.isSuccessful()){
					CreateSportsBetRes entryLeg = (CreateSportsBetRes) response.body();
					Bundle bundle = new Bundle();
					// These four keys form the bundle for the navigation action; the leg and entry
					// sequence come from the originally loaded slip, and the wager comes from this
					// response.
					bundle.putString("CONTEST_NAME", contestName);
					bundle.putParcelable("CONTEST_LEG", sportsPlaySlip.getLeg());
					bundle.putLong("ENTRY_SEQ", sportsPlaySlip.getEntry().getEntrySeq());
					bundle.putParcelable("WAGER", entryLeg.getWager());
					Navigation.findNavController(view).navigate(R.id.action_contestPaySlipFragment_to_contestConfirmPicksFragment,bundle);

				}
			}
		});
	}

	/**
	 * The continue button and the pick message are mutually exclusive, switched by isValid. For
	 * example, with 1 of 3 picks selected and the tiebreaker not yet valid, the text is "1 of 3
	 * required picks\n", then any mandatory-pick message, then "Tie breaker selection is
	 * required.\n".
	 */
	public void updateUI(){
		continueButton.setVisibility(sportsPlaySlipViewModel.isValid() ? View.VISIBLE : View.GONE);
		noOfPicks.setVisibility(!sportsPlaySlipViewModel.isValid() ? View.VISIBLE : View.GONE);
		String msg = "";
		msg+=  sportsPlaySlipViewModel.getSelectedNumPicks()+" of "+sportsPlaySlipViewModel.getRequiredNumPicks()+" required picks\n";
		msg+= sportsPlaySlipViewModel.mandatoryPickMsg();
		msg +=  sportsPlaySlipViewModel.isTieBreakerValid() ? "" : "Tie breaker selection is required.\n";
		noOfPicks.setText(msg);
	}

	/**
	 * Each key is optional; a missing key leaves its field at its default, and without arguments
	 * nothing is read.
	 */
	private void getDataFromBundle(){
		if(getArguments() != null){
			if(getArguments().containsKey("EntryId")) {
				entryId = getArguments().getLong("EntryId");
			}
			if(getArguments().containsKey("Leg")) {
				leg = getArguments().getLong("Leg");
			}
			if(getArguments().containsKey("CONTEST_NAME")) {
				contestName = getArguments().getString("CONTEST_NAME");
			}



		}
	}

	/**
	 * Requests the slip for entryId and leg. On success, the view model is built before the
	 * adapter because the adapter is given its game group list, and initialize runs last because
	 * it dereferences sportsPlaySlip.
	 */
	private void loadSportsPaySlip(){
		loadingDialog.showDialog();
		JsonObject object = new JsonObject();
		object.addProperty("EntryId", entryId);
		object.addProperty("Leg", leg);
		NetWorkService.getInstance(getActivity()).GetSportsPlaySlip(object, new NetWorkCallBacks() {
			@Override
			public void onFailure(Object response) {
				// On failure, the dialog closes, and the list and header texts stay empty.
				loadingDialog.hideDialog();
			}

			@Override
			public void onSuccess(Response response) {
				loadingDialog.hideDialog();
				if (response.isSuccessful()){
					// A successful response is cast to GetSportsPlaySlip; a null body fails inside
					// the view model constructor.
					sportsPlaySlip = (GetSportsPlaySlip) response.body();
					sportsPlaySlipViewModel = new SportsPlaySlipViewModel(sportsPlaySlip);
					ContestSlipAdapter adapter = new ContestSlipAdapter(ContestPaySlipFragment.this, sportsPlaySlipViewModel.getGameGroupItemList());
					expandableListView.setAdapter(adapter);
					initialize();
				}
			}
		});
	}

	/**
	 * Fills the header from the loaded slip; for example, a LegDesc of WEEK2 and an EntrySeq of 1
	 * give "WEEK2 Entry #1". The button is hidden and the counter is shown first, then updateUI
	 * sets their real visibility from the view model.
	 */
	private void initialize(){
		title.setText(contestName);
		description.setText(sportsPlaySlip.getLeg().getLegDesc()+" Entry #"+sportsPlaySlip.getEntry().getEntrySeq());
		// The cutoff timestamp is formatted by DateUtil.toFriendlyString before the label is
		// prefixed.
		pickCutOff.setText("Pick cutoff "+DateUtil.toFriendlyString(sportsPlaySlip.getLeg().getPickCutoff()));
		continueButton.setVisibility(View.GONE);
		noOfPicks.setVisibility(View.VISIBLE);
		updateUI();
	}

	
}
