/*
 * Stores the question map by reference and the two attempt counters as given; the counters are not
 * compared with each other here.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.Map;

/**
 * Security questions of the account (question id to text) and the answer attempts.
 */
public class SLLQuestions {
    private Map<String,String> questions;
    private int currentAttempts;
    private int maxAttempts;

    public SLLQuestions(Map<String, String> questions, int currentAttempts, int maxAttempts) {
        this.questions = questions;
        this.currentAttempts = currentAttempts;
        this.maxAttempts = maxAttempts;
    }
}
