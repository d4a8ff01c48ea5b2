/*
 * Package-private mutable state shared by the free bet card items of one list; both flip fields
 * start null.
 */
package com.dalmenia.betdroid_lib.listitem;

/**
 * Flip state of the free bet cards of one list: the card shown flipped and the holder showing it.
 */
class FreebetListViewState {
    FreeBetCardListItem flipedListItem;
    FreeBetCardListItem.Holder flipedListItemHolder;
    /** Flip animations still running in the list; new flips wait until it is 0. */
    int animatedItemsCount;
}
