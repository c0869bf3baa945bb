/*
 * Plays the file path passed in the "Video File" extra, which GalleryView sets, in a full
 * VideoView with a media controller. Playback starts as soon as the screen is created.
 */
package com.dratenex.video.trimmer.cutter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

public class PlayVideo extends AppCompatActivity {

    VideoView videoView;
    private String filename;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.gc();
        Intent i = getIntent();
        filename = i.getExtras().getString("Video File");
        Log.e("FIle Name Recieve", filename);

        setContentView(R.layout.video_view);

        videoView = findViewById(R.id.play_video);
        videoView.setVideoURI(Uri.parse(filename));
        // The controller supplies the play, pause and seek controls; requestFocus lets it respond
        // to input.
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        videoView.start();
    }
}
