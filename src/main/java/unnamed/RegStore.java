/*
 * Keeps one long per record name in the private preferences file aoe_reg; saving the same name
 * again overwrites its time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 注册记录的存储，存在应用的 SharedPreferences 里：名称对应时间
 */
final class RegStore {

	static final String PREFS = "aoe_reg";

	private final SharedPreferences prefs;

	private RegStore(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** 记录都在应用的同一个 SharedPreferences 里，各次取得的对象共用它 */
	static RegStore getInstance(Context context) {
		return new RegStore(context);
	}

	void remove(String name) {
		// commit writes synchronously, so the change is stored by the time the call returns.
		prefs.edit().remove(name).commit();
	}

	void save(RegInfo regInfo) {
		prefs.edit().putLong(regInfo.getName(), regInfo.getTime()).commit();
	}
}
