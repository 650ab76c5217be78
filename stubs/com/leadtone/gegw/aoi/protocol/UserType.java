// Stand-in for the AOI protocol library (can't be had): the kinds of user a REG registers.
package com.leadtone.gegw.aoi.protocol;

public enum UserType {
	Mobile, NoneNumber
}
