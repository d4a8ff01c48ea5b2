/*
 * Mutable string item value that starts as ""; HoldersXml parses XML into this type.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import androidx.annotation.NonNull;

public class ItemStringValue implements ItemValue{
    @NonNull
    private String value = "";

    @NonNull
    @Override
    public String getValue() {
        return value;
    }

    public void setValue(@NonNull String value){this.value = value;}
}
