/*
 * States provide an enter hook and an optional exit hook; a Machine tracks one active state and on
 * each switch exits the old one before entering the new.
 */
package com.ralvetro.gameserver;

import android.util.Log;

public class BasicStateMachine
{
    private BasicStateMachine() {}

    public static abstract class State
    {
        public abstract void enter();
        public void exit() {}

        public String toString() { return getClass().getSimpleName(); }
    }

    public static class Machine<T extends State>
    {
        private String CLASS_TAG = getClass().getSimpleName();

        public T activeState;

        /**
         * current is only compared with activeState to log a mismatch; the switch proceeds anyway,
         * and a null next leaves no active state.
         */
        public void switchToState(T current, T next)
        {
            if (activeState != current) {
                Log.e(CLASS_TAG, "switchToState: unexpected current state: "
                    + current + " , expected " + next);
            }

            Log.d(CLASS_TAG, "switchToState from: " + current + " to: " + next);

            if (activeState != null) { activeState.exit(); }

            activeState = next;

            if(activeState != null) { activeState.enter(); }
        }
    }
}
