/*
 * Fills a DeviceInfo record with model, OS version, screen size, memory, storage, identifiers and
 * a HardwareInfo of feature flags and build values. collect is the entry point: it reuses or
 * creates the source's DeviceInfo, sets top-level fields, then runs addIdentifiers and
 * addHardwareInfo. Values come from Build constants, system services, PackageManager feature
 * queries, StatFs on the data directory and a getprop subprocess. createWidevineIdProvider and
 * getAndroidId are instance methods so tests can override them.
 */
package deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.VisibleForTesting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import vb.DeviceInfo;
import vb.DeviceInfoSource;
import vb.HardwareInfo;
import vb.IdentifierEntry;
import yb.WidevineIdProvider;

public class DeviceInfoCollector {
    /**
     * Log tag used for errors from readSystemProperty.
     */
    public static final String TAG = "d";

    public DeviceInfoCollector() {
        super();
    }

    /**
     * Replaces any HardwareInfo already on deviceInfo with a fresh one; each has* flag is a
     * PackageManager system-feature query, and density is the display's scale factor from
     * DisplayMetrics.
     */
    public static void addHardwareInfo(Context context, DeviceInfo deviceInfo) {
        HardwareInfo hardwareInfo = new HardwareInfo();
        hardwareInfo.setHasCamera(hasFeature(context, "android.hardware.camera"));
        hardwareInfo.setHasCameraFlash(hasFeature(context, "android.hardware.camera.flash"));
        hardwareInfo.setHasFrontCamera(hasFeature(context, "android.hardware.camera.front"));
        hardwareInfo.setProduct(Build.PRODUCT);
        hardwareInfo.setDevice(Build.DEVICE);
        // Read through a getprop subprocess rather than Build, so this may be null when the read
        // fails.
        hardwareInfo.setCpuAbi(readSystemProperty("ro.product.cpu.abi"));
        hardwareInfo.setBrand(Build.BRAND);
        hardwareInfo.setHasAccelerometer(hasFeature(context, "android.hardware.sensor.accelerometer"));
        hardwareInfo.setHasBluetooth(hasFeature(context, "android.hardware.bluetooth"));
        hardwareInfo.setHasCompass(hasFeature(context, "android.hardware.sensor.compass"));
        hardwareInfo.setHasGps(hasFeature(context, "android.hardware.location.gps"));
        hardwareInfo.setHasGyroscope(hasFeature(context, "android.hardware.sensor.gyroscope"));
        hardwareInfo.setHasMicrophone(hasFeature(context, "android.hardware.microphone"));
        hardwareInfo.setHasNfc(hasFeature(context, "android.hardware.nfc"));
        hardwareInfo.setHasTelephony(hasFeature(context, "android.hardware.telephony"));
        hardwareInfo.setHasTouchscreen(hasFeature(context, "android.hardware.touchscreen"));
        hardwareInfo.setManufacturer(Build.MANUFACTURER);
        hardwareInfo.setDensity(context.getResources().getDisplayMetrics().density);
        deviceInfo.setHardwareInfo(hardwareInfo);
    }

    public void collect(Context context, DeviceInfoSource source) {
        // A null source is ignored: nothing is read or created.
        if(source == null) {
            return;
        }

        DeviceInfo deviceInfo = source.getDeviceInfo();
        // Attached to the source before it is filled, so every later step writes into the object
        // the source holds.
        if(deviceInfo == null) {
            deviceInfo = new DeviceInfo();
            source.setDeviceInfo(deviceInfo);
        }

        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setPlatform("android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setScreenResolution(DeviceInfoCollector.getScreenResolution(context));
        deviceInfo.setTotalMemory(DeviceInfoCollector.getTotalMemory(context));
        deviceInfo.setTotalStorageMb(DeviceInfoCollector.getTotalStorageMb());
        deviceInfo.setAvailableStorageMb(DeviceInfoCollector.getAvailableStorageMb());
        // Entries are added to whatever list getIdentifiers returns; nothing here checks for
        // entries from an earlier call.
        this.addIdentifiers(context, deviceInfo);
        DeviceInfoCollector.addHardwareInfo(context, deviceInfo);
    }

    /**
     * Both lookups run before either add; an entry, keyed "android_id" or "widevine_id", is added
     * only for a non-null, non-empty value. With getAndroidId as shown, only the Widevine entry
     * can appear.
     */
    public final void addIdentifiers(Context context, DeviceInfo deviceInfo) {
        String androidId = this.getAndroidId(context);
        String widevineId = this.createWidevineIdProvider().getWidevineId();
        if((androidId != null) && !androidId.isEmpty()) {
            deviceInfo.getIdentifiers().add(new IdentifierEntry("android_id", androidId));
        }

        if((widevineId != null) && !widevineId.isEmpty()) {
            deviceInfo.getIdentifiers().add(new IdentifierEntry("widevine_id", widevineId));
        }
    }

    /**
     * Factory left overridable so tests can supply their own provider.
     */
    @VisibleForTesting
    public WidevineIdProvider createWidevineIdProvider() {
        return new WidevineIdProvider();
    }

    // The looked-up value is discarded; no Android ID is reported.
    @VisibleForTesting
    public String getAndroidId(Context context) {
        Settings.Secure.getString(context.getContentResolver(), "android_id");
        return null;
    }

    /**
     * Free space on the data partition in whole mebibytes, truncated: e.g. 4096-byte blocks ×
     * 500000 available = 2048000000 bytes / 1048576 = 1953.
     */
    public static long getAvailableStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are widened to long before multiplying so that partitions over 2 GiB don't
        // overflow int.
        return (((long)statFs.getBlockSize())) * (((long)statFs.getAvailableBlocks())) / 1048576;
    }

    public static String getScreenResolution(Context context) {
        // "window" is the WINDOW_SERVICE name; an empty string is returned when that service is
        // unavailable.
        WindowManager windowManager = (WindowManager)context.getSystemService("window");
        if(windowManager == null) {
            return "";
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // e.g. width 1080 and height 2340 give "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * Total RAM in bytes, unlike the storage figures, which are in mebibytes; "activity" is the
     * ACTIVITY_SERVICE name.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Same arithmetic as getAvailableStorageMb but over all blocks, giving the partition's
     * capacity.
     */
    public static long getTotalStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return (((long)statFs.getBlockSize())) * (((long)statFs.getBlockCount())) / 1048576;
    }

    public static boolean hasFeature(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    /**
     * Returns the first line printed by getprop for the property, or null when there is no output
     * or the process cannot be started or read.
     */
    public static String readSystemProperty(String property) {
        BufferedReader reader = null;
        try {
            // The property name is appended unquoted, and exec splits the command string on
            // whitespace.
            reader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + property).getInputStream()), 1024);
            String value = reader.readLine();
            reader.close();
            return value;
        }
        catch(IOException e) {
            // Covers failures both in starting the process and in reading its output.
            Log.e(TAG, "Unable to read sysprop " + property, e);
            return null;
        }
        finally {
            // Reached on every path, including when readLine threw before the close in the try
            // block ran.
            if(reader != null) {
                try {
                    reader.close();
                }
                catch(IOException e) {
                    Log.e(TAG, "Exception while closing InputStream", e);
                }
            }
        }
    }
}
