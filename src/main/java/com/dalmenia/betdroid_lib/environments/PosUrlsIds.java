/*
 * Groups the int IDs for every POS-related URL of one environment variant into final fields,
 * assigned once in the constructor. PosEnvironment fills each instance with R.string resource IDs,
 * one instance per variant, and code in the package reads the fields directly. The constructor
 * takes 21 IDs by position. The transaction history field is not a parameter and holds the same V3
 * resource ID in every instance.
 */
package com.dalmenia.betdroid_lib.environments;

import com.dalmenia.betdroid_lib.R;

class PosUrlsIds {

  final int workflow_url;

  final int account_info_payment_url;

  final int login_registerlink_url;

  final int login_forgotten_password_link_url;

  final int login_forgotten_user_id_link_url;

  final int slider_game_url;

  final int slider_game_help_blackjack;

  final int slider_game_help_roulette;

  final int slider_game_responsible;

  final int transaction_history_url;

  /**
   * In the new-portal set this slot carries the deposit limits URL rather than a financial limits
   * URL.
   */
  final int financial_limits_url;

  final int help_gtac_url;

  final int responsable_gaming_url;

  final int kyc_url;

  final int self_exclusion_url;

  final int eighteen_plus_url;

  final int extended_market_url;

  final int casino_url;

  final int early_payout_help_url;

  final int german_taxation_help_url;

  final int help_freebet_tac_url;

  final int help_freebet_faq_url;

  /**
   * Every parameter is a plain int, so the compiler cannot catch arguments passed in the wrong
   * order. Callers must follow this exact sequence, which has one entry fewer than the field list
   * because transaction history is not a parameter.
   */
  PosUrlsIds(int workflow_url,
             int account_info_payment_url,
             int login_registerlink_url,
             int login_forgotten_password_link_url,
             int login_forgotten_user_id_link_url,
             int slider_game_url,
             int slider_game_help_blackjack,
             int slider_game_help_roulette,
             int slider_game_responsible,

             int financial_limits_url,
             int help_gtac_url,
             int responsable_gaming_url,
             int kyc_url,
             int self_exclusion_url,
             int eighteen_plus_url,
             int extended_market_url,
             int casino_url,
             int early_payout_help_url,
             int german_taxation_help_url,
             int help_freebet_tac_url,
             int help_freebet_faq_url) {
    this.workflow_url = workflow_url;
    this.account_info_payment_url = account_info_payment_url;
    this.login_registerlink_url = login_registerlink_url;
    this.login_forgotten_password_link_url = login_forgotten_password_link_url;
    this.login_forgotten_user_id_link_url = login_forgotten_user_id_link_url;
    this.slider_game_url = slider_game_url;
    this.slider_game_help_blackjack = slider_game_help_blackjack;
    this.slider_game_help_roulette = slider_game_help_roulette;
    this.slider_game_responsible = slider_game_responsible;
    // This is fixed to the V3 transaction history resource whatever variant is built, so the V2,
    // V3 and new-portal sets all share it.
    this.transaction_history_url = R.string._pos_v3_transaction_history_url;

    this.financial_limits_url = financial_limits_url;
    this.help_gtac_url = help_gtac_url;
    this.responsable_gaming_url = responsable_gaming_url;
    this.kyc_url = kyc_url;
    this.self_exclusion_url = self_exclusion_url;
    this.eighteen_plus_url = eighteen_plus_url;
    this.extended_market_url = extended_market_url;
    this.casino_url = casino_url;
    this.early_payout_help_url = early_payout_help_url;
    this.german_taxation_help_url = german_taxation_help_url;
    this.help_freebet_tac_url = help_freebet_tac_url;
    this.help_freebet_faq_url = help_freebet_faq_url;
  }

}
