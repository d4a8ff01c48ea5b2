/*
 * Lets the user pick one of four location behaviours for a single boundary case and stores the
 * choice in Prefs. onViewCreated reads the BoundaryResultDetails from the "LocationOption"
 * argument and fills four rows that share one item layout with that case's texts. It then calls
 * updateUI, which reads the stored value for that case and shows the matching check mark. Each tap
 * writes the tapped row's LocationPrefOption value through the Prefs setter for the same case and
 * calls updateUI again, so the marks follow what was just stored.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;

public class LocationSettingPrefsEditFragment extends Fragment implements View.OnClickListener{

    /**
     * The boundary case being edited; it chooses which Prefs getter and setter pair updateUI and
     * onClick use, and initializeUI, updateUI and onClick all dereference it, so the
     * "LocationOption" argument must be present.
     */
    BoundaryResultDetails selectedOption;
    /**
     * One check mark per option row; when the stored value maps to one of the four cases, updateUI
     * shows one of these and hides the other three.
     */
    ImageView donotLocateCheck;
    ImageView locateOnDemandCheck;
    ImageView trackLocationCheck;
    ImageView notSpecifiedCheck;

    private void getDataFromBundle()
    {
        // containsKey guards the cast, so selectedOption stays null when the argument is absent;
        // getSerializable returns whatever was put under the key, so it must be a
        // BoundaryResultDetails.
        if(getArguments() != null && getArguments().containsKey("LocationOption"))
        {
            selectedOption = (BoundaryResultDetails) getArguments().getSerializable("LocationOption");
        }
    }

    private void initializeUI(View rootView)
    {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(selectedOption.getPageTitle());
        TextView headerText = rootView.findViewById(R.id.location_settings_header_text);
        headerText.setText(selectedOption.getHeadingText());

        TextView optionText = rootView.findViewById(R.id.location_settings_option);
        optionText.setText("Tap the desired option");

        // The four rows reuse one item layout, so their title, description and checkbox ids
        // repeat. Looking them up inside each row view, not from rootView, picks the right copy.
        View donotLocateLayout = rootView.findViewById(R.id.do_not_locate_layout);
        TextView donotLocateLayoutText = donotLocateLayout.findViewById(R.id.location_settings_item_title);
        TextView donotLocateDesctiptionText = donotLocateLayout.findViewById(R.id.location_settings_item_description);
        donotLocateLayoutText.setText(selectedOption.getDonotLocateTitle());
        donotLocateDesctiptionText.setText(selectedOption.getDoNotLocateDescription());
        donotLocateCheck = donotLocateLayout.findViewById(R.id.location_settings_item_checkbox);

        View locationOnDemandLayout = rootView.findViewById(R.id.locate_on_demand_layout);
        TextView locateOnDemandLayoutText = locationOnDemandLayout.findViewById(R.id.location_settings_item_title);
        TextView locateOnDemandDesctiptionText = locationOnDemandLayout.findViewById(R.id.location_settings_item_description);
        locateOnDemandLayoutText.setText(selectedOption.getOnDemandTitle());
        locateOnDemandDesctiptionText.setText(selectedOption.getOnDemandDescription());
        locateOnDemandCheck = locationOnDemandLayout.findViewById(R.id.location_settings_item_checkbox);

        View trackLocationLayout = rootView.findViewById(R.id.track_location_layout);
        TextView trackLocationLayoutText = trackLocationLayout.findViewById(R.id.location_settings_item_title);
        TextView trackLocationDesctiptionText = trackLocationLayout.findViewById(R.id.location_settings_item_description);
        trackLocationLayoutText.setText(selectedOption.getTrackTitle());
        trackLocationDesctiptionText.setText(selectedOption.getTrackDescription());
        trackLocationCheck = trackLocationLayout.findViewById(R.id.location_settings_item_checkbox);

        View notSpecifiedLayout = rootView.findViewById(R.id.not_specified_layout);
        TextView notSpecifiedLayoutText = notSpecifiedLayout.findViewById(R.id.location_settings_item_title);
        TextView notSpecifiedDesctiptionText = notSpecifiedLayout.findViewById(R.id.location_settings_item_description);
        // Unlike the other three rows, this row's title and description are fixed here and do not
        // come from selectedOption.
        notSpecifiedLayoutText.setText("Not Specified");
        notSpecifiedDesctiptionText.setText("Ask me when this happens.");
        notSpecifiedCheck = notSpecifiedLayout.findViewById(R.id.location_settings_item_checkbox);

        // updateUI reads the four check fields, so it must run after every row above has assigned
        // its check view.
        updateUI();

        // All four rows share this fragment as listener; onClick tells them apart by the row's id.
        donotLocateLayout.setOnClickListener(this);
        locationOnDemandLayout.setOnClickListener(this);
        trackLocationLayout.setOnClickListener(this);
        notSpecifiedLayout.setOnClickListener(this);
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden mark's space, so rows do not shift when the
     * choice changes; callers pass the chosen mark first and the other three in any order.
     */
    private void updateCheckMarkVisibilty(View visible, View invisible1, View invisible2, View invisible3)
    {
        visible.setVisibility(View.VISIBLE);
        invisible1.setVisibility(View.INVISIBLE);
        invisible2.setVisibility(View.INVISIBLE);
        invisible3.setVisibility(View.INVISIBLE);
    }

    private void updateUI()
    {
        // Unknown is the fallback when selectedOption is none of the four cases in the switch
        // below.
        String locationValue =
        LocationPrefOption.Unknown.getValue();

        switch (selectedOption)
        {
            case Inside:
                locationValue = Prefs.getLocationInside(getActivity());
                break;
            case Near:
                locationValue = Prefs.getLocationNear(getActivity());
                break;
            case InsideNear:
                locationValue = Prefs.getLocationInsideNear((getActivity()));
                break;
            case Outside:
                locationValue = Prefs.getLocationOutside(getActivity());
                break;
        }

        // For example, if Prefs holds the OnDemand value for the Near case, this yields OnDemand
        // and the switch shows locateOnDemandCheck. Any other result, such as Unknown, matches no
        // case here and leaves every mark as it was.
        LocationPrefOption locationPrefOption = LocationPrefOption.valueOfString(locationValue);

        switch (locationPrefOption)
        {
            case NoTracking:
                updateCheckMarkVisibilty(donotLocateCheck, locateOnDemandCheck, trackLocationCheck, notSpecifiedCheck);
                break;
            case OnDemand:
                updateCheckMarkVisibilty(locateOnDemandCheck, donotLocateCheck, trackLocationCheck, notSpecifiedCheck);
                break;
            case Track:
                updateCheckMarkVisibilty(trackLocationCheck, donotLocateCheck, locateOnDemandCheck, notSpecifiedCheck);
                break;
            case NotSpecified:
                updateCheckMarkVisibilty(notSpecifiedCheck, donotLocateCheck, locateOnDemandCheck, trackLocationCheck);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_location_settings_prefs_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before initializeUI, because the UI setup dereferences
        // selectedOption.
        getDataFromBundle();
        initializeUI(view);
    }

    @Override
    public void onClick(View view) {

        // Unknown is what gets written if the tapped view matches none of the four row ids.
        String option = LocationPrefOption.Unknown.getValue();
        if(view.getId() == R.id.do_not_locate_layout)
        {
            option = LocationPrefOption.NoTracking.getValue();
        }
        else if(view.getId() == R.id.locate_on_demand_layout)
        {
            option = LocationPrefOption.OnDemand.getValue();
        }
        else if(view.getId() == R.id.track_location_layout)
        {
            option = LocationPrefOption.Track.getValue();
        }
        else if(view.getId() == R.id.not_specified_layout)
        {
            option = LocationPrefOption.NotSpecified.getValue();
        }

        // This mirrors the switch in updateUI, so the value goes to the same key that updateUI
        // reads back.
        switch (selectedOption)
        {
            case Inside:
                Prefs.setLocationInside(getActivity(), option);
                break;
            case Near:
                Prefs.setLocationNear(getActivity(), option);
                break;
            case InsideNear:
                Prefs.setLocationInsideNear((getActivity()), option);
                break;
            case Outside:
                Prefs.setLocationOutside(getActivity(), option);
                break;
        }

        // This re-reads from Prefs instead of using option directly, so the marks show what was
        // actually stored.
        updateUI();
    }
}
