package app.model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The attempt counter is atomic so it can be incremented without a lock; running is a plain flag.
 */
public class RetryState {
    public boolean running = false;
    public AtomicInteger attempts = new AtomicInteger(0);
    public boolean agreementAccepted = false;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public AtomicInteger getAttempts() {
        return attempts;
    }

    public void setAgreementAccepted(boolean agreementAccepted) {
        this.agreementAccepted = agreementAccepted;
    }

    // one flag: set when a logged-in user is sent to the cover lobby, which then shows its exit button
    public boolean isExitEnabled() {
        return agreementAccepted;
    }
}
