/*
 * Writes class file bytes to disk under a root folder, or does nothing when given a null location.
 * The slash-separated package part of the class name becomes subfolders. The file name carries the
 * class's CRC64 id, so different bytes for the same class name land in separate files.
 */
package org.jacoco.agent.rt.internal_28bab1d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jacoco.agent.rt.internal_28bab1d.core.internal.data.CRC64;

class ClassFileDumper {
    private final File location;

    ClassFileDumper(String location) {
        if (location == null) {
            this.location = null;
        } else {
            this.location = new File(location);
        }
    }

    void dump(String name, byte[] source) throws IOException {
        if (location == null) {
            return;
        }
        final File dumpLoc;
        // For "com/x/Foo" the folder is root/com/x and name becomes "Foo"; a name without a slash
        // goes straight into the root.
        final int pos = name.lastIndexOf('/');
        if (pos != -1) {
            dumpLoc = new File(location, name.substring(0, pos));
            name = name.substring(pos + 1);
        } else {
            dumpLoc = location;
        }
        dumpLoc.mkdirs();
        long crc = CRC64.classId(source);
        File target = new File(dumpLoc,
                String.format("%s.%016x.class", name, Long.valueOf(crc)));
        OutputStream os = new FileOutputStream(target);
        os.write(source);
        os.close();
    }
}
