/*
 * Checks the two paths WorkResultDelivery.run() takes, which depend on the worker's flag i. When
 * the flag is set, h() must run while w.h's monitor is held, and w.j ends up with retry set and no
 * future. When the flag is clear, the future must reach w.j while w.h is still held.
 */
package app.worker.delivery;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import d.c.b.a.a.a;
import org.junit.Test;

public class WorkResultDeliveryTest {
    /**
     * An empty instance whose only use is the identity check in assertSame.
     */
    private final a future = new a() {};

    @Test
    public void flagSetSettlesRetryUnderLock() {
        boolean[] locked = new boolean[1];
        ConstraintTrackingWorker w = new ConstraintTrackingWorker() {
            @Override
            public void h() {
                // This records whether the calling thread holds w.h's monitor at the moment h()
                // runs.
                locked[0] = Thread.holdsLock(h);
                super.h();
            }
        };
        w.i = true;
        new WorkResultDelivery(w, future).run();
        assertTrue(locked[0]);
        assertTrue(w.j.retry);
        assertNull(w.j.future);
    }

    @Test
    public void flagClearPassesFutureToJUnderLock() throws Exception {
        ConstraintTrackingWorker w = new ConstraintTrackingWorker();
        Thread run = new Thread(new WorkResultDelivery(w, future));
        Thread probe = new Thread(() -> { synchronized (w.h) { } });
        // Holding w.j's monitor here stops run() partway, so its state can be inspected.
        synchronized (w.j) { // run() stops inside j.l(..)
            run.start();
            assertEquals(Thread.State.BLOCKED, settle(run));
            // If the probe blocks on w.h, that proves run() still holds w.h while it waits on w.j.
            probe.start(); // h is still held by run() there
            assertEquals(Thread.State.BLOCKED, settle(probe));
        }
        // The joins are bounded so that a deadlock fails the test instead of hanging it.
        run.join(5000);
        probe.join(5000);
        assertSame(future, w.j.future);
        assertFalse(w.j.retry);
    }

    /** Waits (at most 5 s) until t is blocked on a monitor or has ended. */
    private static Thread.State settle(Thread t) throws InterruptedException {
        // The loop polls 500 times at 10 ms, about 5 s, and returns early on BLOCKED or
        // TERMINATED.
        for (int n = 0; n < 500; n++) {
            Thread.State s = t.getState();
            if (s == Thread.State.BLOCKED || s == Thread.State.TERMINATED) return s;
            Thread.sleep(10);
        }
        return t.getState();
    }
}
