/*
 * Stores one purchase flag in the private shared preferences file MyPrefs. savePurchaseStatus only
 * ever writes true under the key "upgrade", and loadPurchaseStatus reads it back, returning false
 * until a save has happened.
 */
package com.ixlaro.util;

import android.content.Context;
import android.content.SharedPreferences;

public class App_Preferences {

	public static final String PREFS_NAME = "MyPrefs";

	public static final String FAVORITES = "NOTI_DELETE_LIST";

	public static void savePurchaseStatus(Context context) {

		// We need an Editor object to make preference changes.
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Nothing in this class ever sets the flag back to false.
		editor.putBoolean("upgrade", true);

		// Commit the edits!
		editor.commit();

	}

	public static boolean loadPurchaseStatus(Context context) {

		// Restore preferences
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		boolean silent = settings.getBoolean("upgrade", false);
		return silent;
	}

}
