/*
 * Hosts the draggable handle page of the pager. On view creation it registers itself as the handle
 * layout's position listener, passes the layout to the pager for icon updates, and gives it a top
 * limit equal to the carousel item height. Touches passed by the pager go straight to the handle
 * layout, whose routing code is returned unchanged, while handle moves are relayed to the activity
 * and stored in the application.
 */
package com.dalmenia.betdroid_lib.minigame.pager;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.minigame.BwinCocos2dxActivity;

public class SliderGameHandlerFragment extends Fragment implements SliderGameHandlerLayout.PositionChangeListener, TouchDelegatable {

    /**
     * Static, so the last created instance wins; cleared when that instance's view is destroyed.
     * dispatchTouch before onCreateView or after onDestroyView throws NullPointerException.
     */
    private static SliderGameHandlerLayout sliderGameHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.slider_game_handler_frag, container, false);

        // Looked up in the activity, not in this fragment's view; the handle is only handed over
        // when the pager found there is a SliderGamePager.
        ViewPager pager = (ViewPager) getActivity().findViewById(R.id.slider_game_pager);

        sliderGameHandler = (SliderGameHandlerLayout) root.findViewById(R.id.dragable_handler);
        sliderGameHandler.registerSideChangedListener(this);
        // The handle cannot settle closer than this many pixels to the layout's top.
        int topPadding = (int) getResources().getDimension(R.dimen.carousel_item_height);
        sliderGameHandler.setTopPadding(topPadding);


        if (pager instanceof SliderGamePager) {
            ((SliderGamePager) pager).setHandler(sliderGameHandler);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        // Clears the shared reference only when it still points at this view's handle, so a newer
        // instance's handle survives an older view being destroyed.
        if (getView() != null && sliderGameHandler == getView().findViewById(R.id.dragable_handler)) {
            sliderGameHandler = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onPositionChanged(int x, int y, SliderGameSide side) {
        BwinCocos2dxActivity activity = (BwinCocos2dxActivity) getActivity();
        // Skipped once detached, when getActivity returns null; otherwise the side goes to the
        // activity and the coordinates are saved for the next handle layout to start from.
        if (activity != null) {
            activity.changeSliderGameSide(side);
            BetdroidApplication.instance().setSliderGameHandlerPosition(x, y);
        }
    }

    @Override
    public int dispatchTouch(MotionEvent event) {
        return sliderGameHandler.dispatchTouch(event);
    }
}
