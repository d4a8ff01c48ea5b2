/*
 * A mutable tag holder: the tag stays null until setTag is called, and it can be replaced at any
 * time.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

/**
 * A config group or item known by its tag (its name in the environment XML).
 */
public class TaggedItem {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
