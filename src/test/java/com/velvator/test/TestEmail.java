/*
 * Sends a short message through each of the two sender classes and asserts that sendEmail reports
 * success. A third test then reads the local root mailbox to check that the Unix sender's message
 * actually arrived with the expected Subject and From headers and body. All three depend on the
 * mail setup of the machine running them rather than on mocks.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.email.SendSMTPEmail;
import com.velvator.email.SendUnixEmail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

public class TestEmail extends AbstractTestCase {

    /**
     * This rule tells JUnit to generate a report of the execution summary.
     */
    @Rule
    public MethodRule benchmarkRule = new BenchmarkRule();

    @Test
    public void testSendSMTPEmail() throws Exception {
        // Host localhost and port 25 are passed in, so this test passes only where a server
        // accepts mail there.
        SendSMTPEmail email = new SendSMTPEmail("localhost", 25);
        
        String subject = "This is a test";
        String toAddr = "test.user@mail.example";
        String fromAddr = "test.user@mail.example";
        String body = "This is a sample body message";
            
        boolean isValid = email.sendEmail(subject, toAddr, fromAddr, body);

        assertTrue("testSendSMTPEmail", isValid);
    }

    @Test
    public void testSendUnixEmail() throws Exception {
        SendUnixEmail email = new SendUnixEmail();
        
        String subject = "This is a test";
        String toAddr = "test.user@mail.example";
        String fromAddr = "test.user@mail.example";
        String body = "This is a sample body message";
            
        boolean isValid = email.sendEmail(subject, toAddr, fromAddr, body);

        assertTrue("testSendSMTPEmail", isValid);
    }

    @Test
    public void testSendUnixEmailHeaders() throws Exception {
        // Debian's postfix delivers mail for root@localhost to /var/mail/root; CI runs as root.
        String subject = "Unix mail test " + System.nanoTime();
        String body = "Body of " + subject;
        assertTrue(new SendUnixEmail().sendEmail(subject, "root@localhost", "sender@mail.example", body));

        Path mailbox = Paths.get("/var/mail/root");
        String message = "";
        // Polls at most 40 times at 500 ms, about 20 seconds, and stops as soon as the message is
        // found; a missing mailbox file counts as empty.
        for (int i = 0; i < 40 && message.isEmpty(); i++) {
            Thread.sleep(500);
            String mail = Files.exists(mailbox) ? new String(Files.readAllBytes(mailbox), StandardCharsets.UTF_8) : "";
            // The lookahead splits the mbox text before each line starting with "From " without
            // dropping it, and a later match overwrites an earlier one, so the last copy in the
            // file wins.
            for (String each : mail.split("\n(?=From )")) {
                message = each.contains(body) ? each : message;
            }
        }
        // End lands just past the first newline of the blank line, so headers keep the last
        // header's newline for the "\nSubject: ...\n" match. If nothing was found, indexOf gives
        // -1, end is 0 and the assertions fail.
        int end = message.indexOf("\n\n") + 1;
        String headers = message.substring(0, end);
        assertTrue("subject header: " + message, headers.contains("\nSubject: " + subject + "\n"));
        assertTrue("sender header: " + message, headers.contains("\nFrom: sender@mail.example\n"));
        // The body part begins with the blank line's second newline; trim removes it and any
        // trailing newlines.
        assertEquals("body", body, message.substring(end).trim());
    }

}
