/*
 * A checkbox drawn as a single icon-font character on a FontIconTextView. init installs an
 * internal click listener through super that toggles the checked state. setChecked updates the
 * glyph and notifies the OnCheckedChangeListener only when the state actually changes. The public
 * setOnClickListener throws, so callers must use the checked-change listener instead.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*
 * Checkbox widget drawn with icon font characters.
 */
public class BetCheckbox extends FontIconTextView {
	
	/**
	 * Starts false, so the unchecked glyph is shown first.
	 */
	private boolean isChecked;
	private OnCheckedChangeListener onCheckedChangeListener;

	public BetCheckbox(Context context) {
		super(context);
		
		init(context);
	}
	
	public BetCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	
	private void init(Context context) {
		// Sets the initial glyph for the unchecked state.
		updateFontCharacter();
				
		// onClickListener is overwritten to update check state and call checkChanged-callback
		super.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles through setChecked, so the glyph and the listener stay in step.
				setChecked(!isCheckedOf(BetCheckbox.this));
			}
		});
	}

    private void updateFontCharacter() {
        // The glyph is chosen by isChecked; each character maps to an icon in the view's font.
        String t = isChecked ? "\uea32" : "\uea31";
        
        setText(t);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        // Setting the same state does nothing, so the listener fires only on a real change.
        if (this.isChecked == isChecked) {
            return;
        } 
        
        this.isChecked = isChecked;

        updateFontCharacter();

        // The listener is optional; with none set, only the glyph changes.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(BetCheckbox.this, this.isChecked);        	
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }
    
    /**
     * Static read of another checkbox's state, used by the click handler.
     */
    public static boolean isCheckedOf(BetCheckbox element) {
    	return element.isChecked;
    }
    
    public interface OnCheckedChangeListener {
    	void onCheckedChanged(View v, boolean isChecked);
    }
    
    @Override
    public void setOnClickListener(OnClickListener listener) {
    	// Any outside call fails, because replacing the listener would break toggling; init calls
    	// super directly to avoid this.
    	throw new IllegalAccessError("OnClick listener already used for internal logic, use setOnCheckedChangeListener instead");
    }
}
