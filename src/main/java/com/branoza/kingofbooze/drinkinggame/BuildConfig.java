package com.branoza.kingofbooze.drinkinggame;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
