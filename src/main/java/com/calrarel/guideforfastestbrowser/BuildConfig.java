package com.calrarel.guideforfastestbrowser;

/** Constants representing the build configuration. */
public final class BuildConfig {
	/** Indicates whether the build is a debug one. */
	public static final boolean DEBUG = false;
}
