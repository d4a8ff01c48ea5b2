/*
 * Binds a game header in a market list: the name, a collapse indicator, a lock indicator and, when
 * enabled, an extended-offer icon that swaps with a link to a help page. Collapse and
 * extended-offer state lives in a GameProperties object stored as the ListView's tag. Binding
 * reads it, clicks update it, and the adapter is then notified so every row rebinds with the new
 * state. Any number of games may be collapsed, a set of ids, but only one game's extended offer is
 * expanded at a time, a single id. Header views come from the ViewCache stack when it yields one.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.search.Game;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.ViewCache;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;

import java.util.HashSet;
import java.util.Set;

public class GameListItem extends BaseGeneralListItem<GameListItem.Holder> {
    /**
     * Shared by the pre-inflated views in generateViewsInStack and by the fallback inflation, so
     * both produce the same layout.
     */
    private static final int VIEW_RESOURCE = R.layout.gamelist_header;

    private Game mGame;

    /**
     * Per-item copies of the shared state, refreshed on each bind; setCollapsedItem changes only
     * this copy until saveState writes it to the tag.
     */
    private boolean isCollapsed;
    private boolean isExtendedOfferExpanded;

    /**
     * Holder for the view objects
     */
    public static class Holder extends ListItemHolder {
        public ViewGroup mMarketTitleContainer;

        public TextView mMarketTitleView;
        public TextView mMarketTitleIcon;
        private TextView extendedMarketIcon;
        private View extendedMarketLinkContainer;
        private TextView extendedMarketLinkText;

        private Holder(View v) {
            super(v);
            mMarketTitleContainer = (ViewGroup) v.findViewById(R.id.market_title_container);
            mMarketTitleView = (TextView) v.findViewById(R.id.market_title);
            mMarketTitleIcon = (TextView) v.findViewById(R.id.market_icon);
            extendedMarketIcon = (TextView) v.findViewById(R.id.extended_market_icon);
            extendedMarketLinkContainer = v.findViewById(R.id.extended_market_link_container);
            extendedMarketLinkText = (TextView) v.findViewById(R.id.extended_market_link_text);
        }

        public static TextView getExtendedMarketIcon(Holder holder) {
            return holder.extendedMarketIcon;
        }

        public static View getExtendedMarketLinkContainer(Holder holder) {
            return holder.extendedMarketLinkContainer;
        }
    }

    /**
     * Class for game properties
     */
    public static class GameProperties {
        /**
         * Id of the one game whose extended offer is expanded, or null when none is.
         */
        public Long gameWithExtendedOffer;
        /**
         * Ids of collapsed games; adding an id already present has no effect.
         */
        public Set<Long> collapsedGameIDs = new HashSet<Long>();
    }

    /**
     * Main Constructor for this data structure within a game list.
     *
     * @param game
     *     Game this item will represent
     */
    public GameListItem(Game game) {
        super(GameListItem.Holder.class);

        mGame = game;
    }

    @Override
    public void onBindViewHolder(final ViewGroup parent, final Holder holder, boolean isFirst) {
        // Setup game title
        holder.mMarketTitleView.setText(mGame.getName());

        // Remove icons visibility
        holder.mMarketTitleIcon.setVisibility(View.GONE);
        // Reset on every bind because holders are reused; the branches below turn on only what
        // this game needs.
        Holder.getExtendedMarketLinkContainer(holder).setVisibility(View.GONE);
        Holder.getExtendedMarketIcon(holder).setVisibility(View.GONE);

        //trying to get the properties from parent
        readGameProperties(parent);

        //show collapsed icon
        if (isCollapsed) {
            holder.mMarketTitleIcon.setText("\ue967");
            holder.mMarketTitleIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mMarketTitleIcon.setVisibility(View.GONE);
        }

        // When this game's extended offer is expanded, a header tap collapses the offer by
        // clearing the stored id. Otherwise it toggles the collapse flag and saves it, which
        // notifies the adapter.
        holder.mMarketTitleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExtendedOfferExpandedItem(GameListItem.this)) {
                    expandExtendedOffer(GameListItem.this, parent, holder, null, false);
                } else {
                    setCollapsedItem(GameListItem.this, !isCollapsedItem(GameListItem.this));
                    saveState(GameListItem.this, parent);
                }
            }
        });

        //extended markets feature implementation
        BrandConfig brandConfig = BetdroidApplication.instance().getBrandConfig();
        // The extended-offer views appear only when the portal is migrated, the brand offers
        // extended markets and the game has an extended offer; otherwise they stay hidden from the
        // reset above.
        if (AppConfig.instance().getPortalConfig().isM2Migrated() && brandConfig.isExtendedMarketsAvailable() && mGame.isExtendedOffer()) {
            setupExtendedMarketViews(parent, holder);
        }

        // Runs last, so for a locked game the lock glyph replaces the collapse glyph in the same
        // icon view.
        if (mGame.isAllResultsLocked()) {
            holder.mMarketTitleIcon.setText("\ue97c"); //to add Locked symptomp only
            holder.mMarketTitleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the local flag and animates the icon and link swap; when collapsing, the icon comes
     * back. The given id becomes the single expanded game, so expanding another game replaces it.
     * The adapter is notified only when expanding, so a collapse relies on the animation alone.
     */
    private void handleExtendedOfferExpanding(ViewGroup viewGroup, Holder holder, Long expandedItemId, boolean isExtendedOfferExpanded) {
        this.isExtendedOfferExpanded = isExtendedOfferExpanded;

        switchIconToLinkButton(Holder.getExtendedMarketIcon(holder), Holder.getExtendedMarketLinkContainer(holder), !isExtendedOfferExpanded);

        GameProperties properties;
        if (viewGroup.getTag() instanceof GameProperties) {
            properties = (GameProperties) viewGroup.getTag();
        } else {
            properties = new GameProperties();
        }
        properties.gameWithExtendedOffer = expandedItemId;
        saveProperties(viewGroup, properties, isExtendedOfferExpanded);
    }

    /**
     * A ListView with headers or footers wraps its adapter in HeaderViewListAdapter, so the
     * GeneralListAdapter is unwrapped before notifying.
     */
    private void notifyListAdapter(ListAdapter listAdapter) {
        if (listAdapter instanceof HeaderViewListAdapter) {
            ((GeneralListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter()).notifyDataSetChanged();
        } else {
            ((GeneralListAdapter) listAdapter).notifyDataSetChanged();
        }
    }

    /**
     * Without a GameProperties tag only the expanded flag is reset; isCollapsed keeps its previous
     * value. With a tag holding collapsed ids {7}, a game with id 7 reads as collapsed.
     */
    private void readGameProperties(ViewGroup viewGroup) {
        if (viewGroup.getTag() instanceof GameProperties) {
            GameProperties properties = (GameProperties) viewGroup.getTag();
            isCollapsed = properties.collapsedGameIDs.contains(mGame.getId());
            isExtendedOfferExpanded = properties.gameWithExtendedOffer != null && mGame.getId() == properties.gameWithExtendedOffer;
        } else {
            isExtendedOfferExpanded = false;
        }
    }

    private void saveListItemState(ViewGroup viewGroup) {
        GameProperties properties;
        if (viewGroup.getTag() instanceof GameProperties) {
            properties = (GameProperties) viewGroup.getTag();
        } else {
            properties = new GameProperties();
        }

        if (isCollapsed) {
            properties.collapsedGameIDs.add(mGame.getId());
        } else {
            properties.collapsedGameIDs.remove(mGame.getId());
        }

        // Notifies always, so every row rebinds and picks up the new collapse state.
        saveProperties(viewGroup, properties, true);
    }

    /**
     * When notifying, the view must be a ListView, because its adapter is read through that cast.
     */
    private void saveProperties(View view, Object properties, boolean notifyListAdapter) {
        view.setTag(properties);
        if (notifyListAdapter) {
            notifyListAdapter(((ListView) view).getAdapter());
        }
    }

    private void setupExtendedMarketViews(final ViewGroup parent, final Holder holder) {
        Holder.getExtendedMarketIcon(holder).setText(BetdroidApplication.instance().getBrandConfig().getExtendedOfferIcon());
        if (isExtendedOfferExpanded) {
            Holder.getExtendedMarketLinkContainer(holder).setVisibility(View.VISIBLE);
            Holder.getExtendedMarketIcon(holder).setVisibility(View.GONE);
        } else {
            Holder.getExtendedMarketLinkContainer(holder).setVisibility(View.GONE);
            Holder.getExtendedMarketIcon(holder).setVisibility(View.VISIBLE);
        }

        Holder.getExtendedMarketIcon(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this game's id, so it becomes the single expanded game and the adapter
                // rebinds the others as not expanded.
                expandExtendedOffer(GameListItem.this, parent, holder, getGame(GameListItem.this).getId(), true);
            }
        });

        Holder.getExtendedMarketLinkContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = parent.getContext();
                // Opens the help page only from an Activity context: it records the tracking
                // event, then starts the web view with the help URL. SINGLE_TOP reuses that
                // activity if it is already on top.
                if (context instanceof Activity) {
                    Tracker.handleExtendedOfferPage(context);
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("intent.extra.transferred.url", AppUrls.portal().getHelpExtendedOffer());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * With showButton true, the link animates out and visibility swaps only when the animation
     * ends. Otherwise the link appears at once with its show animation and the icon hides
     * immediately.
     */
    private static void switchIconToLinkButton(final View icon, final View link, boolean showButton) {
        Context context = icon.getContext();
        if (showButton) {
            Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.bslip_item_delete_button_hide);
            hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    icon.setVisibility(View.VISIBLE);
                    link.setVisibility(View.GONE);
                }
            });
            link.startAnimation(hideAnimation);
        } else {
            Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.bslip_item_delete_button_show);
            link.setVisibility(View.VISIBLE);
            link.startAnimation(showAnimation);
            icon.setVisibility(View.GONE);
        }
    }

    public static boolean isCollapsedItem(GameListItem item) {
        return item.isCollapsed;
    }

    public static boolean isExtendedOfferExpandedItem(GameListItem item) {
        return item.isExtendedOfferExpanded;
    }

    public static Game getGame(GameListItem item) {
        return item.mGame;
    }

    public static void setCollapsedItem(GameListItem item, boolean collapsed) {
        item.isCollapsed = collapsed;
    }

    public static void expandExtendedOffer(GameListItem item, ViewGroup viewGroup, Holder holder, Long expandedItemId, boolean isExtendedOfferExpanded) {
        item.handleExtendedOfferExpanding(viewGroup, holder, expandedItemId, isExtendedOfferExpanded);
    }

    public static void saveState(GameListItem item, ViewGroup viewGroup) {
        item.saveListItemState(viewGroup);
    }

    /**
     * Pre-inflates headers with no parent and pushes them onto the shared cache stack that
     * onCreateViewHolder pops from.
     */
    public static void generateViewsInStack(Context context, int numberOfViews) {
        for (int i = 0; i < numberOfViews; i++) {
            ViewCache.marketViewHolders.push(LayoutInflater.from(context).inflate(VIEW_RESOURCE, null));
        }
    }

    @Override
    public GameListItem.Holder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Takes a pre-inflated view from the cache and inflates a new one only when the cache
        // yields null.
        View v = ViewCache.marketViewHolders.pop();
        if (v == null) {
            v = inflater.inflate(VIEW_RESOURCE, parent, false);
        }

        return new GameListItem.Holder(v);
    }

    @Override
    public int getId() {
        // The item's id is the game's market template id, not the game id used for the collapse
        // and extended-offer state.
        return mGame.getMarketTemplateId();
    }
    
    @Override
    public ListItemViewType getViewType() {
    	return ListItemViewType.GAME;
    }
    
}
