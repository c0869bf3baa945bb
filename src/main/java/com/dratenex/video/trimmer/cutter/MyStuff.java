/*
 * Menu screen with two tappable sections. One opens GalleryView to browse trimmed videos, and the
 * other opens ConvertVideos. Each tap starts its screen and then shows an interstitial.
 */
package com.dratenex.video.trimmer.cutter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MyStuff extends AppCompatActivity {

    /**
     * Plain layouts are used as buttons; their ids come from my_stuff, and both must exist there
     * or setOnClickListener below fails.
     */
    LinearLayout trimVideos, converterVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_stuff);

        RelativeLayout adViewBanner = findViewById(R.id.adViewBanner);
        Base.ads.loadBanner(adViewBanner);

        trimVideos = findViewById(R.id.trimmerVideos);
        converterVideo = findViewById(R.id.converterVideo);

        trimVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyStuff.this, GalleryView.class));
                Base.ads.showInterstitial();
            }
        });

        converterVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyStuff.this, ConvertVideos.class));
                Base.ads.showInterstitial();
            }
        });
    }
}
