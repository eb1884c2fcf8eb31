package com.veldarex.client.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the device.
 */
public class MemoryTools {

    /**
     * Bytes free for the app on the internal storage.
     */
    public static long getInternalAvailableSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
