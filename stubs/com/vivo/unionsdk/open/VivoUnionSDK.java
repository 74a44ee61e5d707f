// Stand-in for the vivo union (billing and sign-in) SDK, which is not served here: it keeps what
// it is handed and never reports a missed order by itself.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {

    public static Context context;
    public static String appId;
    public static boolean debug;
    public static MissOrderEventHandler missOrderEventHandler;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.context = context;
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.debug = debug;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }
}
