/*
 * Contract for finishing an activity during launch, resume, pause or stop, each given a Message.
 */
package com.dalrevex.cash.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);
}
