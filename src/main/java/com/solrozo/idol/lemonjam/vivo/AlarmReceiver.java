package com.solrozo.idol.lemonjam.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the alarm that LongRunningService arms and starts the service again, so its next stage runs.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, LongRunningService.class));
	}
}
