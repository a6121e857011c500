/*
 * Counts down from a start time in milliseconds over a length in seconds; isExpired and
 * getRemainingSeconds recompute from the wall clock on each call and cache the result in the
 * public fields.
 */
package app.model;

public class CooldownTimer {

    public int timeoutSeconds;
    public long startMillis;
    public boolean expired = true;
    public int remainingSeconds = 0;
    public boolean paused = false;

    public CooldownTimer() {
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isExpired() {

        // The comparison is strictly greater: with 30 seconds, 30000 ms elapsed is not yet expired
        // but 30001 is.
        expired = System.currentTimeMillis() - startMillis > timeoutSeconds * 1000;
        return expired;
    }

    public int getRemainingSeconds() {
        long elapsed = System.currentTimeMillis() - startMillis;

        // Integer division truncates, so 12500 ms into 30 seconds leaves 18; past the end the
        // value is clamped to 0 below.
        remainingSeconds = timeoutSeconds - (int) (elapsed / 1000L);

        if (remainingSeconds < 0) {
            remainingSeconds = 0;
        }

        return remainingSeconds;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setStartMillis(long millis) {
        this.startMillis = millis;
    }

    public void setTimeoutSeconds(int seconds) {
        this.timeoutSeconds = seconds;
    }
}
