/*
 * Shows a dialog listing CountrySubdiv items under a title, with a Cancel button that dismisses
 * it. getInstance puts the list and title in static fields, so every instance shows whatever the
 * latest call supplied. An item-click listener is either set by the caller or, when none is set,
 * taken from the host when the dialog attaches. It is handed to the ListView when the dialog is
 * built.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.nativeNetwork.model.CountrySubdiv;

import java.util.ArrayList;
import java.util.List;

public class StatesListDialogFragment extends DialogFragment {

    /**
     * Static and shared by all instances; when it is null the dialog shows an empty list.
     */
    public static ArrayList<CountrySubdiv> countrySubdivs;
    public static String TAG = "DialogListFragment";
    private static String dialogTitle;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Application application;

    public static StatesListDialogFragment getInstance(String title, ArrayList<CountrySubdiv> list) {
        countrySubdivs = list;
        dialogTitle = title;
        // A dialog restored by the system does not get setOnItemClickListener called again; it
        // takes its listener from its host in onAttach.
        return new StatesListDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only fills the gap, so a listener set through setOnItemClickListener takes precedence
        // over the host.
        if (onItemClickListener == null) {
            onItemClickListener = hostListener(this, context);
        }
    }

    /**
     * The listener for a dialog that has none set, as after recreation: the target fragment or else
     * the activity, when it implements the listener; null otherwise.
     */
    static AdapterView.OnItemClickListener hostListener(DialogFragment dialog, Context context) {
        // A target fragment takes precedence even when it does not implement the listener. In that
        // case the result is null, even if the activity implements it.
        Object host = dialog.getTargetFragment() != null ? dialog.getTargetFragment() : context;
        return host instanceof AdapterView.OnItemClickListener ? (AdapterView.OnItemClickListener) host : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Clicking an item does not dismiss the dialog on its own; the listener has to do that.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        ListView listView = new ListView(getActivity());
        builder.setTitle(dialogTitle);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        application = getActivity().getApplication();
        // The plain ArrayAdapter displays each item's toString in the system's single-line row
        // layout.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1,
                countrySubdivs != null ? countrySubdivs : new ArrayList<CountrySubdiv>());
        listView.setAdapter(adapter);
        // The listener is read at this point, so a later setOnItemClickListener does not reach a
        // dialog that is already built.
        listView.setOnItemClickListener(onItemClickListener);
        builder.setView(listView);

        return builder.create();
    }

    /**
     * Must be called before the dialog is created to have any effect on the list.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A typed ArrayAdapter limited to DialogListItem elements, whose constructors pass straight
     * through to ArrayAdapter. As an inner class it needs an enclosing dialog instance to be
     * created.
     */
    public class MyAdapter<T extends DialogListItem> extends ArrayAdapter<T> {


        public MyAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        public MyAdapter(@NonNull Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        public MyAdapter(@NonNull Context context, int resource, @NonNull T[] objects) {
            super(context, resource, objects);
        }

        public MyAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull T[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public MyAdapter(@NonNull Context context, int resource, @NonNull List<T> objects) {
            super(context, resource, objects);
        }

        public MyAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<T> objects) {
            super(context, resource, textViewResourceId, objects);
        }
    }

}
