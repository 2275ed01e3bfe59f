/*
 * Checks under Robolectric that the purchase flag reads false on a fresh application context and
 * true after savePurchaseStatus.
 */
package com.ixlaro.util;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class App_PreferencesTest {

	@Test
	public void purchaseIsUnpaidUntilSaved() {
		Context context = RuntimeEnvironment.getApplication();
		// Robolectric gives each test a new application, so nothing saved earlier can make this
		// true.
		assertFalse(App_Preferences.loadPurchaseStatus(context));
		App_Preferences.savePurchaseStatus(context);
		assertTrue(App_Preferences.loadPurchaseStatus(context));
	}
}
