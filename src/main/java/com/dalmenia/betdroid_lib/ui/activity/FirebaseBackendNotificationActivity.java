/*
 * Activity with no behaviour beyond AppCompatActivity: onCreate only delegates, setting no layout
 * and reading no intent.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class FirebaseBackendNotificationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
