/*
 * Binds one event as a grid card: live, video and live-alert icons; a start-time status line;
 * participant names with an optional favourites star; and up to three result cells. When there are
 * no usable results, a bet-now or locked placeholder sized to the market template takes their
 * place. Views come from ViewCache.couponViewHolders, filled by preCacheHolders, or are inflated
 * in onCreateViewHolder. onBindViewHolder runs the binders, then sets clicks and dividers. The
 * divider, bottom-space and open-markets flags are read only during binding, so set them before a
 * bind.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertsManager;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.ui.view.gameresult.GameResultView;
import com.dalmenia.betdroid_lib.util.CustomSuperscriptSpan;
import com.dalmenia.betdroid_lib.util.CustomTypefaceSpan;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Date;
import java.util.List;

public class GridEventListItem extends BaseGeneralListItem<GridEventListItem.Holder> {
    /**
     * Read from the application's resources when the class loads, so
     * BetdroidApplication.instance() must already exist then. The cast truncates the pixel
     * dimension.
     */
    private final static int GRID_CELL_SIZE =
            (int) BetdroidApplication.instance().getResources().getDimension(R.dimen.coupon_result_grid_size);
    private final static int GRID_CELL_MARGIN =
            (int) BetdroidApplication.instance().getResources().getDimension(R.dimen.coupon_result_grid_margin);
    private final static int LAYOUT_RES_ID = R.layout.event_grid_list_item;

    private Event mEvent;
    private Game mGame;
    private MarketTemplate mMarketTemplate;
    /**
     * Dividers are on by default; the full-divider, bottom-space and ignore-open-markets flags
     * start false.
     */
    private boolean mShowDividers = true;
    private boolean mShowFullDivider;
    private boolean mShowBottomSpace;
    private boolean mIgnoreOpenMarketsFlag;

    public GridEventListItem(Event event, Game game, MarketTemplate marketTemplate) {
        super(Holder.class);

        mEvent = event;
        mGame = game;
        mMarketTemplate = marketTemplate;
    }

    /**
     * The shortName flag picks between the short card name and the full name. When the participant
     * is a favourite, a space and an icon character are appended. The icon character alone gets
     * the icon typeface, superscript and star colour, while the size span also covers the space.
     * For a name of length 3, the string is 5 long: the icon spans cover [4,5) and the 0.45 size
     * span covers [3,5). Non-favourites get a plain SpannableString.
     */
    private static Spannable appendFavouritesStar(long sportId, @NonNull Participant participant, boolean shortName) {
        String nameWithStar;
        if (shortName) {
            nameWithStar = participant.getShortNameForCard();
        } else {
            nameWithStar = participant.getName();
        }

        boolean isParticipantInFavourites = UserFavourites.isParticipantInFavourites(sportId, participant);
        if (isParticipantInFavourites) {
            nameWithStar = nameWithStar + " \ue96c";
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(nameWithStar);

            Context context = BetdroidApplication.instance();
            Typeface fontIcons = FontIconSelector.getUsedTypeface(context);
            ssb.setSpan(new CustomTypefaceSpan("", fontIcons), nameWithStar.length() - 1, nameWithStar.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new CustomSuperscriptSpan(), nameWithStar.length() - 1, nameWithStar.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.event_card_favourites_star_color)),
                    nameWithStar.length() - 1, nameWithStar.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(0.45f), nameWithStar.length() - 2, nameWithStar.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }
        return new SpannableString(nameWithStar);
    }

    private static void bindIcons(final Holder holder, Event event) {
        // Each icon is shown or hidden on every bind, because holders are recycled and would
        // otherwise keep another event's icons.
        holder.liveIcon.setVisibility(event.isLive() ? View.VISIBLE : View.GONE);
        if (event.isVideoAvailable()) {
            holder.videoIcon.setText("\ue988");
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
        if (hasLiveAlertSubscription(event)) {
            holder.liveAlertIcon.setText("\ue94d");
            holder.liveAlertIcon.setVisibility(View.VISIBLE);
        } else {
            holder.liveAlertIcon.setVisibility(View.GONE);
        }
    }

    private static void bindMarketResults(final Holder holder, Event event, Game game, MarketTemplate marketTemplate,
                                          boolean ignoreOpenMarketsFlag) {
        // hasResults is false when there is no game or all its results are locked. Markets count
        // as locked only when open markets are not ignored and the event has zero open markets.
        boolean eventFinishedForEventListOnly = event.isEventFinishedForEventListOnly();
        boolean hasResults = game != null && !game.isAllResultsLocked();
        boolean allMarketsAreLocked = (!ignoreOpenMarketsFlag && (event.getOpenMarketsCount() == 0));
        final Result[] eventResults;
        if ((game != null) && hasResults) {
            eventResults = game.getResults();
        } else {
            eventResults = null;
        }

        // The template's option count decides only the width of the bet-now or locked placeholder.
        int numberOfOptions = marketTemplate.getOptionTemplates().size();
        // The cells are used only for one to three results on an event that is not finished. A
        // game with four results, for example, falls back to a placeholder.
        if ((eventResults == null) || (eventResults.length == 0) || (eventResults.length > 3)
                || eventFinishedForEventListOnly) {
            // The hidden cells keep the previous event's results, so their parents stop forwarding taps.
            for (ViewGroup parent : new ViewGroup[] {holder.bet1ContainerParent, holder.bet2ContainerParent, holder.bet3ContainerParent}) {
                parent.setOnClickListener(null);
                parent.setOnLongClickListener(null);
            }
            // The bet-now placeholder needs open markets and an unfinished event; otherwise the
            // locked placeholder is shown.
            if (!allMarketsAreLocked && !eventFinishedForEventListOnly) {
                showBetNowView(holder, numberOfOptions);
            } else {
                holder.betNowView.setVisibility(View.GONE);
                showLockedIcons(holder, numberOfOptions);
            }
        } else {
            // A missing second or third result stays null, and setupGameResultView then hides that
            // cell and clears its taps.
            Result firstResult = eventResults.length >= 1 ? eventResults[0] : null;
            Result secondResult = eventResults.length >= 2 ? eventResults[1] : null;
            Result thirdResult = eventResults.length >= 3 ? eventResults[2] : null;
            setupGameResultView(holder.bet1ContainerParent, holder.bet1Container, holder.bet1Odd, holder.bet1LockIcon,
                    firstResult);
            setupGameResultView(holder.bet2ContainerParent, holder.bet2Container, holder.bet2Odd, holder.bet2LockIcon,
                    secondResult);
            setupGameResultView(holder.bet3ContainerParent, holder.bet3Container, holder.bet3Odd, holder.bet3LockIcon,
                    thirdResult);

            // Both placeholders are hidden because a recycled holder may have shown one for an
            // earlier event.
            holder.betNowView.setVisibility(View.GONE);
            holder.lockedView.setVisibility(View.GONE);
        }
    }

    private static void bindParticipantsAndScores(Holder holder, Event event) {
        // Both name colours are reset on every bind so recycled holders start from the primary
        // text colour.
        holder.participant1Name.setTextColor(holder.containerView.getContext().getResources().getColor(
                R.color.card_primary_text_color));
        holder.participant2Name.setTextColor(holder.containerView.getContext().getResources().getColor(
                R.color.card_primary_text_color));

        List<Participant> participants = event.getParticipants();
        // Exactly two participants get one name per line, top-aligned and each fed through
        // appendFavouritesStar. Any other count shows the event name centred over up to two lines
        // and hides the second name.
        if (participants.size() == 2) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.participant1Name.getLayoutParams();
            p.gravity = Gravity.TOP;
            holder.participant1Name.setText(appendFavouritesStar(event.getSportId(), participants.get(0), true));
            holder.participant1Name.setMaxLines(1);

            holder.participant2Name.setVisibility(View.VISIBLE);
            holder.participant2Name.setText(appendFavouritesStar(event.getSportId(), participants.get(1), true));

        } else {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.participant1Name.getLayoutParams();
            p.gravity = Gravity.CENTER_VERTICAL;
            // Resets the single-line state a recycled holder may carry before allowing two lines.
            holder.participant1Name.setSingleLine(false);
            holder.participant1Name.setMaxLines(2);
            holder.participant1Name.setText(event.getName());

            holder.participant2Name.setVisibility(View.GONE);
        }
        // The scoreboard is shown only for a live event that has a scoreboard and has either
        // started or finished; every other case hides it.
        if (event.isLive() && event.getScoreboard() != null
                && (event.isStarted() || event.isEventFinishedForEventListOnly())) {
            holder.scoreboardContainer.setVisibility(View.VISIBLE);
        } else {
            hideScores(holder);
        }
    }

    private static void bindStatusText(final Holder holder, Event event) {
        Context context = holder.containerView.getContext();

        String statusText = null;
        if (event.isLive()) {
            event.getScoreboard();
        }
        // The secondary colour is the default for each bind, so a red left over from a recycled
        // holder is cleared.
        int textColor = context.getResources().getColor(R.color.card_secondary_text_color);

        if (StringHelper.isEmptyString(statusText)) {
            // The status falls back to the event start time from UiHelper.
            statusText = UiHelper.getEventStartTime(context, event);
            // less than ten minutes to the start
            if (TimeHelper.getSecondsToStart(new Date(event.getStartTime().toMillis(true))) < 600L) {
                textColor = ContextCompat.getColor(context, R.color.red);
            }
        }
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setText(statusText);
        holder.statusText.setTextColor(textColor);
    }

    private static boolean hasLiveAlertSubscription(Event event) {
        // Both the feature flag and the event being playable are needed, together with a
        // subscription matched on league, league group, event and event group ids.
        boolean liveAlertsEnabled = AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts() && event.isPlayable();
        boolean subscribedToLiveAlertEvent =
                LiveAlertsManager.instance().isEventSubscribed(event.getLeagueId(), event.getLeagueGroupId(),
                        event.getId(), event.getEventGroupId());
        return (liveAlertsEnabled && subscribedToLiveAlertEvent);
    }

    private static void hideScores(Holder holder) {
        holder.scoreboardContainer.setVisibility(View.GONE);
    }

    /**
     * Inflates numberToCache card views ahead of time for onCreateViewHolder to pop.
     */
    public static void preCacheHolders(Context context, int numberToCache) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < numberToCache; i++) {
            ViewCache.couponViewHolders.push(layoutInflater.inflate(R.layout.event_grid_list_item, null));
        }
    }

    private static void setupGameResultView(final ViewGroup parent, GameResultView container, TextView txtBetOdd,
                                            TextView lockIcon, Result result) {
        // A missing result hides the cell and removes the parent's tap handlers, so taps on the
        // empty slot do nothing.
        if (result == null) {
            container.setVisibility(View.GONE);
            parent.setOnClickListener(null);
            parent.setOnLongClickListener(null);
            return;
        }
        // The wider parent forwards clicks and long clicks to its first child, so the whole slot
        // acts like the result cell.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.getChildAt(0).performClick();
            }
        });
        parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return parent.getChildAt(0).performLongClick();
            }
        });
        container.setVisibility(View.VISIBLE);

        // Enabled results show odds and hide the lock; disabled ones show the lock glyph and hide
        // the odds.
        if (result.isEnabled()) {
            lockIcon.setVisibility(View.GONE);
            txtBetOdd.setText(result.getFormattedOdds());
            txtBetOdd.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setText("\ue97c");
            lockIcon.setVisibility(View.VISIBLE);
            txtBetOdd.setVisibility(View.GONE);
        }
        container.setMarketResult(result);
        // Fits the odds text to one grid cell's width, passing 16 as the last argument.
        UiHelper.adjustTextSizeToWidth(txtBetOdd, GRID_CELL_SIZE, 16);
    }

    private static void showBetNowView(Holder holder, int numberOfOptions) {
        holder.lockedView.setVisibility(View.GONE);
        holder.bet1Container.setVisibility(View.GONE);
        holder.bet2Container.setVisibility(View.GONE);
        holder.bet3Container.setVisibility(View.GONE);
        holder.betNowView.setVisibility(View.VISIBLE);

        holder.betNowViewArrow.setText("\ue98c");

        // Two cells plus four margins, and one more cell plus two margins when the template has
        // three options. With a 60 px cell and a 4 px margin this gives 136, or 204 for three
        // options.
        int betNowViewWidth = 2 * GRID_CELL_SIZE + 4 * GRID_CELL_MARGIN;
        if (numberOfOptions == 3) {
            betNowViewWidth += GRID_CELL_SIZE + (2 * GRID_CELL_MARGIN);
        }

        holder.betNowView.getLayoutParams().width = betNowViewWidth;
        Resources r = BetdroidApplication.instance().getResources();
        // Subtracts the normal text size plus two margin dimensions from the placeholder width
        // before fitting the bet-now label into what is left.
        float textRightPadding = r.getDimension(R.dimen.textsize_normal)
                + r.getDimension(R.dimen.coupon_result_grid_margin)
                + r.getDimension(R.dimen.coupon_result_grid_margin_left);
        UiHelper.adjustTextSizeToWidth(holder.betNowText, betNowViewWidth - (int)textRightPadding, 16);
    }

    private static void showLockedIcons(Holder holder, int numberOfOptions) {
        holder.betNowView.setVisibility(View.GONE);
        holder.bet1Container.setVisibility(View.GONE);
        holder.bet2Container.setVisibility(View.GONE);
        holder.bet3Container.setVisibility(View.GONE);
        holder.lockedView.setVisibility(View.VISIBLE);
        holder.lockedIcon.setText("\ue97c");

        // Uses the same width formula as showBetNowView, so both placeholders span the same area
        // as the cells they replace.
        int lockViewWidth = 2 * GRID_CELL_SIZE + 4 * GRID_CELL_MARGIN;
        if (numberOfOptions == 3) {
            lockViewWidth += GRID_CELL_SIZE + 2 * GRID_CELL_MARGIN;
        }
        ViewGroup.LayoutParams layoutParams = holder.lockedView.getLayoutParams();
        layoutParams.width = lockViewWidth;
        holder.lockedView.setLayoutParams(layoutParams);
    }

    public Event getEvent() {
        return mEvent;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.GRID_EVENT;
    }

    @Override
    public void onBindViewHolder(ViewGroup parent, final Holder holder, boolean isRecycled) {
        // Binders run in this order; the click listeners come from EventCardListItem and open or
        // long-press the whole card.
        bindIcons(holder, mEvent);
        bindStatusText(holder, mEvent);
        bindParticipantsAndScores(holder, mEvent);
        bindMarketResults(holder, mEvent, mGame, mMarketTemplate, mIgnoreOpenMarketsFlag);

        holder.containerView.setOnClickListener(EventCardListItem.getEventClick(mEvent));
        holder.containerView.setOnLongClickListener(EventCardListItem.getEventLongClick(holder.containerView, mEvent));

        // With dividers on, mShowFullDivider picks the full divider over the short one, and with
        // dividers off neither shows. A bottom space then hides both dividers. For example,
        // dividers on, full off and no bottom space leaves only the short divider visible.
        holder.divider.setVisibility(mShowDividers && !mShowFullDivider ? View.VISIBLE : View.GONE);
        holder.fullDivider.setVisibility(mShowDividers && mShowFullDivider ? View.VISIBLE : View.GONE);
        holder.bottomSpace.setVisibility(!mShowBottomSpace ? View.GONE : View.VISIBLE);
        if (mShowBottomSpace) {
            holder.divider.setVisibility(View.GONE);
            holder.fullDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        // Takes a pre-inflated card from the stack filled by preCacheHolders and inflates a new
        // one only when that yields null.
        View item = ViewCache.couponViewHolders.pop();
        if (item == null) {
            item = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES_ID, parent, false);
        }
        return new Holder(item);
    }

    /**
     * When set, a zero open-markets count no longer forces the locked placeholder.
     */
    public void setIgnoreOpenMarketsFlag(boolean ignoreOpenMarketsFlag) {
        mIgnoreOpenMarketsFlag = ignoreOpenMarketsFlag;
    }

    public void setShowDividers(boolean showDividers) {
        mShowDividers = showDividers;
    }

    public void setShowFullDivider(boolean showFullDivider) {
        mShowFullDivider = showFullDivider;
    }

    public void showBottomSpace(boolean show) {
        mShowBottomSpace = show;
    }

    /**
     * Looks up every child view once by id. Each of the three bet slots has a tappable parent, a
     * GameResultView cell, an odds text and a lock icon.
     */
    public static class Holder extends ListItemHolder {
        public final ViewGroup containerView;

        public final TextView liveIcon;
        public final TextView videoIcon;
        public final TextView liveAlertIcon;
        public final TextView statusText;

        public final TextView participant1Name;
        public final TextView participant2Name;

        public final ViewGroup scoreboardContainer;

        public final ViewGroup bet1ContainerParent;
        public final GameResultView bet1Container;
        public final TextView bet1Odd;
        public final FontIconTextView bet1LockIcon;

        public final ViewGroup bet2ContainerParent;
        public final GameResultView bet2Container;
        public final TextView bet2Odd;
        public final FontIconTextView bet2LockIcon;

        public final ViewGroup bet3ContainerParent;
        public final GameResultView bet3Container;
        public final TextView bet3Odd;
        public final FontIconTextView bet3LockIcon;

        public final View betNowView;
        public final TextView betNowText;
        public final FontIconTextView betNowViewArrow;

        public final View lockedView;
        public final TextView lockedIcon;

        public final View divider;
        public final View fullDivider;
        public final View bottomSpace;

        public Holder(View rootView) {
            super(rootView);
            containerView = (ViewGroup) rootView.findViewById(R.id.coupon_event_container);
            liveIcon = (TextView) rootView.findViewById(R.id.coupon_live_icon);
            videoIcon = (TextView) rootView.findViewById(R.id.coupon_video_icon);
            liveAlertIcon = (TextView) rootView.findViewById(R.id.coupon_livealert_icon);
            statusText = (TextView) rootView.findViewById(R.id.coupon_header_name);

            participant1Name = (TextView) rootView.findViewById(R.id.participant1_name);
            participant2Name = (TextView) rootView.findViewById(R.id.participant2_name);

            scoreboardContainer = (ViewGroup) rootView.findViewById(R.id.grid_scores_container);

            bet1ContainerParent = (ViewGroup) rootView.findViewById(R.id.grid_event_stake_container_1);
            bet1Container = (GameResultView) rootView.findViewById(R.id.coupon_container_stake_1);
            bet1Odd = (TextView) rootView.findViewById(R.id.coupon_bet1_odd);
            bet1LockIcon = (FontIconTextView) rootView.findViewById(R.id.coupon_bet1_lock);

            bet2ContainerParent = (ViewGroup) rootView.findViewById(R.id.grid_event_stake_container_2);
            bet2Container = (GameResultView) rootView.findViewById(R.id.coupon_container_stake_2);
            bet2Odd = (TextView) rootView.findViewById(R.id.coupon_bet2_odd);
            bet2LockIcon = (FontIconTextView) rootView.findViewById(R.id.coupon_bet2_lock);

            bet3ContainerParent = (ViewGroup) rootView.findViewById(R.id.grid_event_stake_container_3);
            bet3Container = (GameResultView) rootView.findViewById(R.id.coupon_container_stake_3);
            bet3Odd = (TextView) rootView.findViewById(R.id.coupon_bet3_odd);
            bet3LockIcon = (FontIconTextView) rootView.findViewById(R.id.coupon_bet3_lock);

            betNowView = rootView.findViewById(R.id.coupon_bet_now_view);
            betNowText = (TextView) rootView.findViewById(R.id.coupon_bet_now_view_text);
            betNowViewArrow = (FontIconTextView) rootView.findViewById(R.id.coupon_bet_now_view_arrow);

            lockedView = rootView.findViewById(R.id.locked_market_view);
            lockedIcon = (TextView) rootView.findViewById(R.id.locked_market_view_icon);

            divider = rootView.findViewById(R.id.coupon_divider);
            fullDivider = rootView.findViewById(R.id.coupon_divider_full);

            bottomSpace = rootView.findViewById(R.id.grid_event_bottom);
        }
    }
}
