/*
 * Keeps the user's favourites in one static list of fifteen slots, loaded at class load from
 * preferences, or from the brand's default favourites when that fails, and padded with empty
 * slots. A star click reaches manageFavourites, which either blanks and compacts the matching slot
 * or fills the first free one. It records that favourite as in progress and starts an
 * UploadFavouritesTask that posts a snapshot of the list. When the task ends it clears the
 * in-progress marker and notifies listeners, and setStarState uses that marker to show a spinner
 * instead of the star. fillWIthOverview enriches a list with server overview data off the main
 * thread and may rename entries and upload again.
 */
package com.dalmenia.betdroid_lib.favourites;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AsyncTask2;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;
import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state and behaviour are static, so every caller in the process shares one favourites list,
 * one listener list and one in-progress marker.
 */
@SuppressWarnings({"rawtypes", "unchecked", "StaticFieldLeak"})
public class UserFavourites
{
    // Prefix of every slot key and the filter parseFavouritesList applies to server settings;
    // createListKey appends a one-based number, e.g. "favourite01".
    public static final String FAVOURITE = "favourite";
    // Slot count: fillWithEmpty pads lists up to it, and collapseList reads exactly this many
    // indexes, so the list must hold at least fifteen entries when collapseList runs.
    public static final int MAX_FAVOURITES = 15;
    private static UFArrayList mFavourites = getListFromPrefs();
    private static View.OnClickListener mOnClickListener = new OnFavouritesClickListener();
    private static List<FavouritesListener> mListeners = new ArrayList<>();
    // Favourite whose upload is pending; add and remove return early while it reports isExist, and
    // every task end resets it to a fresh Favourite.
    private static Favourite mProceedingFavourite = new Favourite();

    public static List<FavouritesListener> getListeners()
    {
        return mListeners;
    }

    // Fills the passed slot object in place; manageFavourites passes the free cell from the shared
    // list, so the list already holds the new entry when the task constructor snapshots it.
    public static void addFavourite(String name, long sportId, int leagueId, Favourite.Type type, Favourite favourite, View progress, View star)
    {
        if (mProceedingFavourite.isExist())
        {
            return;
        }
        favourite.setType(type);
        favourite.setLanguageID(BwinLanguage.getBwinLanguageCode());
        favourite.setSportID(sportId);
        favourite.setLeagueID(leagueId);
        favourite.setName(name);

        // A copy, so the marker keeps the added values even if the slot is later changed;
        // setStarState compares stars against it to show the spinner.
        mProceedingFavourite = new Favourite(favourite);
        Tracker.handleAddToFavourites(favourite);
        Prefs.setIsDefaultFavorites(false);

        new UploadFavouritesTask(progress, star)
        {
            @Override
            public void onEndRequest(Boolean aBoolean)
            {
                // The base call clears the marker and notifies list listeners before the
                // per-favourite callbacks run, so those callbacks already see no favourite in
                // progress.
                super.onEndRequest(aBoolean);
                for (FavouritesListener favouritesListener : getListeners())
                {
                    favouritesListener.onFavoriteAddingRequestFinished(favourite, aBoolean);
                }
                Prefs.markUserTriedFavorites();
            }
        }.execute();
    }

    public static void setProceedingFavourite(Favourite proceedingFavourite)
    {
        UserFavourites.mProceedingFavourite = proceedingFavourite;
    }

    // Toggle entry point used by the star click listener: removes the favourite if an equal one is
    // listed, otherwise adds it.
    public static void manageFavourite(View progress, View star, Favourite changeableFavourite)
    {
        manageFavourites(progress, star, changeableFavourite);
    }

    // Keeps the first of each group of items that hasEquals treats as equal, then writes the
    // result back into the caller's list so references to it see the change; every member must be
    // a Favourite.
    private static void clearDuplicatedItems(List<UFSportsListMember> list)
    {
        UFArrayList tmpList = new UFArrayList();
        for (UFSportsListMember item : list)
        {
            if (!tmpList.hasEquals((Favourite) item))
            {
                tmpList.add(item);
            }
        }
        // Removing duplicates can leave fewer than fifteen items, so empty slots are appended to
        // restore the fixed slot count.
        fillWithEmpty(tmpList);
        list.clear();
        list.addAll(tmpList);
    }

