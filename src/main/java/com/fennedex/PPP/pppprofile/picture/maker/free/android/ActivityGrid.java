package com.fennedex.PPP.pppprofile.picture.maker.free.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityGrid extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firegrid);




            // Launches ImageActivity straight from onCreate; this screen remains beneath it on the
            // back stack.
            Intent i = new Intent(ActivityGrid.this, ImageActivity.class);
            startActivity(i);

    }
}
