/*
 * Holds the vivo app ID, app key and CP ID as public static string constants, with no behavior.
 */
package com.solrozo.idol.lemonjam.vivo;

public class Config {

	public static final String APP_ID = "YOUR_VIVO_APP_ID";
	public static final String APP_KEY = "YOUR_VIVO_APP_KEY";
	public static final String CP_ID = "YOUR_VIVO_CP_ID";
    
	public Config() {

    }
}
