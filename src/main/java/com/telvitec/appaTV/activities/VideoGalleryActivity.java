/*
 * Shows every video in the external media store as a three-column grid of thumbnails and finishes
 * with RESULT_OK and a file URI of the tapped video's path. onCreate queries the store for the id
 * and path columns and hands the cursor to VideoCursorAdapter, which holds it until onDestroy
 * detaches it.
 */
package com.telvitec.appaTV.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telvitec.appaTV.adapters.VideoCursorAdapter;

import java.io.File;

/**
 * Lists the device's videos as thumbnails; the one tapped is returned as the result's data.
 */
public class VideoGalleryActivity extends Activity implements AdapterView.OnItemClickListener {

	private VideoCursorAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// VideoCursorAdapter takes ImageLoader.getInstance(), which throws on display until initialised.
		if (!ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// A null selection and sort order take every row in the store's own order.
		Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA}, null, null, null);
		adapter = new VideoCursorAdapter(this, cursor);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		setContentView(grid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes the adapter hands back its cursor moved to the tapped row, so the read
		// below gets that row's path.
		Cursor cursor = (Cursor) adapter.getItem(position);
		String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		finish();
	}

	@Override
	protected void onDestroy() {
		// Detaches the query cursor from the adapter before the activity is torn down.
		adapter.changeCursor(null);
		super.onDestroy();
	}
}
