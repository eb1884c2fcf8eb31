package com.client.ytkorean.library_base.asy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.client.ytkorean.library_base.event.LoadLongPicEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a long picture off the main thread and posts it as a LoadLongPicEvent (one bitmap;
 * an empty list when it can't be had).
 */
public class LoadLongPicAsyncTask extends AsyncTask<String, Void, List<Bitmap>> {

    @Override
    protected List<Bitmap> doInBackground(String... urls) {
        List<Bitmap> bitmaps = new ArrayList<>();
        try (InputStream in = new URL(urls[0]).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    @Override
    protected void onPostExecute(List<Bitmap> bitmaps) {
        LoadLongPicEvent event = new LoadLongPicEvent();
        event.bitmapList = bitmaps;
        EventBus.getDefault().post(event);
    }
}
