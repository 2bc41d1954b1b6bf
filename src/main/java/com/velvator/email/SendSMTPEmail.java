/*
 * Sends one plain-text message through the SMTP host and port fixed at construction. Each
 * sendEmail call builds its own properties, session and message, so calls share no mutable state.
 */
package com.velvator.email;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text emails through an SMTP server.
 */
public class SendSMTPEmail {
    private final String host;
    private final int port;

    public SendSMTPEmail(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Returns true when the server took the message; otherwise the cause is printed and false
     * returned.
     */
    public boolean sendEmail(String subject, String toAddr, String fromAddr, String body) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", host);
        // The port is stored as a String, the form in which the mail session reads its string
        // properties.
        properties.put("mail.smtp.port", String.valueOf(port));
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(fromAddr));
            // InternetAddress.parse accepts a comma-separated list, so toAddr may name several
            // recipients; a malformed address throws a MessagingException, which is caught below.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toAddr));
            message.setSubject(subject);
            message.setText(body);
            Transport.send(message);
            return true;
        } catch (MessagingException e) {
            // Failures are printed with the host and port rather than thrown, so callers see only
            // false.
            System.out.println("ERROR: sendEmail failed: " + host + ":" + port + ", " + e);
            return false;
        }
    }
}
