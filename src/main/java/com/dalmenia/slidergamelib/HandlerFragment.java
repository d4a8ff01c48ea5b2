/*
 * Shows the draggable handler and relays its events: side changes go to the hosting
 * SliderGameActivity, collapsed positions are saved to preferences, and touches are delegated to
 * the handler layout.
 */
package com.dalmenia.slidergamelib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate;

public class HandlerFragment extends Fragment implements HandlerLayout.PositionChangeListener,
    HandlerLayout.CollapsedStateChangeListener, TouchDelegate {

    private HandlerLayout handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.slider_game_handler_frag, container, false);
        handler = (HandlerLayout)v.findViewById(R.id.dragable_handler);
        handler.registerSideChangedListener(this);
        handler.setCollapsedStateListener(this);
        int topPadding = getResources().getInteger(R.integer.handler_top_padding);
        // The top padding is passed as read, while the bottom padding is converted from dp to
        // pixels.
        int bottomPadding = getResources().getInteger(R.integer.handler_bottom_padding);
        handler.setTopPadding(topPadding);
        handler.setBottomPadding(Utils.getPixelForDp(getContext(), bottomPadding));
        return v;
    }

    @Override
    public void onPositionChanged(int vertical, int horizontal, Side side, boolean collapsed) {
        SliderGameActivity activity = (SliderGameActivity)getActivity();
        if (activity != null) {
            activity.changeSide(side);
        }
        // The position is saved only when collapsed, so a drag while expanded is not stored.
        if (collapsed) {
            SliderPreferences.saveHandlerPosition(getContext(), vertical, horizontal);
        }
    }

    @Override
    public int dispatchTouch(MotionEvent ev) {
        if (handler == null) {
            // Returns 0 before the view exists.
            return 0;
        }
        return handler.dispatchTouch(ev);
    }

    public void updateHandlerLook(int gameType) {
        if (handler != null) {
            handler.changeImage(gameType);
        }
    }

    public boolean isHandlerCollapsed() {
        // Valid only after onCreateView, since the handler is null before then.
        return handler.isHandlerCollapsed();
    }

    public void changeHandlerState(boolean expand) {
        handler.changeHandlerState(expand);
    }

    @Override
    public void onCollapsedStateChanged(boolean collapsed) {
        SliderGameActivity activity = (SliderGameActivity)getActivity();
        if (activity != null) {
            activity.onCollapsedStateChanged(collapsed);
        }
    }
}
