/*
 * Parcelable so it can travel as a broadcast Intent extra. writeToParcel and CREATOR must handle
 * the two ints in the same order, progress first, or the values swap on arrival.
 */
package com.soldavex.booksapp.services.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One progress report of a download: the share done in percent and the size fetched so far in MB.
 */
public class Download implements Parcelable {

    /**
     * Rebuilds a report on the receiving side through the no-argument constructor, reading in
     * writeToParcel's order.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            Download download = new Download();
            download.progress = in.readInt();
            download.currentFileSize = in.readInt();
            return download;
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    private int progress;
    /**
     * Whole megabytes, truncated by the sender.
     */
    private int currentFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
    }
}
