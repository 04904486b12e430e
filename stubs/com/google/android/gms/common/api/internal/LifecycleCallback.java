// Stands in for Play services' LifecycleCallback.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleCallback {
    public final e4.f a;

    public LifecycleCallback(e4.f a) {
        this.a = a;
    }

    public Activity a() {
        return a.a;
    }
}
