/*
 * Shows a list of LocationSettings as rows with a bold title, a description and a check mark. The
 * check mark is visible only on selected entries. The list is held by reference, so getItemCount
 * always reports its current size.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.R;

import java.util.ArrayList;

public class LocationSettingOptionsAdapter extends RecyclerView.Adapter<LocationSettingOptionsAdapter.ViewHolder> {

    private ArrayList<LocationSettings> locationSettings;

    public LocationSettingOptionsAdapter(ArrayList<LocationSettings> locationSettings){

        this.locationSettings = locationSettings;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_settings_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LocationSettings locationSetting =  locationSettings.get(position);
        holder.title.setText(locationSetting.getTitle());
        holder.description.setText(locationSetting.getDescription());
        // Both branches set visibility because recycled holders may still show the previous row's
        // check mark.
        if(locationSetting.isSelected()){
            holder.checkMark.setVisibility(View.VISIBLE);
        }else{
            holder.checkMark.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return locationSettings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, description;
        ImageView checkMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.location_settings_item_title);
            // Bold is applied once when the holder is created and holds for every row later bound
            // to it.
            title.setTypeface(null, Typeface.BOLD);
            description = itemView.findViewById(R.id.location_settings_item_description);
            checkMark = itemView.findViewById(R.id.location_settings_item_arrow);
            // The arrow image view is reused as a check mark: its rotation is reset and its image
            // is replaced once per holder.
            checkMark.setRotation(0);
            checkMark.setImageResource(R.drawable.check_black);
        }
    }
}
