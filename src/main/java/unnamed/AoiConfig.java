/*
 * Reads the server host and port from resources once, at construction, so each new AoiConfig reads
 * them again.
 */
package unnamed;

import android.content.Context;

import com.handmobile.master.R;

/**
 * AOI DNS 服务器的地址，取自应用的设置（res/values/strings.xml）
 */
public final class AoiConfig {

	final String host;

	final int port;

	public AoiConfig(Context context) {
		host = context.getString(R.string.aoi_dns_host);
		port = context.getResources().getInteger(R.integer.aoi_dns_port);
	}
}
