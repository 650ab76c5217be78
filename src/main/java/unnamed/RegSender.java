/*
 * Sends one REGINFO line built from the record through AoiBaseClient.exchange with the 10000 ms
 * default timeout, and ends the thread after the first answer.
 */
package unnamed;

import android.content.Context;

import com.cmcc.aoe.util.Log;

import java.io.IOException;

/**
 * 注册数据发送线程：把注册记录发给 AOI DNS 服务器，失败时隔一段时间再试，直到发出或被中断
 */
final class RegSender extends Thread {

	/** 重试的间隔（毫秒） */
	static final long RETRY_INTERVAL = 5000;

	private final Context context;

	private RegInfo regInfo;

	RegSender(Context context) {
		super("RegSender");
		this.context = context;
	}

	/**
	 * Must be called before start, because run reads the record's name and time first.
	 */
	void setRegInfo(RegInfo regInfo) {
		this.regInfo = regInfo;
	}

	@Override
	public void run() {
		String line = "REGINFO " + regInfo.getName() + " " + regInfo.getTime();
		AoiConfig config = new AoiConfig(context);
		while (!isInterrupted()) {
			try {
				Log.i("RegSender", "answer:" + AoiBaseClient.exchange(config, line, -1));
				return;
			} catch (IOException e) {
				Log.i("RegSender", "retry:" + e);
			}
			try {
				Thread.sleep(RETRY_INTERVAL);
			} catch (InterruptedException e) {
				// An interrupt during the wait ends the thread without trying again.
				return;
			}
		}
	}
}
