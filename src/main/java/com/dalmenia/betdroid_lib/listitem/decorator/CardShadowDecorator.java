/*
 * Wraps each row in a new vertical card layout with a fixed-height bottom strip, and unwraps it
 * again by the layout's id so that a recycled row can be decorated afresh. The strip shows the
 * last-row drawable only at a section's end; elsewhere it gets the other drawable but is hidden.
 */
package com.dalmenia.betdroid_lib.listitem.decorator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.R;

/**
 * Puts a row on a card background: the row, then a bottom strip that draws the card's shadow at
 * the end of a section (bottomLineLastResId) or its inner line otherwise (bottomLineResId).
 */
public class CardShadowDecorator implements ListItemViewDecorator {

    /**
     * Index 0 is the row and 1 the strip: the strip is added first, then the row is inserted
     * before it.
     */
    private static final int DECORATED_VIEW_INDEX = 0;
    private static final int BOTTOM_VIEW_INDEX = 1;

    private final int backgroundColor;
    private final int bottomLineResId;
    private final int bottomLineLastResId;
    private final int minShadowHeight;

    public CardShadowDecorator(int backgroundColor, int bottomLineResId, int bottomLineLastResId, int minShadowHeight) {
        this.backgroundColor = backgroundColor;
        this.bottomLineResId = bottomLineResId;
        this.bottomLineLastResId = bottomLineLastResId;
        this.minShadowHeight = minShadowHeight;
    }

    @Override
    public View addDecoration(View viewToDecorate, boolean isFirstItemInSection, boolean isLastItemInSection) {
        ViewGroup decoratorView = buildDecoratorView(viewToDecorate.getContext());
        // A view can have only one parent, so a row still inside an old wrapper must go through
        // removeDecoration first or this addView throws IllegalStateException.
        decoratorView.addView(viewToDecorate, DECORATED_VIEW_INDEX);
        View bottom = decoratorView.getChildAt(BOTTOM_VIEW_INDEX);
        bottom.setBackgroundResource(isLastItemInSection ? bottomLineLastResId : bottomLineResId);
        // Rows inside a section get GONE, so there the strip takes no height.
        bottom.setVisibility(isLastItemInSection ? View.VISIBLE : View.GONE);
        return decoratorView;
    }

    @Override
    public View removeDecoration(View decoratedView) {
        // Only views carrying the wrapper's id are unwrapped; null and plain rows pass through as
        // they are.
        if (decoratedView != null && decoratedView.getId() == R.id.square_card_decorator) {
            ViewGroup decoratorView = (ViewGroup) decoratedView;
            View row = decoratorView.getChildAt(DECORATED_VIEW_INDEX);
            decoratorView.removeViewAt(DECORATED_VIEW_INDEX);
            return row;
        }
        return decoratedView;
    }

    private ViewGroup buildDecoratorView(Context context) {
        LinearLayout decoratorView = new LinearLayout(context);
        decoratorView.setId(R.id.square_card_decorator);
        decoratorView.setOrientation(LinearLayout.VERTICAL);
        decoratorView.setBackgroundColor(backgroundColor);
        View bottomView = new View(context);
        decoratorView.addView(bottomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, minShadowHeight));
        return decoratorView;
    }
}
