/*
 * Stub transaction whose activity token getter always returns null.
 */
package com.dalrevex.cash.cockroach;

import android.os.IBinder;

public class ClientTransaction {

    public IBinder getActivityToken() {
        return null;
    }
}
