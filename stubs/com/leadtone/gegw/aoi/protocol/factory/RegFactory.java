// Stand-in for the AOI protocol library (can't be had): makes the REG a client sends to the AOI DNS.
package com.leadtone.gegw.aoi.protocol.factory;

import com.leadtone.gegw.aoi.protocol.REG;

public class RegFactory {
	public static REG getClientToAoiDNS(String lid, String imsi) {
		return new REG(lid, imsi);
	}
}
