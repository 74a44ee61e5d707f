/*
 * Application setup that runs when each app process starts. onCreate initializes the analytics and
 * vivo ad SDKs, turns off ad SDK logging, empties the StrictMode VM policy, sets the hidden-API
 * warning flag by reflection, and initializes the vivo union SDK with a missed-order handler. It
 * then gives WebView a per-process data directory and installs MultiDex last.
 */
package com.solrozo.idol.lemonjam.vivo;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.umeng.analytics.UnityUtil;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MyApplication extends Application {
    
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("ads","init");
        //友盟初始化
        UnityUtil.initUnity(this, "YOUR_UMENG_APP_KEY", "vivo", "2.3");
        //Vivo Ad初始化
        VivoAdManager.getInstance().init(this, "YOUR_VIVO_AD_MEDIA_ID");
        VOpenLog.setEnableLog(false);
        initPhotoError();
        disableAPIDialog();
        //初始化SDK
        initAdSdk();
        //Webview多进程时为非主进程设置数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from API 28, which is why the version check guards it.
            String processName = getProcessName();
            // The main process's name equals the package name and keeps the default WebView
            // directory; each other process gets a suffix named after itself, because from P on
            // WebView does not share one data directory across processes.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MultiDex.install(this);
    }
    private void initPhotoError() {
        //设置空的VmPolicy，关闭FileUriExposure检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is applied at this point, so the detectFileUriExposure call afterwards
        // changes only the builder, and the active policy stays empty.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
    //通过反射标记隐藏API警告已显示，避免弹出警告对话框
    private void disableAPIDialog(){
        // Below P the method returns at once without touching the field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // Any reflection failure, such as a missing class, method or field, is printed, and
            // startup continues.
            e.printStackTrace();
        }
    }
    
    private void initAdSdk() {
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        //补单
        VivoUnionSDK.registerMissOrderEventHandler(this,
                new MissOrderEventHandler() {
                    @Override
                    public void process(List orders) {
                    }
                });
    }
}
