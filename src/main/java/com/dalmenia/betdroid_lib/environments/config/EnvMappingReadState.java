/*
 * Fills a ConfigPageHolder with read-only items that fetch the current values when asked. Each
 * getValue is evaluated on every call rather than captured when mapping, so it reflects later
 * changes to the source. mapToOldEnvironmentConfig reads five keys from EnvironmentConfigData.
 * mapToAppConfig reads from EnvironmentManager and the AppConfig singleton. The GeoIP override
 * items use OptionalItemStringReadOnly, which EnvPageData checks to mark rows as optional.
 */
package com.dalmenia.betdroid_lib.environments.config;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemStringReadOnly;
import com.dalmenia.betdroid_lib.environments.config_holder.OptionalItemStringReadOnly;

@SuppressWarnings("unused")
public class EnvMappingReadState {



    /**
     * Reads the same five tags that EnvMappingApplyState writes, so a page read here can be
     * written back slot for slot.
     */
    public static void mapToOldEnvironmentConfig(ConfigPageHolder holder, final EnvironmentConfigData config) {

        holder.POS.partnerId.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                // Looks up the partner id live from config by its POS tag.
                return config.getValue(config.tags.POS.partnerId);
            }


        });

        // The optional subtype only marks the item as optional; it reads the value the same way as
        // the required items.
        holder.GeoIpOverride.countryId.set(new OptionalItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                return config.getValue(config.tags.GeoIpOverride.countryId);
            }


        });

        holder.GeoIpOverride.ipAddress.set(new OptionalItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                return config.getValue(config.tags.GeoIpOverride.ipAddress);
            }


        });

        holder.GCM.senderId.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                return config.getValue(config.tags.GCM.senderId);
            }


        });


        holder.GTM.containerId.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                return config.getValue(config.tags.GTM.containerId);
            }


        });

    }

    /**
     * Reads the current app-level values for the five slots that the apply mapping writes.
     */
    public static void mapToAppConfig(ConfigPageHolder holder) {


        holder.POS.baseUrlAccount.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                // The POS URL comes from EnvironmentManager using the context of the application
                // singleton, because no context is passed in.
                return EnvironmentManager.getPosApiUrl(BetdroidApplication.instance().getApplicationContext());
            }


        });

        holder.WebPortal.baseUrl.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                // The portal, feedback and cashier values below are all read through
                // AppConfig.instance() on every call.
                return AppConfig.instance().getPortalConfig().getPortalUrl();
            }


        });



        holder.Feedback.emailAddress.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                return AppConfig.instance().getFeedbackConfig().getFeedbackEmail();
            }


        });

        holder.Cashier.host.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {
                // The Cashier host slot shows the cashier URL.
                return AppConfig.instance().getCashierConfig().getCashierUrl();
            }


        });

        holder.Cashier.quickDepositBaseUrl.set(new ItemStringReadOnly() {
            @Override
            @NonNull
            public String getValue() {

                return AppConfig.instance().getCashierConfig().getQuickDepositUrl();
            }


        });

    }






}
