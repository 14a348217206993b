/*
 * Before each test class it starts one service and publishes that service's address as the system
 * property powerdesq.service.url. The app's service calls run on real background threads, so the
 * helpers repeatedly run the Robolectric main looper and poll a condition instead of waiting once.
 * nextActivity takes intents from the application's queue of started activities and builds the
 * matching activity. login chains LOGIN, Splash and ServiceOption. shownTexts and assertShows
 * check what a view tree visibly shows.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInService;

/** Runs the app against the in-process stand-in service; helpers to wait for its background calls and follow its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.NoSandbox.class)
public abstract class AppTestBase {
	/** LocalActivityManager (the detail screens' tabs) asks this on API 35. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context c, Intent i) {
			// Every intent is treated as an ordinary activity intent.
			return false;
		}
	}

	protected static StandInService service;

	@BeforeClass
	public static void startService() throws Exception {
		// The service is started once per class and shared by all of that class's tests. State
		// that one test sets on it stays for the next test unless that test resets it.
		service = StandInService.start(0);
		System.setProperty("powerdesq.service.url", service.url());
	}

	@AfterClass
	public static void stopService() {
		service.stop();
	}

	/** Idles the main looper until the condition holds (background calls run on real threads). */
	protected static void idleUntil(String what, BooleanSupplier condition) {
		// The wait is capped at 20 seconds of wall time; the test then fails, naming what it
		// waited for.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			// Idling runs work posted to the main thread, such as results that background tasks
			// deliver through onPostExecute.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	/** Acts at a user's pace: waits until the service calls the app has queued (AsyncTask's serial executor) are sent and answered. */
	protected static void waitForQueuedCalls() {
		// A no-op task is queued behind the others on the serial executor, which runs its tasks in
		// order. Once it is done, every call queued before it has finished, and the last idle
		// delivers those calls' main-thread results. Calls that those results queue afterwards are
		// not waited for.
		FutureTask<Void> mark = new FutureTask<>(() -> { }, null);
		AsyncTask.SERIAL_EXECUTOR.execute(mark);
		idleUntil("queued service calls", mark::isDone);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Waits for the app to start the given screen and builds it the way Android would. */
	protected static <T extends Activity> T nextActivity(Class<T> cls) {
		Intent[] started = new Intent[1];
		idleUntil(cls.getSimpleName() + " to start", () -> {
			// Intents for other classes are taken off the queue and dropped while searching. The
			// match is kept in a one-element array because the lambda cannot assign a local
			// variable.
			Intent i = shadowOf(app()).getNextStartedActivity();
			while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
				i = shadowOf(app()).getNextStartedActivity();
			}
			started[0] = i;
			return i != null;
		});
		// setup drives the activity through create, start and resume with the intent the app used.
		return Robolectric.buildActivity(cls, started[0]).setup().get();
	}

	/** Logs in from the launcher and follows the start-up sync to ServiceOption. */
	protected static ServiceOption login(String user, String pass) {
		LOGIN login = Robolectric.buildActivity(LOGIN.class).setup().get();
		((EditText) login.findViewById(R.id.txt_UserName)).setText(user);
		((EditText) login.findViewById(R.id.txt_Password)).setText(pass);
		login.findViewById(R.id.btnLogin).performClick();
		// Building Splash runs its onCreate, whose count check leads on to ServiceOption.
		nextActivity(Splash.class);
		return nextActivity(ServiceOption.class);
	}

	protected static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static String alertMessage() {
		AlertDialog d = latestAlert();
		// Null before any dialog has been shown. The helper assumes that the latest dialog is an
		// AlertDialog.
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	protected static void waitForAlert(String message) {
		idleUntil("alert " + message, () -> message.equals(alertMessage()));
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Every text and hint that a view tree shows, one a line. */
	protected static String shownTexts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// An invisible or gone view is skipped together with all of its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// Empty text falls back to the hint in brackets; a hint of Name gives [Name]. With
			// neither text nor hint, nothing is added.
			String s = t.getText().length() > 0 ? t.getText().toString()
					: t.getHint() == null ? "" : "[" + t.getHint() + "]";
			if (!s.isEmpty()) {
				sb.append(s).append('\n');
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	protected static void assertShows(View v, String s) {
		// On failure, the message includes everything the view shows.
		assertTrue(s + " not in:\n" + shownTexts(v), shownTexts(v).contains(s));
	}
}
