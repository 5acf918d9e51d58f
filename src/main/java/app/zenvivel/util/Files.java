package app.zenvivel.util;

public interface Files {


	/** The type of a file handle, determining how the path of a file handle is resolved. */
	public static enum FileType {
		External,
		External_cache,
		External_local,
		Internal,
		Local,
		Local_cache
	}
	
	/**
	 * Returns the base storage path that files of the given type resolve against.
	 */
	public String getStoragePath (FileType type);
	
	
	
}
