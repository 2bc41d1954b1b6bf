/*
 * Checks that each e-mail sender reports failure. The SMTP sender must return false when nothing
 * answers on its port, and the Unix sender must throw for a recipient that starts like a
 * command-line option.
 */
package com.velvator.test;

import com.velvator.benchmarks.BenchmarkRule;
import com.velvator.email.SendSMTPEmail;
import com.velvator.email.SendUnixEmail;

import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.MethodRule;

/**
 * The error paths of the two e-mail senders.
 */
public class TestEmailErrors extends AbstractTestCase {

    @Rule
    public MethodRule benchmarkRule = new BenchmarkRule();

    @Test
    public void testSendSMTPEmailNoServer() throws Exception {
        int port;
        // A port that was free a moment ago: nothing listens on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Because nothing listens on this port, the connection fails and sendEmail is expected to
        // return false rather than throw.
        SendSMTPEmail email = new SendSMTPEmail("localhost", port);
        assertFalse(getCallerMethodName(), email.sendEmail("subject", "test.user@mail.example", "test.user@mail.example", "body"));
    }

    @Test
    public void testSendUnixEmailOptionRecipient() throws Exception {
        try {
            // The recipient begins with "-s", so the call must throw; if it returns, fail ends the
            // test.
            new SendUnixEmail().sendEmail("subject", "-s x@mail.example", "test.user@mail.example", "body");
            fail(getCallerMethodName() + ": a recipient beginning with '-' was taken");
        } catch (Exception e) {
            assertTrue(getCallerMethodName(), e.getMessage().startsWith("invalid recipient address"));
        }
    }
}
