package com.dratenex.video.trimmer.cutter;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * The app's Application: holds the ad helper and the app's folder on external storage, which the
 * screens share.
 */
public class Base extends Application {

    public static Ads ads;
    public static File directory;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set here, not at declaration, so ads and directory stay null until the Application is
        // created.
        ads = new Ads();
        directory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
    }
}
