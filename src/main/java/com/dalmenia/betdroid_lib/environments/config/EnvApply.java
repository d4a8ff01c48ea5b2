/*
 * Writes a page of edited string values into a target config. Each method makes a holder of
 * ItemApplyValue slots and lets EnvMappingApplyState attach write-back actions to the slots it
 * maps. It then copies every value from data into the matching slot and calls apply. One method
 * targets EnvironmentConfigData, and two overloads target the app's Dynacon config objects.
 */
package com.dalmenia.betdroid_lib.environments.config;

import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemApplyValue;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemStringValue;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInitInfo;

public class EnvApply {

    public static void applyToConfig(ConfigPageHolder<ItemStringValue> data, EnvironmentConfigData old) {
        final ConfigPageHolder<ItemApplyValue> applyState = new ConfigPageHolder<>(ItemApplyValue.class);
        EnvMappingApplyState.mapToOldEnvironmentConfig(applyState, old);
        // The value for each slot is looked up in data by the same item, so data must have an
        // entry for every item this holder yields.
        for (ItemHolder ih : applyState.getItems()) {
            ItemApplyValue iav = (ItemApplyValue) ih.get();
            // The value is set before apply because each apply action reads it back through
            // getValue.
            iav.setValue(data.getItem(ih).getValue());
            iav.apply();
        }

    }

    public static void applyToApp(ConfigPageHolder<ItemStringValue> data, final DynaconConfigInitInfo configInfo) {
        final ConfigPageHolder<ItemApplyValue> applyState = new ConfigPageHolder<>(ItemApplyValue.class);
        EnvMappingApplyState.mapToAppConfig(applyState, configInfo);
        for (ItemHolder ih : applyState.getItems()) {
            ItemApplyValue iav = (ItemApplyValue) ih.get();
            iav.setValue(data.getItem(ih).getValue());
            iav.apply();
        }

    }

    /**
     * Same flow as the overload above. The mapping chosen for DynaconConfigInfo writes into that
     * object's services, portal, feedback and cashier configs.
     */
    public static void applyToApp(ConfigPageHolder<ItemStringValue> data, final DynaconConfigInfo configInfo) {
        final ConfigPageHolder<ItemApplyValue> applyState = new ConfigPageHolder<>(ItemApplyValue.class);
        EnvMappingApplyState.mapToAppConfig(applyState, configInfo);
        for (ItemHolder ih : applyState.getItems()) {
            ItemApplyValue iav = (ItemApplyValue) ih.get();
            iav.setValue(data.getItem(ih).getValue());
            iav.apply();
        }

    }



}
