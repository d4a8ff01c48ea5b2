/*
 * Lists the four boundary cases (outside, near, inside but near, inside), each showing its
 * currently stored preference from Prefs as its description, and opens the edit screen for the
 * tapped case. initializeUI fills the four rows from a shared item layout and registers this
 * fragment as their click listener. onClick maps the row id to a BoundaryResultDetails and passes
 * it under "LocationOption", the key LocationSettingPrefsEditFragment looks up. The descriptions
 * are read when the view is created, so they show the values stored at that moment.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;

public class LocationSettingsFragment extends Fragment implements View.OnClickListener{


    private void initializeUI(View root)
    {
        // Each row is a copy of the same item layout, so its title and description are found
        // inside the row view rather than from root.
        View outsideBoundary = root.findViewById(R.id.location_settings_outside_layout);

        TextView title = outsideBoundary.findViewById(R.id.location_settings_item_title);
        TextView description = outsideBoundary.findViewById(R.id.location_settings_item_description);
        title.setText("Outside the jurisdiction");
        // The description shows the raw string stored in Prefs, not a formatted label.
        description.setText(Prefs.getLocationOutside(getActivity()));

        View nearBoundary = root.findViewById(R.id.location_settings_near_layout);

        TextView titleNear = nearBoundary.findViewById(R.id.location_settings_item_title);
        TextView descriptionNear = nearBoundary.findViewById(R.id.location_settings_item_description);
        titleNear.setText("Near the boundary");
        descriptionNear.setText(Prefs.getLocationNear(getActivity()));

        View insideNearBoundary = root.findViewById(R.id.location_settings_inside_near_layout);

        TextView titleInsideNear = insideNearBoundary.findViewById(R.id.location_settings_item_title);
        TextView descriptionInsideNear = insideNearBoundary.findViewById(R.id.location_settings_item_description);
        titleInsideNear.setText("Inside but near the boundary");
        descriptionInsideNear.setText(Prefs.getLocationInsideNear(getActivity()));

        View insideBoundary = root.findViewById(R.id.location_settings_inside_layout);

        TextView titleInside = insideBoundary.findViewById(R.id.location_settings_item_title);
        TextView descriptionInside = insideBoundary.findViewById(R.id.location_settings_item_description);
        titleInside.setText("Inside the jurisdiction");
        descriptionInside.setText(Prefs.getLocationInside(getActivity()));

        // All four rows share one listener; onClick tells them apart by the row's id.
        outsideBoundary.setOnClickListener(this);
        nearBoundary.setOnClickListener(this);
        insideNearBoundary.setOnClickListener(this);
        insideBoundary.setOnClickListener(this);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_location_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView descriptionText = view.findViewById(R.id.location_settings_description);
        descriptionText.setText("Choose how the application uses your device's location services based on your position relative to the jurisdiction boundary.");

        TextView optionText = view.findViewById(R.id.location_settings_option);
        optionText.setText("Tap an item to set or change your preference");
        // This runs on every view creation, for example when the user returns here from the back
        // stack, so changes made on the edit screen show up.
        initializeUI(view);
    }

    @Override
    public void onClick(View view) {

        // This stays null when the view matches none of the four row ids, and the null is still
        // put into the bundle.
        BoundaryResultDetails option = null;
        if(view.getId() == R.id.location_settings_outside_layout)
        {
            option = BoundaryResultDetails.Outside;
        }
        else if(view.getId() == R.id.location_settings_near_layout)
        {
            option = BoundaryResultDetails.Near;
        }
        else if(view.getId() == R.id.location_settings_inside_near_layout)
        {
            option = BoundaryResultDetails.InsideNear;
        }
        else if(view.getId() == R.id.location_settings_inside_layout)
        {
            option = BoundaryResultDetails.Inside;
        }

        Bundle args = new Bundle();
        // The key must match "LocationOption", the name LocationSettingPrefsEditFragment reads
        // from its arguments.
        args.putSerializable("LocationOption", option);
        // The action id picks the destination in the navigation graph, and args becomes that
        // destination's arguments.
        Navigation.findNavController(view).navigate(R.id.action_locationSettingsFragment_to_locationSettingOptionsFragment, args);
    }
}
