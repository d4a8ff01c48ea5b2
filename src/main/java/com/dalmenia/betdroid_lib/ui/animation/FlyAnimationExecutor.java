/*
 * Flies a temporary 32dp checkbox icon from a start screen point to an end screen point over the
 * activity's content root. The icon follows a quadratic Bezier path while it shrinks to 10% size
 * and fades to 25% opacity. The path's control point comes from rotating the midpoint around the
 * end point, and the duration grows with distance. When the flight ends, removing the icon and
 * calling the listener are posted to the icon's message queue.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.graphics.Point;
import androidx.fragment.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.GeometryUtils;
import com.dalmenia.betdroid_lib.util.OnActionEndListener;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class FlyAnimationExecutor {

    private FragmentActivity activity;

    public FlyAnimationExecutor(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * start and end are changed in place, so the caller's Points lose the status bar height. For
     * example, y 500 with a 72 px bar becomes 428, which matches content-root coordinates.
     */
    public void animateView(Point start, Point end, final OnActionEndListener listener) {
        int shiftY = UiHelper.getStatusBarHeight(activity);
        start.y = start.y - shiftY;
        end.y = end.y - shiftY;

        final View animationView = createAnimationView();
        Animation flyAnimation = makeFlyAnimation(start, end);
        flyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted so the view leaves the hierarchy after this animation
                // callback returns, not during it.
                animationView.post(getOnEndAnimationTask(listener, animationView));
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(animationView);
        animationView.startAnimation(flyAnimation);
    }

    private Runnable getOnEndAnimationTask(final OnActionEndListener listener, final View animationView) {
        return new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(animationView);
                // The listener fires only after the icon has been removed.
                listener.onActionEnd();
            }
        };
    }

    private Animation makeFlyAnimation(Point start, Point end) {
        Point curveControl = calculateControlPoint(start, end);
        int duration = calculateAnimationDuration(start, end);

        // false keeps each component's interpolator, giving a linear path with an accelerating
        // fade and shrink.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimationComponent(duration));
        animationSet.addAnimation(scaleAnimationComponent(duration));
        animationSet.addAnimation(translateAnimationComponent(start, curveControl, end, duration));

        return animationSet;
    }

    private int calculateAnimationDuration(Point start, Point end) {
        // Each coordinate is halved with integer division before subtracting, so the distance is
        // about half the pixel distance. For example, start (0,0) and end (600,800) give sqrt(300²
        // + 400²) = 500. With a density of 2, that makes 500 * 3 / 2 = 750 ms, and zero distance
        // gives 0 ms.
        int distance = (int) Math.sqrt(Math.pow(end.x / 2 - start.x / 2, 2) + Math.pow(end.y / 2 - start.y / 2, 2));
        // One dp converted to pixels gives the display density factor.
        float scaledDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics());
        return (int) ((distance * 3 / scaledDensity));
    }

    private BezierCurveAnimation translateAnimationComponent(Point start, Point control, Point end, int duration) {
        BezierCurveAnimation component = new BezierCurveAnimation(start, control, end);
        component.setDuration(duration);
        component.setInterpolator(new LinearInterpolator());
        return component;
    }

    private ScaleAnimation scaleAnimationComponent(int duration) {
        ScaleAnimation component = new ScaleAnimation(1, 0.1f, 1, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        component.setInterpolator(new AccelerateInterpolator());
        component.setDuration(duration);
        return component;
    }

    private AlphaAnimation alphaAnimationComponent(int duration) {
        AlphaAnimation component = new AlphaAnimation(1.0f, 0.25f);
        component.setDuration(duration);
        component.setInterpolator(new AccelerateInterpolator());
        return component;
    }

    private Point calculateControlPoint(Point start, Point end) {
        Point screenSize = UiHelper.getScreenSize(activity);
        // invert is -1 for a start in the left half of the screen, else 1. The midpoint is then
        // rotated around end by ±0.3π, so the curve bows to opposite sides for the two halves. For
        // example, start (100,1000), end (500,200) and width 1080 give -1 and midpoint (300,600).
        double invert = start.x < screenSize.x / 2 ? -1 : 1;
        Point control = new Point((int) (start.x + (end.x - start.x) * 0.5), (int) (start.y + (end.y - start.y) * 0.5));
        GeometryUtils.rotatePoint(control, end, 0.3 * invert * Math.PI);
        return control;
    }

    private View createAnimationView() {
        View view = new View(activity);
        view.setBackgroundResource(R.drawable.ic_checkbox_checked);
        // A 32dp square in FrameLayout params, matching the content root it is added to.
        view.setLayoutParams(new FrameLayout.LayoutParams(UiHelper.getPixelForDp(activity, 32), UiHelper.getPixelForDp(activity, 32)));
        return view;
    }
}
