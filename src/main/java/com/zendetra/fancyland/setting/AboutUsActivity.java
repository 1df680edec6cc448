/*
 * Sets the activity_about_us layout, lets NavBaseActivity set up its views, and then sets the
 * title from the About_Us string.
 */
package com.zendetra.fancyland.setting;

import android.os.Bundle;

import com.zendetra.fancyland.NavBaseActivity;
import com.zendetra.fancyland.R;

/**
 * Shows the app's icon and name.
 */
public class AboutUsActivity extends NavBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Called after setContentView so that the layout's views already exist.
        initView();
        setTitle(getString(R.string.About_Us));
    }
}
