// Stand-in for the AOI protocol library (can't be had): a registration request, sent as the one
// line of text that toString gives.
package com.leadtone.gegw.aoi.protocol;

public class REG {
	private final String lid;
	private final String imsi;
	private UserType userType;

	public REG(String lid, String imsi) {
		this.lid = lid;
		this.imsi = imsi;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	@Override
	public String toString() {
		return "REG lid=" + lid + (imsi == null ? "" : " imsi=" + imsi) + " type=" + userType;
	}
}
