package com.april;

import android.os.Bundle;

/**
 * The engine's Android activity.
 */
public class Activity extends android.app.Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NativeInterface.Activity = this;
		NativeInterface.ApkPath = getPackageResourcePath();
	}
	
	/**
	 * Points the native game at the archive it reads its data from.
	 */
	public void forceArchivePath(String path) {
		NativeInterface.ArchivePath = path;
	}
	
}
