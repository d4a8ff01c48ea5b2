/*
 * Item value that always reports an empty string and has no setter.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import androidx.annotation.NonNull;

public class ItemStringReadOnly implements ItemValue{
    @NonNull
    @Override
    public String getValue() {
        return "";
    }
}
