package com.velvator.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Finds files in a folder tree and maps them to a parallel output tree.
 */
public class FileWalker
{
    /**
     * Returns the paths of the files under dir, at any depth, whose name matches the regular
     * expression filter; a null filter matches every file.
     */
    public static List<String> find(String dir, String filter) throws IOException
    {
        // try-with-resources closes the stream, which holds directory handles open. A missing dir
        // throws NoSuchFileException.
        try (Stream<Path> paths = Files.walk(Paths.get(dir))) {
            // The filter must match the whole file name, not the path. Results are sorted as
            // strings.
            return paths.filter(Files::isRegularFile)
                    .filter(p -> filter == null || p.getFileName().toString().matches(filter))
                    .map(Path::toString)
                    .sorted()
                    .collect(Collectors.toList());
        }
    }

    /**
     * Returns the path of filename relative to indir, placed under outdir.
     */
    public static String getOutFilename(String indir, String filename, String outdir)
    {
        // indir and filename must both be absolute or both relative. A file outside indir gives
        // ".." parts and lands outside outdir. For "in", "in/a/b.txt" and "out" the result is
        // "out/a/b.txt".
        Path relative = Paths.get(indir).relativize(Paths.get(filename));
        return Paths.get(outdir).resolve(relative).toString();
    }
}
