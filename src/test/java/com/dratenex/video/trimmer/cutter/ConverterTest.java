/*
 * Starts Converter with a video path in "EXTRA_VIDEO_PATH" and judges each run by the MP3 file,
 * the latest toast and the latest dialog. One test converts a real clip and one a missing file. A
 * third test calls audioPlayer directly and inspects the MediaPlayer that Robolectric records. The
 * first test needs an ffmpeg executable on the PATH to make its clip.
 */
package com.dratenex.video.trimmer.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    /** Starts Converter on the path and taps its convert button. */
    private void convert(String path) {
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", path);
        Converter converter = Robolectric.buildActivity(Converter.class, intent).setup().get();
        // The convert button is found by position, as the first child of the layout set as content
        // view. A change to that layout's child order sends every tap here to a different view.
        ViewGroup layout = (ViewGroup) ((ViewGroup) converter.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(0).performClick();
    }

    @Test
    public void convertsAClipToMp3InTheConverterFolder() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // Makes a one-second 64x48 test pattern at 10 fps with a sine tone. -shortest ends the
        // output with the shorter stream, -y overwrites a clip left from an earlier run, and
        // inheritIO shows ffmpeg's errors in the test output.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=10",
                "-f", "lavfi", "-i", "sine=duration=1", "-shortest", clip.getPath()).inheritIO().start();
        // A nonzero exit fails the test here, before the converter is blamed for a clip that was
        // never made.
        assertEquals(0, ffmpeg.waitFor());

        convert(clip.getPath());

        // The expected file keeps the base name "clip" with a new extension. It lies in the "MP3
        // Converter" folder, not beside the source clip.
        File mp3 = new File(Base.directory + "/MP3 Converter/clip.mp3");
        assertTrue(mp3.length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SUCCESS"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportsAMissingFile() {
        convert(new File(Environment.getExternalStorageDirectory(), "none.mp4").getPath());

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: "));
        // After the failed run, no none.mp3 may appear in the target folder or in the clip's own
        // folder.
        assertFalse(new File(Base.directory + "/MP3 Converter/none.mp3").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "none.mp3").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void audioPlayerPlaysTheFile() {
        File folder = new File(Base.directory + "/MP3 Converter");
        DataSource source = DataSource.toDataSource(folder + File.separator + "song.mp3");
        // The path is registered as media with a 1000 ms duration and no preparation delay. The
        // listener then captures the shadow of whichever player audioPlayer creates.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);

        // The path extra only lets the activity start. audioPlayer gets the folder and the name
        // apart, and it must join them with File.separator to match the DataSource above.
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", "clip.mp4");
        Robolectric.buildActivity(Converter.class, intent).setup().get().audioPlayer(folder.getPath(), "song.mp3");

        assertEquals(source, created[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, created[0].getState());
    }
}
