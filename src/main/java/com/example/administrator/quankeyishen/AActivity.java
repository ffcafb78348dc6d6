/*
 * Shows the activity_a layout as a tab's content; it keeps no state and handles no input.
 */
package com.example.administrator.quankeyishen;

import android.app.Activity;
import android.os.Bundle;

/**
 * The TAB_MORE tab.
 */
public class AActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);
    }
}
