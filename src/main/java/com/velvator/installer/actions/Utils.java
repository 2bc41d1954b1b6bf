package com.velvator.installer.actions;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists of this machine's users and groups, read from the system's account files.
 */
public class Utils {
    private static final String PASSWD_FILE = "/etc/passwd";
    private static final String GROUP_FILE = "/etc/group";

    public static List<String> listUsers() throws IOException {
        return listNames(PASSWD_FILE);
    }

    public static List<String> listGroups() throws IOException {
        return listNames(GROUP_FILE);
    }

    /**
     * The name is the first colon-separated field of each line; comments and empty lines are
     * skipped.
     */
    private static List<String> listNames(String filename) throws IOException {
        List<String> names = new ArrayList<String>();
        // The whole file is read at once. Names keep the file's order, and duplicates are kept.
        for (String line : Files.readAllLines(Paths.get(filename))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                // The limit of 2 stops splitting at the first colon; a line with no colon gives
                // the whole line as the name.
                names.add(line.split(":", 2)[0]);
            }
        }
        return names;
    }
}
