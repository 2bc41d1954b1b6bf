/*
 * Tracks expiry against wall-clock time: it reads as expired until reset, then again once
 * expirationMillis have passed.
 */
package com.velvator.util;

import java.io.Serializable;

public class Timer implements Serializable {
    public final static long FIVE_SECONDS = 5000;

    public static final long DEFAULT_EXPIRATION_MILLISECONDS = 30000;

    /**
     * Zero means never reset, which isExpired treats as expired.
     */
    private long timer = 0;
    private long expirationMillis = DEFAULT_EXPIRATION_MILLISECONDS;

    public Timer() {
    }

    public Timer(int milliseconds) {
        this.expirationMillis = milliseconds;
    }

    public long getExpirationMillis() {
        return this.expirationMillis;
    }

    public void setExpirationMillis(long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public boolean isExpired() {
        if (this.timer == 0) {
            return true;
        }

        final long elapsed = System.currentTimeMillis() - this.timer;
        // Reset at t with 30000 ms gives expired at t+30000, because the check uses >=.
        return (elapsed >= this.expirationMillis);
    }

    public void resetTimer() {
        timer = System.currentTimeMillis();
    }

    /**
     * Same effect as resetTimer.
     */
    public void reset() {
        this.timer = System.currentTimeMillis();
    }

}
/* vim: set ai ts=4 sts=4 et sw=4 nu : */
