/*
 * Sends and receives in-process broadcasts through LocalBroadcastManager, pairing each Event with
 * an action string and the extra name that carries its payload. Senders choose a sendBroadcast
 * overload by payload type and store the payload under the event's mParamName. A Receiver subclass
 * lists the events it wants; its constructor builds the IntentFilter that registerReceiver uses.
 * onReceive then routes each matching intent to the onActionDataReceive overload set by that
 * event's extra name.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;

public final class Broadcast {

    public static final String ACTION_BET_PLACEMENT_STARTED = "action_on_bet_placement_started";

    public static final String ACTION_BET_PLACEMENT_FINISHED = "action_on_bet_placement_finished";

    public static final String ACTION_BET_PLACEMENT_PENDING_FINISHED = "action_on_bet_placement_pending_finished";

    public static final String ACTION_MY_BETS_UPDATED = "action_my_bets_updated";

    public static final String ACTION_MY_BALANCE_UPDATED = "action_my_balance_updated";

    public static final String ACTION_BETSLIP_COUNT_CHANGED = "intent.action.betslip.counter.changed";

    private static final String BETSLIP_COUNT_CHANGES_DATA = "intent.extra.new.betslip.size";

    public static final String ACTION_BETSLIP_CHANGED = "intent.action.betslip.changed";

    /**
     * Same action string as ACTION_BETSLIP_COUNT_CHANGED under a second name.
     */
    public static final String ACTION_BETSLIP_COUNTER_CHANGED = ACTION_BETSLIP_COUNT_CHANGED;

    public static final String BETSLIP_CHANGED_EXTRA_OLD_SIZE = "intent.extra.old.betslip.size";

    /**
     * Same key under which BETSLIP_COUNT_CHANGED events carry their Parcelable.
     */
    public static final String BETSLIP_CHANGED_EXTRA_NEW_SIZE = BETSLIP_COUNT_CHANGES_DATA;

    public static final String BETSLIP_CHANGED_EXTRA_DATA = "intent.extra.betslip.data";

    public static final String ACTION_WATCHLIST_CHANGED = "intent.action.watchlist.changed";

    public static final String WATCHLIST_CHANGED_EXTRA_OLD_SIZE = "intent.extra.old.watchlist.size";

    public static final String WATCHLIST_CHANGED_EXTRA_NEW_SIZE = "intent.extra.new.watchlist.size";

    private static final String BET_PLACEMENT_REQUEST = "bet_placement_request";

    private static final String BET_PLACEMENT_RESPONSE = "bet_placement_response";

    private static final String USER_BALANCE_VALUES = "user_balance_value_and_currency";

    public static final String STAUTS_TRUE = "status_true";

    public static final String TRUE = "true";


    /**
     * Sends the action alone, with no extra.
     */
    public static void sendBroadcast(Context context, Event evt) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(evt.mAction));
    }
    /**
     * A Receiver reads the extra back with the type its switch expects for that name, so the
     * overload chosen must match the event, e.g. Parcelable for BETSLIP_COUNT_CHANGED.
     */
    public static void sendBroadcast(Context context, Event evt, Parcelable data) {
        Intent intent = new Intent(evt.mAction);
        intent.putExtra(evt.mParamName, data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Serializable fits the three bet-placement events, which are read with getSerializableExtra.
     */
    public static void sendBroadcast(Context context, Event evt, Serializable data) {
        Intent intent = new Intent(evt.mAction);
        intent.putExtra(evt.mParamName, data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The varargs arrive as a String[] extra, which Receiver reads as a CharSequence array for
     * MY_BALANCE_UPDATED.
     */
    public static void sendBroadcast(Context context, Event evt, String... data) {
        Intent intent = new Intent(evt.mAction);
        intent.putExtra(evt.mParamName, data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendBroadcast(Context context, Event evt, int[] data) {
        Intent intent = new Intent(evt.mAction);
        intent.putExtra(evt.mParamName, data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Uses the filter built in the Receiver's constructor, so only its listed events arrive.
     */
    public static void registerReceiver(Context context, Receiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, receiver.mFilter);
    }

    /**
     * For a plain BroadcastReceiver: builds a filter with one action and delivers the raw intent.
     */
    public static void registerReceiverFor(Context context, BroadcastReceiver receiver, Event event) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(event.mAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Removes every filter this receiver was registered with, whichever register method added it.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * The extra name in each constant also decides how Receiver reads the payload.
     */
    public enum Event {
        BETSLIP_COUNT_CHANGED(ACTION_BETSLIP_COUNT_CHANGED, BETSLIP_COUNT_CHANGES_DATA),
        BET_PLACEMENT_STARTED(ACTION_BET_PLACEMENT_STARTED,BET_PLACEMENT_REQUEST),
        BET_PLACEMENT_FINISHED(ACTION_BET_PLACEMENT_FINISHED,BET_PLACEMENT_RESPONSE),
        /** A pending bet's result, once the pending-bet check has an answer. */
        BET_PLACEMENT_PENDING_FINISHED(ACTION_BET_PLACEMENT_PENDING_FINISHED, BET_PLACEMENT_RESPONSE),
        MY_BALANCE_UPDATED(ACTION_MY_BALANCE_UPDATED, USER_BALANCE_VALUES),
        MY_BETS_UPDATED(ACTION_MY_BETS_UPDATED, "");

        public final String mAction;
        public final String mParamName;


        Event(String action, String paramName) {
            mAction = action;
            mParamName = paramName;

        }
    }

    /**
     * Subclasses override only the onActionDataReceive overloads that fit their events' payload
     * types; the others stay empty.
     */
    public static abstract class Receiver extends BroadcastReceiver {
        public final Event[] mEvents;
        public final IntentFilter mFilter;

        /**
         * The filter is built once here from each listed event's action.
         */
        public Receiver(Event... events) {
            mEvents = events;
            mFilter = new IntentFilter();
            final int l = mEvents.length;
            for (int i = 0; i < l; ++i) {
                mFilter.addAction(mEvents[i].mAction);
            }
        }

        /**
         * Because this is final, subclasses get data only through the onActionDataReceive
         * overloads. Each listed event whose action equals the intent's action triggers a
         * callback, so listing one event twice delivers it twice. Example:
         * ACTION_BET_PLACEMENT_FINISHED matches BET_PLACEMENT_FINISHED, whose extra name leads to
         * getSerializableExtra and the Serializable overload.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            String paramName;
            for (Event event : mEvents ) {
                if (!event.mAction.equals(intent.getAction())) {
                    continue;
                }
                paramName = event.mParamName;
                switch (paramName) {
                    case BETSLIP_COUNT_CHANGES_DATA:
                        // The cast selects the Parcelable overload rather than the Serializable
                        // one.
                        onActionDataReceive(event, (Parcelable) intent.getParcelableExtra(event.mParamName));
                        break;
                    case BET_PLACEMENT_REQUEST:
                    case BET_PLACEMENT_RESPONSE:
                        onActionDataReceive(event, intent.getSerializableExtra(event.mParamName));
                        break;
                    case USER_BALANCE_VALUES:
                        // A String[] extra from the varargs sender is read back here as
                        // CharSequence[].
                        onActionDataReceive(event, intent.getCharSequenceArrayExtra(event.mParamName));
                        break;
                }
            }
        }

        public void onActionDataReceive(@NonNull Event event, @Nullable Parcelable data) {

        }

        public void onActionDataReceive(@NonNull Event event, @Nullable Serializable data) {
        }

        public void onActionDataReceive(@NonNull Event event, @Nullable CharSequence[] data) {
        }



    }

}
