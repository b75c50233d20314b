/*
 * Stand-in for the Millennial Media SDK's log settings, which no registry here serves.
 */
package com.millennialmedia;

public final class MMLog {
	static int logLevel;

	private MMLog() {
	}

	public static void setLogLevel(int level) {
		logLevel = level;
	}
}
