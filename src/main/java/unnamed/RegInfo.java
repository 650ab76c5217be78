/*
 * Plain mutable holder: the name stays null and the time stays 0 until they are set.
 */
package unnamed;

/**
 * 注册记录：名称与时间
 */
final class RegInfo {

	private String name;

	private long time;

	void setName(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	void setTime(long time) {
		this.time = time;
	}

	long getTime() {
		return time;
	}
}
