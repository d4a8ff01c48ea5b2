/*
 * Lets an adapter wrap row views according to their position and later unwrap them for reuse.
 */
package com.dalmenia.betdroid_lib.listitem.decorator;

import android.view.View;

/**
 * Wraps a row view in a decoration depending on where the row sits in its section.
 */
public interface ListItemViewDecorator {

    View addDecoration(View viewToDecorate, boolean isFirstItemInSection, boolean isLastItemInSection);

    /** The list position flags: the first row of the list also opens a section, the last one closes it. */
    default View addDecoration(View viewToDecorate, boolean isFirstItemInList, boolean isFirstItemInSection,
                               boolean isLastItemInList, boolean isLastItemInSection) {
        // Folds list edges into section edges: a row that is first in the list but not first in
        // its section is passed on as first in section.
        return addDecoration(viewToDecorate, isFirstItemInList || isFirstItemInSection,
                isLastItemInList || isLastItemInSection);
    }

    /** Returns the undecorated row view of a decorated one; other views come back unchanged. */
    View removeDecoration(View decoratedView);
}
