/*
 * Subclasses supply apply(); the value they write is the string held in the inherited
 * ItemStringValue.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

/**
 * An edited value that knows where it goes: EnvApply sets the value, then apply() writes it to
 * its target (environment config, app config, ...).
 */
public abstract class ItemApplyValue extends ItemStringValue {

    public abstract void apply();
}
