/*
 * Checks VideoGalleryActivity against a fake media store registered under MediaStore.AUTHORITY.
 * With two rows, the grid lays out two thumbnail cells, and tapping the second returns its path as
 * a file URI. With nothing registered, the test expects an empty grid.
 */
package com.telvitec.appaTV.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.telvitec.appaTV.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryActivityTest {

	/** The device's media store, holding two videos. */
	public static class TwoVideos extends ContentProvider {
		/**
		 * Ignores the URI, selection and order and always gives the same two rows.
		 * MatrixCursor.addRow throws unless each row has as many values as the projection has
		 * columns. The activity's two-column (_ID, DATA) projection is therefore what these rows
		 * are built for.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {1, "/sdcard/Movies/a.mp4"});
			cursor.addRow(new Object[] {2, "/sdcard/Movies/b.mp4"});
			return cursor;
		}

		/**
		 * Returning true reports the provider as ready. The write methods do nothing, since the
		 * gallery only reads.
		 */
		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * The activity sets the grid itself as its content view, so it is the first child of
	 * android.R.id.content.
	 */
	private static GridView grid(Activity activity) {
		return (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void listsTheStoredVideosAndReturnsTheTappedOne() {
		Robolectric.setupContentProvider(TwoVideos.class, MediaStore.AUTHORITY);
		Activity activity = Robolectric.setupActivity(VideoGalleryActivity.class);
		GridView grid = grid(activity);
		// Child count counts the cells already laid out by setupActivity. Two rows give two cells.
		assertEquals(2, grid.getChildCount());
		assertNotNull(grid.getChildAt(1).findViewById(R.id.ivThumbnail));

		// Position 1 is the second row, b.mp4, which the result URI must match.
		grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("file:///sdcard/Movies/b.mp4", shadowOf(activity).getResultIntent().getDataString());
	}

	@Test
	public void anEmptyStoreIsAnEmptyGrid() {
		// No provider is set up here, so the store offers no rows and the adapter has nothing to
		// show.
		assertEquals(0, grid(Robolectric.setupActivity(VideoGalleryActivity.class)).getCount());
	}
}
