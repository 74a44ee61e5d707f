// Stand-in for the Umeng analytics SDK, which is not served here: it keeps what it is handed.
package com.umeng.analytics;

import android.content.Context;

public class UnityUtil {

    public static Context context;
    public static String appKey;
    public static String channel;
    public static String version;

    public static void initUnity(Context context, String appKey, String channel, String version) {
        UnityUtil.context = context;
        UnityUtil.appKey = appKey;
        UnityUtil.channel = channel;
        UnityUtil.version = version;
    }
}
