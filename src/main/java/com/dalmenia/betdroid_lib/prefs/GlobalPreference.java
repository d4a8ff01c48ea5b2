/*
 * A Preference that reads three optional styled attributes once at construction and applies them
 * each time its row view is bound. A responsible-gaming flag makes the row swallow taps silently
 * and puts a configured image into the regulation logo view, and a resource id gives the row a
 * custom background. The values live in fields between init and onBindView. Every binding also
 * sets up regulation web views through ActivityHelper before the base class does its own binding.
 */
package com.dalmenia.betdroid_lib.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

/**
 * The intention of this class is to have all kind of global preference capabilities,
 * like for instance background, custom views, etc....
 *
 */
public class GlobalPreference extends Preference {

	// -- Global constants
	// =========================================================================================

	private static final int UNDEFINED_RES_ID = -1;

	// -- Class members
	// =========================================================================================

	private boolean isResponsibleGamingPreference;

	/**
	 * The -1 sentinel means "not set": getResourceId returns it when the attribute is absent, and
	 * onBindView then skips that step.
	 */
	private int backroundResId = UNDEFINED_RES_ID;

	private int aams18PlusImage = UNDEFINED_RES_ID;

	// -- Construction
	// =========================================================================================

	/**
	 * Just to suppress lint warnings...
	 */
	@SuppressWarnings("unused")
	public GlobalPreference(final Context context)
	{
		// This constructor does not call init, so the fields keep their defaults: no
		// responsible-gaming behaviour, no background and no image.
		super(context);
	}

	public GlobalPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public GlobalPreference(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@SuppressLint("NewApi")
	public GlobalPreference(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(final Context context, final AttributeSet attrs)
	{
		// With defStyleAttr and defStyleRes both 0, no default style supplies values, so only the
		// XML attributes and the theme are consulted.
		final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GlobalPreference, 0, 0);
		try {
			// The fallback is the field's current value, which is false during construction.
			isResponsibleGamingPreference = typedArray.getBoolean(R.styleable.GlobalPreference_isResponsibleGamePreference, isResponsibleGamingPreference);
			backroundResId = typedArray.getResourceId(R.styleable.GlobalPreference_preferenceBackground, UNDEFINED_RES_ID);
			aams18PlusImage = typedArray.getResourceId(R.styleable.GlobalPreference_aams18PlusImage, UNDEFINED_RES_ID);

		} finally {
			// Recycling in finally hands the TypedArray back even if one of the reads throws.
			typedArray.recycle();
		}
	}

	// -- Public methods
	// =========================================================================================

	@Override
	public void onBindView(final View view) {
		if (isResponsibleGamingPreference) {
			// The empty listener makes the row consume taps itself, and disabling sound effects
			// keeps those taps silent.
			view.setSoundEffectsEnabled(false);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View v) {
				}
			});

			final View aams18PlusLogo = view.findViewById(R.id.regulation_logo_2);
			// instanceof is also false when findViewById returns null, so a layout without this
			// view is skipped.
			if (aams18PlusLogo instanceof ImageView) {
				if (aams18PlusImage != UNDEFINED_RES_ID) {
					((ImageView) aams18PlusLogo).setImageResource(aams18PlusImage);
				}
			}
		}

		if (backroundResId != UNDEFINED_RES_ID) {
			view.setBackgroundResource(backroundResId);
		}

		// This runs on every bind, whether or not the responsible-gaming flag is set.
		ActivityHelper.initRegulationWebViews(view, getContext());

		// The base binding runs after the custom setup.
		super.onBindView(view);
	}

}
