/*
 * Holds everything needed to start the live plugin and, when run, registers the caller's init
 * callback with LivePluginHelper, then starts initialization through LiveReflectFacade. If
 * background logging should stop, it first adds a flag to the host context builder.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class InitRunnable implements Runnable {
    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    public InitRunnable(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // The caller's callback is only registered here. The init call below receives the shared
        // LivePluginHelper.LiveInitCallback instance instead.
        LivePluginHelper.addInitListener(liveInitCallback);
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            // Tell the live plugin to stop app logging while in the background
            HashMap hostInitExtra = new HashMap();
            hostInitExtra.put("stop_applog_on_background", "1");
            // This must happen before the builder is handed to initLiveInPlugin; adding it
            // afterwards would leave the extra out.
            builder.addHostInitExtra(hostInitExtra);
        }
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
