package com.client.ytkorean.library_base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread (image decoding, file writing), on a shared pool.
 */
public class ThreadManager {
    public static final ExecutorService SUB_THREADS = Executors.newCachedThreadPool();

    public static void executeOnSubThread(Runnable runnable) {
        SUB_THREADS.execute(runnable);
    }
}
