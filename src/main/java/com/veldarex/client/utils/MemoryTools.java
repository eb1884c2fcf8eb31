package com.veldarex.client.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free storage on the device.
 */
public class MemoryTools {

    /**
     * The bytes free on the internal data partition.
     */
    public static long getInternalAvailableSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
