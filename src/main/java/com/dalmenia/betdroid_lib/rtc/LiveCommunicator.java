/*
 * Decides when the live tutorial dialog may show, using two one-time rules plus a rule that needs
 * the LIVE item visible in the bottom navigation bar. While an activity is started, that on-screen
 * rule listens to the BNBController and cancels a shown dialog if navigation leaves bar mode.
 * Content-fragment resumes and shows advance the one-time counters. Confirming clicks the bar view
 * that the on-screen rule found.
 */
package com.dalmenia.betdroid_lib.rtc;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.carousel.CarouselProvider;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.item.CarouselItem;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.navigation.BNBController;

import java.util.HashMap;
import java.util.Map;

class LiveCommunicator extends Communicator
{
  static final String KEY = "LiveCommunicator";
  /**
   * Counted on content resumes and again on each show. Both rule fields are assigned only in
   * createRules, which must run before any increment call.
   */
  private Communicator.OneTimeRule mOneAttempt;

  private Communicator.OneTimeRule mStartAppRule;

  public LiveCommunicator(@NonNull Communicator.Listener eventsListener) {
    super(KEY, eventsListener);
  }

  @NonNull
  @Override
  public AbstractCommunicatorDialog createDialog(HomeActivity activity) {
    return new LiveCommDialog();
  }

  @NonNull
  @Override
  public Map<String, Communicator.Rule> createRules() {
    Map<String, Communicator.Rule> map = new HashMap<>();

    mOneAttempt = new Communicator.OneTimeRule("OneAttemptToShow");
    mStartAppRule = new Communicator.OneTimeRule("OneTimeContentResumed");

    map.put(mOneAttempt.mKey, mOneAttempt);
    map.put(mStartAppRule.mKey, mStartAppRule);

    return map;
  }

  @NonNull
  @Override
  public Communicator.TargetViewOnScreenRule createTargetViewOnScreenRule() {
    return new TargetViewOnScreenRule();
  }

  @Override
  public void onActivityStarted(HomeActivity activity) {
    super.onActivityStarted(activity);
    // The same map lookup is used on start and stop, so the listener removed is the one added, and
    // it stays registered only while the activity is started.
    activity.getBNBController().addStateListener((TargetViewOnScreenRule) mRuleMap.get("TargetViewOnScreenRule"));
  }

  @Override
  public void onActivityStopped(HomeActivity activity) {
    super.onActivityStopped(activity);
    activity.getBNBController().removeStateListener((TargetViewOnScreenRule) mRuleMap.get("TargetViewOnScreenRule"));
  }

  public void onContentFragmentResume(HomeActivity activity) {
    mStartAppRule.increment(activity);
    mOneAttempt.increment(activity);
  }

  @Override
  public void onShow(HomeActivity activity, AbstractCommunicatorDialog dialog) {
    super.onShow(activity, dialog);
    // Each show advances mOneAttempt on top of its increments on content resumes.
    mOneAttempt.increment(activity);
  }

  @Override
  public void performConfirmation() {
    super.performConfirmation();
    // mTargetView is set by TargetViewOnScreenRule.happened, so confirmation clicks the bar child
    // last matched there.
    mTargetView.performClick();
  }

  public class TargetViewOnScreenRule extends Communicator.TargetViewOnScreenRule implements BNBController.Listener {

    private TargetViewOnScreenRule() {
      super();
    }

    @Override
    public boolean happened(@NonNull HomeActivity homeActivity) {
      final NavigableFragment nfg = homeActivity.getHomeFManager().getCurrentVisibleFragment();
      // All three checks must pass: the visible fragment is tagged "current_content_fragment",
      // navigation is in bar mode, and the bar is shown.
      if (nfg == null || !"current_content_fragment".equals(((Fragment) nfg).getTag()))
        return false;

      if (homeActivity.getBNBController().mode() != BNBController.Mode.BAR)
        return false;

      if (!homeActivity.getBottomNavLayout().getBarLayout().isShown())
        return false;

      // The LIVE item's index among the navigation items is used as the child index in the bar
      // layout, so both must share order; e.g. LIVE third gives child 2. If no item is LIVE,
      // mTargetView is left as it was and the rule fails.
      int position = 0;
      for (CarouselItem item : CarouselProvider.instance().getBottomNavigationItems()) {
        if (item.getType() == CarouselType.LIVE) {
          mTargetView = homeActivity.getBottomNavLayout().getBarLayout().getChildAt(position);
          return true;
        }
        position++;
      }
      return false;
    }

    @Override
    public void onStateChanged() {
      // A switch away from bar mode cancels the dialog, if one exists, only while this rule is in
      // ACTUAL_ACTIVE.
      if (getState() == ACTUAL_ACTIVE) {
        final HomeActivity activity = (HomeActivity) AppHelper.getInstance().getCurrentContentActivity();
        if (activity.getBNBController().mode() != BNBController.Mode.BAR) {
          AbstractCommunicatorDialog abstractCommunicatorDialog = getDialog();
          if (abstractCommunicatorDialog != null) {
            abstractCommunicatorDialog.cancel();
          }
        }
      }
    }
  }
}
