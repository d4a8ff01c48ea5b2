/*
 * Defines the single PRODUCTION environment, which bundles three PosUrlsIds sets of string
 * resource IDs: a V2 set, a V3 set and a V3 set for the new portal. Static factory methods build
 * the three sets once, when the enum constant is created, and the constant keeps them for the life
 * of the process. getUrlsIdsV2 returns the V2 set directly. getUrlsIdsV3 chooses between the two
 * V3 sets on every call, using the application's brand config and the device's Android SDK level.
 * The application instance and its brand config must therefore exist before getUrlsIdsV3 is
 * called.
 */
package com.dalmenia.betdroid_lib.environments;

import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;

public enum PosEnvironment {

  /**
   * The three factory results go to the constructor by position, so this order must stay V2, V3,
   * new portal.
   */
  PRODUCTION(getProductV2UrlsIds(),
             getProductV3UrlsIds(),
             getProductV3NewPortalUrlsIds());

  private PosUrlsIds posIdsV2;

  private PosUrlsIds posIdsV3;

  private PosUrlsIds posIdsV3NewPortal;

  private static PosUrlsIds getProductV2UrlsIds() {
    // Arguments bind by position to the 21 int parameters of PosUrlsIds. Moving any entry would
    // silently assign a URL to the wrong field, because every parameter has the same type.
    return new PosUrlsIds(
        R.string._pos_v2_workflow_url,
        R.string._pos_v2_account_info_payment_url,
        R.string._pos_v2_login_registerlink_url,
        R.string._pos_v2_login_forgotten_password_link_url,
        R.string._pos_v2_login_forgotten_user_id_link_url,
        R.string._pos_v2_slider_game_url,

        R.string._pos_v2_help_sliderblackjack_url,
        R.string._pos_v2_help_slider_roulette_url,
        R.string._pos_v2_slider_responsible_gaming,

        R.string._pos_v2_financial_limits_url,
        R.string._pos_v2_help_gtac_url,
        R.string._pos_v2_responsable_gaming_url,
        R.string._pos_v2_kyc_url,
        R.string._pos_v2_self_exclusion_url,
        R.string._pos_v2_eighteen_plus_url,
        R.string._pos_v2_extended_market_url,
        R.string._pos_v2_casino_url,
        R.string._pos_v2_help_earlypayout_url,
        R.string._pos_v2_help_germantaxation_url,
        R.string._pos_v2_help_freebet_tac_url,
        R.string._pos_v2_help_freebet_faq_url);
  }

  // PROD
  private static PosUrlsIds getProductV3UrlsIds() {
    return new PosUrlsIds(
        R.string._pos_v3_workflow_url,
        R.string._pos_v3_account_info_payment_url,
        R.string._pos_v3_login_registerlink_url,
        R.string._pos_v3_login_forgotten_password_link_url,
        R.string._pos_v3_login_forgotten_user_id_link_url,
        R.string._pos_v3_slider_game_url,

        R.string._pos_v3_help_sliderblackjack_url,
        R.string._pos_v3_help_slider_roulette_url,
        R.string._pos_v3_slider_responsible_gaming,

        R.string._pos_v3_financial_limits_url,
        R.string._pos_v3_help_gtac_url,
        R.string._pos_v3_responsable_gaming_url,
        R.string._pos_v3_kyc_url,
        R.string._pos_v3_self_exclusion_url,
        R.string._pos_v3_eighteen_plus_url,
        R.string._pos_v3_extended_market_url,
        R.string._pos_v3_casino_url,
        R.string._pos_v3_help_earlypayout_url,
        R.string._pos_v3_help_germantaxation_url,
        R.string._pos_v3_help_freebet_tac_url,
        R.string._pos_v3_help_freebet_faq_url);
  }

  private static PosUrlsIds getProductV3NewPortalUrlsIds() {
    // Uses the same positional layout as the other sets, with two differences: it reuses the plain
    // V3 slider game URL, and it puts the deposit limits URL in the financial limits slot.
    return new PosUrlsIds(
        R.string._pos_v3_m2_workflow_url,
        R.string._pos_v3_m2_payment_url,
        R.string._pos_v3_m2_registration_url,
        R.string._pos_v3_m2_forgotten_password_url,
        R.string._pos_v3_m2_forgotten_user_id_url,
        R.string._pos_v3_slider_game_url,

        R.string._pos_v3_m2_help_sliderblackjack_url,
        R.string._pos_v3_m2_help_slider_roulette_url,
        R.string._pos_v3_m2_slider_responsible_gaming,

        R.string._pos_v3_m2_deposit_limits_url,
        R.string._pos_v3_m2_help_gtac_url,
        R.string._pos_v3_m2_responsable_gaming_url,
        R.string._pos_v3_m2_kyc_url,
        R.string._pos_v3_m2_self_exclusion_url,
        R.string._pos_v3_m2_eighteen_plus_url,
        R.string._pos_v3_m2_extended_market_url,
        R.string._pos_v3_m2_casino_url,
        R.string._pos_v3_m2_help_earlypayout_url,
        R.string._pos_v3_m2_help_germantaxation_url,
        R.string._pos_v3_m2_help_freebet_tac_url,
        R.string._pos_v3_m2_help_freebet_faq_url);
  }

  /**
   * Returns the V2 set without consulting the brand config or the device.
   */
  PosUrlsIds getUrlsIdsV2() {
    return posIdsV2;
  }


  /**
   * If the brand is not M2 migrated, this returns posIdsV3. If it is migrated, it returns
   * posIdsV3NewPortal, unless legacy device support is on and the SDK is below ICE_CREAM_SANDWICH
   * (API 14). For example, a migrated brand with legacy support running on API 10 still gets
   * posIdsV3.
   */
  PosUrlsIds getUrlsIdsV3() {
    BrandConfig brandConfig = BetdroidApplication.instance().getBrandConfig();
    if (brandConfig.isM2Migrated()) {
      if (brandConfig.isLegacyDeviceSupportEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        return posIdsV3;
      }
      return posIdsV3NewPortal;
    } else {
      return posIdsV3;
    }
  }

  /**
   * Enum constructors are implicitly private, and this one stores the three sets exactly as given.
   */
  PosEnvironment(PosUrlsIds posIdsV2, PosUrlsIds posIdsV3, PosUrlsIds posIdsV3NewPortal) {
    this.posIdsV2 = posIdsV2;
    this.posIdsV3 = posIdsV3;
    this.posIdsV3NewPortal = posIdsV3NewPortal;
  }

}
