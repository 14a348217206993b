package com.jalbebex.powerdesq;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command (mvn test -Dtest=StartApp): the stand-in service, then the launcher screen, printing what it shows. */
public class StartApp extends AppTestBase {
	@Test
	public void start() {
		LOGIN login = Robolectric.buildActivity(LOGIN.class).setup().get();
		System.out.println("Service: " + service.url());
		System.out.println("== " + login.getClass().getSimpleName() + " ==");
		System.out.print(shownTexts(login.getWindow().getDecorView()));
	}
}
