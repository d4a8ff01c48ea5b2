/*
 * Robolectric tests of deep linking. The first test opens DeepLinkActionActivity with a VIEW
 * intent and checks that it starts the home activity with the decoded target URL and then
 * finishes. The second test writes event page arguments to a Parcel through Parceler and reads
 * them back, checking that the market group auto-switch flag survives the round trip.
 */
package com.dalmenia.betdroid_lib.deeplinking;

import com.dalmenia.betdroid.StandInApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.deeplinking.actions.WrapperAction;
import com.dalmenia.betdroid_lib.ui.fragment.arguments.EventFragmentArguments;
import com.dalmenia.betdroid_lib.ui.fragment.arguments.EventFragmentArguments$$Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An external VIEW link opens the home screen with the link's target, through DeepLinkActionActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class DeepLinkJobTest {

    @Test
    public void navigationLinkOpensHomeWithItsTarget() {
        Uri link = Uri.parse("betdroid://navigation?scheme=https&url=sports.example%2Fen%2Fsports%2Flive");
        DeepLinkActionActivity activity = Robolectric.buildActivity(DeepLinkActionActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).create().get();

        // Only create() runs; the home intent is the activity's first recorded start.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppHelper.getInstance().getHomeActivityClass().getName(), home.getComponent().getClassName());
        assertEquals("https://sports.example/en/sports/live", home.getStringExtra(WrapperAction.DEEP_LINK));
        // The link activity finishes once it has handed the link on.
        assertTrue(activity.isFinishing());
    }

    /** An event link's page arguments (as EventActionCompat hands them to the home) keep the market group's auto-switch denial through the parcel. */
    @Test
    public void eventLinkArgumentsKeepTheAutoSwitchDenial() {
        EventFragmentArguments args = new EventFragmentArguments(7001L, 42L, -1, false);
        // This flag is set after construction rather than passed to the constructor, so the test
        // checks that it survives the parcel.
        args.denyMarketGroupAutoSwitch = true;
        Parcel parcel = Parcel.obtain();
        Parcels.wrap(args).writeToParcel(parcel, 0);
        // Rewinds the parcel to its start so the creator reads from the first written byte.
        parcel.setDataPosition(0);

        EventFragmentArguments read = EventFragmentArguments$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        assertTrue(read.denyMarketGroupAutoSwitch);
    }
}
