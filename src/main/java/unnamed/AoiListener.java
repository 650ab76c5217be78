/*
 * Logs each server answer with the owner's class name; a null answer is logged as the text null.
 */
package unnamed;

import com.cmcc.aoe.util.Log;

/**
 * 接收 AOI DNS 服务器的应答
 */
final class AoiListener {

	private final AoiGwInfoGetter owner;

	AoiListener(AoiGwInfoGetter owner) {
		this.owner = owner;
	}

	void onAnswer(String answer) {
		Log.i("AoiListener", owner.getClass().getSimpleName() + " answer:" + answer);
	}
}
