/*
 * Plain holder for a batch's counters, a done flag and a list of DailyCashDay jobs. It has no
 * logic, and each accessor reads or writes its public field directly.
 */
package app.model;

import java.util.List;

public class Batch {
    public int size;
    public boolean done;
    public int retries;
    public int index;
    public int total;
    public int priority;
    /**
     * jobs is null until setJobs runs, while the int fields start at 0 and done at false.
     */
    public List<DailyCashDay> jobs;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public List<DailyCashDay> getJobs() {
        return jobs;
    }

    /**
     * The setter keeps the caller's list itself, so later changes to that list show here.
     */
    public void setJobs(List<DailyCashDay> jobs) {
        this.jobs = jobs;
    }
}
