// Stand-in for the crash-report service (Firebase Crashlytics, not served): keeps the reports.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public final List<Object> reports = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return instance; }

    public void log(String message) { reports.add(message); }

    public void recordException(Throwable throwable) { reports.add(throwable); }
}
