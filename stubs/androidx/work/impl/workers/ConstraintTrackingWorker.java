// Stand-in for the shrunk ConstraintTrackingWorker of the work library, which is not on the
// classpath here (its real class has other member names). Only the members that
// WorkResultDelivery uses: the lock, the constraints flag, the settable result and retry.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    /** Lock held while the result is chosen. */
    public final Object h = new Object();

    /** Set when the worker's constraints are no longer met. */
    public volatile boolean i;

    /** The worker's result, settled once. */
    public final Result j = new Result();

    /** Settles the result as retry. */
    public void h() {
        j.retry();
    }

    public static class Result {
        public d.c.b.a.a.a future;
        public boolean retry;

        /** Settles the result with the future to deliver; false if it was already settled. */
        public synchronized boolean l(d.c.b.a.a.a future) {
            if (isDone()) {
                return false;
            }
            this.future = future;
            return true;
        }

        synchronized boolean retry() {
            if (isDone()) {
                return false;
            }
            retry = true;
            return true;
        }

        public synchronized boolean isDone() {
            return retry || future != null;
        }
    }
}
