/*
 * Picks the binding class to create for each of this library's 25 data-binding layouts, and
 * translates between layout resource ids, view tags and bindable property names. getDataBinder
 * first turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * switches on that constant and checks the root view's tag before it constructs the binding.
 * getLayoutId and convertBrIdToString read the two nested tables in the other direction, and
 * collectDependencies lists two further mappers from other packages. All three tables are filled
 * once in static initialisers and are only read afterwards.
 */
package com.dalmenia.betdroid_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.databinding.ActivityContestBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ActivityLocationSettingsBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ActivityNevadaPaymentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ActivityNewPwdEmailExpireBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ChangePasswordActivityBindingImpl;
import com.dalmenia.betdroid_lib.databinding.DepositMenuBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragBottomsheetRateTheAppBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentAddBankAccountBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentDepositBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentVipDepositWithdrawalBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ImageHintDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LoginSuggestionDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NevedaKycPendingFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NewPwdEmailExpiryBindingImpl;
import com.dalmenia.betdroid_lib.databinding.PaymentOpionsFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.PaymentViewLayoutBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineDepositFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineEnrollmentFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineProblemViewBindingImpl;
import com.dalmenia.betdroid_lib.databinding.SightlineWithdrawalFragmentBindingImpl;
import com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBindingImpl;
import com.dalmenia.betdroid_lib.databinding.VipEnrollBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 and none is 0, because SparseIntArray.get returns 0 for a key it
   * lacks, so 0 means the layout does not belong to this mapper. A new layout needs four things: a
   * new number here, an entry in the static block, a switch case and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCONTEST = 1;

  private static final int LAYOUT_ACTIVITYLOCATIONSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYNEVADAPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE = 4;

  private static final int LAYOUT_CHANGEPASSWORDACTIVITY = 5;

  private static final int LAYOUT_DEPOSITMENU = 6;

  private static final int LAYOUT_FRAGBOTTOMSHEETRATETHEAPP = 7;

  private static final int LAYOUT_FRAGMENTADDBANKACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 9;

  private static final int LAYOUT_FRAGMENTVIPDEPOSITWITHDRAWAL = 10;

  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 11;

  private static final int LAYOUT_IMAGEHINTDIALOG = 12;

  private static final int LAYOUT_LOGGINSUGGESTIONFRAME = 13;

  private static final int LAYOUT_LOGINSUGGESTIONDIALOG = 14;

  private static final int LAYOUT_NATIVELOGINNEVADA = 15;

  private static final int LAYOUT_NEVEDAKYCPENDINGFRAGMENT = 16;

  private static final int LAYOUT_NEWPWDEMAILEXPIRY = 17;

  private static final int LAYOUT_PAYMENTOPIONSFRAGMENT = 18;

  private static final int LAYOUT_PAYMENTVIEWLAYOUT = 19;

  private static final int LAYOUT_SIGHTLINEDEPOSITFRAGMENT = 20;

  private static final int LAYOUT_SIGHTLINEENROLLMENTFRAGMENT = 21;

  private static final int LAYOUT_SIGHTLINEPROBLEMVIEW = 22;

  private static final int LAYOUT_SIGHTLINEWITHDRAWALFRAGMENT = 23;

  private static final int LAYOUT_STATUSINFOLAYOUT = 24;

  private static final int LAYOUT_VIPENROLL = 25;

  /**
   * Maps R.layout resource ids to the local constants above; 25 is only the starting capacity, and
   * it equals the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs a resource id with its local constant. For example, R.layout.deposit_menu is
    // looked up as 6 and selects the LAYOUT_DEPOSITMENU case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest, LAYOUT_ACTIVITYCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_settings, LAYOUT_ACTIVITYLOCATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nevada_payment, LAYOUT_ACTIVITYNEVADAPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pwd_email_expire, LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_activity, LAYOUT_CHANGEPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deposit_menu, LAYOUT_DEPOSITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_bottomsheet_rate_the_app, LAYOUT_FRAGBOTTOMSHEETRATETHEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bank_account, LAYOUT_FRAGMENTADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_deposit_withdrawal, LAYOUT_FRAGMENTVIPDEPOSITWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal, LAYOUT_FRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_hint_dialog, LAYOUT_IMAGEHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loggin_suggestion_frame, LAYOUT_LOGGINSUGGESTIONFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_suggestion_dialog, LAYOUT_LOGINSUGGESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_login_nevada, LAYOUT_NATIVELOGINNEVADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.neveda_kyc_pending_fragment, LAYOUT_NEVEDAKYCPENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pwd_email_expiry, LAYOUT_NEWPWDEMAILEXPIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_opions_fragment, LAYOUT_PAYMENTOPIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_view_layout, LAYOUT_PAYMENTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_deposit_fragment, LAYOUT_SIGHTLINEDEPOSITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_enrollment_fragment, LAYOUT_SIGHTLINEENROLLMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_problem_view, LAYOUT_SIGHTLINEPROBLEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sightline_withdrawal_fragment, LAYOUT_SIGHTLINEWITHDRAWALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_info_layout, LAYOUT_STATUSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_enroll, LAYOUT_VIPENROLL);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts, so an unknown id is never an error here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id missing from the table, get yields 0, so the check below fails and the
    // method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read only once the layout is known to be local. A missing tag
      // throws before any case is tried, for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTEST: {
          // The literal is the receiver, so any tag object, String or not, can be compared; only
          // the exact text layout/activity_contest_0 passes.
          if ("layout/activity_contest_0".equals(tag)) {
            return new ActivityContestBindingImpl(component, view);
          }
          // Example: layoutId R.layout.activity_contest maps to 1, but a tag of
          // layout/deposit_menu_0 fails the comparison. The method then throws with that tag in
          // the message and does not bind the wrong layout.
          throw new IllegalArgumentException("The tag for activity_contest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSETTINGS: {
          if ("layout/activity_location_settings_0".equals(tag)) {
            return new ActivityLocationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEVADAPAYMENT: {
          if ("layout/activity_nevada_payment_0".equals(tag)) {
            return new ActivityNevadaPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nevada_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE: {
          if ("layout/activity_new_pwd_email_expire_0".equals(tag)) {
            return new ActivityNewPwdEmailExpireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pwd_email_expire is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDACTIVITY: {
          if ("layout/change_password_activity_0".equals(tag)) {
            return new ChangePasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_activity is invalid. Received: " + tag);
        }
        // Every case has the same shape: the tag is the layout's name between layout/ and _0. Each
        // case either returns the matching binding or throws, so none falls through to the next
        // case.
        case  LAYOUT_DEPOSITMENU: {
          if ("layout/deposit_menu_0".equals(tag)) {
            return new DepositMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deposit_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGBOTTOMSHEETRATETHEAPP: {
          if ("layout/frag_bottomsheet_rate_the_app_0".equals(tag)) {
            return new FragBottomsheetRateTheAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_bottomsheet_rate_the_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBANKACCOUNT: {
          if ("layout/fragment_add_bank_account_0".equals(tag)) {
            return new FragmentAddBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPDEPOSITWITHDRAWAL: {
          if ("layout/fragment_vip_deposit_withdrawal_0".equals(tag)) {
            return new FragmentVipDepositWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_deposit_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWAL: {
          if ("layout/fragment_withdrawal_0".equals(tag)) {
            return new FragmentWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEHINTDIALOG: {
          if ("layout/image_hint_dialog_0".equals(tag)) {
            return new ImageHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGINSUGGESTIONFRAME: {
          if ("layout/loggin_suggestion_frame_0".equals(tag)) {
            return new LogginSuggestionFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loggin_suggestion_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSUGGESTIONDIALOG: {
          if ("layout/login_suggestion_dialog_0".equals(tag)) {
            return new LoginSuggestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_suggestion_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVELOGINNEVADA: {
          if ("layout/native_login_nevada_0".equals(tag)) {
            return new NativeLoginNevadaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_login_nevada is invalid. Received: " + tag);
        }
        case  LAYOUT_NEVEDAKYCPENDINGFRAGMENT: {
          if ("layout/neveda_kyc_pending_fragment_0".equals(tag)) {
            return new NevedaKycPendingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neveda_kyc_pending_fragment is invalid. Received: " + tag);
        }
        // LAYOUT_NEWPWDEMAILEXPIRY and LAYOUT_ACTIVITYNEWPWDEMAILEXPIRE are separate layouts with
        // separate tags, so their cases cannot be merged.
        case  LAYOUT_NEWPWDEMAILEXPIRY: {
          if ("layout/new_pwd_email_expiry_0".equals(tag)) {
            return new NewPwdEmailExpiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_pwd_email_expiry is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPIONSFRAGMENT: {
          if ("layout/payment_opions_fragment_0".equals(tag)) {
            return new PaymentOpionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_opions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTVIEWLAYOUT: {
          if ("layout/payment_view_layout_0".equals(tag)) {
            return new PaymentViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_view_layout is invalid. Received: " + tag);
        }
        // The four sightline layouts get the same check, and each tag names its own layout.
        case  LAYOUT_SIGHTLINEDEPOSITFRAGMENT: {
          if ("layout/sightline_deposit_fragment_0".equals(tag)) {
            return new SightlineDepositFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sightline_deposit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEENROLLMENTFRAGMENT: {
          if ("layout/sightline_enrollment_fragment_0".equals(tag)) {
            return new SightlineEnrollmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sightline_enrollment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEPROBLEMVIEW: {
          if ("layout/sightline_problem_view_0".equals(tag)) {
            return new SightlineProblemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sightline_problem_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGHTLINEWITHDRAWALFRAGMENT: {
          if ("layout/sightline_withdrawal_fragment_0".equals(tag)) {
            return new SightlineWithdrawalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sightline_withdrawal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSINFOLAYOUT: {
          if ("layout/status_info_layout_0".equals(tag)) {
            return new StatusInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_info_layout is invalid. Received: " + tag);
        }
        // Last of the 25 cases; together the cases cover every value the lookup table stores.
        case  LAYOUT_VIPENROLL: {
          if ("layout/vip_enroll_0".equals(tag)) {
            return new VipEnrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_enroll is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since each of the 25 cases returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array returns
   * null before the lookup, so views[0] below always exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout whose first view has no tag still
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so a known layout with a tag falls through to return null. None
      // of the 25 layouts is bound from a view array by this mapper.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns a fresh two-element list on each call, and the list is not cached. It holds new
   * instances of the androidx base-adapters mapper and of a mapper from a second package, in that
   * order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvetro.slidergame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. Example: 2 gives gameFragmentViewModel, while 6 or any other
   * unknown id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrString = InnerBrLookup.sKeys.get(localId);
    return tmpBrString;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same 0 that is returned for tags the table does not hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed result is checked for null before unboxing, which would otherwise throw
    // NullPointerException for an unknown tag. Example: layout/vip_enroll_0 gives
    // R.layout.vip_enroll, and layout/unknown_0 gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table for the BR constants, whose keys equal BR's values 0 to 5. A new BR field needs
   * a matching entry here, or convertBrIdToString returns null for it.
   */
  public static class InnerBrLookup {
    /**
     * Starting capacity 6 equals the six entries added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Each name is exactly the BR field name, including the leading underscore of _all at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "depositInfo");
      sKeys.put(2, "gameFragmentViewModel");
      sKeys.put(3, "isEpcotEnabled");
      sKeys.put(4, "isVisible");
      sKeys.put(5, "stringResources");
    }

    /**
     * Private constructor: the class only carries its static table and is never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource table read by getLayoutId. Its strings must match the tags that getDataBinder
   * compares against, character for character, or the two directions disagree for that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are resource ids, with 25 entries, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys end in _0, as in getDataBinder's checks. Each value is an R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to a local case, so a tag leads back to the binding it
      // names.
      sKeys.put("layout/activity_contest_0", R.layout.activity_contest);
      sKeys.put("layout/activity_location_settings_0", R.layout.activity_location_settings);
      sKeys.put("layout/activity_nevada_payment_0", R.layout.activity_nevada_payment);
      sKeys.put("layout/activity_new_pwd_email_expire_0", R.layout.activity_new_pwd_email_expire);
      sKeys.put("layout/change_password_activity_0", R.layout.change_password_activity);
      sKeys.put("layout/deposit_menu_0", R.layout.deposit_menu);
      sKeys.put("layout/frag_bottomsheet_rate_the_app_0", R.layout.frag_bottomsheet_rate_the_app);
      sKeys.put("layout/fragment_add_bank_account_0", R.layout.fragment_add_bank_account);
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
      sKeys.put("layout/fragment_vip_deposit_withdrawal_0", R.layout.fragment_vip_deposit_withdrawal);
      sKeys.put("layout/fragment_withdrawal_0", R.layout.fragment_withdrawal);
      sKeys.put("layout/image_hint_dialog_0", R.layout.image_hint_dialog);
      sKeys.put("layout/loggin_suggestion_frame_0", R.layout.loggin_suggestion_frame);
      sKeys.put("layout/login_suggestion_dialog_0", R.layout.login_suggestion_dialog);
      sKeys.put("layout/native_login_nevada_0", R.layout.native_login_nevada);
      sKeys.put("layout/neveda_kyc_pending_fragment_0", R.layout.neveda_kyc_pending_fragment);
      sKeys.put("layout/new_pwd_email_expiry_0", R.layout.new_pwd_email_expiry);
      sKeys.put("layout/payment_opions_fragment_0", R.layout.payment_opions_fragment);
      sKeys.put("layout/payment_view_layout_0", R.layout.payment_view_layout);
      sKeys.put("layout/sightline_deposit_fragment_0", R.layout.sightline_deposit_fragment);
      sKeys.put("layout/sightline_enrollment_fragment_0", R.layout.sightline_enrollment_fragment);
      sKeys.put("layout/sightline_problem_view_0", R.layout.sightline_problem_view);
      sKeys.put("layout/sightline_withdrawal_fragment_0", R.layout.sightline_withdrawal_fragment);
      sKeys.put("layout/status_info_layout_0", R.layout.status_info_layout);
      sKeys.put("layout/vip_enroll_0", R.layout.vip_enroll);
    }

    /**
     * Private constructor, as in InnerBrLookup; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
