/*
 * Drives the log-in screen and the start-up sync through Robolectric, checking what a successful
 * log-in leaves behind and that refused or faulty log-ins start no screen. The start helper builds
 * a fresh LOGIN, fills both fields and taps the button, so each test then waits for the alert or
 * the next screen itself. The fault test swaps the service URL property and puts it back in a
 * finally block, so later tests reach the usual service.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInService;

/** Jobs 1 and 2: log-in from the launcher and the start-up sync. */
public class LoginTest extends AppTestBase {

	/**
	 * Nothing is awaited here, so whatever the tap starts is still pending when the LOGIN is
	 * returned.
	 */
	private static LOGIN start(String user, String pass) {
		LOGIN login = Robolectric.buildActivity(LOGIN.class).setup().get();
		((EditText) login.findViewById(R.id.txt_UserName)).setText(user);
		((EditText) login.findViewById(R.id.txt_Password)).setText(pass);
		login.findViewById(R.id.btnLogin).performClick();
		return login;
	}

	@Test
	public void logInSyncsAndRemembersTheAccount() {
		ServiceOption so = login("agent1", "agent123");
		assertTrue(Splash.spl.isFinishing());
		assertEquals("agent1", new UserSessionManager(app()).getUserName());
		// A new sqldb over the app context reads the rows the sync stored: 11 locations and 8
		// countries.
		sqldb db = new sqldb(app());
		assertEquals(11, db.getAllLocationCount());
		assertEquals(8, db.getAllCountryCount());

		// A second LOGIN built after the log-in already shows the remembered user name and
		// password, and the ServiceOption screen from the log-in stays open.
		LOGIN next = Robolectric.buildActivity(LOGIN.class).setup().get();
		assertEquals("agent1", text(next, R.id.txt_UserName));
		assertEquals("agent123", text(next, R.id.txt_Password));
		assertFalse(so.isFinishing());
	}

	@Test
	public void laterStartWithSameCountsDownloadsNothing() {
		// Launching Splash again after a log-in goes straight to ServiceOption, and the unchanged
		// counts show the second sync added no duplicate rows.
		login("agent1", "agent123");
		Robolectric.buildActivity(Splash.class).setup();
		nextActivity(ServiceOption.class);
		assertTrue(Splash.spl.isFinishing());
		sqldb db = new sqldb(app());
		assertEquals(11, db.getAllLocationCount());
		assertEquals(8, db.getAllCountryCount());
	}

	@Test
	public void wrongPasswordIsRefused() {
		LOGIN login = start("agent1", "wrong");
		waitForAlert("Invalid Username or Password.");
		assertFalse(login.isFinishing());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void emptyFieldShowsItsHintAndSendsNothing() {
		// CheckProgressDialog is static, so clearing it first lets the final assertNull prove that
		// neither empty-field attempt created a progress dialog.
		LOGIN.CheckProgressDialog = null;
		LOGIN login = start("", "agent123");
		assertEquals("Enter User Name", ((EditText) login.findViewById(R.id.txt_UserName)).getHint().toString());
		login = start("agent1", "");
		assertEquals("Enter Password", ((EditText) login.findViewById(R.id.txt_Password)).getHint().toString());
		assertNull(LOGIN.CheckProgressDialog);
		// Running the queued main-looper work first makes sure no delayed start slips past the
		// last check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void serviceFaultAtLogInIsNotTakenForAnEarlierSuccess() throws Exception {
		// A successful log-in first leaves the app's success state in place, so the later refusal
		// shows the fault is not mistaken for it.
		login("agent1", "agent123");
		// Port 0 lets the failing service take any free port.
		StandInService failing = StandInService.start(0);
		failing.register("CheckUsernameAndPassword", r -> {
			throw new IllegalStateException("service unavailable");
		});
		System.setProperty("powerdesq.service.url", failing.url());
		try {
			LOGIN login = start("agent2", "agent234");
			waitForAlert("Invalid Username or Password.");
			// The progress dialog exists from this attempt and must be dismissed once the fault is
			// reported.
			assertFalse(LOGIN.CheckProgressDialog.isShowing());
			assertFalse(login.isFinishing());
			assertNull(shadowOf(app()).getNextStartedActivity());
		} finally {
			// Restoring the URL before stopping the failing service leaves later tests pointed at
			// the shared service.
			System.setProperty("powerdesq.service.url", service.url());
			failing.stop();
		}
	}

	@Test
	public void replyWithoutTheMembersNameLetsNobodyIn() {
		// Copying into a new LinkedHashMap leaves agent3's own entry untouched; only user,
		// memberid and name differ, and the empty name makes the reply carry no member name.
		Map<String, String> m = new LinkedHashMap<>(service.member("agent3"));
		m.put("user", "agent4");
		m.put("memberid", "104");
		m.put("name", "");
		service.members.add(m);
		LOGIN login = start("agent4", "agent345");
		waitForAlert("Invalid Username or Password.");
		assertFalse(login.isFinishing());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
