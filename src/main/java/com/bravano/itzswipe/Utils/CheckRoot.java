/*
 * Decides whether the device looks rooted by combining four signals: Build.TAGS, a Superuser.apk
 * under /system/app, the SuperSU package, and an su binary found on disk or through which.
 * isRooted runs these checks through checkForRoot on the calling thread and stores the answer in a
 * shared static flag. It then returns that answer and passes the same value to a Single, which
 * shows a snack bar on the main thread when the device is rooted.
 */
package com.bravano.itzswipe.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util.ExceptionUtils;
import app.zenvivel.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class CheckRoot {
    /**
     * Shared by all callers. Each isRooted call overwrites it, and the main-thread callback then
     * writes the same value again.
     */
    private static boolean isDeviceRooted = false;

    /**
     * Returns true only if the command writes at least one character to standard output; for which
     * su, that means a path was printed. A command that cannot be run throws IOException, which
     * gives false.
     */
    private static boolean executeShellCommand(String[] command) {
        boolean success = false;
        Process process = null;

        try {
            process = Runtime.getRuntime().exec(command);
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            while (bufferedReader.read() != -1) {
                success = true;
            }

            if (process != null) {
                process.destroy();
            }
        } catch (IOException e) {
            if (process != null) {
                process.destroy();
            }
        }

        return success;
    }

    private static boolean findBinary(String binaryName) {
        String[] places = {
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/"
        };

        // Stops at the first of the eight directories that holds a file with this name.
        for (String where : places) {
            File binaryFile = new File(where + binaryName);
            if (binaryFile.exists()) {
                return true;
            }
        }

        return false;
    }

    private static boolean hasChainfiresupersu(Context context) {
        return isPackageInstalled("eu.chainfire.supersu", context);
    }

    /**
     * Short-circuits: the directory scan runs first, and the two which commands run only if the
     * scan finds nothing.
     */
    private static boolean hasSU() {
        return findBinary("su")
                || executeShellCommand(new String[]{"/system/xbin/which", "su"})
                || executeShellCommand(new String[]{"which", "su"});
    }

    private static boolean hasSuperuserAPK() {
        File superuserAPK = new File("/system/app/Superuser.apk");
        return superuserAPK.exists();
    }

    private static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra package details. A missing package throws
            // NameNotFoundException, which maps to false.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isRooted(Context applicationContext) {
        isDeviceRooted = checkForRoot(applicationContext);
        // Single.just receives a value that is already computed, so the IO scheduler does no
        // checking. It only moves delivery to the main thread, which happens after this method has
        // returned.
        Single.just(isDeviceRooted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Boolean isRooted) {
                        if (isRooted) {
                            isDeviceRooted = isRooted;
                            ActivityUtils.showSnackBar(applicationContext, "Your device is rooted", false);
                        } else {
                            isDeviceRooted = isRooted;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExceptionUtils.logException(e);
                    }
                });
        return isDeviceRooted;
    }

    private static boolean checkForRoot(Context applicationContext) {
        boolean status = true;

        // All four signals are evaluated before the test, so the log line reports each of them
        // even when an earlier one is already true.
        boolean isTestBuild = isTestBuild();
        boolean hasSuperuserAPK = hasSuperuserAPK();
        boolean hasChainfiresupersu = hasChainfiresupersu(applicationContext);
        boolean hasSU = hasSU();

        Log.d("RootChecker", "isTestBuild: " + isTestBuild
                + " hasSuperuserAPK: " + hasSuperuserAPK
                + " hasChainfiresupersu: " + hasChainfiresupersu
                + " hasSU: " + hasSU);

        // The status turns false only when every signal is false. For example, a device whose only
        // signal is an su binary in /system/xbin is still reported as rooted.
        if (!(isTestBuild || hasSuperuserAPK || hasChainfiresupersu || hasSU)) {
            status = false;
        }

        return status;
    }

    private static boolean isTestBuild() {
        String tags = Build.TAGS;
        // Both tags must be present, so a TAGS value of release-keys, or of test-keys alone, gives
        // false.
        return tags != null && tags.contains("test-keys") && tags.contains("debug-keys");
    }
}
