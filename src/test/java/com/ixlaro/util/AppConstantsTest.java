/*
 * Checks that makeLoginLink appends the method, email and password to the login URL, encoding & as
 * %26, @ as %40 and a space as +.
 */
package com.ixlaro.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class AppConstantsTest {

	@Test
	public void loginLinkEncodesEmailAndPassword() {
		assertEquals(AppConstants.LOGIN_REGISTERATION_URL + "login&email=a%26b%40example.com&userPass=my+pass",
				AppConstants.makeLoginLink(AppConstants.LOGIN_METHOD_NAME, "a&b@example.com", "my pass"));
	}
}
