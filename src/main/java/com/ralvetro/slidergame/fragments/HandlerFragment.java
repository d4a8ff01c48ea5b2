/*
 * Hosts the draggable handle view and acts as its listener, passing its position, collapse, click
 * and "not accessible" notifications up to the hosting UnitySliderGameActivity or that activity's
 * slider pager. onCreateView inflates the layout, finds the HandlerLayout, registers this fragment
 * for all four callbacks and applies the top and bottom padding. The public helpers then delegate
 * to that handler. They need onCreateView or setHandler to have run first, because only
 * dispatchTouch checks for a null handler.
 */
package com.ralvetro.slidergame.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralvetro.slidergame.R;
import com.ralvetro.slidergame.activities.UnitySliderGameActivity;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate;
import com.ralvetro.slidergame.pref.SliderGamePref;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.ralvetro.slidergame.view.HandlerLayout;
import com.ralvetro.slidergame.view.SliderGameView;

import app.logging.AppLogger;

public class HandlerFragment extends Fragment implements HandlerLayout.PositionChangeListener, HandlerLayout.CollapsedStateChangeListener, TouchDelegate, HandlerLayout.onHandlerClicked, HandlerLayout.notifyNotAccessibleQuickGame {
    private HandlerLayout handler;
    private SliderGameView sliderView;

    public void changeHandlerState(boolean enabled) {
        this.handler.changeHandlerState(enabled);
    }

    @Override
    public int dispatchTouch(MotionEvent motionEvent) {
        // Touches can arrive before the view is created. In that case 0 is returned instead of
        // dereferencing the null handler.
        if (this.handler == null) {
            return 0;
        }
        return this.handler.dispatchTouch(motionEvent);
    }

    public HandlerLayout getHandler() {
        return this.handler;
    }

    public Side getSide() {
        return this.handler.getmSide();
    }

    public boolean isHandlerCollapsed() {
        return this.handler.isHandlerCollapsed();
    }

    @Override
    public void onCollapsedStateChanged(boolean hidden) {
        // getActivity() is null while the fragment is detached, so callbacks arriving then are
        // dropped. The cast throws ClassCastException if the fragment sits in any other activity
        // type.
        UnitySliderGameActivity activity = (UnitySliderGameActivity) getActivity();
        if (activity != null) {
            activity.onCollapsedStateChanged(hidden);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.slider_game_handler_frag, container, false);
        this.handler = (HandlerLayout) view.findViewById(R.id.dragable_handler);
        this.handler.registerSideChangedListener(this);
        this.handler.setCollapsedStateListener(this);
        this.handler.setMonHandlerClickedListener(this);
        this.handler.setmNotifyNotAccessibleQuickGameListener(this);
        // The top value from resources is passed as is, while the bottom value is converted from
        // dp to pixels first. If there is no context, bottom padding is left unset and any
        // exception from the conversion is only logged.
        int mHandlerTopPadding = getResources().getInteger(R.integer.handler_top_padding);
        int mHandlerBottomPadding = getResources().getInteger(R.integer.handler_bottom_padding);
        this.handler.setTopPadding(mHandlerTopPadding);
        try {
            if (getContext() != null) {
                this.handler.setBottomPadding(SliderGameUtils.INSTANCE.getPixelForDp(getContext(), mHandlerBottomPadding));
            }
        } catch (Exception e) {
            AppLogger.log("##SG", "context null in handlerFragment" + e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onHandlerClickedListener() {
        UnitySliderGameActivity activity = (UnitySliderGameActivity) getActivity();
        // The pager may not exist yet, so a click or notification is ignored unless both the
        // activity and its pager are present.
        if (activity != null && activity.getSliderPager() != null) {
            activity.getSliderPager().open();
        }
    }

    @Override
    public void onNotifyNotAccessibleQuickGame() {
        UnitySliderGameActivity activity = (UnitySliderGameActivity) getActivity();
        if (activity != null && activity.getSliderPager() != null) {
            activity.getSliderPager().notifyNotAccessible();
        }
    }

    @Override
    public void onPositionChanged(int x, int y, Side side, boolean changeSide) {
        UnitySliderGameActivity activity = (UnitySliderGameActivity) getActivity();
        if (activity != null) {
            // The activity is told the side on every position update. The position is written to
            // preferences only when changeSide is true, so a drag that ends on the same side is
            // not persisted.
            activity.changeSide(side);
        }
        if (changeSide) {
            SliderGamePref.INSTANCE.saveHandlerPosition(x, y);
        }
    }

    public void setHandler(HandlerLayout handler) {
        this.handler = handler;
    }

    public void updateConstraints() {
        this.handler.checkConstraintsForQuickGameUI();
    }

    public void updateHandlerBackground(int backgroundImageSelector) {
        this.handler.changeBackground(backgroundImageSelector);
    }

    public void updateHandlerLook(String iconImageSelector) {
        this.handler.changeImage(iconImageSelector);
    }
}
