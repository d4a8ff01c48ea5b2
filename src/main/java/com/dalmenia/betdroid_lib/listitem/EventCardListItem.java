/*
 * Binds one sporting event to a recyclable card row in a list. getView reuses or obtains a card
 * and looks up its child views once through Holder. It then fills the sport icon, the live and
 * alert markers, the participants or event name, the status text, the league link and up to three
 * bet buttons. The row width is computed at the start of each bind and kept in listItemWidth, and
 * every later text-fitting decision depends on it and on context, so the private helpers only work
 * after getView has set both. fillMarketContainer chooses the bet layout from the event's top game
 * and its scoreboard display type, and setResults branches on one, two or three results. Whenever
 * the names cannot fit, it falls back to a panel that opens the event.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.app.Activity;
import android.content.Context;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.LocalBetSlip;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.favourites.OnFavouritesClickListener;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.scoreboard.SportManager;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.WingedTextView;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;
import com.dalmenia.betdroid_lib.ui.view.MoreOptionsDialog;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventCardListItem implements GeneralListItem {

    /**
     * Taken from the parent on every getView call and then read by setupStatus, setParticipants,
     * setOtherResults and setThreeWayResult, so those helpers must not run before a bind.
     */
    private Context context;
    public Event event;
    /**
     * When false, getView removes the league label's listener and makes it non-clickable instead
     * of attaching the league navigation.
     */
    private boolean isClickOnLeagueView = true;
    /**
     * Drives league label visibility. For a live event the container stays visible and only the
     * label follows this flag. For any other event both follow it.
     */
    private boolean showLeagueLink = false;

    /**
     * Set by getView from the parent's measured width minus the row's horizontal padding.
     * setParticipants, setTwoWayResult and setThreeWayResult compare measured text widths against
     * it. If the parent has not been measured yet it is 0, and every fit test below fails.
     */
    private int listItemWidth = 0;
    /**
     * The value UiHelper.getPixelForDp gives for 20, doubled. It is added to every bet label's
     * text width, and subtracted once from the two-way half-width, before the widths are compared
     * with listItemWidth.
     */
    private final int  BET_NAME_PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(),20)*2;


    private boolean showCountdown = false;

    public Event getEvent() {
        return event;
    }

    /** Highlight cards count down the last hour before the start instead of showing the time. */
    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    /** A long press opens the more-options dialog of events that offer it. */
    public static View.OnLongClickListener getEventLongClick(final ViewGroup parent, final Event event) {
        // Built per call, so each card gets a listener bound to its own event. The parent's
        // context must be a HomeActivity, because it is cast before the dialog is shown.
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so a null event or one without
                // more options gets no special handling.
                if (event == null || !event.isMoreOptionsAvailable()) {
                    return false;
                }
                MoreOptionsDialog.show((HomeActivity) parent.getContext(), event, MoreOptionsDialog.Initiator.EVENT_CARD);
                return true;
            }
        };
    }

    public void setShowLeagueLink(boolean showLeagueLink) {
        this.showLeagueLink = showLeagueLink;
    }

    public EventCardListItem(Event event) {
        this.event = event;
    }

    /**
     * Every card returns -1, so ids cannot tell one event card from another.
     */
    @Override
    public int getId() {
        return -1;
    }

    @Override
    public boolean isSectionDivider() {
        return true;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.EVENT_CARD;
    }
  
    /** Inflates count cards ahead of time into the pool getView takes from. */
    public static void generateViewsInStack(Context context, int count) {
        // Each card is inflated with a null parent and pushed onto the shared ViewCache stack.
        // getView pops from that stack only when it has no recycled row to reuse.
        for (int i = 0; i < count; i++) {
            ViewCache.eventCardViewHolders.push(LayoutInflater.from(context).inflate(R.layout.event_list_item, null, false));
        }
    }

    @Override
    public View getView(View view, ViewGroup parent, boolean isLast) {

        // Refreshed on every bind, because the helpers read resources and build scores through
        // this field.
        context = parent.getContext();

        Holder holder;
        // A recycled row carries its Holder as a tag, which skips both the pop and the
        // findViewById lookups. Any other view, including null, gets a fresh or pooled card.
        if ((view != null) && (view.getTag() instanceof Holder)) {
            holder = (Holder) view.getTag();
        } else {

            // A card prebuilt by generateViewsInStack is taken first.
            view = ViewCache.eventCardViewHolders.pop();
            // An empty pool yields null here, so the card is inflated on the spot.
            if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.event_list_item, null, false);
            }

            holder = new Holder(view);
            view.setTag(holder);
        }

        // Must come before setParticipants and fillMarketContainer, which size text against this
        // width. For example, a parent 1080 px wide with 24 px of padding on each side gives 1032.
        listItemWidth = calculateItemWidth(parent,holder);
        // Reset first because rows are recycled. Only the no-market branches of
        // fillMarketContainer show this panel again, so a row that showed it for a previous event
        // would otherwise keep it.
        holder.noAvailableMarketsContainer.setVisibility(View.GONE);

        List<Participant> participants = event.getParticipants();
        // getSportId is unboxed here by intValue, so an event without a sport id throws at this
        // point.
        Long sportID = event.getSportId();

        int participantsNumber = participants.size();

        char sportChar = FontIconSelector.getSportChar(sportID.intValue());

        String microScoreboard = null;


        holder.sportCharacter.setText(Character.toString(sportChar));

        updateLiveAlertIcon(holder,event);

        // For live events, makeMicroScoreboard supplies the status text. If that call throws,
        // microScoreboard stays null and setupStatus falls back to the start time.
        if (event.isLive()) {
            holder.liveIcon.setVisibility(View.VISIBLE);
            try {
                microScoreboard = SportManager.makeMicroScoreboard(context, event);
            } catch (Exception e) {
            }

            // Stars are requested even when the event does not have two participants.
            // setupFavouritesStars then hides them itself, so in both branches stars appear only
            // for two-participant events.
            setupFavouritesStars(participants, holder, true, sportID);

            if (participantsNumber == 2) {
                setParticipants(true, event, holder, participants);
            } else {
                setWithoutParticipants(event.getName(), holder);
            }

        } else {
            // A recycled card may still show the live marker and scores from an earlier live
            // event, so they are cleared for events that are not live.
            hideLiveFields(holder);
            if (participantsNumber==2) {
                setParticipants(false, event, holder, participants);
                setupFavouritesStars(participants, holder, true, sportID);
            } else {
                setupFavouritesStars(participants, holder, false, sportID);
                setWithoutParticipants(event.getName(), holder);
            }
        }

        setupStatus(holder, microScoreboard);

        // A live card always keeps the league container visible, even when the link itself is
        // hidden.
        if (event.isLive()) {
            holder.eventLeagueNameContainer.setVisibility(View.VISIBLE);
            holder.eventLeagueName.setVisibility(showLeagueLink ? View.VISIBLE : View.GONE);
        } else {
            int vis = showLeagueLink ? View.VISIBLE : View.GONE;
            holder.eventLeagueNameContainer.setVisibility(vis);
            holder.eventLeagueName.setVisibility(vis);

        }


        // The text is set even when the label is hidden, so toggling showLeagueLink later needs no
        // rebind of the text.
        holder.eventLeagueName.setText(event.getLeagueName());

        if (isClickOnLeagueView) {
            holder.eventLeagueName.setOnClickListener(getOnLeagueClickListener(event));
        } else {
            holder.eventLeagueName.setOnClickListener(null);
            holder.eventLeagueName.setClickable(false);
        }

        // Chooses and fills the bet area. It relies on listItemWidth and context already being set
        // above.
        fillMarketContainer(event, holder);

        // The whole board opens the event detail. The holder is also stored on the board as a tag.
        holder.mainBoard.setOnClickListener(getEventClick(event));
        holder.mainBoard.setTag(holder);

        UiHelper.setClickListenerMock(holder.eliRootContainer);

        // The video marker is set or hidden on every bind, so a recycled row never keeps it from
        // an earlier event.
        if (event.isVideoAvailable()) {
            holder.videoIcon.setText("\uE6E9");
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Picks the status text and its colour. A live micro scoreboard wins. Otherwise the start time
     * is shown, turned red-toned within ten minutes of kick-off and replaced by a countdown in the
     * final hour when showCountdown is set.
     */
    private void setupStatus(Holder holder, String microScoreboard) {
        String status;
        int statusColor = context.getResources().getColor(R.color.card_secondary_text_color);

        if (microScoreboard != null) {
            status = microScoreboard;
        } else {
            status = UiHelper.getEventStartTime(context,event);
            // getSecondsToStart returns the seconds from now until the start. A negative value
            // means the start time has already passed.
            long timeToStart = TimeHelper.getSecondsToStart(new Date(event.getStartTime().toMillis(true)));

            // Includes negative values, so an event past its start time that has no micro
            // scoreboard also uses the live colour.
            if (timeToStart < 600L) {
                statusColor = context.getResources().getColor(R.color.live_event_color);
            }
            // Minutes and seconds with two digits each. For example, 125 s gives "02:05" and 3599
            // s gives "59:59". At 3600 s or more, or below 0, the formatted start time stays.
            if (showCountdown && timeToStart >= 0L && timeToStart < 3600L) {
                status = String.format(java.util.Locale.US, "%02d:%02d", timeToStart / 60, timeToStart % 60);
            }
        }
        holder.eventStatus.setTextColor(statusColor);
        holder.eventStatus.setText(status);
    }

    /**
     * will return the actual width of the inflated list_item element
     * @param parent - the container view
     * @param holder - the ViewHolder
     * @return the width in pixels
     */
    private int calculateItemWidth (ViewGroup parent, Holder holder) {
        // Uses the measured width, which is only meaningful once the list has been laid out.
        int listWidth		= parent.getMeasuredWidth();
        int itemLeftPadding	= holder.eliRootContainer.getPaddingLeft();
        int itemRightPadding= holder.eliRootContainer.getPaddingRight();
        return listWidth-(itemLeftPadding+itemRightPadding);
    }



    /**
     * The listener maps the event to a league bet-search screen. It chooses the content type,
     * fills the sport, region and league ids, and then hands the description to HomeActivity.
     */
    private static View.OnClickListener getOnLeagueClickListener(final Event event) {
        View.OnClickListener onLeagueClickListener = new LockedClickListener() {
            @Override
            public void onClickAction(View v) {
                ContentDescMS2BetSearch contentDescription = new ContentDescMS2BetSearch(buildLeague(event));
                // A missing or LiveVideo content type is replaced by Live for live events and
                // AZSports otherwise. Any other type is kept as the event reports it.
                if (event.getContentType() == null || event.getContentType() == BetSearchContentType.LiveVideo) {
                    contentDescription.setBetSearchContentType(event.isLive() ? BetSearchContentType.Live : BetSearchContentType.AZSports);
                } else {
                    contentDescription.setBetSearchContentType(event.getContentType());
                }

                contentDescription.setClickType(BetSearchTypeClick.Leagues);
                contentDescription.setCarouselType(CarouselType.getTopSport(event.getSportId()));
                contentDescription.setSportId(event.getSportId());
                // getReagionId is the event's accessor for the region id, used as it stands.
                contentDescription.setRegionId(event.getReagionId());
                contentDescription.setLeagueId(event.getLeagueId());
                contentDescription.setSportoverview(false);
                contentDescription.setUseSmartNavigation(true);

                ((HomeActivity) v.getContext()).getHomeFManager().setNeedToRemoveAppFragments(true);

                // The flag on the fragment manager is set on the line before this, so it is
                // already in place when the breadcrumb fragment is shown.
                HomeActivity.showBreadCrumbFragment(contentDescription, true);
            }

            // Builds a League object from the event's own fields alone, so the search screen gets
            // the id, name, sport and live state without a separate lookup.
            private League buildLeague(Event event) {
                League league = new League();
                league.setId(event.getLeagueId());
                league.setName(event.getLeagueName());
                league.setSportId(event.getSportId());
                league.setSportName(event.getSportName());
                league.setLive(event.isLive());
                return league;
            }
        };
        return onLeagueClickListener;
    }

    public void setClickOnLeagueView(boolean isClickOnLeagueView) {
        this.isClickOnLeagueView = isClickOnLeagueView;
    }

    /**
     * Fills the two-row participant layout. setSingleLine(true) undoes the two-line mode that
     * setWithoutParticipants may have left on a recycled row.
     */
    private void setParticipants(boolean isLive, Event event, Holder holder, List<Participant> participants) {
        holder.participantContainer2.setVisibility(View.VISIBLE);
        holder.participant1.setSingleLine(true);

        String p1name = participants.get(0).getName();
        String p2name = participants.get(1).getName();

        // Both names are measured with the first label's size and typeface, so the second label is
        // assumed to be styled the same way.
        float textSize	= holder.participant1.getTextSize();
        Typeface font	= holder.participant1.getTypeface();
        float p1width 	= UiHelper.getTextWidth(p1name,textSize,font);
        float p2width	= UiHelper.getTextWidth(p2name,textSize,font);

        //check the participants length and whether use short participants' names
        double maxAllowedWidth	= (listItemWidth) * 0.75;
        // Both rows switch to short names together if either full name is too wide. For example,
        // with a width of 400 the limit is 300. A 320 px first name then makes both rows use short
        // names, even if the second name would fit.
        if (!(p1width<=maxAllowedWidth && p2width<=maxAllowedWidth)) {
            p1name	= participants.get(0).getShortName();
            p2name	= participants.get(1).getShortName();
        }

        holder.participant1.setText(p1name);
        holder.participant2.setText(p2name);

        //live;
        if (isLive) {
            String[] scores = SportManager.makeScores(context, event);

            // Scores are shown only when makeScores returns exactly two entries. A null result or
            // any other count hides both score fields.
            boolean displayScores = scores != null && scores.length == 2;

            if (displayScores) {
                setScoresVisibility(holder, true);

                holder.participantScore1.setText(scores[0]);
                holder.participantScore2.setText(scores[1]);
            } else {
                setScoresVisibility(holder, false);
            }

        } else {
            setScoresVisibility(holder, false);
        }
    }

    /**
     * Used when the event does not have exactly two participants. The event name goes in the first
     * row with up to two lines, and the second row is hidden.
     */
    private void setWithoutParticipants(String eventName, Holder holder) {
        holder.participant1.setText(eventName);
        holder.participant1.setSingleLine(false);
        holder.participant1.setMaxLines(2);

        // Cleared, because setScoresVisibility is not always reached on this path and a recycled
        // row could otherwise still show an old score.
        holder.participantScore1.setText("");
        holder.participantContainer2.setVisibility(View.GONE);
    }

    private void setScoresVisibility(Holder holder, boolean isVisible) {
        int visibilityValue = isVisible ? View.VISIBLE : View.GONE;

        holder.participantScore1.setVisibility(visibilityValue);
        holder.participantScore2.setVisibility(visibilityValue);

    }

    private void hideLiveFields(Holder holder) {
        holder.liveIcon.setVisibility(View.GONE);
        setScoresVisibility(holder, false);
    }

    /**
     * Stars are set up only when asked for and when there are exactly two participants. In every
     * other case both stars are made invisible, so they keep their space in the layout.
     */
    private void setupFavouritesStars(List<Participant> participants, Holder holder, boolean isShow, Long sportID) {
        if (isShow && participants.size()==2) {
            UserFavourites.setupFavouriteForParticipant(participants.get(0).getName(), holder.favProgress1, holder.favImage1, sportID, getStarClickListener());
            UserFavourites.setupFavouriteForParticipant(participants.get(1).getName(), holder.favProgress2, holder.favImage2, sportID, getStarClickListener());
            
        } else {
            holder.favImage1.setVisibility(View.INVISIBLE);
            holder.favImage2.setVisibility(View.INVISIBLE);
        }
    }


    private OnFavouritesClickListener getStarClickListener() {
        return new OnFavouritesClickListener() {
            @Override
            protected  void	 onActionClick() {
                super.onActionClick();
            }		
        };
    }

    /**
     * Holder.marketName is hidden first and shown again only by the MARKET_RESULT path.
     */
    private void fillMarketContainer(Event event, Holder holder) {

        holder.marketName.setVisibility(View.GONE);
        Game topGame = event.getTopGame();

        if (topGame == null) {
            // if Game not found - use placeholder mechanism
            setWithoutMarketsEvent(holder, event.getNoOddsAvailableText());
        }
        else if (topGame.getResults() != null && topGame.getResults().length <= 0) {
            // if collection of results are empty - use other results mechanism
            setOtherResults(holder);
        }
        else {
            // MARKET_RESULT shows the market name above the bets, RESULT shows only the bets,
            // MARKET shows the view-all panel, and NOTHING or any other type shows the no-odds
            // text.
            switch (event.getScoreboardDisplayType()) {
                case MARKET_RESULT: {
                    setWithResultsAndMarketName(holder, topGame.getResults(), topGame.getName(), false);
                    break;
                }
                case RESULT: {
                    setWithResults(holder, topGame.getResults(), topGame.getName());
                    break;
                }
                case MARKET: {
                    setOtherResults(holder);
                    break;
                }
                case NOTHING: {
                    setWithoutMarketsEvent(holder, event.getNoOddsAvailableText());
                    break;
                }
                default: {
                    setWithoutMarketsEvent(holder, event.getNoOddsAvailableText());
                    break;
                }
            }
        }
    }


    /**
     * Replaces the bet area with a panel that reads "view all markets" and opens the event detail
     * when tapped. The three-way layout also lands here whenever its labels cannot be fitted.
     */
    private void setOtherResults(Holder holder) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.betNamesContainer.setVisibility(View.GONE);
            holder.marketName.setVisibility(View.GONE);
        }
        holder.containerMainBets.setVisibility(View.GONE);

        holder.noAvailableMarketsContainer.setVisibility(View.VISIBLE);
        // The listener is bound to the field event, not to a parameter, so this panel always opens
        // the card's own event.
        holder.noAvailableMarketsContainer.setOnClickListener(getEventClick(event));
        holder.noAvailableMarketsContainer.setEnabled(true);

        holder.noAvailableMarketsText.setText(context.getString(R.string.event_list_item_view_all_markets));

    }

    /**
     * Hides the bets and, when text is supplied, shows it in a disabled panel with no listener.
     * With null text the panel keeps the state getView reset it to, which is hidden.
     */
    private void setWithoutMarketsEvent(Holder holder, String noOddsAvailableText) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.betNamesContainer.setVisibility(View.GONE);
        }
        holder.containerMainBets.setVisibility(View.GONE);

        if (noOddsAvailableText != null) {
            holder.noAvailableMarketsContainer.setVisibility(View.VISIBLE);
            holder.noAvailableMarketsContainer.setOnClickListener(null);
            holder.noAvailableMarketsContainer.setEnabled(false);
            holder.noAvailableMarketsText.setText(noOddsAvailableText);
        }
    }

    /**
     * With isOtherEvent false the market name label is filled and shown above the bets. The one
     * call here passes false.
     */
    private void setWithResultsAndMarketName(Holder holder, GameResult[] results, String marketName, boolean isOtherEvent) {

        if(!isOtherEvent) {

            holder.marketName.setText(marketName);
            holder.marketName.setVisibility(View.VISIBLE);
        }
        setWithResults(holder, results, marketName);
    }

    /**
     * Makes the bet area visible before setResults chooses a layout. If a later branch falls back,
     * setOtherResults hides it again.
     */
    private void setWithResults(Holder holder, GameResult[] results, String marketName) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.betNamesContainer.setVisibility(View.VISIBLE);
        }
        holder.containerMainBets.setVisibility(View.VISIBLE);

        setResults(holder, results, marketName);
    }

    /**
     * Only the one-result layout receives the market name, which it joins into the bet label. The
     * two-way and three-way layouts get an empty string, so their labels carry no prefix.
     */
    private void setResults(Holder holder, GameResult[] results, String marketName) {

        if(results == null){
            setOtherResults(holder);
        } else {
            switch (results.length) {
                case 1: {
                    // this is for 1 bet exist
                    setOneWayResult(holder, results, marketName);
                    break;
                }
                case 2: {
                    // this is for 2 bets exist
                    setTwoWayResult(holder, results, "");
                    break;
                }
                case 3: {
                    // this is for 3 bets exist
                    setThreeWayResult(holder, results, "");
                    break;
                }
                default: {
                    // if not exists 1, 2 or 3 bets then we replace the result with message - "View All Markets"
                    setOtherResults(holder);
                    break;
                }
            }
        }

    }

    /**
     * Lays out three bets. The middle label's width is set so that the outer labels get the rest
     * of the row, trying the primary names first and then the alternative names. If neither set
     * fits, it falls back to the view-all panel. Below ICE_CREAM_SANDWICH none of the sizing runs
     * and the primary names are used as they are.
     */
    private void setThreeWayResult(Holder holder, GameResult[] results, String marketName) {

        boolean shouldUseResultsAltName = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            int minWidth = (int)context.getResources().getDimension(R.dimen.event_list_item_middle_min_width);
            // Reset to the minimum first, because a recycled row keeps whatever width the last
            // bind gave this label.
            holder.betName2.setWidth(minWidth);

            float textSize = holder.betName2.getTextSize();
            Typeface font = holder.betName2.getTypeface();

            // Calculate Text Bets Width
            float leftBetWith = UiHelper.getTextWidth(results[0].getName(), textSize, font) + BET_NAME_PADDING;
            float middleBetWith = UiHelper.getTextWidth(results[1].getName(), textSize, font) + BET_NAME_PADDING;
            float rightBetWith = UiHelper.getTextWidth(results[2].getName(), textSize, font) + BET_NAME_PADDING;

            float allowedListItemWidth = listItemWidth;

            // Each width already includes BET_NAME_PADDING, so the sums and limits compare padded
            // sizes.
            boolean isSumOfBetNamesWidthsFitsList = (leftBetWith + middleBetWith + rightBetWith) <= allowedListItemWidth;
            float allowedEvenlySpaceWidth = allowedListItemWidth / 3;
            float allowedSpaceWidthFor2Nodes = (allowedListItemWidth - middleBetWith) / 2;

            // Even split when every padded name fits a third of the row. For example, with a width
            // of 600 and padded widths of 150, 180 and 160, the sum 490 fits and each is at most
            // 200, so the middle label becomes 200 px.
            if(isSumOfBetNamesWidthsFitsList && leftBetWith <= allowedEvenlySpaceWidth && middleBetWith <= allowedEvenlySpaceWidth && rightBetWith <= allowedEvenlySpaceWidth) {
                holder.betName2.setWidth((int) allowedEvenlySpaceWidth);
            } else if(isSumOfBetNamesWidthsFitsList && leftBetWith <= allowedSpaceWidthFor2Nodes && rightBetWith <= allowedSpaceWidthFor2Nodes) {
                int accordingWidth = (middleBetWith < minWidth) ? minWidth : (int)middleBetWith;
                holder.betName2.setWidth(accordingWidth);
            } else {

                //check if we can take the alternative names lenght and use it.
                leftBetWith = UiHelper.getTextWidth(results[0].getAlternativeName(), textSize, font) + BET_NAME_PADDING;
                middleBetWith = UiHelper.getTextWidth(results[1].getAlternativeName(), textSize, font) + BET_NAME_PADDING;
                rightBetWith = UiHelper.getTextWidth(results[2].getAlternativeName(), textSize, font) + BET_NAME_PADDING;
                shouldUseResultsAltName = true;

                //recalculate the total width
                isSumOfBetNamesWidthsFitsList = (leftBetWith + middleBetWith + rightBetWith) <= allowedListItemWidth;

                //if alternative names don't fit in the list
                if(!isSumOfBetNamesWidthsFitsList) {
                    // if this 3 bets don't fit, then we replace the result with message - "View All markets"
                    setOtherResults(holder);
                    // Returns before any label or stake is filled, leaving the view-all panel in
                    // place of the bets.
                    return;
                }

                //if we're here so the alternative ones fit in the list.
                //and so we do the validation of whether we can draw them evenly.
                boolean shouldEvenlyDrawnResultsAltNames = leftBetWith <= allowedEvenlySpaceWidth && middleBetWith <= allowedEvenlySpaceWidth &&
                        rightBetWith <= allowedEvenlySpaceWidth;
                // Alternative names are accepted only in the even-thirds layout. The middle-sized
                // layout is not tried for them.
                if(shouldEvenlyDrawnResultsAltNames) {
                    holder.betName2.setWidth((int)allowedEvenlySpaceWidth);
                } else {
                    // if none of the alternative names fit, then we replace the result with message - "View All markets"
                    setOtherResults(holder);
                    return;
                }
            }

            // Shown again here because the one-result layout hides it on a recycled row.
            holder.middleBetNameContainer.setVisibility(View.VISIBLE);
        }

        holder.betName1.setText(formatResultName(shouldUseResultsAltName ? results[0].getAlternativeName() : results[0].getName(), ""));
        
        // Only the middle label falls back to its primary name when the alternative name is null.
        String alternativeName2 = results[1].getAlternativeName() != null ? results[1].getAlternativeName() : results[1].getName();
        holder.betName2.setText(formatResultName(shouldUseResultsAltName ? alternativeName2 : results[1].getName(), ""));

        holder.betName3.setText(formatResultName(shouldUseResultsAltName ? results[2].getAlternativeName() : results[2].getName(), ""));
        holder.betName2.setVisibility(View.VISIBLE);
        holder.betName3.setVisibility(View.VISIBLE);

        ((LinearLayout.LayoutParams) holder.containerStake1.getLayoutParams()).weight = 1;
        ((LinearLayout.LayoutParams) holder.containerStake2.getLayoutParams()).weight = 1;
        ((LinearLayout.LayoutParams) holder.containerStake3.getLayoutParams()).weight = 1;

        holder.containerStake2.setVisibility(View.VISIBLE);
        holder.containerStake3.setVisibility(View.VISIBLE);

        // Each stake button is bound to its own result. The first two use slots one and two, the
        // third uses slot three.
        setupGameResultView(holder.containerStake1, holder.betOdd1, holder.betLockIcon1, results[0]);
        setupGameResultView(holder.containerStake2, holder.betOdd2, holder.betLockIcon2, results[1]);
        setupGameResultView(holder.containerStake3, holder.betOdd3, holder.betLockIcon3, results[2]);
    }

    /**
     * Lays out two bets in the outer slots, one and three, and hides the middle slot. Alternative
     * names replace both labels when either primary name is wider than half the row minus
     * BET_NAME_PADDING.
     */
    private void setTwoWayResult(Holder holder, GameResult[] results, String marketName) {

        boolean shouldUseResultsAltName = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // listItemWidth / 2 is integer division. For example, a width of 601 gives 300 before
            // the padding is taken off.
            float maxWidthForBetName = listItemWidth/2 - BET_NAME_PADDING;

            float textSize = holder.betName1.getTextSize();
            Typeface font  = holder.betName1.getTypeface();
            float participantWidth = UiHelper.getTextWidth(results[0].getName(), textSize, font);

            // If a result name is too long, then use the alternative names
            if(participantWidth>maxWidthForBetName) {
                shouldUseResultsAltName = true;
            }
            else {
                // The second name is measured only when the first one fits. Either name being too
                // long switches both labels to their alternative names.
                participantWidth = UiHelper.getTextWidth(results[1].getName(), textSize, font);
                shouldUseResultsAltName = participantWidth>maxWidthForBetName;
            }


            // The middle slot is hidden and the third is shown, so a row that last showed one
            // result or three results is brought back to two.
            holder.betName2.setVisibility(View.GONE);
            holder.betName3.setVisibility(View.VISIBLE);

            holder.middleBetNameContainer.setVisibility(View.VISIBLE);
        }
        holder.betName1.setText(formatResultName(shouldUseResultsAltName ? results[0].getAlternativeName() : results[0].getName(), ""));
        holder.betName3.setText(formatResultName(shouldUseResultsAltName ? results[1].getAlternativeName() : results[1].getName(), ""));

        ((LinearLayout.LayoutParams) holder.containerStake1.getLayoutParams()).weight = 1.5f;
        ((LinearLayout.LayoutParams) holder.containerStake3.getLayoutParams()).weight = 1.5f;

        holder.containerStake2.setVisibility(View.GONE);
        holder.containerStake3.setVisibility(View.VISIBLE);

        setupGameResultView(holder.containerStake1, holder.betOdd1, holder.betLockIcon1, results[0]);
        setupGameResultView(holder.containerStake3, holder.betOdd3, holder.betLockIcon3, results[1]);
    }

    /**
     * Shows a single bet across the whole row. The market name is merged into the bet label, so
     * the separate market label is hidden. For example, "Winner" and "Team A" become "WINNER |
     * TEAM A".
     */
    private void setOneWayResult(Holder holder, GameResult[] results, String marketName) {

        holder.marketName.setVisibility(View.GONE);

        holder.betName1.setText(formatResultName(results[0].getName(), marketName));

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.middleBetNameContainer.setVisibility(View.GONE);
            holder.betName2.setVisibility(View.GONE);
            holder.betName3.setVisibility(View.GONE);
        }
        ((LinearLayout.LayoutParams) holder.containerStake1.getLayoutParams()).weight = 3;

        holder.containerStake2.setVisibility(View.GONE);
        holder.containerStake3.setVisibility(View.GONE);

        setupGameResultView(holder.containerStake1, holder.betOdd1, holder.betLockIcon1, results[0]);
    }

    /**
     * Joins a non-empty market name in front with " | " and upper-cases the result in the default
     * locale. An empty or null result name with no market name gives "".
     */
    private String formatResultName(String resultName, String marketName) {
        String formatedName = resultName;

        if (!StringHelper.isEmptyString(marketName)) {
            formatedName = marketName+" | "+formatedName;
        }
        return !StringHelper.isEmptyString(formatedName) ? formatedName.toUpperCase(Locale.getDefault()) : "";
    }


    /**
     * Shows either the odds or the lock icon for one result. It marks the button selected when the
     * bet slip already holds that bet, and links the view to the result.
     */
    private void setupGameResultView(GameResultView containerStake, TextView betOdd, FontIconTextView betLockIcon, GameResult gameResult) {

        BetdroidApplication application = (BetdroidApplication)containerStake.getContext().getApplicationContext();
        LocalBetSlip betSlip = application.getBetSlip();
        boolean isInBetSlip = betSlip.containsBet(gameResult.getId(), gameResult.isLive());

        // A stake is locked when its odds are 1.0 or lower or the result is offline. For example,
        // odds of 1.0 lock it and odds of 1.01 leave it open if it is online.
        boolean isStakeLocked = !isResultEnabled(gameResult);

        if (isStakeLocked) {
            betLockIcon.setText("\uE67A");
            betLockIcon.setVisibility(View.VISIBLE);
            betOdd.setVisibility(View.GONE);
            // A locked stake loses its long-click listener, so a recycled row does not keep the
            // previous result's listener.
            containerStake.setOnLongClickListener(null);
        } else {
            betLockIcon.setVisibility(View.GONE);
            betOdd.setText(gameResult.getFormattedOdds());
            betOdd.setVisibility(View.VISIBLE);
            containerStake.setOnLongClickListener(new OnBetLongClickListener(gameResult));
        }

        containerStake.setOnSelectListener(new GameResultSelectListener());

        containerStake.setBackgroundResource(isStakeLocked  ? R.drawable.resultview_back_locked_selector : R.drawable.resultview_back_normal_selector);
        containerStake.setAnimationColorResId(R.color.market_result_background_active);
        // Selection comes from the bet slip on every bind, so the highlight matches the slip even
        // on recycled rows.
        containerStake.setSelected(isInBetSlip);

        containerStake.linkWithBet(gameResult);
    }

    private boolean isResultEnabled(GameResult result){
        boolean isValidStake	= result.getOdds() > 1.0;
        boolean isGameResultOnline = result.isOnline();
        return		isValidStake && isGameResultOnline;
    }

    private void updateLiveAlertIcon(Holder holder, Event event) {
        // The subscription is looked up with league, league group, event and event group ids
        // together.
        boolean isSubscribed = LiveAlertsManager.instance().isEventSubscribed(event.getLeagueId(), event.getLeagueGroupId(), event.getId(), event.getEventGroupId());
        //Live alert handling will be enabled only if a user has permissions for 'LiveAlerts' and if it active event

        boolean isLiveAlertHandlingEnabled = BetdroidApplication.instance().isLiveAlertsAvailable() && event.isPlayable();

        holder.liveAlertIcon.setText("\uE6E6");
        // The alert icon is shown only for a subscribed event that is also playable in an app with
        // live alerts available.
        holder.liveAlertIcon.setVisibility((isSubscribed && isLiveAlertHandlingEnabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * Static so other lists can reuse it. The event detail opens only when the current activity is
     * a HomeActivity, and a null event does nothing.
     */
    public static View.OnClickListener getEventClick(final Event event) {
        return new LockedClickListener() {
            @Override
            public void	 onClickAction(View v) {

                if (event != null) {
                    Activity activity = BetdroidApplication.getCurrentActivity();
                    if (activity instanceof HomeActivity && event != null) {

                        ContentDescEventDetail eventDetail = new ContentDescEventDetail(event);
                        ((HomeActivity) activity).getHomeFManager().openApplicationFragment(eventDetail, SlideDirection.RIGHT);
                    }
                }
            }
        };
    }

    /**
     * Holds the child views of one card. It is stored as the root view's tag, so a recycled row is
     * rebound without repeating the lookups.
     */
    private static class Holder {
        public LinearLayout eliRootContainer;
        public LinearLayout mainBoard;
        public TextView sportCharacter;
        public TextView liveIcon;
        public TextView videoIcon;
        public TextView liveAlertIcon;
        public TextView eventLeagueName;
        public ViewGroup eventLeagueNameContainer;
        public TextView eventStatus;
        public TextView participant1;
        public TextView participant2;

        public FavouriteIconView favImage1;
        public FavouriteIconView favImage2;
        public ProgressBar favProgress1;
        public ProgressBar favProgress2;

        public TextView participantScore1;
        public TextView participantScore2;

        public LinearLayout participantContainer1;
        public LinearLayout participantContainer2;
        public ViewGroup containerMainBets;

        public TextView marketName;

        public GameResultView containerStake1;
        public GameResultView containerStake2;
        public GameResultView containerStake3;

        public WingedTextView betName1;
        public WingedTextView betName2;
        public WingedTextView betName3;

        public TextView betOdd1;
        public TextView betOdd2;
        public TextView betOdd3;

        public FontIconTextView betLockIcon1;
        public FontIconTextView betLockIcon2;
        public FontIconTextView betLockIcon3;

        public FrameLayout noAvailableMarketsContainer;
        public TextView noAvailableMarketsText;

        public RelativeLayout betNamesContainer;
        public FrameLayout middleBetNameContainer;

        private Holder(View view) {
            this.eliRootContainer = (LinearLayout) view.findViewById(R.id.eli_root_container);
            this.mainBoard = (LinearLayout) view.findViewById(R.id.eli_main_board);
            this.sportCharacter = (TextView) view.findViewById(R.id.eli_sport_character);
            this.liveIcon = (TextView) view.findViewById(R.id.eli_live_icon);
            this.videoIcon = (TextView) view.findViewById(R.id.eli_video_icon);
            this.liveAlertIcon = (TextView) view.findViewById(R.id.eli_livealert_icon);
            this.eventLeagueNameContainer = (ViewGroup) view.findViewById(R.id.eli_text_name_container);
            this.eventLeagueName = (TextView) view.findViewById(R.id.eli_text_name);

            this.eventStatus = (TextView) view.findViewById(R.id.eli_text_time);
            this.participant1 = (TextView) view.findViewById(R.id.eli_text_participant_1);
            this.participant2 = (TextView) view.findViewById(R.id.eli_text_participant_2);

            this.participantScore1 = (TextView) view.findViewById(R.id.eli_text_p1_score);
            this.participantScore2 = (TextView) view.findViewById(R.id.eli_text_p2_score);

            this.favImage1    = (FavouriteIconView) view.findViewById(R.id.eli_star_participant_1);
            this.favImage2    = (FavouriteIconView) view.findViewById(R.id.eli_star_participant_2);
            this.favProgress1 = (ProgressBar)	  view.findViewById(R.id.eli_star_progress_participant_1);
            this.favProgress2 = (ProgressBar)	  view.findViewById(R.id.eli_star_progress_participant_2);

            this.participantContainer1 = (LinearLayout)view.findViewById(R.id.eli_participant_container1);
            this.participantContainer2 = (LinearLayout)view.findViewById(R.id.eli_participant_container2);
            this.containerMainBets = (ViewGroup) view.findViewById(R.id.eli_container_main_bets);
            this.marketName = (TextView) view.findViewById(R.id.eli_text_market_name);

            this.containerStake1 = (GameResultView) view.findViewById(R.id.eli_container_stake_1);
            this.containerStake2 = (GameResultView) view.findViewById(R.id.eli_container_stake_2);
            this.containerStake3 = (GameResultView) view.findViewById(R.id.eli_container_stake_3);

            this.betName1 = (WingedTextView) view.findViewById(R.id.eli_text_bet1);
            this.betName2 = (WingedTextView) view.findViewById(R.id.eli_text_bet2);
            this.betName3 = (WingedTextView) view.findViewById(R.id.eli_text_bet3);

            this.betOdd1 = (TextView) view.findViewById(R.id.eli_text_bet1_odd);
            this.betOdd2 = (TextView) view.findViewById(R.id.eli_text_bet2_odd);
            this.betOdd3 = (TextView) view.findViewById(R.id.eli_text_bet3_odd);

            this.betLockIcon1 = (FontIconTextView) view.findViewById(R.id.eli_text_bet1_lock);
            this.betLockIcon2 = (FontIconTextView) view.findViewById(R.id.eli_text_bet2_lock);
            this.betLockIcon3 = (FontIconTextView) view.findViewById(R.id.eli_text_bet3_lock);

            this.noAvailableMarketsContainer = (FrameLayout)view.findViewById(R.id.eli_no_available_markets_container);
            this.noAvailableMarketsText = (TextView)view.findViewById(R.id.eli_no_available_markets_text);

            // These two containers are looked up only on ICE_CREAM_SANDWICH and later, so on older
            // platforms they stay null. Every use of them in this class sits behind the same
            // version check.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                this.betNamesContainer =  (RelativeLayout) view.findViewById(R.id.text_bets_container);
                this.middleBetNameContainer =  (FrameLayout) view.findViewById(R.id.middle_bet_text_container);
            }
        }
    }

}
