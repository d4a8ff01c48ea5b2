/*
 * Shows the bet slip screen for when it is empty: the bslip_empty content layout with a symbol
 * glyph, a header with the title and a close button, and swipe to refresh. The constructor
 * attaches a content description to the arguments. Each resume reports the screen to the tracker,
 * and removal uses a slide-down animation.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.ContentDescriptionType;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.GeneralListDataAdapter;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.ApplicationFragment;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

public class EmptyBetSlipFragment extends ApplicationFragment {
    
    public EmptyBetSlipFragment() {
        super();

        // Keeping the content description in the arguments keeps it with the fragment when Android
        // recreates it, since arguments are restored with the fragment.
        Bundle args = new Bundle();
        args.putParcelable("contentDescription", new ContentDescription(ContentDescriptionType.empty_bet_slip));
        setArguments(args);
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.bslip_empty;
    }

    @Override
    public BwinDataAbstractListAdapter<?> getDataAdapter() {
        // A new adapter is built on every call; nothing here keeps a reference to it.
        return new GeneralListDataAdapter();
    }

    @Override
    public boolean isEnabledSwipeToRefresh() {
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        
        FontIconTextView fontIconTextViewBetslip = (FontIconTextView) root.findViewById(R.id.empty_bslip_message_symbol);        
        fontIconTextViewBetslip.setText("\ue673");
        // The header is set up on the view returned by the base class, so the header views must be
        // part of that layout.
        initBslipHeaderPanel(root);
        
        return root;
    }

    private void initBslipHeaderPanel(View root) {
        String fragmentTitle = getResources().getString(R.string.bslip_title);
        TextView headerTitleTextView = (TextView) root.findViewById(R.id.ms2_header_title_textview);
        headerTitleTextView.setText(fragmentTitle);
        
        TextView closeButton = (TextView) root.findViewById(R.id.ms2_header_close_button);
        closeButton.setText("\ue69b");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the host activity to be a HomeActivity. Closing goes through
                // its back handling rather than removing the fragment here.
                HomeActivity activity = (HomeActivity) getActivity();
                activity.handleBackPressed();                
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this screen reports it again.
        CapptainSdkTracker.handleBetslipActivityStart(getActivity(), null, 0);
    }
    
    @Override
    public Animation getRemovingAnimation() {
        // The animation is loaded from the application's base context, so building it does not
        // depend on the fragment still having an activity.
        return AnimationUtils.loadAnimation(BetdroidApplication.instance().getBaseContext(), R.anim.frag_slide_down_out);
    }

}
