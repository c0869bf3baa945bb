/*
 * Converts a video to MP3 and files the result in an "MP3 Converter" folder under Base.directory.
 * onCreate reads the source path from the "EXTRA_VIDEO_PATH" extra, makes the output folder and
 * builds a progress dialog; convertAudio depends on all three and so must come after it.
 * convertAudio shows the dialog, hands the file to AndroidAudioConverter, and waits for its
 * callback to close the dialog. On success the callback moves the file and shows a toast and an
 * interstitial; on failure it shows an error toast. audioPlayer is a separate helper that plays
 * any file by folder and name.
 */
package com.dratenex.video.trimmer.cutter;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;

public class Converter extends AppCompatActivity {

    ProgressDialog progressDialog;
    String path;
    /**
     * Static and public, so it is shared by every instance of this activity; each onCreate sets it
     * again, and the success callback moves finished files into it.
     */
    public static File directory;
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_converter);

        RelativeLayout adView = findViewById(R.id.adViewBanner);
        Base.ads.loadBanner(adView);

        directory = new File(Base.directory + "/MP3 Converter");
        // mkdirs also creates any missing parent folders, and its result is ignored, so a folder
        // that already exists is not an error.
        directory.mkdirs();

        Log.e("Converter Directory", directory.toString());

        // The caller must put this extra in the intent; uri below is built from it and is later
        // used as the conversion input.
        path = getIntent().getStringExtra("EXTRA_VIDEO_PATH");

        Log.e("Path Received", path);

        uri = Uri.parse(path);

        Log.e("Uri Received", uri.toString());

        // The dialog is only built here and is shown in convertAudio; it is not cancelable, so it
        // stays up until one of the callbacks closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Converting File...");
        progressDialog.setCancelable(false);
    }

    /**
     * Plays the file at path joined with file; the player is released when playback ends or
     * fails, and a failure is toasted.
     */
    public void audioPlayer(String path, String file) {
        //set up MediaPlayer
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(MediaPlayer::release);

        try {
            // The folder and name are joined with the platform separator, e.g. "/sdcard/Music" and
            // "a.mp3" give "/sdcard/Music/a.mp3".
            mp.setDataSource(path + File.separator + file);
            // prepare() runs synchronously, so start() only runs once the source is ready.
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            Toast.makeText(this, "ERROR: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Takes a View so it can serve as a click handler; the callback is built first, then the
     * dialog is shown, then conversion starts.
     */
    public void convertAudio(View view) {

            IConvertCallback callback = new IConvertCallback() {
                @Override
                public void onSuccess(File convertedFile) {

                    progressDialog.cancel();

                    Log.e("Save Path", convertedFile.getPath());
                    Log.e("Name File", convertedFile.getName());

                    File oldFile = convertedFile.getAbsoluteFile();
                    // The file keeps its name and only changes folder, e.g. a converted "clip.mp3"
                    // goes to directory/clip.mp3.
                    File newFile = new File(directory + "/" + convertedFile.getName());

                    Log.e("File " + oldFile, "To " + newFile);

                    // SUCCESS only once the MP3 is moved; if the move fails it stays where the
                    // converter wrote it.
                    Toast.makeText(Converter.this, oldFile.renameTo(newFile) ? "SUCCESS: Conversion Complete" : "ERROR: Could not move " + oldFile + " to " + directory, Toast.LENGTH_LONG).show();

                    Base.ads.showInterstitial();
                }
                @Override
                public void onFailure(Exception error) {

                    // The dialog is closed on failure as well, since it cannot be cancelled by the
                    // user and would otherwise stay up.
                    progressDialog.cancel();

                    Toast.makeText(Converter.this, "ERROR: " + error.getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("ERROR", error.getMessage());
                }
            };

        // The dialog is shown before convert() so it is up for the whole conversion.
        progressDialog.show();

        AndroidAudioConverter.with(this)
                // Your current audio file
                .setFile(new File(uri.toString()))
                        // Your desired audio format
                .setFormat(AudioFormat.MP3)
                        // A callback to know when conversion is finished
                .setCallback(callback)
                        // Start conversion
                .convert();
    }
}
