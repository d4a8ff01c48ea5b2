/*
 * Shows a full-size screen image with a handler tab that slides in from one side, stops at half
 * width and then bounces back out unless a touch or fling cuts in. show() clears the view, stores
 * the side and builds the content. It then starts the open animation, whose end listener starts
 * the bouncing close animation; that close animation calls clear() when it ends. Touches go from
 * onTouch to a GestureDetectorCompat whose listener calls back through the static dispatch
 * methods. The animations and touch handlers share side, currentPositionX, isOpening and isOpened,
 * and ActionListener reports open, close and visibility changes to the owner.
 */
package com.ralvetro.slidergame.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.Side;
import com.ralvetro.slidergame.utils.SliderGameUtils;

@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
public class PrompterView extends RelativeLayout implements View.OnTouchListener
{
	/**
	 * Fraction of the measured width at which the open animation stops; 0.5 leaves the screen half
	 * in view.
	 */
	private static final float OFFSET = 0.5F;
	private static final int ANIMATION_DURATION = 1000;
	private static final int CLOSE_SCREEN_NAME_DURATION = 500;
	/**
	 * Set to a no-op listener in the constructor, so the animation callbacks can call it before
	 * setActionListener has been used.
	 */
	private ActionListener actionListener;
	private HandlerView handler;
	private View handlerContainer;
	private Side side;
	/**
	 * x, in this view's coordinates, of the inner edge of the sliding screen; the open animation
	 * updates it every frame and onDownTouch compares touch-down positions with it.
	 */
	private int currentPositionX;
	private GestureDetectorCompat gestureDetector;
	/**
	 * True only while the open animation runs; onDownTouch does nothing unless it is set.
	 */
	private boolean isOpening = false;
	/**
	 * Set true only when the open-game animation ends, and checked by closeWithGame, so a fling
	 * closes only a fully opened view.
	 */
	private boolean isOpened = false;

