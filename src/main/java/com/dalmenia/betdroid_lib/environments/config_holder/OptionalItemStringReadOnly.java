package com.dalmenia.betdroid_lib.environments.config_holder;

/**
 * A read-only value that an environment may leave out; the environment page marks such items as
 * optional (they can be switched off).
 */
public class OptionalItemStringReadOnly extends ItemStringReadOnly {
}
