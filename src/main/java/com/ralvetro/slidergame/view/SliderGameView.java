/*
 * Stacks a pager, a text header and a PrompterView in one FrameLayout, and reports each visibility
 * change of the whole view to registered listeners. All four constructors end in init(), which
 * creates the children and adds them in layer order. The view, header and prompter start
 * INVISIBLE, and getters expose the children so the owner can show and drive them.
 */
package com.ralvetro.slidergame.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvetro.slidergame.R;

import java.util.ArrayList;
import java.util.List;

public class SliderGameView extends FrameLayout
{
	private FrameLayout headerContainer;
	private PrompterView prompter;
	private SliderPager pager;
	private List<OnVisibilityChanged> mVisibilityListeners;

	public SliderGameView(Context context)
	{
		this(context, null);
	}

	public SliderGameView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SliderGameView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SliderGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init()
	{
		// The list must exist before setVisibility(INVISIBLE) below, because the overridden
		// setVisibility iterates over it.
		mVisibilityListeners = new ArrayList<>();
		setVisibility(INVISIBLE);
		initPager();
		initHeader();
		initPrompter();
		// Add order sets drawing order: the pager is at the bottom, then the header, with the
		// prompter on top.
		addView(pager);
		addView(headerContainer);
		addView(prompter);
	}

	private void initHeader()
	{
		headerContainer = new FrameLayout(getContext());
		LayoutParams headerContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headerContainer.setLayoutParams(headerContainerParams);
		headerContainer.setVisibility(INVISIBLE);

		TextView header = new TextView(getContext());
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		header.setLayoutParams(headerParams);
		header.setText("This is Header from Slider...");
		headerContainer.addView(header);
	}

	private void initPager()
	{
		pager = new SliderPager(getContext());
		// Gives the pager the resource id slider_pager.
		pager.setId(R.id.slider_pager);
		pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void initPrompter()
	{
		prompter = new PrompterView(getContext());
		prompter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		prompter.setVisibility(INVISIBLE);
	}

	/**
	 * ArrayList keeps duplicates, so a listener added twice is called twice; remove drops only one
	 * occurrence.
	 */
	public boolean addVisibilityListener(OnVisibilityChanged listener)
	{
		return mVisibilityListeners.add(listener);
	}

	public FrameLayout getHeaderContainer()
	{
		return headerContainer;
	}

	public SliderPager getPager()
	{
		return pager;
	}

	public PrompterView getPrompter()
	{
		return prompter;
	}

	public boolean removeVisibilityListener(OnVisibilityChanged listener)
	{
		return mVisibilityListeners.remove(listener);
	}

	@Override
	public void setVisibility(int visibility)
	{
		// Listeners are called after the change, in the order they were added, with the new value
		// even when it equals the old one.
		super.setVisibility(visibility);

		for (OnVisibilityChanged listener : mVisibilityListeners)
		{
			listener.onSliderVisibilityChanged(visibility);
		}
	}

	public interface OnVisibilityChanged
	{
		void onSliderVisibilityChanged(int visibility);
	}
}
