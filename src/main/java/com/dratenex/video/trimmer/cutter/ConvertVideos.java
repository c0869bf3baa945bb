/*
 * Lists the file names in the "MP3 Converter" folder under Base.directory in sorted order. A tap
 * starts PlayVideo with the tapped file's full path under the extra "Video File".
 */
package com.dratenex.video.trimmer.cutter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Arrays;

/**
 * Lists by name the files that Converter moved into "MP3 Converter", and opens the one tapped in
 * PlayVideo.
 */
public class ConvertVideos extends AppCompatActivity {

    ListView convertedList;
    /**
     * Both the adapter and the click listener read this array, so the position of a row picks the
     * same name that the row shows.
     */
    String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_list);

        RelativeLayout adViewLayout = findViewById(R.id.adViewBanner);
        Base.ads.loadBanner(adViewLayout);

        final File folder = new File(Base.directory + "/MP3 Converter");
        // File.list returns null when the folder does not exist or cannot be read. An empty array
        // takes its place, so the screen shows an empty list instead of failing in sort.
        names = folder.list();
        if (names == null) {
            names = new String[0];
        }
        // The sort has to come before the adapter is built, because the listener reads
        // names[position]. Natural String order puts uppercase first, so "Z.mp3" comes before
        // "a.mp3".
        Arrays.sort(names);

        convertedList = findViewById(R.id.listView);
        convertedList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        convertedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent videoIntent = new Intent(ConvertVideos.this, PlayVideo.class);
                videoIntent.putExtra("Video File", new File(folder, names[position]).getPath());
                startActivity(videoIntent);
            }
        });
    }
}
