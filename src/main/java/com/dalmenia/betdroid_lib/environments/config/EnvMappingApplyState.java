/*
 * Attaches write-back actions to the slots of a ConfigPageHolder. Each mapped slot gets an
 * anonymous ItemApplyValue whose apply takes its own value through getValue and stores it in a
 * target. EnvApply sets the value first and then calls apply. mapToOldEnvironmentConfig targets
 * five keys of EnvironmentConfigData. The DynaconConfigInfo overload of mapToAppConfig targets
 * five settings spread over that object's sub-configs.
 */
package com.dalmenia.betdroid_lib.environments.config;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemApplyValue;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInitInfo;

import java.util.ArrayList;

public class EnvMappingApplyState {


    /**
     * Maps the POS partner id, both GeoIP override fields, the GCM sender id and the GTM container
     * id onto the same-named tags of config.
     */
    public static void mapToOldEnvironmentConfig(ConfigPageHolder<ItemApplyValue> holder, final EnvironmentConfigData config) {

        holder.POS.partnerId.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                // The tag key comes from config.tags, whose group and field names mirror the
                // holder slot, so each slot writes to its own key.
                config.putValue(config.tags.POS.partnerId, getValue());
            }


        });

        // The GeoIP override country and IP address are written the same way as any other value.
        holder.GeoIpOverride.countryId.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                config.putValue(config.tags.GeoIpOverride.countryId, getValue());
            }


        });

        holder.GeoIpOverride.ipAddress.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                config.putValue(config.tags.GeoIpOverride.ipAddress, getValue());
            }


        });

        // The GCM sender id is stored under its tag like the other keys.
        holder.GCM.senderId.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {

                config.putValue(config.tags.GCM.senderId, getValue());
            }


        });


        holder.GTM.containerId.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                config.putValue(config.tags.GTM.containerId, getValue());
            }


        });

    }


    public static void mapToAppConfig(ConfigPageHolder<ItemApplyValue> holder, final DynaconConfigInitInfo configInfo) {

        holder.POS.baseUrlAccount.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {

                ArrayList<String> baseUrls = new ArrayList<>();
                baseUrls.add(getValue());
            }


        });
        holder.WebPortal.baseUrl.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {


            }


        });


        holder.Feedback.emailAddress.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {

            }


        });

        holder.Cashier.host.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
            }


        });

        holder.Cashier.quickDepositBaseUrl.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
            }


        });

    }


    /**
     * Maps five slots onto the Dynacon config: POS account URL, portal URL, feedback email,
     * cashier host and quick-deposit URL.
     */
    public static void mapToAppConfig(ConfigPageHolder<ItemApplyValue> holder, final DynaconConfigInfo configInfo) {

        holder.POS.baseUrlAccount.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {

                // setPosApiUrl takes a list, so the single edited URL is wrapped: a value v
                // becomes the one-element list [v].
                ArrayList<String> baseUrls = new ArrayList<>();
                baseUrls.add(getValue());
                configInfo.servicesConfig.setPosApiUrl(baseUrls);

            }


        });

        holder.WebPortal.baseUrl.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                // The edited web portal base URL becomes the portal URL.
                configInfo.portalConfig.setPortalUrl(getValue());

            }


        });


        holder.Feedback.emailAddress.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                // The edited feedback address becomes the feedback email.
                configInfo.feedbackConfig.setFeedbackEmail(getValue());
            }


        });

        holder.Cashier.host.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                // The Cashier host slot is written as the cashier URL.
                configInfo.cashierConfig.setCashierUrl(getValue());
            }


        });

        holder.Cashier.quickDepositBaseUrl.set(new ItemApplyValue() {
            @Override
            @NonNull
            public void apply() {
                // The quick-deposit base URL slot is written to the cashier config's quick-deposit
                // URL.
                configInfo.cashierConfig.setQuickDepositUrl(getValue());
            }


        });

    }
}
