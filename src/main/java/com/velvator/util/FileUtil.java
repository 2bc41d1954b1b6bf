package com.velvator.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for the XML utilities.
 */
public class FileUtil
{
    /**
     * Opens the file at the given path, or, when there is none, the resource of that name beside
     * the class.
     */
    public static InputStream getInputStream(Class<?> cls, String name) throws IOException
    {
        File file = new File(name);
        // A file at the path takes precedence over a resource of the same name. A directory is not
        // a file, so it falls through to the resource.
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        // A relative name is resolved against the class's package; a name beginning with "/" is
        // resolved from the classpath root.
        InputStream stream = cls.getResourceAsStream(name);
        if (stream == null) {
            throw new FileNotFoundException(name);
        }
        return stream;
    }

    /**
     * Creates the missing parent folders of the file.
     */
    public static void mkPath(String filename)
    {
        // The absolute form gives a bare filename a parent, the working directory, instead of
        // null. The result of mkdirs is ignored.
        File parent = new File(filename).getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }
}
