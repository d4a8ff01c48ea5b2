/*
 * Shows a screen of US state buttons and hands the chosen state back to the activity that started
 * it. onCreate inflates the layout and, for casino products, hides some of the buttons.
 * setResult(View) takes a view, clears the pending flag on SimpleEnvironmentDetector, stamps the
 * choice time, and finishes with the view's tag as the state name.
 */
package com.dalmenia.betdroid_lib.environments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

import environment.SimpleEnvironmentDetector;

public class StateSwitcherActivity extends FragmentActivity {
    TextView error;
    TextView textView;

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_switcher);
        Button nj = (Button) findViewById(R.id.new_jersey);
        Button nv = (Button) findViewById(R.id.nevada);
        Button pa = (Button) findViewById(R.id.pennsylvania);
        Button wv = (Button) findViewById(R.id.west_virginia);
        Button co = (Button) findViewById(R.id.colorado);
        Button tn = (Button) findViewById(R.id.tennessee);
        Button in = (Button) findViewById(R.id.indiana);

        Button il = (Button) findViewById(R.id.illinois);

        BetdroidApplication application = BetdroidApplication.instance();

        // For casino products the Colorado, Indiana and Tennessee buttons use GONE, so they take
        // no layout space. The other buttons stay visible.
        if(application.isCasinoProduct()){

            co.setVisibility(View.GONE);
            in.setVisibility(View.GONE);
            tn.setVisibility(View.GONE);

        }
    }

    public void setResult(View v) {
        // Clearing the flag and recording the time happen before finish, so the detector already
        // sees the choice when control returns to the caller.
        SimpleEnvironmentDetector.pending = false;
        SimpleEnvironmentDetector.stateTime = System.currentTimeMillis();
        Intent i = new Intent();
        // The state name is read from the view's tag. A view without a tag makes toString throw a
        // NullPointerException.
        i.putExtra("state_name", v.getTag().toString());
        // The caller gets result code 222 rather than RESULT_OK, so it has to test for that exact
        // value.
        setResult(222, i);
        finish();
    }
}
