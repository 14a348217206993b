package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: ServiceOption's feedback, settings, map screen and sign-out. */
public class ServiceOptionTest extends AppTestBase {
	private ServiceOption so;

	@Before
	public void logIn() {
		// HasSetting is static and outlives each test, so it is reset before logging in to give
		// every test the same starting state.
		DownloadxmlfromWebService.HasSetting = false;
		so = login("agent1", "agent123");
	}

	/**
	 * Returns whatever dialog Robolectric last recorded as shown, so it relies on the click having
	 * opened one.
	 */
	private Dialog open(int button) {
		so.findViewById(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Dialog d, int id, String s) {
		((EditText) d.findViewById(id)).setText(s);
	}

	/**
	 * The feedback dialog reports a missing field through the field's hint, so this reads the
	 * hint; it gives null when no hint is set.
	 */
	private static String hint(Dialog d, int id) {
		CharSequence h = ((EditText) d.findViewById(id)).getHint();
		return h == null ? null : h.toString();
	}

	@Test
	public void feedbackIsSent() {
		// The count before sending is the index the new message takes in the copied list: with 3
		// stored messages, the new one is get(3).
		int before = service.accounts.feedback().size();
		Dialog d = open(R.id.btnFeedBack);
		assertTrue(d.isShowing());
		assertEquals("alice.tan@example.com", text(d, R.id.txtEmail));
		type(d, R.id.txtEmail, "alice@example.org");
		type(d, R.id.txtMessage, "Please add more photos.");
		d.findViewById(R.id.btnSend).performClick();
		assertEquals("Sending feedback successfully.", ShadowToast.getTextOfLatestToast());
		assertFalse(d.isShowing());
		// Sending is asynchronous, so the test waits for the list to grow instead of reading it at
		// once.
		idleUntil("feedback", () -> service.accounts.feedback().size() > before);
		Map<String, String> m = service.accounts.feedback().get(before);
		// Username and name come from the logged-in member, while email and message are the values
		// typed into the dialog.
		assertEquals("agent1", m.get("username"));
		assertEquals("Alice Tan", m.get("name"));
		assertEquals("alice@example.org", m.get("email"));
		assertEquals("Please add more photos.", m.get("message"));
	}

	@Test
	public void feedbackWithEmptyFieldShowsHintAndSendsNothing() {
		int before = service.accounts.feedback().size();
		Dialog d = open(R.id.btnFeedBack);
		// A single space counts as empty: the dialog refuses it and puts the prompt in the email
		// hint.
		type(d, R.id.txtEmail, " ");
		type(d, R.id.txtMessage, "Hello");
		d.findViewById(R.id.btnSend).performClick();
		assertEquals("Please enter your email", hint(d, R.id.txtEmail));
		type(d, R.id.txtEmail, "alice@example.org");
		type(d, R.id.txtMessage, "");
		d.findViewById(R.id.btnSend).performClick();
		assertEquals("Please enter message", hint(d, R.id.txtMessage));
		assertTrue(d.isShowing());
		// Running queued main-looper work gives any stray send a chance to run before checking
		// that nothing was recorded.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before, service.accounts.feedback().size());
	}

	/**
	 * Opens the settings dialog, checks that it names the logged-in user, and returns its
	 * remember-login checkbox.
	 */
	private CheckBox settings() {
		Dialog d = open(R.id.btnSetting);
		assertEquals("agent1", text(d, R.id.txtUsername));
		assertShows(d.getWindow().getDecorView(), "Remember login info");
		return (CheckBox) d.findViewById(R.id.chkRLoginInfo);
	}

	private static void apply(CheckBox c, boolean on) {
		c.setChecked(on);
		// Apply is found through the checkbox's root view, so callers need to pass only the
		// checkbox.
		c.getRootView().findViewById(R.id.btnApply).performClick();
	}

	/**
	 * Starts a fresh LOGIN activity and reads its username field, showing what the saved setting
	 * makes it prefill.
	 */
	private static String nextStartUser() {
		return text(Robolectric.buildActivity(LOGIN.class).setup().get(), R.id.txt_UserName);
	}

	@Test
	public void settingsForgetAndRememberTheLogin() {
		CheckBox c = settings();
		assertTrue(c.isChecked());
		apply(c, false);
		assertEquals("", nextStartUser());
		// Reopening the dialog shows the saved choice, not a default.
		c = settings();
		assertFalse(c.isChecked());
		apply(c, true);
		// Turning the setting back on restores both the name and the password for the next start.
		LOGIN next = Robolectric.buildActivity(LOGIN.class).setup().get();
		assertEquals("agent1", text(next, R.id.txt_UserName));
		assertEquals("agent123", text(next, R.id.txt_Password));
	}

	@Test
	public void mapOpensAndBackReturns() {
		so.findViewById(R.id.btnMap).performClick();
		ELitho map = nextActivity(ELitho.class);
		assertEquals("Map", text(map, R.id.txtTitle));
		assertEquals("http://mobi.propertyinfo.example/WebSevTest5/Map_Detail.aspx?code=0&m=a&size=xl",
				shadowOf((android.webkit.WebView) map.findViewById(R.id.webview1)).getLastLoadedUrl());
		map.findViewById(R.id.btnBack).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void backAsksToSignOut() {
		// The back key and btnBack raise the same question; the test answers No to one and Yes to
		// the other.
		so.onBackPressed();
		AlertDialog a = latestAlert();
		assertEquals("Sign out ?", alertMessage());
		a.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the button's handler run before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(so.isFinishing());
		so.findViewById(R.id.btnBack).performClick();
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(so.isFinishing());
	}

	/**
	 * Reads a TextView inside a dialog; calls with an activity, as in nextStartUser, go to a text
	 * method inherited from AppTestBase.
	 */
	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
