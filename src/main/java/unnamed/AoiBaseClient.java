/*
 * The constructor starts the worker thread, so the hooks run off the caller's thread. Each
 * exchange opens a new socket to the configured host and port, writes one UTF-8 line, reads one
 * line back and then closes the socket. RegSender reuses exchange and does its own retrying.
 */
package unnamed;

import android.content.Context;

import com.leadtone.gegw.aoi.protocol.REG;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

/**
 * AOI 客户端基类：在自己的线程里先调用 onInit，空闲时调用 onIdle，直到 onRelease
 */
public abstract class AoiBaseClient {

	/** 空闲的间隔（毫秒） */
	static final long IDLE_INTERVAL = 1000;

	/** 等待服务器应答的默认时长（毫秒） */
	static final int DEFAULT_TIMEOUT = 10000;

	/** 服务器应答的接收者 */
	protected AoiListener listener;

	private final AoiConfig config;

	private final Thread worker;

	/**
	 * Volatile because onRelease writes it on the caller's thread while the worker and register
	 * read it.
	 */
	private volatile boolean released = false;

	public AoiBaseClient(AoiConfig config, Context context) {
		this.config = config;
		worker = new Thread("AoiBaseClient") {
			@Override
			public void run() {
				onInit();
				while (!released) {
					onIdle();
					try {
						// An interrupt from onRelease ends this sleep early, and the loop then
						// sees released and stops.
						Thread.sleep(IDLE_INTERVAL);
					} catch (InterruptedException e) {
						// released
					}
				}
			}
		};
		worker.start();
	}

	/** 启动注册，返回是否启动（释放后不再注册） */
	public boolean register(String iccid, int flag, boolean repeat) {
		if (released) {
			return false;
		}
		startRegistration();
		return true;
	}

	/** 把 REG 发给 AOI DNS 服务器，应答交给 listener */
	public void send(REG reg, int timeout) throws IOException {
		listener.onAnswer(exchange(config, reg.toString(), timeout));
	}

	/** 经 TCP 发送一行文字，返回服务器应答的一行；timeout 不大于 0 时用默认时长 */
	static String exchange(AoiConfig config, String line, int timeout) throws IOException {
		try (Socket socket = new Socket(config.host, config.port)) {
			// Bounds the wait for a reply: a timeout of -1 or 0 becomes 10000 ms, and a reply that
			// comes later throws SocketTimeoutException.
			socket.setSoTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			out.write(line + "\n");
			out.flush();
			// Returns null if the server closes the connection without sending a line.
			return new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
		}
	}

	/** 结束客户端线程 */
	public void onRelease() {
		released = true;
		worker.interrupt();
	}

	protected abstract void onInit();

	protected abstract void onIdle();

	protected abstract void startRegistration();
}
