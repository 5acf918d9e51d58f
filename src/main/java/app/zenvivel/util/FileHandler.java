package app.zenvivel.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** A FileHandler binds a {@link File} to a {@link Files.FileType}. Use {@link #file()} to get the underlying {@link File}. */
public class FileHandler {

    protected File file;
    protected Files.FileType type;

    /** Creates a file handle pointing to the given path. */
    public FileHandler (String fileName, Files.FileType type) {
        this.type = type;
        this.file = new File(fileName);
    }

    /** Creates a file handle for the given child path inside the given parent path. */
    public FileHandler (String parent, String child, Files.FileType type) {
        this.type = type;
        this.file = new File(parent, child);
    }

    /** Creates a file handle using the given {@link File}. */
    public FileHandler (File file, Files.FileType type) {
        this.file = file;
        this.type = type;
    }

    public String path () {
        // The returned path always uses '/' as separator, even when built with backslashes.
        return file.getPath().replace('\\', '/');
    }

    public String name () {
        return file.getName();
    }

    /**
     * Runtime exceptions from close propagate, while checked ones are ignored.
     */
    private static void closeQuietly (Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copies the whole stream into the file, creating parent directories first, so the path must
     * have a parent. Both streams are closed even on failure. Errors are rethrown as
     * RuntimeException naming the file and type.
     */
    public void write (InputStream input) {
        file.getParentFile().mkdirs();
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0)
                output.write(buffer, 0, length);
        } catch (Exception ex) {
            throw new RuntimeException("Error stream writing to file: " + file + " (" + type + ")", ex);
        } finally {
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    public File file () {
        return file;
    }
}
