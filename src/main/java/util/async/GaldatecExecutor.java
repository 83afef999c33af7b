/*
 * Owns one shared pool for background tasks, built when the class loads, and execute runs a
 * ValueHolder's getValue and setValue on that pool.
 */
package util.async;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class GaldatecExecutor {

	/**
	 * Un {@link java.util.concurrent.Executor} utilizzato per eseguire operation in background.
	 */
	public static final Executor THREAD_POOL_EXECUTOR;

	static {
		final int cpuCores = Runtime.getRuntime().availableProcessors();

		final int keepAliveSeconds = 1;

		final ThreadFactory threadFactory = new ThreadFactory() {
			public final AtomicInteger counter = new AtomicInteger(1);

			@Override
			public Thread newThread(Runnable r) {
				return new Thread(r, "GaldatecExecutor #" + counter.getAndIncrement());
			}
		};

		// On a 4-core device this gives 5 core and 9 maximum threads; once 64 tasks are waiting
		// and all 9 threads are busy, execute throws RejectedExecutionException.
		final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(64);

		// Prima riempie la coda e solo quando è piena inizia a riempire anche gli altri thread

		THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
				cpuCores + 1,
				cpuCores * 2 + 1,
				keepAliveSeconds,
				TimeUnit.SECONDS,
				workQueue,
				threadFactory
		);
	}

	/**
	 * getValue and setValue both run later on a pool thread, and the caller does not wait for
	 * either of them.
	 */
	public static <Z> void execute(final ValueHolder<Z> valueHolder) {
		THREAD_POOL_EXECUTOR.execute(
				new Runnable() {
					@Override
					public void run() {
						valueHolder.setValue(valueHolder.getValue());
					}
				}
		);
	}
}
