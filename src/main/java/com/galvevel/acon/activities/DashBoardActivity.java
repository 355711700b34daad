/*
 * Activity that only inflates the activity_dash_board layout and has no other behaviour.
 */
package com.galvevel.acon.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.acon.R;

public class DashBoardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
    }
}
