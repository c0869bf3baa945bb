/*
 * Lists the videos in the media store whose file path contains "<app name>/Video Trimmer", newest
 * first, showing each one's name and a small thumbnail. Tapping a row opens PlayVideo with that
 * video's file path. init_phone_video_grid runs one query and stores the cursor and its row count.
 * The adapter and the click listener then share that cursor, and a list position maps directly to
 * a cursor row.
 */
package com.dratenex.video.trimmer.cutter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GalleryView extends AppCompatActivity {

    String[] thumbColumns = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Thumbnails.VIDEO_ID};

    /**
     * The row count is cached from the cursor at query time, and getCount returns it, so the list
     * length does not follow later changes to the media store.
     */
    int count;

    ListView videolist;
    VideoAdapter videoAdapter;
    private Cursor videocursor;
    /**
     * Shared by getView and the click listener, each of which looks the column up again right
     * before reading it.
     */
    private int video_column_index;

    /**
     * Holds a row's views together; getView makes a new one for each row it builds.
     */
    static class ViewHolder {
        ImageView thumbImage;
        TextView txtTitle;
        LinearLayout linearLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_list);

        RelativeLayout adViewLayout = findViewById(R.id.adViewBanner);
        Base.ads.loadBanner(adViewLayout);

        init_phone_video_grid();
    }

    private void init_phone_video_grid() {
        System.gc();
        String[] proj = { MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME
        };

        // The pattern has % on both sides, so it matches any path that contains the folder name
        // anywhere, e.g. app name "X" gives "%X/Video Trimmer%".
        String selection = MediaStore.Video.Media.DATA + " like?";
        String folderName = getResources().getString(R.string.app_name) + "/Video Trimmer";
        String[] selectionArgs = new String[]{"%" + folderName + "%"};

        // managedQuery lets the activity manage the cursor with its own lifecycle. Sorting by
        // DATE_TAKEN descending puts the newest video at position 0.
        videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, selection, selectionArgs, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
        count = videocursor.getCount();
        Log.e("Count", String.valueOf(count));

        videolist = findViewById(R.id.listView);

        videoAdapter = new VideoAdapter(this);

        videolist.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();
        videolist.setOnItemClickListener(videogridlistener);
    }

    public class VideoAdapter extends BaseAdapter {
        private Context vContext;

        public VideoAdapter(Context c) {
            vContext = c;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // The position itself serves as item and id; rows are read from the cursor by
            // position, not through these values.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            System.gc();
            notifyDataSetChanged();

            ViewHolder holder;

            // A fresh row is inflated every time; recycled views are not reused
            convertView = LayoutInflater.from(vContext).inflate(R.layout.gallery_list_item, parent, false);

            holder = new ViewHolder();

            holder.txtTitle = convertView.findViewById(R.id.name);
            holder.thumbImage = convertView.findViewById(R.id.videoImage);
            holder.linearLayout = convertView.findViewById(R.id.linearLayout);

            video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            // The cursor must be moved to this row before the name is read, since other views and
            // the click listener move the same cursor.
            videocursor.moveToPosition(position);
            String name = videocursor.getString(video_column_index);

            videocursor.moveToPosition(position);


            holder.txtTitle.setText(name);

            String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA};
            // The thumbnail id is found again by the row's own _ID, so it always matches that one
            // video; the cursor is closed once read, as each bind opens a new one.
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, "_id=?", new String[]{videocursor.getString(videocursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))}, null);

            // A matching row is expected here; its _ID becomes the id that the thumbnail lookup
            // below needs.
            cursor.moveToFirst();
            long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();

            ContentResolver crThumb = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 means the thumbnail is decoded at full size, without
            // downsampling.
            options.inSampleSize = 1;

            // MICRO_KIND asks the media store for its smallest stored thumbnail of the video.
            Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, videoId, MediaStore.Images.Thumbnails.MICRO_KIND, options);
            holder.thumbImage.setImageBitmap(curThumb);

            return convertView;
        }
    }

    private AdapterView.OnItemClickListener videogridlistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, View v,
                                int position, long id) {

            System.gc();
            // The DATA column holds the file path, which is read at the clicked row.
            video_column_index = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            videocursor.moveToPosition(position);
            String filename = videocursor.getString(video_column_index);
            Log.e("FileName", filename);
            Log.e("URI Parse", String.valueOf(Uri.parse(filename)));

            Intent videoIntent = new Intent(GalleryView.this, PlayVideo.class);
            // PlayVideo reads the path back under the same "Video File" key, so the two strings
            // must match.
            videoIntent.putExtra("Video File", filename);
            startActivity(videoIntent);

        }
    };
}
