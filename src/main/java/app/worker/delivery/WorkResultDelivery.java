package app.worker.delivery;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs under the worker's lock: calls {@code h()} on the worker when its {@code i} flag is set,
 * otherwise passes the prepared future to {@code j.l(...)}.
 */
public class WorkResultDelivery implements Runnable {
    public final ConstraintTrackingWorker worker;

    public final d.c.b.a.a.a resultFuture;

    public WorkResultDelivery(ConstraintTrackingWorker worker, d.c.b.a.a.a resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        // Holding the worker's lock makes reading i and the chosen action one step with respect to
        // other code that locks on h.
        synchronized (worker.h) {
            if (worker.i) {
                worker.h();
            } else {
                worker.j.l(resultFuture);
            }
        }
    }
}
