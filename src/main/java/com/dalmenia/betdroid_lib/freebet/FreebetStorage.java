/*
 * Holds the current user's free bets in memory, each wrapped with a selection state and a bet
 * placement state, together with the enabled and activated flags. Server results arrive through
 * update or postUpdate, which match entries by id, drop entries that are missing from the input
 * and re-sort. The selection and bet placement methods change a wrapper's states. Most reads and
 * writes are meant for the main thread, as checked by Preconditions.checkUiThread, and the post
 * and notify methods move there through a main-looper Handler. Each change reaches registered
 * listeners as a posted onFreebetStorageChange, so callbacks run after the changing call returns.
 */
package com.dalmenia.betdroid_lib.freebet;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FreebetStorage {

    /**
     * Registered listeners; a listener added twice is notified twice, because ArrayList.add does
     * not reject duplicates.
     */
    private final List<FreebetStorageChangeListener> listeners = new ArrayList<>();
    /**
     * This Handler on the main looper moves off-thread calls onto the main thread and also defers
     * listener callbacks.
     */
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * The wrappers are re-sorted by their natural order after each changing update. Entries whose
     * placement is COMPLETED stay here but are hidden from toList, getCount and isEmpty.
     */
    private final List<FreeBetWrapper> freeBetWrappers = new ArrayList<>();
    /**
     * Held in memory only and true by default, unlike the activated flag, which lives in Prefs.
     */
    private boolean isFreebetsEnabled = true;

    public void addChangeListener(FreebetStorageChangeListener listener) {
        Preconditions.checkUiThread();
        listeners.add(listener);
    }

    public void removeChangeListener(FreebetStorageChangeListener listener) {
        Preconditions.checkUiThread();
        listeners.remove(listener);
    }

    public void clear() {
        Preconditions.checkUiThread();
        // Listeners are notified only when something was removed, so clearing an empty storage
        // produces no callback.
        if (!freeBetWrappers.isEmpty()) {
            freeBetWrappers.clear();
            notifyChangeListeners();
        }
    }

    /**
     * For callers off the main thread; the clear runs on a later main-thread pass.
     */
    public void postClear() {
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                clear();
            }
        });
    }

    @Nullable
    public FreeBet getSelectedFreebet() {
        Preconditions.checkUiThread();
        // Returns the first wrapper in SELECTED state, including a completed one; markAsSelected
        // resets the previous selection before setting a new one.
        for (FreeBetWrapper wrapper : freeBetWrappers) {
            if (wrapper.getFreebetState() == FreeBetState.SELECTED) {
                return wrapper.getFreeBet();
            }
        }
        return null;
    }

    public int getCount() {
        Preconditions.checkUiThread();
        return countOfFreebetsAccessibleForUser();
    }

    /**
     * Counts the wrappers whose bet placement is not COMPLETED; for example, three stored with one
     * COMPLETED gives 2.
     */
    private int countOfFreebetsAccessibleForUser() {
        int count = 0;
        for (FreeBetWrapper wrapper : freeBetWrappers) {
            if (isFreebetAccessibleForUser(wrapper)) {
                count++;
            }
        }
        return count;
    }

    public boolean isEmpty() {
        Preconditions.checkUiThread();
        return this.countOfFreebetsAccessibleForUser() <= 0;
    }

    @Nullable
    public FreeBet findByCode(long code) {
        // Searches only accessible free bets via toList, so a code whose placement has completed
        // returns null.
        return findFreebetWithCode(code, toList());
    }

    public List<FreeBet> toList() {
        Preconditions.checkUiThread();
        // A new list is built on each call, in sorted wrapper order, so callers can modify it
        // without touching the storage.
        List<FreeBet> list = new ArrayList<>();
        for (FreeBetWrapper wrapper : freeBetWrappers) {
            if (isFreebetAccessibleForUser(wrapper)) {
                list.add(wrapper.getFreeBet());
            }
        }
        return list;
    }

    public void postUpdate(final Collection<FreeBet> updatedFreebets) {
        // Null is dropped before posting; the collection itself is read later on the main thread
        // and is not copied here.
        if (updatedFreebets == null) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                update(updatedFreebets);
            }
        });
    }

    public void update(Collection<FreeBet> updatedFreebets) {
        Preconditions.checkUiThread();
        if (updatedFreebets == null) {
            return;
        }

        // local variable which indicates whether data in storage changed or not
        boolean dataChanged = false;

        // Add or update storage by updated freebets:
        for (FreeBet newFreebet : updatedFreebets) {
            // Matching is by id. A known id gets the new FreeBet object, keeps its selection state
            // and has a COMPLETED placement cleared, so the bet becomes visible again. An unknown
            // id is appended as DEFAULT with no placement state.
            FreeBetWrapper wrapperFromStorage = findWrapperForFreebet(freeBetWrappers, newFreebet);
            if (wrapperFromStorage == null) {
                freeBetWrappers.add(new FreeBetWrapper(newFreebet, FreeBetState.DEFAULT, null));
            } else {
                wrapperFromStorage.setFreeBet(newFreebet);
                if (wrapperFromStorage.getBetplacementState() == BetplacementState.COMPLETED) {
                    wrapperFromStorage.setBetplacementState(null);
                }
            }
            // Any non-empty input counts as a change, even if the data is identical, so every such
            // update sorts and notifies.
            dataChanged = true;
        }

        // Remove from storage all freebets which are absent in updated freebets:
        for (Iterator<FreeBetWrapper> iterator = freeBetWrappers.iterator(); iterator.hasNext(); ) {
            FreeBetWrapper wrapperFromStorage = iterator.next();
            if (findFreebetWithId(wrapperFromStorage.getFreeBet().getId(), updatedFreebets) == null) {
                iterator.remove();
                dataChanged = true;
            }
        }

        if (dataChanged) {
            // Sort wrappers:
            Collections.sort(freeBetWrappers);

            // Notify listeners about change:
            notifyChangeListeners();
        }
    }

    public void markAsSelected(FreeBet freebet) {
        // The previously selected bet is reset first, so only the new one ends up SELECTED. This
        // can notify twice: passing the bet that is already selected flips it to DEFAULT and back.
        FreeBet selectedFreebet = getSelectedFreebet();
        if (selectedFreebet != null) {
            setFreebetState(selectedFreebet, FreeBetState.DEFAULT);
        }
        setFreebetState(freebet, FreeBetState.SELECTED);
    }

    public void markAsDefault(FreeBet freebet) {
        setFreebetState(freebet, FreeBetState.DEFAULT);
    }

    /**
     * Null is ignored, and the state change happens on a later main-thread pass through the
     * handler.
     */
    public void notifyBetplacementPending(final FreeBet freebet) {
        if (freebet == null) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                setBetplacementPendingState(freebet);
            }
        });
    }

    public void notifyBetplacementStart(final FreeBet freeBet) {
        if (freeBet == null) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                setBetplacementStartState(freeBet);
            }
        });
    }

    /**
     * Success marks the placement COMPLETED, which hides the bet from toList until a later update
     * contains its id again; failure clears the placement state instead.
     */
    public void notifyBetplacementEnd(final FreeBet freeBet, final boolean succussfull) {
        if (freeBet == null) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (succussfull) {
                    setBetplacementEndState(freeBet);
                } else {
                    resetBetplacementState(freeBet);
                }
            }
        });
    }

    private void setFreebetState(FreeBet freebet, FreeBetState freeBetState) {
        Preconditions.checkUiThread();
        if (freebet == null) {
            return;
        }

        // Every wrapper with a matching id is updated, and listeners are notified once for each
        // wrapper whose state actually differed; an id that is not stored changes nothing.
        boolean changed;
        for (FreeBetWrapper wrapper : freeBetWrappers) {
            if (freebet.getId() == wrapper.getFreeBet().getId()) {
                changed = wrapper.getFreebetState() != freeBetState;
                wrapper.setFreebetState(freeBetState);
                if (changed) {
                    notifyChangeListeners();
                }
            }
        }
    }

    private void setBetplacementPendingState(FreeBet freebet) {
        setBetplacementState(freebet, BetplacementState.PENDING);
    }

    private void setBetplacementStartState(FreeBet freebet) {
        setBetplacementState(freebet, BetplacementState.STARTED);
    }

    private void setBetplacementEndState(FreeBet freebet) {
        setBetplacementState(freebet, BetplacementState.COMPLETED);
    }

    private void resetBetplacementState(FreeBet freebet) {
        setBetplacementState(freebet, null);
    }

    /**
     * Uses the same id matching and notify-on-change rule as setFreebetState, applied to the bet
     * placement state; null clears it.
     */
    private void setBetplacementState(FreeBet freebet, BetplacementState betplacementState) {
        Preconditions.checkUiThread();
        if (freebet == null) {
            return;
        }

        boolean changed;
        for (FreeBetWrapper wrapper : freeBetWrappers) {
            if (freebet.getId() == wrapper.getFreeBet().getId()) {
                changed = wrapper.getBetplacementState() != betplacementState;
                wrapper.setBetplacementState(betplacementState);
                if (changed) {
                    notifyChangeListeners();
                }
            }
        }
    }

    public boolean isFreebetsEnabled() {
        return isFreebetsEnabled;
    }

    public void setFreebetsEnabled(boolean isFreebetsEnabled) {
        this.isFreebetsEnabled = isFreebetsEnabled;
    }

    public boolean isFreebetsActivated() {
        return Prefs.isFreebetsActivated();
    }

    public void setFreebetsActivated(boolean freebetsActivated) {
        // Writes Prefs and notifies only when the stored value differs, so repeating the current
        // value does nothing.
        if (freebetsActivated != isFreebetsActivated()) {
            Prefs.setFreebetsActivated(freebetsActivated);
            notifyChangeListeners();
        }
    }

    private boolean isFreebetAccessibleForUser(FreeBetWrapper wrapper) {
        return wrapper.getBetplacementState() != BetplacementState.COMPLETED;
    }

    /**
     * Each listener is captured when its callback is posted, so a listener removed after this call
     * still receives the pending callback.
     */
    private void notifyChangeListeners() {
        for (final FreebetStorageChangeListener listener : listeners) {
            uiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFreebetStorageChange();
                }
            });
        }
    }

    @Nullable
    private FreeBet findFreebetWithId(long id, Collection<FreeBet> freeBets) {
        for (FreeBet freeBet : freeBets) {
            if (freeBet.getId() == id) {
                return freeBet;
            }
        }
        return null;
    }

    @Nullable
    private FreeBetWrapper findWrapperForFreebet(Collection<FreeBetWrapper> wrappers, FreeBet freeBet) {
        for (FreeBetWrapper wrapper : wrappers) {
            if (freeBet.getId() == wrapper.getFreeBet().getId()) {
                return wrapper;
            }
        }
        return null;
    }

    @Nullable
    private FreeBet findFreebetWithCode(long code, Collection<FreeBet> freeBets) {
        for (FreeBet freeBet : freeBets) {
            if (freeBet.getCode() == code) {
                return freeBet;
            }
        }
        return null;
    }

    /**
     * Compares by id only, so a different FreeBet object with the same id counts as contained; a
     * null list or a null bet gives false.
     */
    public static boolean listContainsFreebet(List<FreeBet> freeBetList, FreeBet freeBet) {
        if (freeBetList == null || freeBet == null) {
            return false;
        }
        for (int i = 0; i < freeBetList.size(); i++) {
            if (freeBetList.get(i).getId() == freeBet.getId()) {
                return true;
            }
        }
        return false;
    }
}
