/*
 * Shows the main layout as a tab's content, with no state or input handling of its own.
 */
package com.example.administrator.quankeyishen;

import android.app.Activity;
import android.os.Bundle;

/**
 * The TAB_PHOTO tab.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
}
