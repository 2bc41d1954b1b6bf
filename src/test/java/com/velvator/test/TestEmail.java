package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.email.SendSMTPEmail;
import com.velvator.email.SendUnixEmail;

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
        // Needs an SMTP server listening on localhost port 25, or the send reports false and the
        // test fails.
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
        // Depends on the host's local mail facility being present.
        SendUnixEmail email = new SendUnixEmail();
        
        String subject = "This is a test";
        String toAddr = "test.user@mail.example";
        String fromAddr = "test.user@mail.example";
        String body = "This is a sample body message";
            
        boolean isValid = email.sendEmail(subject, toAddr, fromAddr, body);

        // The message text names the SMTP test, so a failure here reads as if it came from
        // testSendSMTPEmail.
        assertTrue("testSendSMTPEmail", isValid);
    }

}
