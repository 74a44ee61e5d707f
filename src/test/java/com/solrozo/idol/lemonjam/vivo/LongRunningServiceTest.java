/*
 * Drives LongRunningService through its reminder stages by starting it again and again, reading
 * the alarm it arms and the notifications it posts after each start. The tests expect each stage's
 * delay to double as its notification id, so a stage's notification is looked up by that delay
 * cast to int. A second test samples the text picker to count its distinct texts.
 */
package com.solrozo.idol.lemonjam.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashSet;
import java.util.Set;

/** The reminder stages and the texts they draw from. */
@RunWith(RobolectricTestRunner.class)
public class LongRunningServiceTest {

	private static final long HOUR = 60 * 60 * 1000L;

	private final Application app = RuntimeEnvironment.getApplication();
	private final ServiceController<LongRunningService> service =
			Robolectric.buildService(LongRunningService.class).create();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	private final ShadowNotificationManager notes =
			shadowOf(app.getSystemService(NotificationManager.class));
	/**
	 * Read once for each test; the tests never move the clock, so an alarm's trigger time minus
	 * this value is the delay it was armed with.
	 */
	private final long now = SystemClock.elapsedRealtime();

	@Test
	public void stagesPostAtWideningIntervals() {
		UnityPlayerActivity.name = "阿杰";
		UnityPlayerActivity.isTC = false;
		// The first start is expected to arm a 30-minute wake-up alarm and post nothing; each
		// later start posts one notification and arms the next, longer delay.
		assertEquals(30 * 60 * 1000L, start());
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.peekNextScheduledAlarm().type);
		assertEquals(0, notes.size());

		assertEquals(HOUR, start());
		// The largest id used, 14 days = 1,209,600,000 ms, still fits in an int.
		Notification first = notes.getNotification((int) HOUR);
		assertEquals("星光创造营", text(first, Notification.EXTRA_TITLE));
		assertTrue(text(first, Notification.EXTRA_TEXT).contains("阿杰"));
		assertEquals(R.mipmap.app_icon, first.getSmallIcon().getResId());

		UnityPlayerActivity.isTC = true;
		assertEquals(3 * HOUR, start());
		assertEquals("星光創造營", text(notes.getNotification((int) (3 * HOUR)), Notification.EXTRA_TITLE));

		for (long hours : new long[] {5, 7, 24, 48, 72, 7 * 24, 14 * 24}) {
			assertEquals(hours * HOUR, start());
		}
		assertTrue(text(notes.getNotification((int) (7 * 24 * HOUR)), Notification.EXTRA_TEXT).startsWith("老板"));
		// One notification for each stage from 1 hour to 14 days: 1, 3, 5, 7, 24, 48, 72, 168 and
		// 336 hours make 9.
		assertEquals(9, notes.size());

		// After the last stage a start posts nothing and arms no new alarm: the 14-day one stays.
		assertEquals(14 * 24 * HOUR, start());
		assertEquals(9, notes.size());
	}

	@Test
	public void randomTextReachesEveryText() {
		UnityPlayerActivity.name = "阿杰";
		UnityPlayerActivity.isTC = false;
		Set<String> recurring = new HashSet<>();
		Set<String> news = new HashSet<>();
		// 300 draws from each pool; the counts below fail if any text is never drawn.
		for (int i = 0; i < 300; i++) {
			recurring.add(service.get().GetRandomText(true));
			news.add(service.get().GetRandomText(false));
		}
		assertEquals(3, recurring.size());
		assertTrue(recurring.stream().allMatch(text -> text.startsWith("老板")));
		assertEquals(13, news.size());
	}

	/** Starts the service once and returns the delay of the alarm it armed. */
	private long start() {
		service.startCommand(0, 1);
		return alarms.peekNextScheduledAlarm().triggerAtTime - now;
	}

	private static String text(Notification notification, String key) {
		// String.valueOf turns a missing extra into "null", so a bad lookup fails an assertion
		// instead of throwing.
		return String.valueOf(notification.extras.getCharSequence(key));
	}
}
