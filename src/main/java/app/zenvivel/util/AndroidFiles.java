/*
 * Maps each FileType to a directory path: Local to the app files directory, Local_cache to the
 * cache directory, and External to the external storage root with a trailing slash.
 */
package app.zenvivel.util;

import android.content.Context;
import android.os.Environment;

public class AndroidFiles implements Files {

	private final Context context;
	protected final String sdcard;

	public AndroidFiles(Context context) {
    	 sdcard = Environment.getExternalStorageDirectory().getAbsolutePath()
                 + "/";
		this.context = context;
	}

	public String getStoragePath(FileType type) {
		switch (type) {
		case Local:
			return context.getFilesDir().getPath();
		case External:
			return sdcard;
		case Local_cache:
			return context.getCacheDir().getPath();
		default:
			return null;
		}
	}

	public boolean isExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();
		// True only when external storage is mounted.
		return Environment.MEDIA_MOUNTED.equals(state);
	}

}