    public static void clearFavourites()
    {
        // The list is persisted before the upload task is built, so a task built off the main
        // thread, whose snapshot comes from preferences, also sees the cleared list.
        mFavourites = fillWithEmpty(new UFArrayList());
        updatePreferences();
        new UploadFavouritesTask().execute();
        Prefs.setIsDefaultFavorites(false);
    }

    // Moves existing favourites to the front and renumbers them: with slots 2 and 5 filled, the
    // result is favourite01 and favourite02 followed by thirteen empty slots starting at
    // favourite03. Each kept item is a new copy, so objects held elsewhere, such as star tags, are
    // no longer list members.
    private static void collapseList()
    {
        UFArrayList tmpList = new UFArrayList();
        for (int i = 0; i < MAX_FAVOURITES; i++)
        {
            UFSportsListMember item = mFavourites.get(i);
            if (item.isExist())
            {
                Favourite favourite = new Favourite((Favourite) item);
                favourite.setKey(createListKey(tmpList.size(), 0));
                tmpList.add(favourite);
            }
        }
        mFavourites = fillWithEmpty(tmpList);
    }

    // The zero pad depends on key alone while the number is key + 1 + numExistedItems: (0, 0)
    // gives "favourite01", (0, 2) gives "favourite03" and (10, 0) gives "favourite11".
    private static String createListKey(int key, int numExistedItems)
    {
        return UserFavourites.FAVOURITE + (key < 10 ? "0" : "") + ("" + (key + 1 + numExistedItems));
    }

    // Only existing slots are sent; their favourite strings are also the keys of the overview map
    // read back in fillWIthOverview.
    private static String createOverviewRequestData(List<UFSportsListMember> list)
    {
        JSONArray jArray = new JSONArray();
        for (UFSportsListMember favourite : list)
        {
            if (favourite.isExist())
            {
                jArray.put(favourite.getFavouriteString());
            }
        }
        return jArray.toString();
    }

