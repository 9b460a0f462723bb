// Stand-in for com.tamsiree.rxkit.RxThreadPoolTool (RxTool library, not served here): a thread pool.
package com.tamsiree.rxkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxThreadPoolTool {
    private final ExecutorService executor;

    public enum Type {
        FixedThread
    }

    /**
     * type is ignored, so every pool is fixed-size; RxTool picks the pool kind by type.
     */
    public RxThreadPoolTool(Type type, int size) {
        executor = Executors.newFixedThreadPool(size);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void shutDown() {
        executor.shutdown();
    }
}
