/*
 * Hosts the game's native view container, a splash image for the selected game type and a close
 * handler view. Touches go through dispatchTouch, which decides on ACTION_DOWN whether the gesture
 * started on the handler area and forwards every single-pointer event to the game container.
 */
package com.dalmenia.slidergamelib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate;

public class GameFragment extends Fragment implements TouchDelegate {

    /**
     * In dp; converted to pixels in isHandlerArea.
     */
    private static final int HANDLER_PADDING = 70;
    private FrameLayout cocosContainer;
    private boolean isTouchToHandler;
    private View mCloseHandler;
    private ImageView mSplash;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.slider_game_frag, container, false);
        mCloseHandler = v.findViewById(R.id.close_handler);
        cocosContainer = (FrameLayout)v.findViewById(R.id.slider_game_container);
        mSplash = (ImageView)v.findViewById(R.id.slider_game_splash_logo);
        updateSplashScreen(GameType.get());
        return v;
    }

    @Override
    public int dispatchTouch(MotionEvent ev) {
        int pointersCounts = ev.getPointerCount();
        if (pointersCounts > 1) {
            // Multi-touch events are not forwarded and keep the result decided at the last
            // ACTION_DOWN.
            return isTouchToHandler ? 1 : 2;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, so moving into or out of the handler later does not change
            // the result.
            isTouchToHandler = isHandlerArea((int)ev.getRawX(), (int)ev.getRawY());
        }
        if (cocosContainer != null) {
            cocosContainer.dispatchTouchEvent(ev);
        }
        return isTouchToHandler ? 1 : 2;
    }

    public void updateSplashScreen(int gameType) {
        if (mSplash != null && getActivity() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at the resource's pixel size without density scaling, in a 16-bit format.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            Bitmap b = BitmapFactory.decodeResource(getActivity().getResources(),
                SliderGamesConfig.getSplashResource(gameType), options);
            mSplash.setImageBitmap(b);
        }
    }

    public void changeHandlerSide(Side side) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mCloseHandler.getLayoutParams();
        // The handler goes on the side opposite the slider side: RIGHT gives START.
        params.gravity = side == Side.RIGHT ? Gravity.START : Gravity.END;
        mCloseHandler.setLayoutParams(params);
    }

    private boolean isHandlerArea(int x, int y) {
        int[] loc = new int[2];
        mCloseHandler.getLocationOnScreen(loc);
        int lt = loc[0];
        int tp = loc[1];
        int rb = lt + mCloseHandler.getWidth();
        int bm = tp + mCloseHandler.getHeight();
        int padding = Utils.getPixelForDp(getActivity(), HANDLER_PADDING);
        boolean isX = x > lt && x < rb; // is x inside
        // Strict bounds exclude the edges; with padding p pixels, y must lie strictly between top
        // + p and bottom - p.
        boolean isY = y > tp + padding && y < bm - padding; // is y inside and on padding from top and bottom
        return isX && isY;
    }
}
