/*
 * Reports the free space of the data partition in whole megabytes.
 */
package com.soldavex.booksapp.global;

import android.os.Environment;
import android.os.StatFs;

public class DeviceMemory {

    /**
     * Returns the free space of the internal storage in MB.
     */
    public static long getInternalFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Integer division rounds down, e.g. 1,572,864 bytes gives 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
