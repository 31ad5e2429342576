// Stand-in for the host program's class: its installed version, 1.6.20.
package com.mth.mymoney.shared;

/**
 * The installed version of the host
 */
public class Version {

	public int getMajorVersionNumber() {
		return 1;
	}

	public int getMinorVersionNumber() {
		return 6;
	}

	public int getBuildNumber() {
		return 20;
	}

	public String getVersion() {
		return getMajorVersionNumber() + "." + getMinorVersionNumber() + "." + getBuildNumber();
	}
}
