package com.fennedex.PPP.pppprofile.picture.maker.free.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

public class ActivityGrid extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firegrid);

        // The pictures in the app's pictures folder, as full paths in name order.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Arrays.sort(files);
        String[] paths = new String[files.length];
        for (int n = 0; n < files.length; n++)
            paths[n] = files[n].getPath();

        // With no picture there is no valid position, so this screen stays open.
        if (paths.length > 0) {
            // Launches Image_Activity straight from onCreate; this screen remains beneath it on the
            // back stack.
            Intent i = new Intent(ActivityGrid.this, Image_Activity.class);
            i.putExtra("filepath", paths);
            i.putExtra("position", 0);
            startActivity(i);
        }

    }
}
