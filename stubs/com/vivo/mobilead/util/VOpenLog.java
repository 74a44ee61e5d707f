// Stand-in for the vivo ad SDK's log switch, which is not served here: it keeps the switch.
package com.vivo.mobilead.util;

public class VOpenLog {

    public static boolean enableLog = true;

    public static void setEnableLog(boolean enableLog) {
        VOpenLog.enableLog = enableLog;
    }
}
