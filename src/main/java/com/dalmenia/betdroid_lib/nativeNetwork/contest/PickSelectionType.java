/*
 * Selection state of a pick: unselected, selected or disabled.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum PickSelectionType {
    Unselected, Selected, Disabled;
}
