/*
 * Polls URLs with HTTP HEAD requests in the background and exposes the latest result per URL.
 * start submits one checker per call to a shared cached pool, and each checker registers its
 * context in a shared copy-on-write list. getStatus, called from other threads, reads the volatile
 * status from that list.
 */
package com.velvator.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServerChecker implements Runnable
{
    /**
     * Positive statuses are raw HTTP codes from ping, so SERVER_RUNNING matches only a 200
     * response.
     */
    public static int SERVER_NOT_INITIALIZED = -2;
    public static int SERVER_NOT_PINGED      =  0;
    public static int SERVER_PING_ERROR      = -1;
    public static int SERVER_RUNNING         = 200;

    private static ExecutorService servicesPool = Executors.newCachedThreadPool();
    /**
     * Starting the same URL twice adds two contexts; getStatus returns the first registered.
     */
    private static List<ServerContext> contexts = new CopyOnWriteArrayList<ServerContext>();
    private ServerContext context = new ServerContext();

    static class ServerContext {
        public String url  = "http://localhost:80";
        public long interval = Timer.FIVE_SECONDS;
        public volatile int status = SERVER_NOT_PINGED;
    }

    public static void start(String url, long interval) {
        servicesPool.execute(new ServerChecker(url, interval));
    }

    public static int getStatus(String url) {
        for (ServerContext context : contexts) {
            if (url.equalsIgnoreCase(context.url)) {
                return context.status;
            }
        }
        // Case-insensitive match; a URL never started returns SERVER_NOT_INITIALIZED.
        return SERVER_NOT_INITIALIZED;
    }

    private ServerChecker(String url, long interval) {
        context.url = url;
        context.interval = interval;

        contexts.add(context);
    }

    public int ping(String url) throws Exception {
        int code = SERVER_PING_ERROR;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            code = connection.getResponseCode();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return code;
    }
    @Override
    public void run() {
        // Never exits, so each checker holds a pool thread for good; an exception skips the sleep,
        // so the next ping follows at once.
        while (true) {
            try {
                context.status = ping(context.url);
                Thread.sleep(context.interval);
            } catch (Exception e) {
                context.status = SERVER_PING_ERROR;
            }
        }
    }
}
