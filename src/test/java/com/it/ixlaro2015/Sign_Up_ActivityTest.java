package com.it.ixlaro2015;

import static org.junit.Assert.*;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Sign_Up_ActivityTest {

	private Sign_Up_Activity activity = Robolectric.setupActivity(Sign_Up_Activity.class);

	private void fill(String username, String email, String password, String confirmPassword) {
		((EditText) activity.findViewById(R.id.username)).setText(username);
		((EditText) activity.findViewById(R.id.email_id)).setText(email);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		((EditText) activity.findViewById(R.id.confirm_password)).setText(confirmPassword);
		activity.findViewById(R.id.signupintoaccount).performClick();
	}

	@Test
	public void refusesAnEmptyFieldOrPasswordsThatDiffer() {
		fill("ana", "ana@example.com", "secret", " ");
		assertEquals("All fields are compulsary, you can not left any field empty", ShadowToast.getTextOfLatestToast());
		fill("ana", "ana@example.com", "secret", "other");
		assertEquals("Password and Confirm Password does not match, kindly check", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backClosesTheScreen() {
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
