/*
 * Keeps one shared instance that shows and hides an on-screen keyboard fragment and sends that
 * keyboard's local broadcasts back to the listener given when it was shown. showKeyboard adds a
 * fragment only when none with the keyboard tag is attached. It gives the new fragment an
 * increasing instance id, stores the listener under that id and passes the id to the fragment as
 * an argument. Start and finish broadcasts that carry the id are reposted to the main looper and
 * sent to the matching listener. A finish broadcast also drops the entry for that id.
 */
package com.dalmenia.betdroid_lib.betslip.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.SparseArray;

import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;

public class KeyboardHelper {
    private static KeyboardHelper instance;
    public static int USUAL_KEYBOARD_TYPE = 1;
    public static int MAX_STAKE_KEYBOARD_TYPE = 2;

    /**
     * The instance is created on the first call only; later calls ignore their context, so the
     * receivers below are registered just once.
     */
    public static KeyboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new KeyboardHelper(context);
        }

        return instance;
    }

    private KeyboardHelper(Context context) {
        // One receiver handles both actions, and handleKeyboardBroadcastEvent tells them apart by
        // the action string.
        LocalBroadcastManager.getInstance(context).registerReceiver(keyboardEventsReceiver, new IntentFilter("action_keyboard_input_started"));
        LocalBroadcastManager.getInstance(context).registerReceiver(keyboardEventsReceiver, new IntentFilter("action_keyboard_input_finished"));
    }

    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    private BroadcastReceiver keyboardEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Posting to the main-looper handler makes the listener callbacks run on the UI
            // thread, after this onReceive call has returned.
            uiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleKeyboardBroadcastEvent(intent);
                }
            });
        }
    };

    /**
     * Last instance id handed out; ids start at 1 and grow by one for each keyboard fragment
     * created.
     */
    private int counter;

    /**
     * Maps an instance id to its listener; an entry is added in getKeyboardFragment and removed
     * only when a finish broadcast for that id arrives.
     */
    private SparseArray<KeyboardListener> listeners = new SparseArray<KeyboardListener>();

    public void showKeyboard(FragmentActivity activity, KeyboardParameters commonParameters, KeyboardListener listener) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment attachedKeyboard = fragmentManager.findFragmentByTag(KeyboardFragment.class.getName());

        // Only one keyboard at a time: when one is already attached, nothing is added and the new
        // listener is never registered.
        if (attachedKeyboard == null) {
            transaction.add(android.R.id.content, getKeyboardFragment(activity.getApplicationContext(), commonParameters, listener),
                    KeyboardFragment.class.getName());

            // Putting the add on the back stack lets hideKeyboard remove the keyboard by popping
            // it.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void hideKeyboard(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(KeyboardFragment.class.getName());

        if (fragment != null) {
            // Pops the top back stack entry, which is the keyboard's add when that was the last
            // transaction pushed.
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    private Fragment getKeyboardFragment(Context context, KeyboardParameters commonParameters, KeyboardListener listener) {
        // For example, the third keyboard created gets id 3, and its broadcasts must carry 3 in
        // "extra_instance_id_key" to reach this listener.
        int keyboardFragmentInstanceId = getKeyboardInstanceId();

        listeners.put(keyboardFragmentInstanceId, listener);

        Bundle arguments = new Bundle();
        arguments.putInt("extra_instance_id_key", keyboardFragmentInstanceId);
        arguments.putParcelable("extra_keyboard_params", commonParameters);

        Fragment fragment = null;
        // Keyboard type 1 selects the standard keyboard fragment and type 2 the max-stake keyboard
        // fragment.
        if (commonParameters.getKeyboardType() == USUAL_KEYBOARD_TYPE) {
            fragment = FragmentFactory.instantiateKeyboardFragment(context);
        } else if (commonParameters.getKeyboardType() == MAX_STAKE_KEYBOARD_TYPE) {
            fragment = FragmentFactory.instantiateMaxKeyboardFragment(context);
        }

        fragment.setArguments(arguments);

        return fragment;
    }

    private int getKeyboardInstanceId() {
        return ++counter;
    }

    private void handleKeyboardBroadcastEvent(Intent intent) {
        int instanceId = intent.getExtras().getInt("extra_instance_id_key");

        KeyboardListener listener = listeners.get(instanceId);

        // A start event only notifies the listener; its entry stays registered until the finish
        // event.
        if (intent.getAction().equals("action_keyboard_input_started")) {
            if (listener != null) {
                double initialValue = intent.getExtras().getDouble("extra_keyboard_initial_value");

                listener.onKeyboardStartInput(initialValue);
            }
        } else if (intent.getAction().equals("action_keyboard_input_finished")) {
            if (listener != null) {
                boolean canceled = intent.getExtras().getBoolean("extra_keyboard_input_canceled");
                double inputedValue = intent.getExtras().getDouble("extra_keyboard_entered_value");

                listener.onKeyboardEndInput(canceled, inputedValue);
            }

            // The id is removed even when no listener was found, so a repeated finish for the same
            // id reaches no one.
            listeners.remove(instanceId);
        }
    }

}
