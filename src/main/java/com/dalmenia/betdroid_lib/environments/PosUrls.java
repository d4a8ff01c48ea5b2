/*
 * Collects the POS URLs of the environment into public final fields, set once in the constructor.
 * The first three come from the caller, the portal URL from the portal config, and the casino and
 * slider URLs from string resources.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

/**
 * The POS addresses of the current environment: the account (POS API) and betting API base URLs
 * and the partner id given by the caller, plus the portal base URL of the portal config and the
 * casino, slider game help and slider responsible-gaming URLs of the brand's POS URL set.
 */
public class PosUrls {

    public final String base_url_account;
    public final String base_url_bets;
    public final String partner_id;
    public final String portal_base_url;
    public final String casino_url;
    public final String slider_game_help_blackjack;
    public final String slider_game_help_roulette;
    public final String slider_game_responsible;

    public PosUrls(String baseUrlAccount, String baseUrlBets, String partnerId) {
        this.base_url_account = baseUrlAccount;
        this.base_url_bets = baseUrlBets;
        this.partner_id = partnerId;
        String portalUrl = AppConfig.instance().getPortalConfig().getPortalUrl();
        // A missing portal URL becomes an empty string, so this field is never null.
        this.portal_base_url = portalUrl == null ? "" : portalUrl;
        Context context = BetdroidApplication.instance();
        // The resource ids always come from the PRODUCTION environment's V3 set, whatever base
        // URLs were passed in.
        PosUrlsIds ids = PosEnvironment.PRODUCTION.getUrlsIdsV3();
        this.casino_url = context.getString(ids.casino_url);
        this.slider_game_help_blackjack = context.getString(ids.slider_game_help_blackjack);
        this.slider_game_help_roulette = context.getString(ids.slider_game_help_roulette);
        this.slider_game_responsible = context.getString(ids.slider_game_responsible);
    }
}
