/*
 * Keeps only the latest thread for each ThreadType; registering a type again replaces the earlier
 * entry.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * 按类型登记 AOE 客户端的线程
 */
final class ThreadRegistry {

	private static final Map<ThreadType, Thread> threads = new EnumMap<ThreadType, Thread>(ThreadType.class);

	static synchronized void register(Thread thread, ThreadType type) {
		threads.put(type, thread);
	}
}
