/*
 * Wraps a list row in a vertical LinearLayout with a 5 dp shadow strip above and below it. The top
 * strip shows only for a section's first item and the bottom strip only for its last.
 * removeDecoration takes the row back out and keeps the empty wrapper, and the next addDecoration
 * reuses it instead of building a new one.
 */
package com.dalmenia.betdroid_lib.listitem.decorator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class SquareCardDecorator implements ListItemViewDecorator {
    /**
     * Holds at most one empty wrapper between a removeDecoration call and the next addDecoration;
     * null means a new wrapper must be built.
     */
    private ViewGroup cachedDecoratorView;

    /**
     * Child order is top shadow, row, bottom shadow. An empty wrapper has only the two shadows, at
     * 0 and 1.
     */
    private static final int TOP_SHADOW_VIEW_INDEX = 0;
    private static final int DECORATED_VIEW_INDEX = 1;
    private static final int BOTTOM_SHADOW_VIEW_INDEX = 2;


    @Override
    public View addDecoration(View viewToDecorate, boolean isFirstItemInSection, boolean isLastItemInSection) {
        ViewGroup decoratorView = cachedDecoratorView == null
                ? buildDecoratorView(viewToDecorate.getContext())
                : cachedDecoratorView;
        // Clearing the cache keeps one wrapper from being handed to two rows at once.
        cachedDecoratorView = null;

        // Inserting at index 1 pushes the bottom shadow from 1 to 2.
        decoratorView.addView(viewToDecorate, DECORATED_VIEW_INDEX);
        decoratorView.getChildAt(TOP_SHADOW_VIEW_INDEX).setVisibility(isFirstItemInSection ? View.VISIBLE : View.GONE);
        decoratorView.getChildAt(BOTTOM_SHADOW_VIEW_INDEX).setVisibility(isLastItemInSection ? View.VISIBLE : View.GONE);
        return decoratorView;
    }

    @Override
    public View removeDecoration(View viewToRemove) {
        View removedView = viewToRemove;
        if (viewToRemove != null) {
            // The id set in buildDecoratorView marks a wrapper; any other view, or null, is
            // returned unchanged.
            if (viewToRemove.getId() == R.id.square_card_decorator) {
                ViewGroup decoratorView = (ViewGroup) viewToRemove;
                removedView = decoratorView.getChildAt(DECORATED_VIEW_INDEX);
                // This puts the wrapper back to its two-shadow state so it can be reused.
                decoratorView.removeViewAt(DECORATED_VIEW_INDEX);
                cachedDecoratorView = decoratorView;
            }
        }
        return removedView;
    }

    private ViewGroup buildDecoratorView(Context context) {
        LinearLayout decoratorView = new LinearLayout(context);
        decoratorView.setId(R.id.square_card_decorator);
        decoratorView.setOrientation(LinearLayout.VERTICAL);


        View topShadowView = new View(context);
        LinearLayout.LayoutParams topShadowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UiHelper.getPixelForDp(context, 5f)
        );
        topShadowView.setBackgroundResource(R.drawable.square_card_top_part);
        decoratorView.addView(topShadowView, topShadowLayoutParams);



        View bottomShadowView = new View(context);
        LinearLayout.LayoutParams bottomShadowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UiHelper.getPixelForDp(context, 5f)
        );
        bottomShadowView.setBackgroundResource(R.drawable.square_card_bottom_part);
        decoratorView.addView(bottomShadowView, bottomShadowLayoutParams);

        return decoratorView;
    }
}
