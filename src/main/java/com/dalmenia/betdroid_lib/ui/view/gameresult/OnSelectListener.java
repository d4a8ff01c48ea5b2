/*
 * Callback told when a GameResultView's selection changes; it returns a boolean result.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

public interface OnSelectListener {

    public boolean onSelectionChange(GameResultView v, boolean isSelected);

}
