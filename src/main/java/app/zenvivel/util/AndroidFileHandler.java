/*
 * Resolves a relative file path against the storage directory for its FileType before passing it
 * to FileHandler.
 */
package app.zenvivel.util;

import android.content.Context;

/**
 * Android Implementation of File Handler  
 * 
 * 
 */
public class AndroidFileHandler extends FileHandler {

	public AndroidFileHandler(Context context,String filePath, Files.FileType type) {
		super(getCompleteFilePath(context,filePath, type), type);
    }

    public AndroidFileHandler(Context context,String filePath, String preferencesName, Files.FileType type) {
    	 super(getCompleteFilePath(context,filePath, type), preferencesName, type);
    }

    private static String getCompleteFilePath(Context context,String filePath, Files.FileType type) {
        AndroidFiles androidFiles = new AndroidFiles(context);
        String storagePath = androidFiles.getStoragePath(type);
        // For example, Local with "notes.txt" yields the app files directory, a slash, then
        // "notes.txt".
        return storagePath + "/" + filePath;
    }

}
