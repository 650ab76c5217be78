// Stand-in for the AOI DNS server (a server that can't be had): a small TCP server, run in-process
// at the address of the app's setting, that keeps each line a client sends and answers "OK" and
// the line's first word.
package com.leadtone.gegw.aoi.dns;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AoiDnsServer extends Thread {
	private final ServerSocket server = new ServerSocket();
	private final List<String> lines = new CopyOnWriteArrayList<String>();

	public AoiDnsServer(String host, int port) throws IOException {
		super("AoiDnsServer");
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(host, port));
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try (Socket client = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
				Writer out = new OutputStreamWriter(client.getOutputStream(), "UTF-8");
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
					out.write("OK " + line.split(" ")[0] + "\n");
					out.flush();
				}
			} catch (IOException e) {
				// a client gone, or the server closed
			}
		}
	}

	/** The lines taken so far that begin with prefix, waiting up to millis for count of them. */
	public List<String> await(String prefix, int count, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		List<String> found = new ArrayList<String>();
		while (true) {
			found.clear();
			for (String line : lines) {
				if (line.startsWith(prefix)) {
					found.add(line);
				}
			}
			if (found.size() >= count || System.currentTimeMillis() > end) {
				return found;
			}
			Thread.sleep(20);
		}
	}

	public void close() throws IOException {
		server.close();
	}
}
