/*
 * Adapts a DispatchQueue to the Executor interface. Each execute call posts the command to that
 * queue instead of running it on the caller.
 */
package org.telegram.ui.Components;

import java.util.concurrent.Executor;

import org.telegram.messenger.DispatchQueue;

public final class PostingExecutor implements Executor {
    public final DispatchQueue dispatcher;

    public PostingExecutor(DispatchQueue dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable command) {
        this.dispatcher.postRunnable(command);
    }
}
