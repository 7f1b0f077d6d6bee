// Stand-in for the engine's timed SQL run: a task fails with the set exception past the timeout.
package com.fr.data.impl;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimeoutExecution {
    private long timeout = Long.MAX_VALUE;
    private TimeUnit unit = TimeUnit.SECONDS;
    private RuntimeException exception;

    public void setTimeout(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }

    public void setException(RuntimeException exception) {
        this.exception = exception;
    }

    public <T> T execute(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get(timeout, unit);
        } catch (TimeoutException e) {
            throw exception;
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            executor.shutdownNow();
        }
    }
}
