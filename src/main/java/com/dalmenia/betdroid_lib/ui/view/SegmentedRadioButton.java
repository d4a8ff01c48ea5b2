/*
 * Single-choice button that styles itself as a segment and, when checked, selects itself and
 * deselects every sibling of the same class in its parent. Checking goes through setChecked, which
 * the wrapped click listener calls before the caller's own listener, so selection is already
 * updated when that listener runs. The selected state drives the background and text color
 * selectors applied in init.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalmenia.betdroid_lib.R;

/**
 * Button that behaves like a RadioButton within its parent:
 * checking it deselects all sibling SegmentedRadioButtons.
 */
public class SegmentedRadioButton extends Button
{
    public SegmentedRadioButton( Context context )
    {
        super( context );
        init();
    }

    public SegmentedRadioButton( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        init();
    }

    public SegmentedRadioButton( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        init();
    }

    /**
     * Shared by all constructors: one line with an end ellipsis, centered text, and the selector
     * drawables. If the text color selector cannot be loaded, the exception is swallowed and the
     * default text color stays.
     */
    private void init()
    {
        setSingleLine();

        setEllipsize( TextUtils.TruncateAt.END );
        setGravity( Gravity.CENTER );

        setBackgroundResource( R.drawable.segmented_button_back_selector );

        try
        {
            XmlResourceParser xrp = getResources().getXml( R.drawable.segmented_button_text_color_selector );
            ColorStateList csl = ColorStateList.createFromXml( getResources(), xrp );
            setTextColor( csl );
        }
        catch ( Exception e )
        {
            //nothing to do
        }
    }

    /**
     * Selection uses the view's selected state, not a checked state. Siblings of other classes are
     * left untouched, and unchecking affects only this button.
     */
    public void setChecked( boolean checked )
    {
        if ( checked )
        {
            ViewGroup vg = (ViewGroup) getParent();
            for ( int i = 0; i < vg.getChildCount(); i++ )
            {
                if ( vg.getChildAt( i ) instanceof SegmentedRadioButton )
                {
                    SegmentedRadioButton srb = (SegmentedRadioButton) vg.getChildAt( i );
                    if ( srb == this )
                    {
                        super.setSelected( true );
                    }
                    else
                    {
                        srb.setSelected( false );
                    }
                }
            }
        }
        else
        {
            super.setSelected( false );
        }

    }

    @Override
    public void setOnClickListener( final OnClickListener delegate )
    {
        super.setOnClickListener( new OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Selection changes before the delegate runs, so a delegate that reads isSelected
                // on the siblings sees the new choice.
                setChecked( true );
                delegate.onClick( v );
            }
        } );
    }
}
