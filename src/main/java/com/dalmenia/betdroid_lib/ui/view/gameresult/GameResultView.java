/*
 * A selectable result cell that toggles its selected state on click and draws a check or uncheck
 * animation over itself, starting where the press began. Before toggling, the click handler asks
 * an OnSelectListener, or the hosting HomeActivity if no listener is set. onTouchEvent supplies
 * the animation's origin, and onDraw paints the DrawAnimation each frame until it ends or the view
 * is hidden. Without a bound Result, clicks and long clicks do nothing.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.drawanimation.DrawAnimation;

public class GameResultView extends FrameLayout {

    private int animationAmplitude;
    private int animationColor;
    private AnimationType checkAnimationType;

    /**
     * Package-visible so code in this package can change them after the attributes are read, as
     * the bet-name subclass does with the top offset.
     */
    int animationBottomOffset;
    int animationTopOffset;
    int animationLeftOffset;
    int animationRightOffset;

    /**
     * Position of the last ACTION_DOWN, used as the origin of both animations; it is 0,0 until the
     * first touch.
     */
    private int animationPointX;
    private int animationPointY;

    private DrawAnimation currentDrawAnimation;
    private Result mResult;
    private OnSelectListener mOnSelectListener;

    public GameResultView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GameResultView, 0, 0);
        try
        {
            // readAttributes is overridable and is called inside this constructor, so a subclass
            // override runs before that subclass's own constructor body.
            readAttributes(a);
        }
        finally
        {
            a.recycle();
        }

        setSoundEffectsEnabled(false);

        // The context must be a HomeActivity, otherwise this cast throws ClassCastException at
        // construction.
        final HomeActivity activity = (HomeActivity) context;

        // Registered through super because this class's setOnClickListener override does nothing.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mResult != null) {
                    // Toggles only when no animation is running and the change is approved, either
                    // by the listener, asked with the new state, or, when there is no listener, by
                    // HomeActivity.onResultClick.
                    if (!isDrawAnimationExecutingNow() && (mOnSelectListener != null ? mOnSelectListener.onSelectionChange(GameResultView.this, !isSelected()) : activity.onResultClick(GameResultView.this, mResult))) {
                        // The animation is chosen from the state before the toggle: an unselected
                        // view gets the select animation and then becomes selected.
                        DrawAnimation beginAnimation = isSelected() ? getUnselectAnimation() : getSelectAnimation();
                        setSelected(!isSelected());
                        startDrawAnimation(beginAnimation);
                    }
                }
            }
        });

        super.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mResult != null) {
                    return activity.onResultLongClick(GameResultView.this, mResult);
                }
                return false;
            }
        });
    }

    private DrawAnimation getSelectAnimation(){
        return GameResultAnimationBuilder
                .buildCheckAnimation(getContext(), animationAmplitude, animationTopOffset, animationBottomOffset, animationLeftOffset, animationRightOffset,
                                     animationColor, animationPointX, animationPointY, checkAnimationType);
    }

    private DrawAnimation getUnselectAnimation(){
        return GameResultAnimationBuilder.buildUncheckAnimation(animationColor,
                                                                animationTopOffset,
                                                                animationBottomOffset,
                                                                animationLeftOffset,
                                                                animationRightOffset,
                                                                animationPointX,
                                                                animationPointY);
    }

    public void clearDrawAnimation (){
        currentDrawAnimation = null;
        clearAnimation();
        invalidate();
    }

    public boolean isDrawAnimationExecutingNow (){
        return (currentDrawAnimation != null && !currentDrawAnimation.isEnded());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(currentDrawAnimation != null) {
            // An ended animation, or any animation while the view is not shown, is dropped;
            // clearDrawAnimation invalidates so the next frame draws without it.
            if(currentDrawAnimation.isEnded() || !isShown()){
                clearDrawAnimation();
            }
            else {
                currentDrawAnimation.applyToCanvas(canvas, getWidth(), getHeight());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept, so the animation starts where the press began even if
        // the finger moves before release.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            animationPointX = (int) event.getX();
            animationPointY = (int) event.getY();
        }

        return super.onTouchEvent(event);
    }

    public void readAttributes (TypedArray array){
        // When attributes are absent, the defaults are type id 0, zero pixel sizes and the
        // market_result_background_active color.
        checkAnimationType = AnimationType.withId(array.getInt(R.styleable.GameResultView_animationType, 0));

        animationAmplitude = array.getDimensionPixelSize(R.styleable.GameResultView_animationAmplitude, 0);

        animationTopOffset = array.getDimensionPixelSize(R.styleable.GameResultView_animationTopOffset, 0);
        animationBottomOffset = array.getDimensionPixelSize(R.styleable.GameResultView_animationBottomOffset, 0);
        animationLeftOffset = array.getDimensionPixelSize(R.styleable.GameResultView_animationLeftOffset, 0);
        animationRightOffset = array.getDimensionPixelSize(R.styleable.GameResultView_animationRightOffset, 0);

        animationColor = array.getColor(R.styleable.GameResultView_animationColor, ContextCompat.getColor(getContext(), R.color.market_result_background_active));
    }

    public void setMarketResult(@Nullable Result result){
        // An equal Result keeps a running animation, while null or a different result cancels it.
        if(result == null || !result.equals(mResult)) {
            clearDrawAnimation();
        }
        mResult = result;
    }

    public void setOnSelectListener(OnSelectListener listener) { mOnSelectListener = listener; }

    public void setAnimationColorResId(int colorResId) { animationColor = ContextCompat.getColor(getContext(), colorResId); }

    /**
     * The bet must be a Result, otherwise the cast throws ClassCastException.
     */
    public void linkWithBet(GameResult bet) { setMarketResult((Result) bet); }

    public GameResult getLinkedBet() { return mResult; }

    /**
     * Outside listeners are ignored, so the handlers set in the constructor stay in place.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {

    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {

    }

    /**
     * Replaces any current animation; clearDrawAnimation later removes both it and the
     * RedrawAnimation passed to startAnimation.
     */
    public void startDrawAnimation (DrawAnimation animation){
        currentDrawAnimation = animation;
        currentDrawAnimation.start();
        startAnimation(new RedrawAnimation(this));
    }

}
