/*
 * Binds each cursor row of device videos to an item_video view whose ImageView shows a thumbnail,
 * loaded by Universal Image Loader from the row's file path. newView only inflates the layout.
 * bindView attaches a holder on the first bind and starts an asynchronous load with one shared set
 * of display options.
 */
package com.telvitec.appaTV.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.telvitec.appaTV.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class VideoCursorAdapter extends CursorAdapter {

	static final String TAG = VideoCursorAdapter.class.getSimpleName();

	private LayoutInflater inflater;
	private final DisplayImageOptions options;
	private ImageLoader loader;

	public VideoCursorAdapter(Context context, Cursor c) {
		// FLAG_REGISTER_CONTENT_OBSERVER makes the adapter observe the cursor for content changes.
		super(context, c, FLAG_REGISTER_CONTENT_OBSERVER);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Shows a progress drawable while loading and the video icon for an empty URI or a failed
		// load; RGB_565 uses two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.drawable_progress)
				.showImageForEmptyUri(R.drawable.icon_video).showImageOnFail(R.drawable.icon_video).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		loader = ImageLoader.getInstance();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.item_video, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = (ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ViewHolder(view);
			view.setTag(holder);
		}
		String videoUri = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
		loader.displayImage(Uri.fromFile(new File(videoUri)).toString(), holder.imageView, options);
	}

	private class ViewHolder {
		ImageView imageView;

		ViewHolder(View view) {
			imageView = view.findViewById(R.id.ivThumbnail);
		}
	}
}
