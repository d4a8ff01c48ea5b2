/*
 * Pairs each fragment class with the enter and exit animation resource ids to use when showing it.
 * The class and ids are exposed as public final fields, so callers read them straight from the
 * constant. All six constants currently use the same slide-down in/out pair.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.freebet.FreebetOverviewFragment;

public enum Fragments {
    DIALOG_INFO(InfoDialogFragment.class, R.anim.frag_slide_down_in, R.anim.frag_slide_down_out),
    TUTORIAL(TutorialFragment.class, R.anim.frag_slide_down_in, R.anim.frag_slide_down_out),
    LOGIN(LoginFragment.class, R.anim.frag_slide_down_in, R.anim.frag_slide_down_out),
    BET_PROTECTOR(BetProtectorFragment.class, R.anim.frag_slide_down_in, R.anim.frag_slide_down_out),
    ACCOUNT_INFO(AccountInfoFragment.class, R.anim.frag_slide_down_in, R.anim.frag_slide_down_out),
    FREEBET_OVERVIEW(FreebetOverviewFragment.class, R.anim.frag_slide_down_in, R.anim.frag_slide_down_out);

    /**
     * Held as a raw Class, but the constructor only accepts Fragment subclasses.
     */
    public final Class mClass;
    public final int mEnterAnimationID;
    public final int mExitAnimationID;

    Fragments(@NonNull Class<? extends Fragment> clazz, int enterAnimation, int exitAnimation) {
        mClass = clazz;
        mEnterAnimationID = enterAnimation;
        mExitAnimationID = exitAnimation;
    }

}
