/*
 * Binds a list of LocationSettings to rows built from location_settings_list_item, each showing a
 * title and a description. The constructor keeps a reference to the given list rather than copying
 * it, and every bind and count reads that list, so its current size and order decide the rows
 * shown.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;

public class LocationSettingsAdapter extends RecyclerView.Adapter<LocationSettingsAdapter.ViewHolder> {

    private ArrayList<LocationSettings> locationSettings;

    public LocationSettingsAdapter(ArrayList<LocationSettings> locations) {
        locationSettings = locations;
    }

    /**
     * Holds the two TextViews found once per inflated row, so binding a recycled row needs no new
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.location_settings_item_title);
            description = itemView.findViewById(R.id.location_settings_item_description);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_settings_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position lies in 0 to getItemCount() - 1, so it indexes the list directly.
        holder.title.setText(locationSettings.get(position).getTitle());
        holder.description.setText(locationSettings.get(position).getDescription());
    }


    @Override
    public int getItemCount() {
        return locationSettings.size();
    }

}
