/*
 * Robolectric tests that a list dialog still sends a tapped row to its screen after the screen is
 * recreated. Host is an AppCompatActivity that records the tapped position in picked, which starts
 * at -1. Each test builds a dialog from two items, sets the current Host as its item-click
 * listener and calls tapSecondRowAfterRotation. That helper shows the dialog, recreates the
 * activity, finds the restored dialog by its TAG, searches its window for the ListView and taps
 * row 1. After recreate, controller.get() returns the new Host, so the value read is the field of
 * the new instance, not of the one first set as the listener.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid_lib.nativeNetwork.model.BankAccount;
import com.dalmenia.betdroid_lib.nativeNetwork.model.CountrySubdiv;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatesListDialogFragmentTest {

    /** A screen that shows the states list and takes the tapped state. */
    public static class Host extends AppCompatActivity implements AdapterView.OnItemClickListener {
        /**
         * Stays -1 unless onItemClick runs, so a tap that never reaches the new screen fails the
         * check for 1.
         */
        int picked = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompat dialogs and widgets need an AppCompat theme, and setting it before
            // super.onCreate makes it the activity's theme from the start.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            picked = position;
        }
    }

    @Test
    public void aStateTappedAfterRotationReachesTheScreen() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        ArrayList<CountrySubdiv> states = new ArrayList<>();
        for (String code : new String[]{"NJ", "NV"}) {
            CountrySubdiv state = new CountrySubdiv();
            state.setSubDivCode(code);
            states.add(state);
        }
        // Two states, NJ and NV, so row 1 exists to be tapped.
        StatesListDialogFragment dialog = StatesListDialogFragment.getInstance("State", states);
        dialog.setOnItemClickListener(controller.get());
        assertEquals(1, tapSecondRowAfterRotation(controller, dialog, StatesListDialogFragment.TAG));
    }

    @Test
    public void aBankAccountTappedAfterRotationReachesTheScreen() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        ArrayList<BankAccount> accounts = new ArrayList<>();
        for (String number : new String[]{"12345678", "87654321"}) {
            BankAccount account = new BankAccount();
            account.setCheckAccountNumber(number);
            accounts.add(account);
        }
        // Two accounts, so the second row (position 1) exists.
        BankAccountsListDialogFragment dialog = BankAccountsListDialogFragment.getInstance(accounts);
        dialog.setOnItemClickListener(controller.get());
        assertEquals(1, tapSecondRowAfterRotation(controller, dialog, BankAccountsListDialogFragment.TAG));
    }

    /** Shows the dialog, recreates the screen, taps the second row of the restored dialog: the row the screen took. */
    private static int tapSecondRowAfterRotation(ActivityController<Host> controller, DialogFragment dialog, String tag) {
        dialog.show(controller.get().getSupportFragmentManager(), tag);
        // Running the looper commits the show transaction, so the dialog is part of the saved
        // state when the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys the Host and builds a new one from saved state; the fragment manager restores
        // the dialog under the same tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
        // The restored dialog's list is found by walking its window's view tree from the decor
        // view.
        ListView list = findList(shown.requireDialog().getWindow().getDecorView());
        // performItemClick needs a row view, so the adapter builds one for position 1; id 1 is
        // passed along with it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        return controller.get().picked;
    }

    /**
     * A depth-first search that returns the first ListView found, checking the view itself before
     * its children in order, or null if the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
