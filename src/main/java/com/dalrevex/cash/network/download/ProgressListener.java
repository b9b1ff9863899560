/*
 * Single-method callback taking a total length, a progress count and a completion flag.
 */
package com.dalrevex.cash.network.download;

public interface ProgressListener {
    void onProgress(long countLength, long progress, boolean done);
}
