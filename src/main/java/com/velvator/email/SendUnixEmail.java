package com.velvator.email;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStreamWriter;

/**
 * This invokes the 'mailx' command directly and allows emails to be sent. If /usr/bin/mailx command does not exist,
 * this throws an exception when sendEmail() method is invoked.
 */

public class SendUnixEmail {
    private final static String EMAIL_CMD = "/usr/bin/mailx";

    /**
     * Hands the subject and the sender to mailx as its -s and -r arguments, writes the body to its
     * standard input and waits for it to exit. It returns true even when mailx exits with an error;
     * that case is only printed.
     */
    public boolean sendEmail(String subject, String toAddr, String fromAddr, String body)
            throws Exception {
        if (!isExecutableAvailable(EMAIL_CMD)) {
            throw new Exception("email command not available, install " + EMAIL_CMD);
        }
        // A leading '-' is rejected so that the recipient cannot be read by mailx as a
        // command-line option.
        if (toAddr == null || toAddr.trim().isEmpty() || toAddr.trim().startsWith("-")) {
            throw new Exception("invalid recipient address: " + toAddr);
        }
        String cmd = EMAIL_CMD + " " + toAddr;
        // Passing an argument array avoids any shell, so spaces or metacharacters in the address
        // are not split or interpreted.
        Process process = Runtime.getRuntime().exec(new String[] { EMAIL_CMD, "-s", toHeaderValue(subject),
                "-r", toHeaderValue(fromAddr), toAddr.trim() });
        if (process == null) {
            throw new Exception("exec failed: " + cmd);
        }

        //  Write the email content to stdin.
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
                process.getOutputStream(), "UTF8"));
        out.write(String.valueOf(body));

        // mailx reads the body up to the end of input; closing stdin ends it, or waitFor could block.
        out.close();

        //  Make sure things complete normally before returning.
        int exitValue = process.waitFor();
        if (exitValue != 0) {
            System.out.println("ERROR: return value(" + exitValue + "): " + cmd);
        }
        return true;
    }


    /**
     * Folds runs of CR and LF into one space so that a value cannot start a new header line. Null
     * becomes "null".
     */
    private static String toHeaderValue(String value) {
        return String.valueOf(value).replaceAll("[\\r\\n]+", " ");
    }

    private boolean isExecutableAvailable(String cmd) {
        File file = new File(cmd);
        return (file.isFile() && file.canExecute());
    }
}