    // Takes everything after the comma that findNthIndexOf locates for n = 4, so a name that
    // itself contains commas is kept whole, unlike the tokenized fields; any failure gives an
    // empty name.
    private static String extractFavouriteName(String value)
    {
        try
        {
            int pos = StringHelper.findNthIndexOf(value, ",", 4) + 1;
            return value.substring(pos);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static void fillWIthOverview(List<UFSportsListMember> list)
    {
        // Returns at once on the main thread, because the overview request below runs
        // synchronously, and returns when no slot is filled.
        if (AppHelper.isMainThread(Thread.currentThread()) || isEmptyFavourites(list))
        {
            return;
        }
        // The lowered priority stays on the calling thread after this method returns.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        String requestData = createOverviewRequestData(list);
        Map<String, Favourite.Overview> mapFavourites = SearchManager.instance().getFavouritesOverview(requestData);
        boolean recommendRename = false;
        // Entries are updated in place, and only overview fields that are non-null overwrite the
        // favourite's values.
        for (UFSportsListMember favourite : list)
        {
            if (!favourite.isExist())
            {
                continue;
            }
            String key = favourite.getFavouriteString();
            if (mapFavourites.containsKey(key))
            {
                Favourite.Overview favouriteOverview = mapFavourites.get(key);
                if (favouriteOverview.isLive != null)
                {
                    favourite.setLive(favouriteOverview.isLive);
                }
                if (favouriteOverview.eventsCount != null)
                {
                    favourite.setNumEvents(favouriteOverview.eventsCount);
                }
                if (favouriteOverview.sportName != null)
                {
                    favourite.setSportName(favouriteOverview.sportName);
                }
                if (favouriteOverview.regionName != null)
                {
                    favourite.setLocation(favouriteOverview.regionName);
                }
                if (favouriteOverview.fullName != null && favouriteOverview.shortName != null)
                {
                    if (!favouriteOverview.fullName.equalsIgnoreCase(favouriteOverview.shortName))
                    {
                        // a favourite stored under the short name is renamed to the full name
                        if (favourite.getName().equalsIgnoreCase(favouriteOverview.shortName))
                        {
                            favourite.setName(favouriteOverview.fullName);
                            recommendRename = true;
                        }
                    }
                }
            }
        }
        // Renaming can make two entries equal, so duplicates are removed; the upload is posted to
        // the application handler, so the task's constructor runs on the main thread and snapshots
        // the in-memory list via getListCopy.
        if (recommendRename)
        {
            clearDuplicatedItems(list);
            BetdroidApplication.instance().getHandler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    new UploadFavouritesTask().execute();    // need to sync device favorites with user profile
                }
            });

        }
    }

    // Appends MAX_FAVOURITES minus the current size empty slots, none when the list is already
    // full, and returns the same list for chaining; with three items the first empty key is
    // favourite04.
    private static UFArrayList fillWithEmpty(UFArrayList list)
    {
        int num = list.size();
        for (int i = 0; i < MAX_FAVOURITES - num; i++)
        {
            Favourite item = new Favourite();
            item.setKey(createListKey(i, num));
            list.add(item);
        }

        return list;
    }

    @MainThread
    public static List<UFSportsListMember> getListCopy()
    {
        // Only the main thread sees in-memory changes; other threads read the last list written by
        // updatePreferences, which add and remove do not call.
        if (AppHelper.isMainThread(Thread.currentThread()))
        {
            return mFavourites.getCopy();
        }
        else
        {
            return getListFromPrefs();
        }
    }

    // Entries missing a key or value are skipped and the rest padded to fifteen; any other
    // exception, for example a non-numeric field that parseFavourite does not catch, replaces the
    // whole list with the brand defaults.
    public static UFArrayList getListFromPrefs()
    {
        UFArrayList list;
        try
        {
            String items = Prefs.getFavouritesList();
            JSONArray itemsArray = new JSONArray(items);
            list = new UFArrayList();
            for (int i = 0; i < itemsArray.length(); i++)
            {
                Favourite item = parseFavourite(itemsArray.getJSONObject(i));
                if (item != null)
                {
                    list.add(item);
                }
            }
            if (list.size() < MAX_FAVOURITES)
            {
                fillWithEmpty(list);
            }
        }
        catch (Exception ignored)
        {
            list = readDefaultsFavourites();
        }
        return list;
    }

    public static View.OnClickListener getOnClickListener()
    {
        // One shared listener instance; it finds the favourite through the clicked view's tag, set
        // by setStarState.
        return mOnClickListener;
    }

    public static UFSportsListMember getValidItem(int position)
    {
        return mFavourites.getValidItem(position);
    }

    public static int getValidNumItems()
    {
        return mFavourites.getValidNumItems();
    }

    // Scans every slot, including empty ones; the live flag is only set by fillWIthOverview.
    public static boolean hasLiveFavourite()
    {
        for (UFSportsListMember fav : mFavourites)
        {
            if (fav.isLive())
            {
                return true;
            }
        }
        return false;
    }

    private static boolean isIgnoreUpdate(List<UFSportsListMember> list)
    {
        // A logged-out user who still has the default favourites keeps them when an empty list
        // arrives; add, remove and clear turn the default flag off.
        return !Authorize.instance().isLoggedIn() && isEmptyFavourites(list) && Prefs.isDefaultFavorites();
    }

    public static boolean isParticipantInFavourites(long sportId, Participant participant)
    {
        Favourite candidateFav = new Favourite(sportId, participant);
        return mFavourites.hasEquals(candidateFav);
    }

    // Also true for a list with no members at all.
    public static boolean isEmptyFavourites(List<UFSportsListMember> list)
    {
        for (UFSportsListMember member : list)
        {
            if (member.isExist())
            {
                return false;
            }
        }
        return true;
    }

    private static void manageFavourites(View progress, View star, Favourite favourite)
    {
        // The matching list instance is removed, not the passed favourite, which may be a copy
        // taken from a view tag.
        Favourite tmpFavourite = (Favourite) mFavourites.getItemEquals(favourite);
        if (tmpFavourite != null)
        {
            removeFavourite(tmpFavourite, progress, star);
        }
        else
        {
            // The free cell itself is passed on and filled in place; when all fifteen slots are
            // used, the limit dialog is shown, which requires the star's context to be a
            // HomeActivity.
            Favourite freeCell = (Favourite) mFavourites.getFreeCell();
            if (freeCell != null)
            {
                addFavourite(favourite.getName(), favourite.getSportID(), favourite.getLeagueID(), favourite.getType(), freeCell, progress, star);
            }
            else
            {
                ((HomeActivity)star.getContext()).getHomeFManager().showDialogFragment(Dialogs.FAVOURITES_LIMIT_REACHED, null);
            }
        }
    }

    public static void onFavouritesListChanged()
    {
        // Iterates the live listener list, so a listener must not register or unregister from
        // inside a callback.
        for (FavouritesListener favouritesListener : mListeners)
        {
            favouritesListener.onFavouritesListChanged();
        }
    }

    // A missing key or value yields null; a value with fewer than five comma-separated tokens
    // gives a slot that has only its key, i.e. an empty slot. StringTokenizer skips empty tokens,
    // so consecutive commas count as one separator.
    private static Favourite parseFavourite(JSONObject item)
    {
        try
        {
            Favourite favourite = new Favourite();
            favourite.setKey(item.getString("key"));
            String fav = item.getString("value");
            StringTokenizer st = new StringTokenizer(fav, ",");
            if (st.countTokens() >= 5)
            {
                favourite.setType(st.nextToken());
                favourite.setLanguageID(Integer.parseInt(st.nextToken()));
                favourite.setSportID(Long.parseLong(st.nextToken()));
                favourite.setLeagueID(Integer.parseInt(st.nextToken()));
                String favouriteName = extractFavouriteName(fav);
                favourite.setName(favouriteName);
            }
            return favourite;
        }
        catch (JSONException ignored)
        {
        }
        return null;
    }

    // Reads the server's UserSettings array, keeping only favourite keys and without padding; any
    // JSON error discards items already read and returns an empty list, which setList then
    // ignores.
    public static List<UFSportsListMember> parseFavouritesList(JSONObject json)
    {
        try
        {
            List<UFSportsListMember> list = new UFArrayList();
            JSONArray jArray = json.getJSONArray("UserSettings");
            for (int i = 0; i < jArray.length(); i++)
            {
                JSONObject item = jArray.getJSONObject(i);

                String key = item.getString("key");
                if (key.startsWith(FAVOURITE))
                {
                    Favourite favourite = parseFavourite(item);
                    if (favourite != null)
                    {
                        list.add(favourite);
                    }
                }
            }

            return list;
        }
        catch (JSONException e)
        {
        }
        return new UFArrayList();
    }

    // Each configured string uses the same comma format as stored values and needs at least four
    // fields, since no token count is checked here; keys follow the config order.
    private static UFArrayList readDefaultsFavourites()
    {
        List<String> config = AppConfig.instance().getFeaturesConfig().getFavorites();
        UFArrayList tmpList = new UFArrayList();
        for (int i = 0; i < config.size(); i++)
        {
            Favourite favourite = new Favourite();
            favourite.setKey(createListKey(i, 0));
            StringTokenizer st = new StringTokenizer(config.get(i), ",");

            favourite.setType(st.nextToken());
            favourite.setLanguageID(Integer.parseInt(st.nextToken()));
            favourite.setSportID(Long.valueOf(st.nextToken()));
            favourite.setLeagueID(Integer.parseInt(st.nextToken()));
            favourite.setName(extractFavouriteName(config.get(i)));

            tmpList.add(favourite);
        }
        return fillWithEmpty(tmpList);
    }

    public static void registerListener(FavouritesListener favouritesListener)
    {
        // Duplicates are not filtered, so registering a listener twice delivers each event twice.
        mListeners.add(favouritesListener);
    }

    public static void removeFavourite(Favourite favourite, View progress, View star)
    {
        if (mProceedingFavourite.isExist())
        {
            return;
        }
        if (favourite == null)
        {
            return;
        }
        Tracker.handleRemoveFromFavourites(favourite);
        // The marker and the saved copy are taken before the slot is blanked, so the spinner and
        // the removal callback see the original values.
        mProceedingFavourite = new Favourite(favourite);
        final Favourite savedFavourite = new Favourite(favourite);
        favourite.setType("");
        favourite.setLanguageID(0);
        favourite.setSportID(0);
        favourite.setLeagueID(0);
        favourite.setName("");
        favourite.setNumEvents(0);
        favourite.setLocation(null);
        favourite.setSportName(null);
        // Compacting happens before the task is built, so the uploaded snapshot has no gap where
        // the removed favourite was.
        collapseList();
        Prefs.setIsDefaultFavorites(false);

        new UploadFavouritesTask(progress, star)
        {
            @Override
            public void onEndRequest(Boolean aBoolean)
            {
                super.onEndRequest(aBoolean);
                for (FavouritesListener favouritesListener : getListeners())
                {
                    favouritesListener.onFavoriteRemovingRequestFinished(savedFavourite, aBoolean);
                }
                Prefs.markUserTriedFavorites();
            }
        }.execute();
    }

    public static void setList(List<UFSportsListMember> list)
    {
        if (list == null || list.isEmpty() || isIgnoreUpdate(list))
        {
            return;
        }
        // The list must be a UFArrayList with at least fifteen entries; collapseList then replaces
        // it with a new compacted list, so the caller's object is not kept, and nothing is
        // persisted here.
        mFavourites = (UFArrayList) list;
        collapseList();
    }

    public static void setStarState(@NonNull Favourite favourite, @Nullable FavouriteIconView star, @Nullable View progress)
    {
        if (star == null || progress == null)
        {
            return;
        }
        // While this favourite's upload is pending, only the progress view shows; the tag, which
        // the click listener needs, is set only in the other branch.
        if (mProceedingFavourite.isExist() && favourite.equals(mProceedingFavourite))
        {
            star.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
        else
        {
            star.setChecked(mFavourites.hasEquals(favourite));
            star.setVisibility(View.VISIBLE);
            star.setTag(favourite);
            progress.setVisibility(View.INVISIBLE);
        }
    }

    public static void setupFavouriteForParticipant(Participant participant, final View progressBar, final FavouriteIconView star, View labelContainer, long sportId)
    {
        Favourite favourite = new Favourite(sportId, participant);
        setStarState(favourite, star, progressBar);
        star.setOnClickListener(mOnClickListener);
        // A click on the label is forwarded to the star, so both go through the same toggle path;
        // star must be non-null here even though setStarState tolerates null.
        labelContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                star.performClick();
            }
        });
    }

    /**
     * The star of a participant known by name, with the caller's click listener on the star.
     */
    public static void setupFavouriteForParticipant(String name, View progressBar, FavouriteIconView star, long sportId, View.OnClickListener listener)
    {
        // The Participant is built with only a name, so the star's checked state depends only on
        // how Favourite compares the sport and that name.
        setStarState(new Favourite(sportId, new Participant(name, null)), star, progressBar);
        star.setOnClickListener(listener);
    }

    public static void unregisterListener(FavouritesListener favouritesListener)
    {
        mListeners.remove(favouritesListener);
    }

    public static void updatePreferences()
    {
        JSONArray jArray = new JSONArray();
        // Empty slots are written too, as key and value pairs that getListFromPrefs reads back
        // through parseFavourite.
        for (UFSportsListMember favourite : mFavourites)
        {
            try
            {
                JSONObject item = new JSONObject();
                item.put("value", favourite.getFavouriteString());
                item.put("key", favourite.getKey());
                jArray.put(item);
            }
            catch (JSONException ignored)
            {
            }
        }
        Prefs.setFavouritesList(jArray.toString());
    }

    // Callbacks run when an upload ends, success being false on failure or cancellation; the
    // removing callback receives a copy taken before the slot was blanked.
    public interface FavouritesListener
    {
        void onFavouritesListChanged();

        void onFavoriteAddingRequestFinished(Favourite favourite, boolean success);

        void onFavoriteRemovingRequestFinished(Favourite data, boolean success);
    }

    public static class OnFavouritesClickListener implements View.OnClickListener
    {
        /**
         * Private, so the single instance held in mOnClickListener is the only one.
         */
        private OnFavouritesClickListener()
        {
        }

        @Override
        public void onClick(View v)
        {
            if (Authorize.instance().isLoggedIn())
            {
                Object tag = v.getTag();
                if (tag instanceof Favourite && v instanceof FavouriteIconView)
                {
                    final Favourite changeableFavourite = (Favourite) tag;
                    // The layout contract is that the progress view is the second child of the
                    // star's parent.
                    ViewGroup cont = (ViewGroup) v.getParent();
                    final View progressBar = cont.getChildAt(1);
                    final View star = v;
                    UserFavourites.manageFavourite(progressBar, star, changeableFavourite);
                }
            }
            else
            {
                ((HomeActivity) v.getContext()).getHomeFManager().openLogin(SlideDirection.DOWN, true);
            }
        }
    }

    // No-op implementation for listeners that need only some of the callbacks.
    static public class SimpleFavouritesListener implements FavouritesListener
    {
        @Override
        public void onFavoriteAddingRequestFinished(Favourite favourite, boolean success)
        {
        }

        @Override
        public void onFavoriteRemovingRequestFinished(Favourite favourite, boolean success)
        {
        }

        @Override
        public void onFavouritesListChanged()
        {
        }
    }

    public static class UploadFavouritesTask extends AsyncTask2<Void, Void, Boolean>
    {
        private View mProgress;
        private View mStar;
        /**
         * Snapshot taken in the constructor, so the upload reflects the list when the task was
         * created, not when it runs.
         */
        private UFSportsListMember[] mArray;

        private UploadFavouritesTask()
        {
            this(null, null);
        }

        private UploadFavouritesTask(View progress, View star)
        {
            super();
            mStar = star;
            mProgress = progress;
            List<UFSportsListMember> list = getListCopy();
            mArray = new UFSportsListMember[list.size()];
            // toArray fills the presized array, so mArray keeps the snapshot order.
            mArray = list.toArray(mArray);
        }

        @Override
        public Boolean doInBackground(Void... params)
        {
            try
            {
                // Any exception from the post counts as a failed upload.
                return PosManager.instance().postFavourites(mArray);
            }
            catch (Exception e)
            {
            }
            return false;
        }

        @Override
        public void onCancelled(boolean result)
        {
            super.onCancelled(result);
            // Cancellation also ends the request, so the in-progress marker is cleared and stars
            // are no longer stuck showing progress.
            onEndRequest(false);
        }

        /**
         * Subclasses in addFavourite and removeFavourite call this first, then run their own
         * callbacks.
         */
        public void onEndRequest(Boolean aBoolean)
        {
            setProceedingFavourite(new Favourite());
            onFavouritesListChanged();
        }

        @Override
        public void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
            // Task instances created without views skip the visibility changes.
            if (mStar != null && mProgress != null)
            {
                mStar.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
            }
            onEndRequest(aBoolean);
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            if (mStar != null && mProgress != null)
            {
                mStar.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
            }
            // Listeners are told the list changed so redrawn stars pick up the spinner through
            // setStarState.
            onFavouritesListChanged();
        }
    }
}
