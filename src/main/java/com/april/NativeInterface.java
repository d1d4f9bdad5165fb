package com.april;

/**
 * What the engine shares with the native game and the plugins.
 */
public class NativeInterface {
	
	/** The running activity, set in its onCreate before the plugins are configured. */
	public static Activity Activity = null;
	/** The app's package path. */
	public static String ApkPath = "";
	/** The archive that the native game reads its data from. */
	public static String ArchivePath = "";
	
}
