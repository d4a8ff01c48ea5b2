/*
 * Keeps a local copy of the watchlist's event ids in step with the server through PosManager
 * calls, all run one at a time on a single worker thread. Add, remove and refresh each queue a
 * WatchlistTask that makes the request, updates the shared id set under that set's lock, reports
 * success to the caller's callback, and then notifies size-change listeners after a successful add
 * or remove, or after a refresh that changed the set. A set of queued and running tasks lets
 * getEventState report an event as waiting while a task for it is pending. A WatchlistUpdateTimer
 * built with a 30-second interval also queues refreshes that have no callback.
 */
package com.dalmenia.betdroid_lib.watchlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.HandlerBasedTimer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class WatchlistFacadeImpl implements WatchlistFacade {

    private final static int AUTO_UPDATE_INTERVAL = 30000;

    /**
     * Guarded by this object's monitor: both listener methods and notifyAboutListChanges are
     * synchronized, so another thread cannot modify the list while it is being iterated.
     */
    private final List<OnListChangeListener> listChangeListeners = new ArrayList<OnListChangeListener>();

    /**
     * Local copy of the server's ids; every read and write of it locks on the set itself.
     */
    private final Set<String> eventIdsInWatchlist = new HashSet<String>();

    /**
     * Tasks handed to the executor and not yet finished, queued ones included; execute fills it
     * and afterExecute empties it, always under the set's own lock.
     */
    private final Set<Runnable> incompleteTasks = new HashSet<Runnable>();

    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    private final ExecutorService executorService;
    {
        executorService = getExecutorService();
    }

    private static void log(String message) {
    }

    /**
     * When executeInUiThread is false the callback runs on the calling thread, which for the tasks
     * here is the worker thread; a null callback is skipped.
     */
    private void executeCallback(final OperationCallback callback,
            boolean executeInUiThread, final boolean isOperationSuccessfulyCompleted) {
        if (callback != null) {
            if (executeInUiThread) {
                uiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(isOperationSuccessfulyCompleted);
                    }
                });
            } else {
                callback.onComplete(isOperationSuccessfulyCompleted);
            }
        }
    }

    private synchronized void notifyAboutListChanges(int oldSize, int newSize) {
        for (OnListChangeListener listener : listChangeListeners) {
            listener.onListChanged(oldSize, newSize);
        }
    }

    /**
     * Replaces the stored ids only when the new set differs by equals, and returns whether it did;
     * the nested lock is reentrant when performUpdate already holds it. Example: stored {a, b}
     * with server {b, a} gives false and no change, while server {a} gives true and leaves {a}.
     */
    private boolean compareAndSetNewEventIds(Set<String> eventIds) {
        synchronized (eventIdsInWatchlist) {
            boolean changed = !eventIdsInWatchlist.equals(eventIds);
            if (changed) {
                eventIdsInWatchlist.clear();
                eventIdsInWatchlist.addAll(eventIds);
            }
            return changed;
        }
    }

    @Override
    public synchronized void addEvent(final String eventId,
            final boolean executeCallbackInUiThread,
            final OperationCallback callback) {
        executorService.execute(new WatchlistTask(eventId) {
            @Override
            public void run() {
                // The limit is checked on the worker thread, so queued adds see each other's
                // results: with 29 ids and two adds queued, the first brings the count to 30 and
                // the second fails without a server request.
                if (getEventsCount() >= MAX_EVENTS_COUNT) {
                    executeCallback(callback, executeCallbackInUiThread, false);
                } else {
                    boolean eventWasAdded = false;
                    try {
                        PosManager.instance().addEventToWatchlist(eventId);
                        // Reached only when the server call returned without throwing; an
                        // HttpConnectionError or ResponseError leaves this false.
                        eventWasAdded = true;
                    } catch (HttpConnectionError err) {
                        log(err.toString());
                    } catch (ResponseError err) {
                        log(err.toString());
                    }
                    int oldWatchlistSize = 0;
                    int newWatchlistSize = 0;
                    if (eventWasAdded) {
                        synchronized (eventIdsInWatchlist) {
                            oldWatchlistSize = eventIdsInWatchlist.size();
                            // Both sizes are read under the same lock as the add; adding an id
                            // that is already present leaves the two sizes equal, and listeners
                            // are still notified.
                            eventIdsInWatchlist.add(eventId);
                            newWatchlistSize = eventIdsInWatchlist.size();
                        }
                    }
                    // The caller's callback runs before the listeners are notified.
                    executeCallback(callback, executeCallbackInUiThread,
                            eventWasAdded);
                    if (eventWasAdded) {
                        notifyAboutListChanges(oldWatchlistSize,
                                newWatchlistSize);
                    }
                }
            }
        });
    }

    @Override
    public synchronized void removeEvent(final String eventId,
            final boolean executeCallbackInUiThread,
            final OperationCallback callback) {
        executorService.execute(new WatchlistTask(eventId) {
            @Override
            public void run() {
                // Same flow as addEvent without a size limit: the local set changes only after the
                // server call succeeds.
                boolean eventWasRemoved = false;
                try {
                    PosManager.instance().removeEventFromWatchlist(eventId);
                    eventWasRemoved = true;
                } catch (HttpConnectionError err) {
                    log(err.toString());
                } catch (ResponseError err) {
                    log(err.toString());
                }
                int oldWatchlistSize = 0;
                int newWatchlistSize = 0;
                if (eventWasRemoved) {
                    synchronized (eventIdsInWatchlist) {
                        oldWatchlistSize = eventIdsInWatchlist.size();
                        eventIdsInWatchlist.remove(eventId);
                        newWatchlistSize = eventIdsInWatchlist.size();
                    }
                }
                executeCallback(callback, executeCallbackInUiThread,
                        eventWasRemoved);
                if (eventWasRemoved) {
                    notifyAboutListChanges(oldWatchlistSize, newWatchlistSize);
                }

            }
        });
    }

    /**
     * Built in an instance initializer with a task that queues a refresh that has no callback and
     * no UI-thread delivery.
     */
    private final HandlerBasedTimer updateTimer;
    {
        updateTimer = new WatchlistUpdateTimer(AUTO_UPDATE_INTERVAL,
                new Runnable() {
                    @Override
                    public void run() {
                        performUpdate(false, null);
                    }

                });
    }

    @Override
    public synchronized void requestUpdate(final boolean executeCallbackInUiThread,
            final OperationCallback callback) {

        updateTimer.resetUpdateInterval();

        // Shares performUpdate with the timer; only this path passes in a caller's callback.
        performUpdate(executeCallbackInUiThread, callback);
    }

    private void performUpdate(final boolean executeCallbackInUiThread,
            final OperationCallback callback) {
        executorService.execute(new WatchlistTask(WatchlistTask.EVENT_ID_UNDEFINED) {
            @Override
            public void run() {

                boolean updateRequestWasPerformed = false;
                boolean isNewIdsDifferentToContained = false;
                String[] newEventIds = Empty.STRING_ARRAY;
                try {
                    newEventIds = PosManager.instance().getEventsIDsFromWatchlist();
                    updateRequestWasPerformed = true;
                } catch (HttpConnectionError err) {
                    log(err.toString());
                } catch (ResponseError err) {
                    log(err.toString());
                } catch (JSONException e) {
                    log(e.toString());
                }

                int oldWatchlistSize = 0;
                int newWatchlistSize = 0;
                if (updateRequestWasPerformed) {
                    synchronized (eventIdsInWatchlist) {
                        // Turning the array into a set drops duplicate ids and makes the
                        // comparison independent of order.
                        Set<String> eventIdsSet = new HashSet<String>();
                        Collections.addAll(eventIdsSet, newEventIds);
                        oldWatchlistSize = eventIdsInWatchlist.size();
                        isNewIdsDifferentToContained = compareAndSetNewEventIds(eventIdsSet);
                        newWatchlistSize = eventIdsInWatchlist.size();
                    }
                }

                // Success here means the request went through, whether or not the ids changed;
                // listeners hear only about actual changes.
                executeCallback(callback, executeCallbackInUiThread,
                        updateRequestWasPerformed);
                if (isNewIdsDifferentToContained) {
                    notifyAboutListChanges(oldWatchlistSize, newWatchlistSize);
                }
            }
        });
    }

    @Override
    public synchronized String[] getEventsIds() {
        synchronized (eventIdsInWatchlist) {
            // Returns a new array, so later changes to the set do not show up in it.
            return eventIdsInWatchlist.toArray(new String[0]);
        }
    }

    @Override
    public synchronized int getEventsCount() {
        synchronized (eventIdsInWatchlist) {
            return eventIdsInWatchlist.size();
        }
    }

    @Override
    public synchronized EventState getEventState(String eventId) {
        EventState state;
        boolean isTaskWithThisEventInProgress;
        // A queued or running task for this id takes priority over membership, so the state stays
        // WAITING_PROCESSING until afterExecute has removed that task.
        synchronized (incompleteTasks) {
            isTaskWithThisEventInProgress = isContainedTaskWithEventId(
                    incompleteTasks, eventId);
        }
        if (isTaskWithThisEventInProgress) {
            state = EventState.WAITING_PROCESSING;
        } else {
            synchronized (eventIdsInWatchlist) {
                if (eventIdsInWatchlist.contains(eventId)) {
                    state = EventState.CONTAINED_IN_WATCHLIST;
                } else {
                    state = EventState.ABSENT_IN_WATCHLIST;
                }
            }
        }
        return state;
    }

    /**
     * Linear scan matching tasks by associated id with equals; runnables that are not
     * WatchlistTask instances are ignored, and refresh tasks carry EVENT_ID_UNDEFINED instead of
     * an event id.
     */
    private static boolean isContainedTaskWithEventId(
            Collection<? extends Runnable> collection, String eventId) {
        boolean found = false;

        for (Runnable currentRunnable : collection) {
            if (currentRunnable instanceof WatchlistTask) {
                WatchlistTask currentWatchlistTask = (WatchlistTask) currentRunnable;
                String associatedEventId = currentWatchlistTask
                        .getAssociatedEventId();
                if (associatedEventId.equals(eventId)) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    @Override
    public synchronized void addOnListChangeListener(
            OnListChangeListener listener) {
        // Null listeners and listeners already registered (by equals) are ignored, so each
        // listener is notified at most once per change.
        if (listener != null && !listChangeListeners.contains(listener)) {
            listChangeListeners.add(listener);
        }
    }

    @Override
    public synchronized void removeOnListChangeListener(
            OnListChangeListener listener) {
        listChangeListeners.remove(listener);
    }

    /**
     * The broadcaster is always the first listener, and its constructor has already sent a sticky
     * broadcast with sizes 0 and 0.
     */
    public WatchlistFacadeImpl(Context context) {
        addOnListChangeListener(new WatchlistBroadcaster(context));
    }

    private ExecutorService getExecutorService() {
        // One core and one maximum thread with an unbounded FIFO queue: tasks run one after
        // another in submission order and are never rejected for lack of capacity.
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>()) {
            @Override
            public void execute(Runnable command) {
                synchronized (incompleteTasks) {
                    // Registered before super.execute, so the task counts as pending even if the
                    // worker picks it up at once.
                    incompleteTasks.add(command);
                }
                super.execute(command);
            }

            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                // afterExecute runs on the worker thread after run returns or throws, so a
                // finished task always leaves the set.
                synchronized (incompleteTasks) {
                    incompleteTasks.remove(r);
                }
                super.afterExecute(r, t);
            }
        };
    }

}
