/*
 * A package-private choice between the two width modes, read by the spinner code.
 */
package com.dalmenia.betdroid_lib.ui.view.cspinner;

/** Width of a CSpinner's drop-down window: the spinner's width, or as wide as its items up to the screen edge. */
enum WindowWidthStrategy {
    likeParent,
    wrapContent
}
