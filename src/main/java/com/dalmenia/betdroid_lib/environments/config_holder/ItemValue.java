/*
 * Common string accessor through which holders and XML output read item values.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import androidx.annotation.NonNull;

public interface ItemValue {

    @NonNull
    String getValue();
}
