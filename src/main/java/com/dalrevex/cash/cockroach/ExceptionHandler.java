package com.dalrevex.cash.cockroach;

/**
 * The hooks Cockroach calls. Each one runs on the thread where the exception happened.
 */
public abstract class ExceptionHandler {

    /**
     * An exception reached the top of a thread. For the main thread, safe mode follows.
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * An exception on the main thread was caught in safe mode and the loop goes on.
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * The main thread's loop now runs under Cockroach, after its first uncaught exception.
     */
    protected abstract void onEnterSafeMode();

    /**
     * The exception came from drawing a frame (Choreographer), so the screen may stay black.
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
