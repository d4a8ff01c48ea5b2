/*
 * Shows a list of bank accounts in an alert dialog and forwards a tapped row to an item click
 * listener. getInstance stores the list in a static field that onCreateDialog later reads. The
 * listener comes from setOnItemClickListener or, when none is set by attach time, from
 * StatesListDialogFragment.hostListener.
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

import com.dalmenia.betdroid_lib.nativeNetwork.model.BankAccount;

import java.util.ArrayList;
import java.util.List;

public class BankAccountsListDialogFragment extends DialogFragment {
    private Application application;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Static, so the list is shared by every instance and is still set when the dialog is
     * recreated in the same process.
     */
    public static ArrayList<BankAccount> accounts;

    public BankAccountsListDialogFragment() {
    }

    public static String TAG = "DialogBankAccountsListFragment";

    public static BankAccountsListDialogFragment getInstance(List<BankAccount> data) {

        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        accounts = (ArrayList<BankAccount>) data;

        return new BankAccountsListDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without a listener set, as after recreation, the host takes the taps, as in the states list.
        if (onItemClickListener == null) {
            onItemClickListener = StatesListDialogFragment.hostListener(this, context);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ListView listView = new ListView(getActivity());
        String title = "Select Bank Account";
        builder.setTitle(title);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        application = getActivity().getApplication();
        // Rows show each BankAccount's toString text in the platform one-line layout, and a null
        // list shows as empty.
        ArrayAdapter<BankAccount> adapter = new ArrayAdapter<BankAccount>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1,
                accounts != null ? accounts : new ArrayList<BankAccount>());
        listView.setAdapter(adapter);
        // The listener is read once here, so setOnItemClickListener must run before the dialog is
        // created to take effect.
        listView.setOnItemClickListener(onItemClickListener);
        builder.setView(listView);
        return builder.create();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
