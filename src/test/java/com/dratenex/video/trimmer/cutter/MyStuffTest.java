/*
 * Checks that the trimmerVideos entry of MyStuff starts GalleryView and the converterVideo entry
 * starts ConvertVideos. Each intent is then used to launch its screen, which shows that the screen
 * starts.
 */
package com.dratenex.video.trimmer.cutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: also the app's start in its host (see README). */
@RunWith(RobolectricTestRunner.class)
public class MyStuffTest {

    @Test
    public void eachEntryOpensItsScreen() {
        // GalleryView reads the media store when it starts, so the provider must be registered
        // under "media" before that screen is built below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MyStuff myStuff = Robolectric.buildActivity(MyStuff.class).setup().get();

        myStuff.findViewById(R.id.trimmerVideos).performClick();
        Intent gallery = shadowOf(myStuff).getNextStartedActivity();
        assertEquals(GalleryView.class.getName(), gallery.getComponent().getClassName());
        // setup runs the whole create, start and resume sequence, so an exception thrown while the
        // gallery screen starts fails this test.
        Robolectric.buildActivity(GalleryView.class, gallery).setup();

        myStuff.findViewById(R.id.converterVideo).performClick();
        Intent converted = shadowOf(myStuff).getNextStartedActivity();
        assertEquals(ConvertVideos.class.getName(), converted.getComponent().getClassName());
        Robolectric.buildActivity(ConvertVideos.class, converted).setup();
    }
}
