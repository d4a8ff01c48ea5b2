/*
 * Builds a full-screen, transparent dialog fragment that dims the screen except for a shape drawn
 * around a target rectangle, and stacks a tooltip, a button and an anchor view over it. The
 * rectangle is read from the fragment arguments in onCreate and must be there before onCreateView,
 * because button placement, anchor bounds and the pivot point all read it. Subclasses supply the
 * shape, tooltip, anchor setup and open/close animations. onStart hides the overlay pieces until
 * open() shows the dimmed layer and runs animateOpen. Show, dismiss and touch events go to an
 * RtcListener that must be set before the dialog is shown.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.activity.AbstractActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.lang.ref.SoftReference;

/**
 * Cancels itself on user interaction until open() removes it as a listener, and on attachment of
 * any child fragment not tagged "communicator".
 */
abstract class AbstractCommunicatorDialog extends AbstractDialogFragment
        implements DialogInterface.OnShowListener, AbstractActivity.UserInteractionListener,
                HomeActivity.FragmentsChangeListener {
    /**
     * Argument key for the target Rect; the code converts it to layout coordinates by subtracting
     * the status bar height.
     */
    static final String TAG_RECTANGLE = "rectangle";

    /**
     * Initial mState; notifyOnGotItPressed sets 0x03 and notifyActionPerformed sets 0x05, so
     * getState tells the subclass which call led to animateClose.
     */
    static final int             INIT_STATE = 0x06;
    protected HomeActivity mHomeActivity;
    protected int          mStatusBarHeight;
    private   ToolTipLayout mToolTipLayout;
    private   int          mState = INIT_STATE;
    private   Rect           mViewRect;
    private   boolean        isWindowFocused;
    /**
     * Set by open(); once true, onStart no longer hides the overlay pieces.
     */
    private   boolean        mOpened;

    public abstract void animateOpen();

    public abstract void animateClose();

    public abstract void setupAnchorView(View anchor);

    private View mAnchorView;

    public abstract void drawShape(Canvas canvas, Paint bgColorPaint);

    private ViewGroup mLayoutWithHole;

    private View mGotItButton;

    public abstract ToolTipLayout createToolTipView(View targetView);

    private RtcListener mListener;

    public AbstractCommunicatorDialog() {
    }

    /**
     * Called from the dialog's window-focus callback; the value is read back through
     * isWindowFocused().
     */
    public static void setWindowFocused(AbstractCommunicatorDialog dialog, boolean isWindowFocused) {
        dialog.isWindowFocused = isWindowFocused;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException for any host that is not a HomeActivity; every later step uses
        // mHomeActivity.
        mHomeActivity = (HomeActivity)activity;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-screen theme with no title bar, so the overlay covers the whole window.
        @SuppressWarnings("deprecation")
        Dialog dialog = new Dialog(mHomeActivity, android.R.style.Theme_Black_NoTitleBar) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                setWindowFocused(AbstractCommunicatorDialog.this, hasFocus);
            }
        };
        // With no window dim and a transparent background, LayoutWithHole is the only dimming, so
        // the hole shows the real content underneath.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnShowListener(this);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed before the children are built, since the button margin, anchor margin and pivot
        // point all subtract it.
        mStatusBarHeight = UiHelper.getStatusBarHeight(mHomeActivity);

        FrameLayout tutorialLayout = new FrameLayout(mHomeActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tutorialLayout.setLayoutParams(params);

        // Order sets the z-order: the hole layer at the bottom, then the button and the anchor,
        // with the tooltip last so it draws on top. addTooltip reads mAnchorView, which
        // addAnchorView sets.
        mLayoutWithHole = createLayoutWithHole();
        tutorialLayout.addView(mLayoutWithHole);

        mGotItButton = createGotItButton();
        tutorialLayout.addView(mGotItButton);

        addAnchorView(tutorialLayout);
        addTooltip(tutorialLayout, mAnchorView);

        return tutorialLayout;
    }

    @CallSuper
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        // close the dialog when any other child fragment is attached
        if (!"communicator".equals(childFragment.getTag())) {
            cancel();
        }
    }

    @CallSuper
    @Override
    public void onDetachFragment(@NonNull Fragment childFragment) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // mListener must be non-null here, as it is used without a check.
        mListener.onDismiss(mHomeActivity, this);
        mHomeActivity.unregisterFragmentChangeListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        mListener.onShow(mHomeActivity, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mOpened) {
            return;
        }
        // Pieces stay invisible so the subclass's open animation can reveal them.
        mLayoutWithHole.setVisibility(View.INVISIBLE);
        mGotItButton.setVisibility(View.INVISIBLE);
        mToolTipLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUserInteraction(@NonNull AbstractActivity activity) {
        cancel();
    }

    /**
     * Does nothing when getDialog() returns null. Otherwise cancelling runs the fragment's
     * onCancel and then onDismiss.
     */
    public final void cancel() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public final void notifyOnGotItPressed() {
        mState = 0x03;
        animateClose();
    }

    public final void notifyActionPerformed() {
        mState = 0x05;
        animateClose();
    }

    public final void notifyOnTouch(MotionEvent e) {
        mListener.onTouch(e);
    }

    public final RtcListener getCommunicationListener() {
        return mListener;
    }

    public final void setCommunicationListener(RtcListener listener) {
        mListener = listener;
    }

    public ViewGroup getLayoutWithHole() {
        return mLayoutWithHole;
    }

    public int getState() {
        return mState;
    }

    public View getGotItButton() {
        return mGotItButton;
    }

    public ToolTipLayout getToolTipLayout() {
        return mToolTipLayout;
    }

    @NonNull
    public ViewGroup createLayoutWithHole() {
        FrameLayout layoutWithHole = new LayoutWithHole(mHomeActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutWithHole.setLayoutParams(params);

        return layoutWithHole;
    }

    @NonNull
    public View createGotItButton() {
        // Splits the height below the header into three equal bands and puts the button away from
        // the target's centre.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.activity_header_height);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int availableSpace = screenHeight - headerHeight;
        int sectionSize = availableSpace / 3;
        int topBorder    = headerHeight;
        int centerTop    = topBorder + sectionSize;
        int centerBottom = centerTop + sectionSize;
        int bottomBorder = screenHeight;

        TextView btn = new TextView(mHomeActivity);
        //noinspection deprecation
        btn.setTextAppearance(mHomeActivity, R.style.textViewBase);
        btn.setText(R.string.string_empty);
        btn.setTextSize(20);
        btn.setTypeface(null, Typeface.BOLD);
        btn.setTextColor(ContextCompat.getColor(mHomeActivity, R.color.white));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyOnGotItPressed();
            }
        });
        int btnHeight = getResources().getDimensionPixelSize(R.dimen.rtc_got_it_height);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        // Example: with screen 1920 and header 168, each band is 584, centerTop is 752 and
        // centerBottom is 1336. A centre at 1000 (middle band) puts the button in the bottom band
        // at 1628 minus half the button. A centre between 1336 and 1530 puts it just above
        // centerTop. Any other centre puts it at 1044 minus half the button. Every result also
        // subtracts the status bar height.
        if (mViewRect.centerY() > centerTop && mViewRect.centerY() <= centerBottom) {
            params.topMargin = ((centerBottom + bottomBorder) / 2) - (btnHeight / 2) - mStatusBarHeight;
        } else if (mViewRect.centerY() > centerBottom && mViewRect.centerY() < centerBottom + (bottomBorder - centerBottom) / 3) {
            params.topMargin = centerTop - btnHeight - mStatusBarHeight;
        } else {
            params.topMargin = ((centerTop + centerBottom) / 2) - (btnHeight / 2) - mStatusBarHeight;
        }

        btn.setLayoutParams(params);

        return btn;
    }

    @CallSuper
    public void open() {
        // After opening, user interaction no longer cancels the dialog.
        mHomeActivity.removeUserInteractionListener(this);
        mOpened = true;
        mLayoutWithHole.setVisibility(View.VISIBLE);
        animateOpen();
    }

    private void addAnchorView(FrameLayout tutorialLayout) {
        mAnchorView = new View(mHomeActivity);
        mAnchorView.setId(R.id.rtc_target_btn);
        // The anchor has the target's exact size and position, shifted into layout coordinates by
        // the status bar height.
        FrameLayout.LayoutParams anchorParams = new FrameLayout.LayoutParams(mViewRect.width(), mViewRect.height());
        anchorParams.topMargin = mViewRect.top - mStatusBarHeight;
        anchorParams.leftMargin = mViewRect.left;
        // Runs before the view is added, so subclasses configure the anchor first.
        setupAnchorView(mAnchorView);
        tutorialLayout.addView(mAnchorView, anchorParams);
    }

    private void addTooltip(FrameLayout tutorialLayout, View anchorView) {
        mToolTipLayout = createToolTipView(anchorView);
        tutorialLayout.addView(mToolTipLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The arguments must carry the Rect under TAG_RECTANGLE, because onCreateView reads
            // mViewRect without a null check.
            mViewRect = arguments.getParcelable(TAG_RECTANGLE);
        }
        // Not cancelable by back press or an outside touch. AbstractTutorialDialog overrides this.
        setCancelable(false);
    }

    public Rect getViewRectangle() {
        return mViewRect;
    }

    /**
     * Pivot for the scale animations, the target's centre in layout coordinates; for example,
     * centre (540, 900) with a 63 px status bar gives (540, 837).
     */
    public Point getLayoutWithHolePivotPoint() {
        int pivotY = mViewRect.centerY() - mStatusBarHeight;
        int pivotX = mViewRect.centerX();
        return new Point(pivotX, pivotY);
    }

    /**
     * A layout that draws a dimmed background
     * with a shape (hole) drawn by {@link #drawShape(Canvas, Paint)}.
     */
    public class LayoutWithHole extends FrameLayout {

        /**
         * Holds the rendered background. It starts empty, and if the system reclaims it,
         * dispatchDraw rebuilds it.
         */
        private SoftReference<Bitmap> mBitmapRef = new SoftReference<Bitmap>(null);

        public LayoutWithHole(Context context) {
            super(context);
        }

        public LayoutWithHole(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutWithHole(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public LayoutWithHole(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            Bitmap bitmap = mBitmapRef.get();
            if (bitmap == null) {
                bitmap = createBackgroundWithHole();
                mBitmapRef = new SoftReference<Bitmap>(bitmap);
            }
            // Background bitmap first, then the children on top.
            canvas.drawBitmap(bitmap, 0, 0, null);
            super.dispatchDraw(canvas);
        }

        public Bitmap createBackgroundWithHole() {
            // Sized to the view's current width and height, which must be positive at draw time
            // because Bitmap.createBitmap rejects zero sizes. ARGB_4444 uses two bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);

            Canvas canvas = new Canvas(bitmap);
            RectF  rectF  = new RectF(0, 0, getWidth(), getHeight());
            Paint color = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The same Paint goes to drawShape, which the subclass uses to draw the hole over this
            // fill.
            color.setColor(ContextCompat.getColor(mHomeActivity, R.color.black70));

            canvas.drawRect(rectF, color); // main back

            drawShape(canvas, color);

            return bitmap;
        }

        @Override
        public boolean isInEditMode() {
            return true;
        }
    }

    public boolean isWindowFocused() {
        return isWindowFocused;
    }

    /**
     * Called by the dialog without null checks for show, dismiss and forwarded touch events.
     */
    public interface RtcListener {

        void onShow(HomeActivity homeActivity, AbstractCommunicatorDialog dialog);

        void onDismiss(HomeActivity homeActivity, AbstractCommunicatorDialog dialog);

        void onTouch(MotionEvent event);
    }
}
