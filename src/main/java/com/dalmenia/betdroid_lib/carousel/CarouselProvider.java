/*
 * Keeps a single shared model of the app's main carousel bar and its five-slot bottom navigation
 * bar, with both lists held and saved by a CarouselStorage. The constructor seeds the default main
 * bar items and the bottom bar's permanent and placeholder entries, then registers for login
 * events. Login and logout start a background fetch from PosManager, whose result fills the two
 * additional bottom slots through setBottomNavigationItems. Main bar updates (feature toggles,
 * casino, top sports, tournaments) change the storage, usually save it, and then notify every
 * registered OnChangeListener. While setLockedState(true) is in effect, the update methods that
 * check the lock do nothing.
 */
package com.dalmenia.betdroid_lib.carousel;

import androidx.annotation.Nullable;

import app.logging.AsyncTask2;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.SliderGameItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.TournamentCarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.slidergame.SliderGameAvailabilityImpl;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CarouselProvider implements LoginListener {

    /**
     * Assigned in the static block only after BOTTOM_PERMANENT_ITEMS, because the constructor
     * appends those items to the bottom bar.
     */
    private static final CarouselProvider instance;
    /**
     * The last two of the five bottom slots are additional; slot index is BOTTOM_BAR_ITEMS_COUNT -
     * takenSlot, so takenSlot 2 gives index 3 and takenSlot 1 gives index 4.
     */
    public static final int BOTTOM_ADDITIONAL_ITEMS_COUNT = 2;
    public static final int BOTTOM_BAR_ITEMS_COUNT = 5;
    private static final List<CarouselItem> BOTTOM_PERMANENT_ITEMS;
    private static final int TOP_SPORTS_MAX_COUNT = 4;
    private CarouselItem mActiveItem;
    /**
     * Last list passed to setBottomNavigationItems, replayed by checkBottomItemsAvailability and
     * updateCarouselAndBottomItems so the availability filters run again.
     */
    private List<CarouselItem> mLastAdditionalBottomItems = new ArrayList();
    private List<OnChangeListener> mListeners = new ArrayList();
    private boolean isCustomCarouselOrder;
    /**
     * When true, updateSingleItem, updateCasinoItem, updateTopSports and updateTournaments return
     * at once; updateItemsWithNewOrder ignores it.
     */
    private boolean isLockedState;
    /**
     * First item of the latest top sports list; stays null until updateTopSports gets a non-empty
     * list, and is used as a bottom bar fallback.
     */
    private CarouselItem mTopSportItem;
    private CarouselStorage mStorage = new CarouselStorage();

    public CarouselProvider() {
        // The returned flag decides whether the seeded defaults are saved at once; when it is
        // false they are written with the current custom-order flag.
        boolean isNewOrder = mStorage.readMainBarItems();
        isCustomCarouselOrder = Prefs.isCustomCarouselOrder(BetdroidApplication.instance());
        List<CarouselItem> newSports = new ArrayList<>();
        newSports.add(new DefaultCarouselItem(CarouselType.SPORTS));
        newSports.add(new DefaultCarouselItem(CarouselType.PROMOTIONS));
        newSports.add(new DefaultCarouselItem(CarouselType.TODAY));
        newSports.add(new DefaultCarouselItem(CarouselType.SEARCH));
        newSports.add(new DefaultCarouselItem(CarouselType.FAVOURITES));

        for (int i = 0; i < newSports.size(); i++) { // default main bar items
            mStorage.add(i, newSports.get(i));
        }

        if (!isNewOrder) {
            mStorage.save(isCustomCarouselOrder);
        }

        mActiveItem = mStorage.getItemByType(CarouselType.LOBBY);
        // Three permanent items are appended, then two EMPTY placeholders that hold the additional
        // slots until setBottomNavigationItems overwrites them.
        List<CarouselItem> bottomItems = mStorage.getBottomNavigationItems();
        bottomItems.addAll(BOTTOM_PERMANENT_ITEMS);
        bottomItems.add(new DefaultCarouselItem(CarouselType.EMPTY));
        bottomItems.add(new DefaultCarouselItem(CarouselType.EMPTY));

        mStorage.readBottomBarItems();
        // At this point mLastAdditionalBottomItems is still empty, so only the main bar toggles
        // apply, and no listeners are registered yet.
        updateCarouselAndBottomItems();
        // Registering here makes every later login or logout refetch the additional bottom items.
        Authorize.instance().addLoginListener(this);

    }

    /**
     * Removal runs even when the type is absent, and the listeners are still notified; addition is
     * skipped when the type is already present, so no type is added twice.
     */
    private void updateSingleItem(CarouselItem carouselItem, boolean toAdd, int index) {
        if (isLockedState) {
            return;
        }
        if (!toAdd) {
            mStorage.removeMainBarItem(carouselItem.getType());
        } else {
            if (mStorage.contains(carouselItem.getType())) {
                return;
            }
            mStorage.add(index, carouselItem);
        }
        dispatchMainBarListChanged();
    }

    public void updateSingleItem(CarouselType carouselType, boolean toAdd, int index) {
        updateSingleItem(new DefaultCarouselItem(carouselType), toAdd, index);
    }

    private void dispatchBottomBarListChanged() {
        for (OnChangeListener listener : mListeners) {
            listener.onBottomItemsChanged(mStorage.getBottomNavigationItems());
        }
    }

    private void dispatchMainBarListChanged() {
        for (OnChangeListener listener : mListeners) {
            listener.onItemsChanged(mStorage.getMainBarItems());
        }
    }

    static {
        List<CarouselItem> bottomPermanentItems = new ArrayList<>(3);
        bottomPermanentItems.add(new DefaultCarouselItem(CarouselType.LOBBY));
        bottomPermanentItems.add(new DefaultCarouselItem(CarouselType.LIVE));
        bottomPermanentItems.add(new DefaultCarouselItem(CarouselType.BETSLIP));
        BOTTOM_PERMANENT_ITEMS = Collections.unmodifiableList(bottomPermanentItems);
        instance = new CarouselProvider();
    }

    public static CarouselProvider instance() {
        return instance;
    }

    /**
     * The PosManager call runs in doInBackground and its result is applied in onPostExecute, so
     * the bottom bar changes only after the fetch ends.
     */
    private void requestBottomBarItems() {

        new AsyncTask2<Void, Void, List<CarouselItem>>(){

            @Override
            public List<CarouselItem> doInBackground(Void... params) {
                return PosManager.instance().getBottomBarItems();
            }

            @Override
            public void onPostExecute(List<CarouselItem> carouselItems) {
                CarouselProvider.this.setBottomNavigationItems(carouselItems);
            }

        }.execute((Void) null);
    }

    public void checkBottomItemsAvailability() {
        setBottomNavigationItems(mLastAdditionalBottomItems);
    }

    @Nullable
    public CarouselItem getActiveCarouselItem() {
        return mActiveItem;
    }

    public List<CarouselItem> getBottomNavigationItems() {
        return mStorage.getBottomNavigationItems();
    }

    /**
     * Scans every stored item and returns the description of the first whose type matches the
     * argument; returns null when no item matches.
     */
    public ContentDescription getContentDescription(CarouselType virtualSoccer) {
        Iterator<CarouselItem> iterator = mStorage.getAll().iterator();
        while (iterator.hasNext()) {
            CarouselItem item = iterator.next();
            if (item.getType() == virtualSoccer) {
                return item.getContentDescription();
            }
        }
        return null;
    }

    public CarouselItem getItemByType(CarouselType carouselType) {
        return mStorage.getItemByType(carouselType);
    }

    public List<CarouselItem> getMainBarItems() {
        return mStorage.getMainBarItems();
    }

    @Nullable
    public CarouselItem getTopSport() {
        return mTopSportItem;
    }

    /**
     * Linear scan of the main bar only; the cast relies on TOP_SPORT entries being
     * TopSportCarouselItem, as updateTopSports creates them.
     */
    public TopSportCarouselItem getTopSportItem(long sportId) {
        List<CarouselItem> items = mStorage.getMainBarItems();
        for (CarouselItem item : items) {
            if (item.getType() == CarouselType.TOP_SPORT) {
                TopSportCarouselItem topSport = (TopSportCarouselItem) item;
                if (topSport.getSportId() == sportId) {
                    return topSport;
                }
            }
        }
        return null;
    }

    /**
     * Tournament keys match ignoring case through StringHelper, and the first match in main bar
     * order wins.
     */
    public TournamentCarouselItem getTournamentItem(String tournamentKey) {
        List<CarouselItem> items = mStorage.getMainBarItems();
        for (CarouselItem item : items) {
            if (item.getType() == CarouselType.TOURNAMENT) {
                TournamentCarouselItem top = (TournamentCarouselItem) item;
                if (StringHelper.isEqualsIgnoreCase(top.getTournamentKey(), tournamentKey)) {
                    return top;
                }
            }
        }
        return null;
    }

    public boolean hasRegisterListener(OnChangeListener carouselListener) {
        return mListeners != null && mListeners.contains(carouselListener);
    }

    public boolean hasTopSport(long sportId) {
        return getTopSportItem(sportId) != null;
    }

    public boolean hasTournament(String tournamentKey) {
        return getTournamentItem(tournamentKey) != null;
    }

    @Override
    public void receiveLoginFailMessage() {
    }

    @Override
    public void receiveLoginMessage() {
        requestBottomBarItems();
    }

    @Override
    public void receiveLogoutMessage() {
        requestBottomBarItems();
    }

    public void registerOnChangeListener(OnChangeListener carouselListener) {
        mListeners.add(carouselListener);
    }

    /**
     * A null argument, for example a failed lookup in setActiveCarouselType, leaves the current
     * active item in place and sends no callbacks.
     */
    public void setActiveCarouselItem(@Nullable CarouselItem currentCarouselItem) {
        if (currentCarouselItem == null) {
            return;
        }
        mActiveItem = currentCarouselItem;
        for (OnChangeListener listener : mListeners) {
            listener.onCurrentCarouselItemChanged(mActiveItem);
        }
        // Tracking runs after all listeners have been told about the new item.
        Tracker.handlePageChangedOnHomeActivity(AppHelper.getInstance().getCurrentActivity());
    }

    public void setActiveCarouselType(CarouselType type) {
        setActiveCarouselItem(getItemByType(type));
    }

    /**
     * Accepted items fill the free additional slots in order, and the loop stops once two are
     * placed. Example: input [unplayable SLIDER_GAME, CASINO] with casino enabled skips the
     * slider, puts CASINO at index 3 and leaves takenSlot at 1; the switch then moves CASINO to
     * index 4 and puts the top sport at 3.
     */
    public void setBottomNavigationItems(List<CarouselItem> bottomItems) {
        mLastAdditionalBottomItems = bottomItems;
        List<CarouselItem> resultList = mStorage.getBottomNavigationItems();
        boolean isCasinoEnabled = BetdroidApplication.instance().getCasinoController().isEnabled();
        int takenSlot = BOTTOM_ADDITIONAL_ITEMS_COUNT;
        if (!bottomItems.isEmpty()) {
            for (CarouselItem item : bottomItems) {
                if (takenSlot <= 0) {
                    break;
                }
                CarouselType type = item.getType();
                if (type == CarouselType.SLIDER_GAME) {
                    SliderGameAvailabilityImpl availability = new SliderGameAvailabilityImpl();
                    int gameId = ((SliderGameItem) item).getGameId();
                    // A slider game needs the device, the config and the game id to allow it; a
                    // logged-in user also needs isAvailable.
                    if (!availability.hasPossibilityToPlay() || !availability.isEnabledInConfig() || !availability.isGameEnabledInConfig(gameId)
                            || (Authorize.instance().isLoggedIn() && !availability.isAvailable())) {
                        // slider game not playable, skip it
                        continue;
                    }
                }
                // Casino-type items are dropped while the casino controller is disabled, which
                // frees the slot for the next input item.
                boolean isCasinoItem = (type == CarouselType.CASINO || type == CarouselType.CUSTOM_CASINO_GAME || type == CarouselType.LIVE_CASINO);
                if (isCasinoItem && !isCasinoEnabled) {
                    continue;
                }
                resultList.set(BOTTOM_BAR_ITEMS_COUNT - takenSlot, item);
                takenSlot--;
            }
        }
        // Slots left unfilled get fallbacks: with one free, the top sport takes index 3 and the
        // placed item moves to 4; with none placed, the top sport and SPORTS take 3 and 4. When
        // both slots are filled (0) nothing changes.
        switch (takenSlot) {
            case 1:
                // one item placed: top sport goes to index 3, that item moves to index 4
                CarouselItem secondItem = resultList.get(3);
                resultList.set(3, getTopSport());
                resultList.set(4, secondItem);
                break;
            case 2:
                // no item placed: top sport at index 3, sports at index 4
                resultList.set(BOTTOM_BAR_ITEMS_COUNT - takenSlot, getTopSport());
                resultList.set(4, getItemByType(CarouselType.SPORTS));
                break;
        }
        // The bottom items are saved before listeners are notified.
        mStorage.saveAdditionalBottomItems();
        dispatchBottomBarListChanged();
    }

    public void setLockedState(boolean isLockApplied) {
        isLockedState = isLockApplied;
    }

    public void unregisterOnChangeListener(OnChangeListener carouselListener) {
        mListeners.remove(carouselListener);
    }

    /**
     * Each index is computed just before its call, so earlier insertions shift later ones.
     * PROMOTIONS goes at TODAY's current position, and LIVE_CASINO and then VIRTUAL_TENNIS go at
     * SEARCH's current position. The index is also passed on removal, where updateSingleItem
     * ignores it.
     */
    public void updateCarouselAndBottomItems() {
        AppConfig config = AppConfig.instance();
        updateSingleItem(CarouselType.PROMOTIONS, config.getFeaturesConfig().isEnableMyPromotions(), mStorage.indexOf(CarouselType.TODAY));
        updateSingleItem(CarouselType.LIVE_CASINO, InitializeManager.isLiveCasinoAccessible(), mStorage.indexOf(CarouselType.SEARCH));
        updateSingleItem(CarouselType.VIRTUAL_TENNIS, InitializeManager.isVirtualTennisAccessible(), mStorage.indexOf(CarouselType.SEARCH));
        // The bottom bar is rebuilt only after at least one non-empty additional list has been
        // received.
        if (!mLastAdditionalBottomItems.isEmpty()) {
            setBottomNavigationItems(mLastAdditionalBottomItems);
        }
    }

    /**
     * Adds CASINO just after the first TOP_SPORT item, or at TODAY's position when no top sport
     * exists; an already present CASINO is left where it is and no callback is sent.
     */
    public void updateCasinoItem(boolean isAvailable) {
        if (isLockedState) {
            return;
        }

        if (!isAvailable) {
            mStorage.removeMainBarItem(CarouselType.CASINO);
        } else if (mStorage.contains(CarouselType.CASINO)) {
            return;
        } else {
            int topSportIndex = mStorage.indexOf(CarouselType.TOP_SPORT);
            if (topSportIndex == -1) {
                topSportIndex = mStorage.indexOf(CarouselType.TODAY);
            } else {
                topSportIndex++;
            }
            mStorage.add(topSportIndex, new DefaultCarouselItem(CarouselType.CASINO));
        }
        dispatchMainBarListChanged();
    }

    /**
     * The custom-order preference is written once, on the first reorder, and from then on every
     * save passes true.
     */
    public void updateItemsWithNewOrder(List<CarouselItem> items) {
        if (!isCustomCarouselOrder) {
            Prefs.setCustomCarouselOrder(BetdroidApplication.instance(), true);
            isCustomCarouselOrder = true;
        }
        mStorage.setMainBarItems(items);
        mStorage.save(isCustomCarouselOrder);
        dispatchMainBarListChanged();
    }

    /**
     * Example: sports [A,B,C,D,E] become [A,B,C,D]. If main bar item 0 is top sport X not in that
     * list, X replaces the last entry, giving [A,B,C,X]. If the active item is top sport Y not in
     * it, Y replaces the first, giving [Y,B,C,X]. The existing entries stay, and the list never
     * grows past four.
     */
    public void updateTopSports(List<Sport> sports) {
        int topSportIndex;
        if (isLockedState) {
            return;
        }
        List<Sport> subList = sports.subList(0, TOP_SPORTS_MAX_COUNT >= sports.size() ? sports.size() : TOP_SPORTS_MAX_COUNT);
        // Insertion position comes from TODAY's index before the old TOP_SPORT items are removed.
        topSportIndex = mStorage.indexOf(CarouselType.TODAY) + 1;
        List<CarouselItem> topSports = new ArrayList<>();
        for (Sport topSport : subList) {
            topSports.add(new TopSportCarouselItem(topSport));
        }
        if (topSports.size() > 0) {
            mTopSportItem = topSports.get(0);
        }
        CarouselItem lastSport = mStorage.getMainBarItems().get(0);
        if (lastSport.getType() == CarouselType.TOP_SPORT) {
            boolean isTopSportZero = false;
            for (CarouselItem topSport : topSports) {
                if (topSport.equals(lastSport)) {
                    isTopSportZero = true;
                    break;
                }
            }
            if (!isTopSportZero) {
                if (!topSports.isEmpty()) {
                    topSports.remove(topSports.size() - 1);
                }
                topSports.add(lastSport);
            }
        }
        if (mActiveItem.getType() == CarouselType.TOP_SPORT) {
            boolean isActiveItemZero = false;
            for (CarouselItem topSport : topSports) {
                if (topSport.equals(mActiveItem)) {
                    isActiveItemZero = true;
                    break;
                }
            }
            if (!isActiveItemZero) {
                if (!topSports.isEmpty()) {
                    topSports.remove(0);
                }
                topSports.add(0, mActiveItem);
            }
        }
        // Both flags are read before the TOP_SPORT items are removed and reinserted, so they
        // reflect the saved state before this update.
        boolean wasSavedItem = !mStorage.getSavedItems(CarouselType.TOP_SPORT).isEmpty();
        boolean wasSavedCasino = !mStorage.getSavedItems(CarouselType.CASINO).isEmpty();
        mStorage.removeMainBarItem(CarouselType.TOP_SPORT);
        mStorage.addItemsOfType(topSports, CarouselType.TOP_SPORT, topSportIndex);

        // Unless saved items of both TOP_SPORT and CASINO exist, a present CASINO is moved to just
        // after the first top sport, or to TODAY's index when none remain.
        if (!(wasSavedItem && wasSavedCasino) && mStorage.indexOf(CarouselType.CASINO) != -1) {
            mStorage.removeMainBarItem(CarouselType.CASINO);
            if ((topSportIndex = mStorage.indexOf(CarouselType.TOP_SPORT)) != -1) {
                mStorage.forceAdd(topSportIndex + 1, new DefaultCarouselItem(CarouselType.CASINO));
            } else {
                mStorage.forceAdd(mStorage.indexOf(CarouselType.TODAY), new DefaultCarouselItem(CarouselType.CASINO));
            }
        }
        mStorage.save(isCustomCarouselOrder);
        // Re-resolves the active item by sport id so that it refers to the instance now stored in
        // the main bar.
        if (mActiveItem.getType() == CarouselType.TOP_SPORT) {
            long sportId = ((TopSportCarouselItem) mActiveItem).getSportId();
            mActiveItem = getTopSportItem(sportId);
        }
        dispatchMainBarListChanged();
    }

    /**
     * Only tournaments flagged for the breadcrumb are kept; all old TOURNAMENT items are replaced
     * by them in the given order, right after SPORTS. If SPORTS is absent, indexOf gives -1, so
     * insertIndex is 0 and they go at the start.
     */
    public void updateTournaments(List<TournamentData> tournaments) {
        if (isLockedState) {
            return;
        }
        List<TournamentData> resultList = new ArrayList<>();
        for (TournamentData event : tournaments) {
            if (event.isShowInBreadcrumb()) {
                resultList.add(event);
            }
        }
        mStorage.removeMainBarItem(CarouselType.TOURNAMENT);
        int insertIndex = mStorage.indexOf(CarouselType.SPORTS) + 1;
        List<CarouselItem> items = new ArrayList<>();
        for (TournamentData event : resultList) {
            items.add(new TournamentCarouselItem(event));
        }
        mStorage.addItemsOfType(items, CarouselType.TOURNAMENT, insertIndex);
        mStorage.save(isCustomCarouselOrder);
        dispatchMainBarListChanged();
    }

    /**
     * onItemsChanged and onBottomItemsChanged receive the lists returned by the storage, and
     * onCurrentCarouselItemChanged receives the new non-null active item.
     */
    public interface OnChangeListener  {

        void onBottomItemsChanged(List<CarouselItem> carouselItems);
        void onCurrentCarouselItemChanged(CarouselItem carouselItem);
        void onItemsChanged(List<CarouselItem> carouselItems);
    }
}
