package com.solrozo.idol.lemonjam.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity. The Unity engine's player is not rebuilt here; the game's scripts set
 * name (the player's idol) and isTC (traditional Chinese texts), which LongRunningService reads.
 */
public class UnityPlayerActivity extends Activity {

	public static boolean isTC = false;
	public static String name = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this, LongRunningService.class));
	}
}
