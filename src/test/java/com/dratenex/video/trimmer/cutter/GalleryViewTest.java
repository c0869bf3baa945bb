/*
 * Puts three videos in the media store provider: two under the "Video Trimmer" folder of
 * Base.directory and one elsewhere. GalleryView must show only the folder's two, newest date taken
 * first, and close its query cursor. A tap opens PlayVideo, which sets that path in its VideoView
 * and starts it.
 */
package com.dratenex.video.trimmer.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {

    /** The media-store stand-in, keeping the last cursor it handed out. */
    public static class Provider extends MediaStoreProvider {
        /**
         * The field is static so the test can read the cursor after the activity has run its
         * query. It holds only the latest result.
         */
        static Cursor last;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Keeping the very cursor that is returned lets the isClosed check see whether
            // GalleryView closed it.
            return last = super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    private void addVideo(String path, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        // The name is the part after the last slash, for example "older.mp4". A path with no slash
        // gives an index of -1, so the whole path is kept.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void listsTrimmedVideosNewestFirstAndPlaysTheOneTapped() {
        // Registering the subclass under "media" sends the content resolver's MediaStore calls to
        // it, so every query is recorded in last.
        Robolectric.setupContentProvider(Provider.class, "media");
        String folder = Base.directory + "/Video Trimmer/";
        addVideo(folder + "older.mp4", 1000);
        // This row is outside the folder and has the largest date, so it would come first if the
        // screen did not filter by folder.
        addVideo("/sdcard/DCIM/camera.mp4", 3000);
        // This row is inserted last but has the middle date, so insertion order and date order
        // differ.
        addVideo(folder + "newer.mp4", 2000);

        GalleryView gallery = Robolectric.buildActivity(GalleryView.class).setup().get();
        ListView list = gallery.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("newer.mp4", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText());
        assertEquals("older.mp4", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText());
        assertTrue(Provider.last.isClosed());

        // In newest-first order, position 1 is older.mp4.
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(folder + "older.mp4", play.getStringExtra("Video File"));

        // Starting PlayVideo with the captured intent shows that both screens use the same extra
        // key.
        PlayVideo player = Robolectric.buildActivity(PlayVideo.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.play_video));
        assertEquals(folder + "older.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
