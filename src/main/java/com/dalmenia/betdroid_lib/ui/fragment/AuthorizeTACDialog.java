package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The terms-and-conditions step of a login workflow shown as a dialog over the current screen: it
 * hosts the AuthorizeTACFragment. Declining closes the dialog (and logs nothing in); accepting
 * finishes the workflow as on the full-screen terms page.
 */
public class AuthorizeTACDialog extends DialogFragment {

    private static final String CONTENT_TAG = "authorize_tac_content";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(View.generateViewId());
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentByTag(CONTENT_TAG) == null) {
            Fragment tac = new DialogTACFragment();
            tac.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(view.getId(), tac, CONTENT_TAG).commit();
        }
    }

    /** The terms content; declining dismisses the dialog instead of finishing the activity. */
    public static class DialogTACFragment extends AuthorizeTACFragment {
        @Override
        protected void decline() {
            Fragment parent = getParentFragment();
            if (parent instanceof DialogFragment) {
                ((DialogFragment) parent).dismissAllowingStateLoss();
            }
        }
    }
}
