/*
 * Checks, under Robolectric, that the app's startup, launcher, alarm receiver and URL helpers are
 * joined as Android starts them. One test reads what each SDK holder kept after the application
 * was created. Two follow an intent through to a started LongRunningService, and one round-trips a
 * string through the URL helpers.
 */
package com.solrozo.idol.lemonjam.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.StrictMode;

import com.umeng.analytics.UnityUtil;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start, launch, alarm and the URL helpers, as Android joins them from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appStartInitsTheSdks() {
		assertSame(MyApplication.class, app.getClass());
		// The SDK holders are static, so these values are what startup left in them when
		// Robolectric created the app; the log switch starts as true, so false shows that startup
		// turned it off.
		assertSame(app, UnityUtil.context);
		assertEquals("vivo", UnityUtil.channel);
		assertSame(app, VivoAdManager.getInstance().context);
		assertFalse(VOpenLog.enableLog);
		assertSame(app, VivoUnionSDK.context);
		assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
		assertNotNull(VivoUnionSDK.missOrderEventHandler);

		// A VM policy that detects everything is set first; after onCreate runs again, a mask of 0
		// in the policy's text means startup replaced it with one that detects nothing.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().build());
		app.onCreate();
		assertTrue(StrictMode.getVmPolicy().toString().endsWith("mask=0]"));
	}

	@Test
	public void launcherStartsTheReminderService() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
		assertStartedService();
	}

	@Test
	public void alarmStartsTheServiceAgain() throws Exception {
		Robolectric.buildService(LongRunningService.class).create().startCommand(0, 1);
		// Fires the PendingIntent of the alarm the service armed; the broadcast reaches
		// AlarmReceiver only once the main looper is idled.
		shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertStartedService();
	}

	@Test
	public void urlHelpersRoundTripUtf8() {
		String encoded = UrlEncodeUtils.urlEncode("星 a&b");
		// UTF-8 bytes are percent-encoded, a space becomes '+', and '&' becomes %26.
		assertEquals("%E6%98%9F+a%26b", encoded);
		assertEquals("星 a&b", UrlEncodeUtils.urlDecode(encoded));
	}

	private void assertStartedService() {
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LongRunningService.class.getName(), started.getComponent().getClassName());
	}
}
