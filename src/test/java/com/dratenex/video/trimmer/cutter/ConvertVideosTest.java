/*
 * Checks that ConvertVideos lists the files of the "MP3 Converter" folder sorted by name, and that
 * tapping a row starts PlayVideo with that file's path.
 */
package com.dratenex.video.trimmer.cutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertVideosTest {

    @Test
    public void listsConvertedFilesAndPlaysTheOneTapped() throws Exception {
        File folder = new File(Base.directory + "/MP3 Converter");
        folder.mkdirs();
        // The files are created b first, then a, so the expected a-then-b order comes from the
        // screen's sort and not from the order of creation.
        new File(folder, "b.mp3").createNewFile();
        new File(folder, "a.mp3").createNewFile();

        ConvertVideos screen = Robolectric.buildActivity(ConvertVideos.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("a.mp3", ((TextView) list.getAdapter().getView(0, null, list)).getText());
        assertEquals("b.mp3", ((TextView) list.getAdapter().getView(1, null, list)).getText());

        // After sorting, position 1 holds "b.mp3". The listener reads only the position, not the
        // null view or the id.
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(folder, "b.mp3").getPath(), play.getStringExtra("Video File"));
    }
}
