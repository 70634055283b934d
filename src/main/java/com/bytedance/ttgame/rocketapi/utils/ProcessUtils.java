/*
 * Finds the name of the running process and compares it with the app package name, to tell the
 * main process from a process named package plus ":hunter". getProcessName first looks for the
 * current pid in ActivityManager's running-process list. If that fails, it reads
 * /proc/<pid>/cmdline. The answer is cached in a static field for later calls. A further call
 * kills the current process.
 */
package com.bytedance.ttgame.rocketapi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class ProcessUtils {
    private static final String TAG = "ProcessUtils";
    /**
     * 当前的进程是否在主进程里
     *
     * @param context
     * @return 是否主进程
     */
    public static boolean isInMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * Cache shared by all callers; a null or empty value makes the next getProcessName call look
     * the name up again.
     */
    private static String sCurProcessName = null;

    public static String getProcessName(Context context) {
        // shortcut if already fetched once
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    Timber.tag(TAG).d("processName" + process.processName);
                    sCurProcessName = process.processName;
                    return sCurProcessName;
                }
            }
        } catch (final Exception e) {
            // Any failure above, including a null process list reaching the for-each loop, falls
            // through to the /proc lookup below.
            e.printStackTrace();
        }
        // The fallback result is cached too; if it is null, the cache stays empty and later calls
        // retry.
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    private static String getCurProcessNameFromProc() {
        // cmdline holds NUL-terminated arguments, and ISO-8859-1 maps each byte to exactly one
        // char.
        try (final BufferedReader cmdlineReader =
                     new BufferedReader(
                             new InputStreamReader(
                                     new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"))) {
            int c;
            final StringBuilder processName = new StringBuilder();
            // Stops at the first NUL (read returns 0) or at end of stream (-1), so only the first
            // argument, the process name, is collected.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            // ignore
            return null;
        }
    }

    public static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    // 判断是否是 thanosHunter 进程
    public static boolean isInThanosHunterProcess(Context context) {
        if (context == null) {
            return false;
        }
        return (context.getPackageName() + ":hunter").equals(getProcessName(context));
    }

}
