package com.dalmenia.betdroid_lib.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments, shown through HomeFragmentManager.showDialogFragment under
 * one shared tag.
 */
public abstract class AbstractDialogFragment extends DialogFragment {
}
