/*
 * Drives the sign-up screen under Robolectric against a local HTTP server started from
 * WebServiceStub. The server is started once for the whole class, so every test shares one
 * in-memory registry of users. Each test gets a fresh activity, fills the four fields and clicks
 * sign-up through fill, then checks toasts, dialogs or the started intent. Replies from the server
 * arrive asynchronously, so tests that reach it poll with await.
 */
package com.it.ixlaro2015;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixlaro.util.AppConstants;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class Sign_Up_ActivityTest {

	// The app is pointed at the stand-in web service before AppConstants first loads
	@BeforeClass
	public static void startService() throws IOException {
		// Port 0 lets the system choose a free port; the real port is read back from the bound
		// address.
		int port = WebServiceStub.start(0).getAddress().getPort();
		System.setProperty("ixlaro.base.url", "http://127.0.0.1:" + port + "/webservice/");
	}

	// AQuery answers on the main looper
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls for up to 10 seconds, idling the main looper every 20 ms so queued callbacks run;
		// on timeout it returns quietly and the following assertion fails instead.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * JUnit creates a new test instance per test method, so each test starts on its own activity.
	 */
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
		// A confirm password of only a space must still count as an empty field.
		fill("ana", "ana@example.com", "secret", " ");
		assertEquals("All fields are compulsary, you can not left any field empty", ShadowToast.getTextOfLatestToast());
		fill("ana", "ana@example.com", "secret", "SECRET");
		assertEquals("Password and Confirm Password does not match, kindly check", ShadowToast.getTextOfLatestToast());
		// Neither rejected input may open a dialog.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void backClosesTheScreen() {
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signUpRegistersTheUserOnceAndOpensTheMap() throws InterruptedException {
		// The space in the password checks that it survives URL encoding on its way to the server.
		fill("ana", "ana@example.com", "my pass", "my pass");
		await(() -> activity.isFinishing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
		// The server keeps users across activities, so registering the same email again gets
		// "Refused", which the activity shows as a toast.
		activity = Robolectric.setupActivity(Sign_Up_Activity.class);
		fill("ana", "ana@example.com", "my pass", "my pass");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Refused", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serviceFailuresShowToasts() throws InterruptedException {
		// The server has no context at this path, so it answers 404.
		activity.doSignUp(AppConstants.BASE_URL + "missing");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Resource not found!", ShadowToast.getTextOfLatestToast());
		// Nothing listens on port 1, so the connection fails; the test waits for a second toast
		// because the first one is still the latest.
		activity.doSignUp("http://127.0.0.1:1/");
		await(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("Unexpected Error occured", ShadowToast.getTextOfLatestToast());
	}
}
