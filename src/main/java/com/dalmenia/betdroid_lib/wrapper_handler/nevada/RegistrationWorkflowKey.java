/*
 * An enum whose only key is None.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

public enum RegistrationWorkflowKey {
    None;
}
