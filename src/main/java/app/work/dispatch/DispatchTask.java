/*
 * Wraps one of two executor hand-offs as a Thunk: kind 0 submits a Job to the given Executor, and
 * any other kind submits a Request to the executor of an ExecutorOwner.
 */
package app.work.dispatch;

import java.util.concurrent.Executor;

import executors.ExecutorOwner;

import functions.Thunk;

import results.Done;

import runnables.BoundRunnable;
import runnables.DispatchRunnable;

import work.Job;
import work.Request;

/**
 * A deferred action that hands work to an executor; {@code kind} selects which work.
 */
public final class DispatchTask implements Thunk {
    /**
     * Any value but 0 takes the ExecutorOwner branch; first and second must fit that branch's
     * casts, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Both branches only submit work and return Done.INSTANCE at once, without waiting for it
        // to run.
        switch (kind) {
            case 0:
                ((Executor) first).execute(new BoundRunnable((Job) second, 7));
                return Done.INSTANCE;
            default:
                ((ExecutorOwner) first).executor().execute(new DispatchRunnable(21, (ExecutorOwner) first, (Request) second));
                return Done.INSTANCE;
        }
    }
}
