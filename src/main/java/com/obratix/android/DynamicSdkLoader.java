/*
 * Fills the static service slots that other SDK code reads, then tries to replace three of them
 * with classes from a jar shipped as an asset. Defaults are assigned first, so every slot is set
 * even when the jar copy fails or a class is missing. The jar is copied from assets into the app's
 * files directory and loaded by a DexClassLoader whose parent is the activity's class loader.
 * Other code reading these fields needs this to have run, since they are null before.
 */
package com.obratix.android;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.obratix.android.api.AuthApi;
import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.dynamic.IConstant;
import com.obratix.android.dynamic.IUtils;
import com.obratix.android.helper.ActivityHelper;
import com.obratix.android.helper.ContextHelper;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.SdkUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DynamicSdkLoader {
	/**
	 * Static slots shared by all SDK code; each stays null until loadDynamicSdk runs.
	 */
	public static IConstant constants;
	public static IUtils utils;
	public static AuthApi authApi;
	public static ActivityHelper activityHelper;
	public static ContextHelper contextHelper;

	@SuppressLint({ "NewApi" })
	public static void loadDynamicSdk(final Activity activity) {
		DynamicSdkLoader.constants = new DefaultConstant();
		DynamicSdkLoader.utils = new SdkUtils();
		DynamicSdkLoader.authApi = new DefaultAuthApi();
		DynamicSdkLoader.activityHelper = ActivityHelper.getInstance().init(activity);
		DynamicSdkLoader.contextHelper = ContextHelper.getInstance().init(activity);
		// For package com.example.game the copy goes to <filesDir>/jars/com.example.game/DExt.jar.
		final String jarPath = activity.getFilesDir().getAbsolutePath() + "/jars/" + activity.getPackageName() + "/DExt.jar";
		try {
			final File file = new File(jarPath);
			final InputStream assetStream = activity.getResources().getAssets().open("DExt.jar");
			// An earlier copy is removed so the bytes written below come from the current asset.
			if (file.exists()) {
				file.delete();
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// createNewFile returns false if the file is still there, in which case nothing is
			// copied and that file is loaded.
			if (file.createNewFile()) {
				final byte[] buffer = new byte[1024];
				final FileOutputStream fileOutputStream = new FileOutputStream(file);
				// Copies in 1024-byte chunks until read gives -1; a 2500-byte asset takes reads of
				// 1024, 1024 and 452 bytes.
				while (true) {
					final int read = assetStream.read(buffer);
					if (read == -1) {
						break;
					}
					fileOutputStream.write(buffer, 0, read);
				}
				fileOutputStream.close();
			}
			assetStream.close();
		} catch (IOException ex) {
			// On a missing asset or write error the defaults stay in place and no class loader is
			// made.
			LogUtils.d("load dynamic fail, jar file not exist or other io exception");
			return;
		}
		final String optimizedDirPath = activity.getCacheDir().getAbsolutePath() + "/sdkCache";
		final File optimizedDir = new File(optimizedDirPath);
		if (optimizedDir.exists()) {
			optimizedDir.delete();
		}
		optimizedDir.mkdirs();
		// Optimized dex output goes to the cache subdirectory; the null library path means no
		// native library folder is searched.
		final DexClassLoader dexClassLoader = new DexClassLoader(jarPath, optimizedDirPath, null, activity.getClassLoader());
		try {
			// Replacements go in order; if a later class fails, earlier ones keep their loaded
			// versions and the rest keep the defaults.
			DynamicSdkLoader.constants = (IConstant) dexClassLoader.loadClass("com.obratix.android.DConstant").newInstance();
			System.out.println("SDK_VER" + DynamicSdkLoader.constants.getSDK_Version());
			DynamicSdkLoader.utils = (IUtils) dexClassLoader.loadClass("com.obratix.android.utils.DUtils").newInstance();
			DynamicSdkLoader.authApi = (AuthApi) dexClassLoader.loadClass("com.obratix.android.api.DBSGameSdkAuthApi").newInstance();
		} catch (ClassNotFoundException ex) {
		} catch (InstantiationException ex) {
		} catch (IllegalAccessException ex) {
		}
	}
}
