/*
 * Hosts the game page: it inflates the page, hands its game container to the hosting activity,
 * shows a splash image for the current game type, and keeps a close handle on the edge opposite
 * the given side. Every touch the pager passes in is forwarded to the game container, and the
 * returned code tells the pager whether to swipe. Only gestures that start inside the close
 * handle's vertically trimmed area are routed to the pager.
 */
package com.dalmenia.betdroid_lib.minigame.pager;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.minigame.BwinCocos2dxActivity;
import com.dalmenia.betdroid_lib.minigame.SliderGame;
import com.dalmenia.betdroid_lib.minigame.SliderGameHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class SliderGameFragment extends Fragment implements TouchDelegatable {

    /**
     * In dp; converted to pixels and taken off both the top and the bottom of the close handle's
     * hit area.
     */
    private static final int HANDLER_PADDING = 70;
    private ImageView mSplash;
    private FrameLayout cocosContainer;
    private View mCloseHandler;
    /**
     * Decided on ACTION_DOWN and kept for the rest of the gesture, so the move and up events
     * follow the routing chosen at touch-down.
     */
    private boolean isTouchToHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slider_game_frag, container, false);

        mCloseHandler = view.findViewById(R.id.close_handler);
        cocosContainer = (FrameLayout) view.findViewById(R.id.slider_game_container);
        mSplash = (ImageView) view.findViewById(R.id.slider_game_splash_logo);

        ((BwinCocos2dxActivity) getActivity()).setCocosViewContainer(cocosContainer);

        updateSplashScreen();

        return view;
    }


    @Override
    public int dispatchTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            isTouchToHandler = isHandlerArea(x, y);
        }
        cocosContainer.dispatchTouchEvent(event);
        return isTouchToHandler ? SliderGameHandlerLayout.DELEGATE_TO_PAGER : SliderGameHandlerLayout.DONT_DELEGATE;
    }

    public void updateSplashScreen() {
        if (mSplash != null) {
            mSplash.setImageResource(getSplashResource());
        }
    }

    public void changeHandlerSide(SliderGameSide side) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mCloseHandler.getLayoutParams();
        // The close handle goes to the edge opposite the given side: RIGHT puts it on the left,
        // any other value on the right.
        lp.gravity = side == SliderGameSide.RIGHT ? Gravity.LEFT : Gravity.RIGHT;
        mCloseHandler.setLayoutParams(lp);
    }

    private int getSplashResource() {
        return SliderGameHelper.getSplashResourceId(SliderGame.getSliderGameType());
    }


    /**
     * Bounds are strict screen-coordinate comparisons. Example: a handle with top 100px, height
     * 400px and padding 140px (70dp at density 2) accepts y from 241 to 359 only; a handle shorter
     * than twice the padding accepts no point.
     */
    private boolean isHandlerArea(int x, int y) {
        int[] location = new int[2];
        mCloseHandler.getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];

        int endX = startX + mCloseHandler.getWidth();
        int padding = UiHelper.getPixelForDp(getActivity(), HANDLER_PADDING);
        int endY = mCloseHandler.getHeight() + startY - padding;
        startY = startY + padding;

        return x > startX && x < endX
                && y > startY && y < endY;
    }
}