	public PrompterView(Context context)
	{
		this(context, null);
	}

	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	public PrompterView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		actionListener = new NullActionListener();
		setOnTouchListener(this);
	}


	/**
	 * Cancels the running animation with its listener removed, so the open animation's end does
	 * not start a second close, then plays the bouncing close from currentX.
	 */
	private void close(int currentX)
	{
		stopAnimation();
		startAnimation(getCloseAnimation(currentX, true));
	}

	private Animation getCloseAnimation(final int currentX, final boolean shouldRollbackSlider)
	{
		return getCloseAnimation(currentX, shouldRollbackSlider, new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// At the end of a close, the content is removed and the view hidden, and the owner
				// is told the rest of the slider may be shown again.
				clear();
				actionListener.onUpdateVisibility(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		}, ANIMATION_DURATION);
	}

	/**
	 * Static entry point that lets the anonymous open-animation listener build a rolled-back close
	 * animation.
	 */
	public static Animation createCloseAnimation(PrompterView v, final int currentX, final boolean shouldRollbackSlider)
	{
		return v.getCloseAnimation(currentX,shouldRollbackSlider);
	}

	private Animation getCloseAnimation(int currentX, boolean shouldRollbackSlider,
		Animation.AnimationListener animationListener, int duration)
	{
		// Slides from currentX to fully off this view's side; for LEFT both ends are shifted by
		// -width. With width 1000 and currentX 500, LEFT runs from -500 to -1000 and RIGHT from
		// 500 to 1000.
		final int width = getMeasuredWidth();
		int fromX = currentX;
		int toX = 0;

		if (side == Side.LEFT)
		{
			fromX = fromX - width;
			toX = -width;
		}
		else
		{
			toX = width;
		}

		Animation animation = new TranslateAnimation(fromX, toX, 0, 0)
		{
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t)
			{
				super.applyTransformation(interpolatedTime, t);
				// Invalidates the handler on every frame so it is redrawn while its container
				// moves.
				getHandler(PrompterView.this).invalidate();
			}
		};

		// fillBefore applies the start offset at once, so the view does not show at its laid-out
		// position before the first frame.
		animation.setFillBefore(true);
		animation.setDuration(duration);
		// The bounce is used only when the slide is rolled back; closeWithGame passes false and
		// gets the default interpolator.
		if (shouldRollbackSlider)
		{
			animation.setInterpolator(new BounceInterpolator());
		}
		animation.setAnimationListener(animationListener);
		return animation;
	}

	private void closeWithGame()
	{
		if (isOpened)
		{
			isOpened = false;
			actionListener.onClose();
			// For LEFT the width is passed so that fromX = width - width = 0; RIGHT passes 0
			// directly. Either way the slide starts at the zero offset where the open-game
			// animation leaves the view.
			startAnimation(getCloseAnimation(side == Side.LEFT ? getMeasuredWidth() : 0, false));
		}
	}

	private View createHandlerView(Point point)
	{

		handler = new HandlerView(getContext());

		if (getContext() != null)
		{
			// The handler icon follows the last saved game type and keeps its default when none is
			// saved.
			String gameType = SliderGameUtils.INSTANCE.getLastSavedGameType();
			if (gameType != null)
			{
				handler.changeIcon(gameType);
			}
		}

		// point.y places the handler vertically at the point passed to show().
		handler.setTranslationY(point.y);

		if (side == Side.LEFT)
		{
			handler.toRight();
		}
		else
		{
			handler.toLeft();
		}

		// The handler is wrapped in a container with a hardware layer; fillContent aligns and
		// shifts this container, and the animations invalidate the handler inside it.
		RelativeLayout container = new RelativeLayout(getContext());
		container.addView(handler);
		container.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		return container;
	}

	private View createScreenView()
	{
		ImageView screenView = new ImageView(getContext());
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inScaled false decodes the bitmap at its stored pixel size with no density scaling;
		// FIT_XY then stretches it over the whole view.
		options.inScaled = false;
		Bitmap myImage = BitmapFactory
			.decodeResource(getResources(), SliderGameUtils.INSTANCE.getScreenResource(), options);
		screenView.setImageBitmap(myImage);
		screenView.setScaleType(ImageView.ScaleType.FIT_XY);
		screenView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return screenView;
	}

	/**
	 * Undoes fillContent's disabling of the parent's clipping, drops the screen and handler, and
	 * hides the view. show() calls it first and the close animation calls it at its end, so each
	 * show starts empty.
	 */
	public void clear()
	{
		((ViewGroup) getParent()).setClipChildren(true);
		removeAllViews();
		clearAnimation();
		setVisibility(GONE);
	}

	private void fillContent(Point point)
	{
		View screen = createScreenView();
		handlerContainer = createHandlerView(point);

		// Clipping is turned off here and on the parent so the half of the handler shifted past
		// this view's edge is still drawn.
		setClipChildren(false);
		((ViewGroup) getParent()).setClipChildren(false);
		// The gesture detector is created only here, so onTouch depends on fillContent having run.
		PrompterGestureDetector gestureDetector = new PrompterGestureDetector();
		this.gestureDetector = new GestureDetectorCompat(getContext(), gestureDetector);
		LayoutParams screenParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LayoutParams handlerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		// For LEFT the handler sits on the right edge and is pushed half its width outward; RIGHT
		// is the mirror case. A handler width of 80 gives a 40 px shift.
		if (side == Side.LEFT)
		{
			handlerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			handlerContainer.setTranslationX(handler.getViewWidth() / 2); // Half of handler
		}
		else
		{
			handlerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			handlerContainer.setTranslationX(-handler.getViewWidth() / 2); // Half of handler
		}

		// The screen is added after the handler, so it draws over the handler's inner half.
		addView(handlerContainer, handlerParams);
		addView(screen, screenParams);
	}

	private Animation getOpenAnimation()
	{
		// Opening starts fully hidden beyond the handler and ends at half width. With width 1000
		// and a handler container of 80, LEFT goes from -1080 to -500 and RIGHT from 1080 to 500.
		final int width = getMeasuredWidth();
		int fromX;
		final int toX;

		if (side == Side.LEFT)
		{
			fromX = -width + -handlerContainer.getMeasuredWidth();
			toX = (int) (-OFFSET * width);
		}
		else
		{
			fromX = width + handlerContainer.getMeasuredWidth();
			toX = (int) (OFFSET * width);
		}

		Animation animation = new TranslateAnimation(fromX, toX, 0, 0)
		{
			@Override
			public void applyTransformation(float interpolatedTime, @NonNull Transformation t)
			{
				super.applyTransformation(interpolatedTime, t);

				// currentPositionX follows the screen's inner edge: for LEFT it rises from 0 to
				// width + toX (500 in the example), for RIGHT it falls from width to toX (1000 to
				// 500).
				if (PrompterView.getSide(PrompterView.this) == Side.LEFT)
				{
					setCurrentPositionX(PrompterView.this, (int) ((width + toX) * interpolatedTime));
				}
				else
				{
					setCurrentPositionX(PrompterView.this, (int) (width - (width - toX) * interpolatedTime));
				}

				getHandler(PrompterView.this).invalidate();
			}
		};

		animation.setDuration(ANIMATION_DURATION);
		// fillAfter keeps the half-open offset until the close animation replaces it.
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				PrompterView.setOpening(PrompterView.this, true);
				PrompterView.this.setVisibility(VISIBLE);
				actionListener.onUpdateVisibility(false);
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Unless a touch cuts in, opening is followed at once by the bouncing close from
				// the current position; isOpened stays false, so flings in this phase do nothing.
				PrompterView.setOpening(PrompterView.this, false);
				PrompterView.setOpened(PrompterView.this, false);
				startAnimation(createCloseAnimation(PrompterView.this, PrompterView.getCurrentPositionX(PrompterView.this), true));
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});

		return animation;
	}

	private Animation getOpenGameAnimation(int currentPositionX)
	{
		// Runs from the current offset to 0, the fully covering position, in 500 ms at constant
		// speed. For LEFT with width 1000 and currentPositionX 500, it goes from -500 to 0.
		int fromX = currentPositionX;

		if (side == Side.LEFT)
		{
			fromX = fromX - getMeasuredWidth();
		}
		Animation animation = new TranslateAnimation(fromX, 0, 0, 0)
		{
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t)
			{
				super.applyTransformation(interpolatedTime, t);
				getHandler(PrompterView.this).invalidate();
			}
		};
		animation.setDuration(CLOSE_SCREEN_NAME_DURATION);
		animation.setFillAfter(true);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				actionListener.onUpdateVisibility(true);
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				PrompterView.setOpened(PrompterView.this, true);
				actionListener.onOpen();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		return animation;
	}

	public void setActionListener(ActionListener actionListener)
	{
		this.actionListener = actionListener;
	}

	public void show(Side side, Point point)
	{
		// clear() drops any earlier content and animation before the new side is stored.
		clear();
		this.side = side;

		PGConnectionUtils utils = PGConnectionUtils.INSTANCE;
		// Content is built and animated only when the feature config exists and the quick-games
		// container view is disabled; otherwise the view stays cleared and hidden.
		if (utils.getEnableDisableSliderFeaturesConfig() != null
			&& !utils.getEnableDisableSliderFeaturesConfig().getEnableQuickGamesContainerView())
		{
			fillContent(point);
			startAnimation(getOpenAnimation());
		}
	}

	private void open()
	{
	}

	private void stopAnimation()
	{
		// The listener is removed before cancel so the cancelled animation's end callback does not
		// run: no chained close after an open and no clear() after a close.
		isOpening = false;

		Animation animation = getAnimation();

		if (animation != null)
		{
			animation.setAnimationListener(null);
			animation.cancel();
		}
	}

	private void onLeft()
	{
		if (side == Side.LEFT)
		{
			closeWithGame();
		}
	}

	private void onRight()
	{
		if (side == Side.RIGHT)
		{
			closeWithGame();
		}
	}

	/**
	 * Acts only on ACTION_DOWN while opening. A tap on the uncovered side of currentPositionX
	 * (LEFT: at or right of it; RIGHT: at or left of it) closes from that point, and a tap on the
	 * screen calls open(). For LEFT with currentPositionX 300, a tap at x 450 closes.
	 */
	private void onDownTouch(MotionEvent motionEvent)
	{
		if (isOpening)
		{
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
			{
				int x = (int) motionEvent.getX();

				if (side == Side.LEFT)
				{
					if (x >= currentPositionX)
					{
						close(currentPositionX);
					}
					else
					{
						open();
					}
				}
				else
				{
					if (x <= currentPositionX)
					{
						close(currentPositionX);
					}
					else
					{
						open();
					}
				}
			}
		}
	}

	/**
	 * These static dispatchers and accessors let the anonymous animations and the gesture listener
	 * reach the private state.
	 */
	public static void dispatchDownTouch(PrompterView v, MotionEvent motionEvent)
	{
		v.onDownTouch(motionEvent);
	}

	public static void dispatchLeft(PrompterView v)
	{
		v.onLeft();
	}

	public static void dispatchRight(PrompterView v)
	{
		v.onRight();
	}

	public static ActionListener getActionListener(PrompterView v)
	{
		return v.actionListener;
	}

	public static int getCurrentPositionX(PrompterView v)
	{
		return v.currentPositionX;
	}

	public static HandlerView getHandler(PrompterView v)
	{
		return v.handler;
	}

	public static Side getSide(PrompterView v)
	{
		return v.side;
	}

	public static void setCurrentPositionX(PrompterView v, int currentPositionX)
	{
		v.currentPositionX = currentPositionX;
	}

	public static void setOpening(PrompterView v, boolean isOpening)
	{
		v.isOpening = isOpening;
	}

	public static void setOpened(PrompterView v, boolean isOpened)
	{
		v.isOpened = isOpened;
	}

	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Touches go only to the gesture detector; returning true keeps the rest of each gesture
		// coming to this view.
		gestureDetector.onTouchEvent(event);

		return true;
	}

	/**
	 * onOpen fires after the open-game slide and onClose when closeWithGame starts.
	 * onUpdateVisibility(false) fires as opening starts, and true when a close ends or the
	 * open-game slide starts.
	 */
	public interface ActionListener
	{
		void onOpen();

		void onClose();

		void onUpdateVisibility(boolean visible);
	}

	public class PrompterGestureDetector extends GestureDetector.SimpleOnGestureListener
	{

		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_MAX_OFF_PATH = 200;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;

		private PrompterGestureDetector()
		{
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			try
			{
				// A fling counts as a horizontal swipe only if it drifts at most 200 px vertically
				// and moves over 120 px horizontally faster than 200 px/s. A start at x 600, an
				// end at x 400 and a speed of 500 gives a right-to-left swipe.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				{
					return false;
				}

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				{
					PrompterView.dispatchLeft(PrompterView.this);
				}
				else
				{
					// A left-to-right swipe gives a negative difference: a start at 400 and an end
					// at 600 give x = -200, so -x = 200 > 120.
					float x = e1.getX() - e2.getX();

					// left to right swipe
					if (-x > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
					{
						PrompterView.dispatchRight(PrompterView.this);
					}
				}
			}
			catch (Exception e)
			{
			}
			// The fling is never reported as consumed.
			return false;
		}

		@Override
		public boolean onDown(MotionEvent e)
		{
			// Every down event is passed to onDownTouch, which decides whether to close.
			PrompterView.dispatchDownTouch(PrompterView.this, e);
			return super.onDown(e);
		}
	}

	/**
	 * Default listener whose callbacks do nothing.
	 */
	public class NullActionListener implements ActionListener
	{
		private NullActionListener()
		{
		}

		@Override
		public void onOpen()
		{
		}

		@Override
		public void onClose()
		{
		}

		@Override
		public void onUpdateVisibility(boolean visible)
		{
		}
	}
}
