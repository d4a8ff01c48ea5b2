/*
 * Static helpers animate views: they show and hide views with XML view animations, grow or shrink
 * heights, fade alpha, scale, and blend text colours. Two animation systems are used side by side.
 * One is android.view.animation Animations started with startAnimation. The other is
 * nineoldandroids ValueAnimator/ObjectAnimator/AnimatorSet, which writes LayoutParams or
 * properties on every frame. The height helpers change the view's existing LayoutParams in place,
 * so the view must already have them. Apart from the constant interpolators and durations, no
 * state is shared between calls.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class BwinAnimationUtils extends AnimationUtils
{
    /**
     * Quadratic ease-in: 0.5 maps to 0.25, so motion starts slowly and speeds up toward the end.
     */
    public static final Interpolator ACCELERATE_INTERPOLATOR = new Interpolator()
    {
        @Override
        public float getInterpolation(float input)
        {
            return input * input;
        }
    };

    public static final Interpolator DECELERATE_INTERPOLATOR = new Interpolator()
    {
        @Override
        public float getInterpolation(float input)
        {
            // Quintic ease-out, 1 + (t−1)^5. At t = 0.5, shifted is −0.5, its fifth power is
            // −0.03125, and the result is 0.96875, so almost all of the movement happens early.
            float shifted = input - 1;
            return shifted * shifted * shifted * shifted * shifted + 1;
        }
    };

    public static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public static final Interpolator ANTICIPATE_OVERSHOOT_INTERPOLATOR = new AnticipateOvershootInterpolator();

    public static final Interpolator ANTICIPATE_INTERPOLATOR = new AnticipateInterpolator();

    public static final long DURATION_MS_0 = 0;
    public static final long DURATION_MS_80 = 80;
    public static final long DURATION_MS_120 = 120;
    public static final long DURATION_MS_200 = 200;
    public static final long DURATION_MS_250 = 250;
    public static final long DURATION_MS_320 = 320;
    public static final long DURATION_MS_600 = 600;
    public static final long DURATION_MS_1000 = 1000;

    /**
     * Shows the view with the appear animation.
     * @param context - current Context;
     * @param view - View which will be appeared;
     */
    public static void toAppearView(Context context, View view)
    {
        // A fresh Animation is loaded from the resource, and showView ignores the call if the view
        // is already VISIBLE.
        showView(view, loadAnimation(context, R.anim.appear));
    }

    /**
     * Hides the view with the disappear animation.
     * @param context - current Context;
     * @param view - View which will be disappeared;
     */
    public static void toDisappearView(Context context, View view)
    {
        // GONE is applied only when the disappear animation ends, and nothing happens unless the
        // view is currently VISIBLE.
        hideView(view, loadAnimation(context, R.anim.disappear), View.GONE);
    }

    /**
     * Shows the view with the appear animation, using the given duration and offset.
     *
     * @param context     - current Context;
     * @param view        - View which will be appeared;
     * @param duration    - Animation duration
     * @param offset      - Start offset.
     */
    public static void toAppearView(Context context, View view, long duration, long offset)
    {
        // Each call loads its own Animation instance, so the duration and offset set here affect
        // only this run. showView makes the view VISIBLE at once, before the start offset has
        // elapsed.
        Animation appear = loadAnimation(context, R.anim.appear);

        appear.setDuration(duration);
        appear.setStartOffset(offset);

        showView(view, appear);
    }

    /**
     * @param context - current Context;
     * @param view - View which will be disappeared;
     * @param visibility - View visibility which will be set after animation
     */
    public static void toDisappearView(Context context, View view, int visibility)
    {
        // The given visibility (for example INVISIBLE to keep the layout space) is applied in the
        // end callback that hideView installs.
        hideView(view, loadAnimation(context, R.anim.disappear), visibility);
    }

    /**
     * @param context - current Context;
     * @param view - View which will be disappeared;
     * @param visibility - View visibility which will be set after animation
     * @param duration    - Animation duration
     * @param offset      - Start offset.
     */
    public static void toDisappearView(Context context, View view, int visibility, long duration, long offset)
    {
        // The overrides apply to this loaded instance only; visibility still changes only after
        // the delayed, resized animation ends.
        Animation disappear = loadAnimation(context, R.anim.disappear);

        disappear.setDuration(duration);
        disappear.setStartOffset(offset);

        hideView(view, disappear, visibility);
    }

    /**
     * Both TextViews move from their current text colours to the targets by linear interpolation
     * of hue, saturation and value rather than ARGB channels. The duration comes from
     * UiHelper.FRAGMENT_ANIMATION_DURATION. Hue is not wrapped, so going from hue 350 to 10 passes
     * through 180 at the halfway point. HSVToColor(float[]) yields opaque colours, so any alpha in
     * either colour is dropped.
     */
    public static void animateColor(@NonNull final TextView icon, @NonNull final TextView text, int iconClr, int textClr)
    {
        final float iconFromHSV[] = new float[3]; // Transformation color array
        final float iconToHSV[] = new float[3];
        final float textFromHSV[] = new float[3]; // Transformation color array
        final float textToHSV[] = new float[3];

        Color.colorToHSV(icon.getCurrentTextColor(), iconFromHSV);
        Color.colorToHSV(iconClr, iconToHSV);
        Color.colorToHSV(text.getCurrentTextColor(), textFromHSV);
        Color.colorToHSV(textClr, textToHSV);

        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(UiHelper.FRAGMENT_ANIMATION_DURATION);
        anim.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            // The scratch arrays belong to the listener and are overwritten on every frame, so
            // frames do not allocate new arrays.
            float iconHSV[] = new float[3];
            float textHSV[] = new float[3];

            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                // frac is already interpolated, from 0 to 1. Each component is from + (to −
                // from)·frac; for example, V going from 0.2 to 1.0 is 0.6 at frac 0.5.
                float frac = animator.getAnimatedFraction();
                iconHSV[0] = iconFromHSV[0] + (iconToHSV[0] - iconFromHSV[0]) * frac; // calculate new H value(H from current + increment)
                iconHSV[1] = iconFromHSV[1] + (iconToHSV[1] - iconFromHSV[1]) * frac; // calculate new S value(S from current + increment)
                iconHSV[2] = iconFromHSV[2] + (iconToHSV[2] - iconFromHSV[2]) * frac; // calculate new V value(V from current + increment)

                textHSV[0] = textFromHSV[0] + (textToHSV[0] - textFromHSV[0]) * frac; // calculate new H value(H from current + increment)
                textHSV[1] = textFromHSV[1] + (textToHSV[1] - textFromHSV[1]) * frac; // calculate new S value(S from current + increment)
                textHSV[2] = textFromHSV[2] + (textToHSV[2] - textFromHSV[2]) * frac; // calculate new V value(V from current + increment)

                icon.setTextColor(Color.HSVToColor(iconHSV)); // just set new color to view
                text.setTextColor(Color.HSVToColor(textHSV));
            }
        });

        anim.start();
    }

    /**
     * Does nothing if any argument is null. The animation plays only when newText differs from the
     * current text's string form, but the text is set in both cases, so the new value shows while
     * the animation runs.
     */
    public static void animateTextChanging(Animation animation, TextView view, CharSequence newText)
    {
        if (animation != null && view != null && newText != null)
        {
            if (!newText.equals(view.getText().toString()))
            {
                view.startAnimation(animation);
            }
            view.setText(newText);
        }
    }

    /**
     * Sees only view animations attached with startAnimation. Property animators such as
     * ObjectAnimator leave getAnimation() null, so they report false here.
     */
    public static boolean animatedNow(@NonNull View view)
    {
        return view.getAnimation() != null
                && view.getAnimation().hasStarted()
                && !view.getAnimation().hasEnded();
    }

    /**
     * Each view contributes two animators, filled in pairs at count and count+1: its height down
     * to 0 and its alpha from 1 to 0.4. The set's duration overrides every child's duration. The
     * listener is added to each height animator, so its callbacks fire once per view, not once for
     * the whole set.
     */
    public static void collapseViews(List<View> views, long duration, AnimatorListenerAdapter listener)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator[] animators = new ValueAnimator[views.size() * 2];
        int count = 0;
        for (View v : views)
        {
            animators[count] = getCollapseAnimator(v, listener);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 1f, 0.4f);
            animators[count + 1] = alpha;
            count += 2;
        }
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * targetHeight is taken from measure before the view is collapsed. The view is then set to
     * height 0 and made VISIBLE, so the first frame starts from nothing.
     */
    public static void expand(final View view, Animation.AnimationListener listener, int defaultDuration)
    {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                // The height grows linearly with interpolatedTime; for example, a target of 200 is
                // 50 at 0.25. At exactly 1 it switches to WRAP_CONTENT, so later content changes
                // can still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                // Returning true tells the framework that this animation alters layout bounds
                // rather than only the drawing transform.
                return true;
            }
        };

        animation.setDuration(defaultDuration);
        animation.setAnimationListener(listener);

        view.startAnimation(animation);
    }

    /**
     * This mirrors collapseViews, with each height animator paired with an alpha fade from 0.4
     * back to 1, and the listener attached once per view.
     */
    public static void expandViews(List<View> views, long duration, AnimatorListenerAdapter listener)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator[] animators = new ValueAnimator[views.size() * 2];
        int count = 0;
        for (View v : views)
        {
            animators[count] = getExpandAnimator(v, listener);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0.4f, 1f);
            animators[count + 1] = alpha;
            count += 2;
        }
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Returns an unstarted set, which the caller must start. With no views it is an empty set.
     */
    public static AnimatorSet getAlphaAnimator(float from, float to, long duration, View... views)
    {
        List<Animator> animators = new ArrayList<>();
        for (View v : views)
        {
            animators.add(ObjectAnimator.ofFloat(v, "alpha", from, to));
        }

        AnimatorSet set = new AnimatorSet();

        set.setDuration(duration);
        set.playTogether(animators);
        return set;
    }

    /**
     * The current laid-out height is captured once, and the animation runs from it down to 0. At
     * the end the original height is written back before the view is set to GONE, so a later
     * expand has the real size to use. This end listener is added before the caller's listener, so
     * the caller's onAnimationEnd already finds the view GONE.
     */
    private static ValueAnimator getCollapseAnimator(final View view, final AnimatorListenerAdapter listener)
    {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int height = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                params.height = height;
                view.setLayoutParams(params);
                view.setVisibility(View.GONE);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        if (listener != null)
        {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * The view's height runs from 1 up to its measured height. Unlike expand, the final height
     * stays the fixed pixel value rather than WRAP_CONTENT. Visibility becomes VISIBLE when the
     * animator starts, which is after any start delay of the enclosing set.
     */
    private static ValueAnimator getExpandAnimator(final View view, AnimatorListenerAdapter listener)
    {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        ValueAnimator animator = ValueAnimator.ofInt(1, view.getMeasuredHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                view.setVisibility(View.VISIBLE);
            }
        });
        if (listener != null)
        {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * Returns an unstarted animator. The end callback writes `to` explicitly, and onAnimationEnd
     * also runs after cancel, so a cancelled animation snaps the height to `to`.
     */
    public static ValueAnimator getHeightAnimator(final View view, int from, final int to)
    {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                params.height = to;
                view.setLayoutParams(params);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    /**
     * A repeatCount of −1 skips setRepeatCount, so the animators keep their default count. type is
     * passed straight to setRepeatMode. The duration is set on each child rather than on the
     * returned, unstarted set.
     */
    public static AnimatorSet getScaleAnimator(View view, float from, float to, long duration, int repeatCount, int type)
    {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, to);
        if (repeatCount != -1)
        {
            scaleX.setRepeatCount(repeatCount);
        }
        scaleX.setRepeatMode(type);
        scaleX.setDuration(duration);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, to);
        if (repeatCount != -1)
        {
            scaleY.setRepeatCount(repeatCount);
        }
        scaleY.setRepeatMode(type);
        scaleY.setDuration(duration);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        return scaleSet;
    }

    /**
     * Acts only on a non-null view that is currently VISIBLE. setAnimationListener replaces any
     * listener already on the animation, and the requested visibility is applied only when it
     * ends.
     */
    public static void hideView(final View view, Animation animation, final int visibility)
    {
        if (view != null && view.getVisibility() == View.VISIBLE)
        {
            animation.setAnimationListener(new AnimationListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animation a)
                {
                    view.setVisibility(visibility);
                }
            });
            view.startAnimation(animation);
        }
    }

    public static float interpolate(float startValue, float deltaValue, Interpolator interpolator, float input)
    {
        // deltaValue acts as the end value. For example, with start 10, deltaValue 30 and the
        // quadratic interpolator at input 0.5, the result is 10 + 0.25·20 = 15.
        return startValue + interpolator.getInterpolation(input) * (deltaValue - startValue);
    }

    public static void removeView(final View view)
    {
        if (view == null || view.getVisibility() != View.VISIBLE)
        {
            return;
        }

        // The view's own Context is used, so no caller Context is needed.
        Animation animation = loadAnimation(view.getContext(), R.anim.disappear);
        animation.setAnimationListener(new AnimationListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animation a)
            {
                view.setVisibility(View.GONE);
                // Detaching from the parent is posted to the view's message queue, so it runs
                // after the animation end callback has returned. The parent is cast to ViewGroup
                // at that time.
                view.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                });
            }
        });
        view.startAnimation(animation);
    }

    /**
     * @param height   - target height, -1 leaves the height unchanged
     * @param width    - target width, -1 leaves the width unchanged
     * @param duration - Animation duration
     * @param listener - Animation listener
     */
    public static void resizeLayout(final View view, final int height, final int width, int duration, Animation.AnimationListener listener)
    {
        // The start sizes are read from the current layout, and the differences are computed once;
        // for example, a height going from 100 to 300 is 200 at t = 0.5. A target of −1 equals
        // MATCH_PARENT, so that dimension's layout param is left untouched.
        final int currentHeight = view.getHeight();
        final int currentWidth = view.getWidth();
        final int diffH = height - currentHeight;
        final int diffW = width - currentWidth;

        Animation animation = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (height != ViewGroup.LayoutParams.MATCH_PARENT)
                {
                    int value = currentHeight + (int) (diffH * interpolatedTime);
                    view.getLayoutParams().height = value;
                }
                if (width != ViewGroup.LayoutParams.MATCH_PARENT)
                {
                    int value = currentWidth + (int) (diffW * interpolatedTime);
                    view.getLayoutParams().width = value;
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void setAlpha(View view, float alpha)
    {
        // Starting and ending at the same value means the view's alpha becomes `alpha` on the
        // first frame and stays there.
        ObjectAnimator.ofFloat(view, "alpha", alpha, alpha).start();
    }

    public static void showView(View view, Animation animation)
    {
        // A view that is still running a hideView animation is still VISIBLE, because hideView
        // changes visibility only at the end, so this call skips it.
        if (view != null && view.getVisibility() != View.VISIBLE)
        {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
        }
    }

    public static void startAlphaAnimation(View view, float fromAlpha, float toAlpha, long duration)
    {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // Fill-after keeps the final alpha drawn after the animation ends. This is a
        // view-animation transform; the View's own alpha property is not changed.
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    public static void startTextColorAnimation(final TextView[] views, int fromColor, int toColor, long duration)
    {
        // ArgbEvaluator blends every channel, including alpha, and all the views receive the same
        // colour on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                for (TextView v : views)
                {
                    v.setTextColor((Integer) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
