package com.valmerix.fragment;

import com.valmerix.customViews.ProgressDialogHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.B;
import com.google.android.play.core.assetpacks.L0;
import com.google.android.play.core.assetpacks.y;
import com.google.android.play.core.assetpacks.internal.u;
import com.payu.gpay.GPayResponseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Runs one of several unrelated tasks chosen by kind; target must be the type that case casts it
 * to, or run throws ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The bottom sheet is cast before the null check, so a null target is simply
                // skipped, while a target of another type fails the cast.
                com.google.android.material.bottomsheet.BottomSheetDialog d = (com.google.android.material.bottomsheet.BottomSheetDialog) obj;
                if (d != null) {
                    d.dismiss();
                }
                return;

            case 1:
                ExploreCourseFragment exploreCourseFragment = (ExploreCourseFragment) obj;
                // Only shows a message; the fetch itself keeps going elsewhere.
                ProgressDialogHelper.showMessage(exploreCourseFragment.getActivity(), "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.");
                return;

            case 2:
                L0 packManager = (L0) obj;
                com.google.android.play.core.assetpacks.T0 packClient = (com.google.android.play.core.assetpacks.T0) packManager.c.a();
                y packStorage = packManager.a;
                HashMap packVersions = new HashMap();

                u logger = y.c;
                HashMap installedPacks = new HashMap();
                try {
                    // A pack is recorded only when its path resolves and has an assets directory;
                    // others are logged and left out.
                    for (File file : (ArrayList<File>) packStorage.e()) {
                        B location = null;
                        String packPath = packStorage.k(file.getName());
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (!assetsDir.isDirectory()) {
                                logger.b("Failed to find assets directory: %s", assetsDir);
                            } else {
                                location = new B(0, packPath, assetsDir.getCanonicalPath());
                            }
                        }
                        if (location != null) {
                            installedPacks.put(file.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    logger.b("Could not process directory while scanning installed packs: %s", e);
                }
                for (String packName : (Set<String>) installedPacks.keySet()) {
                    // The inner lookup reads a version number from the pack folder, and the outer
                    // one reads from the subfolder named by that number.
                    packVersions.put(packName, Long.valueOf(y.b(new File(new File(packStorage.d(), packName), String.valueOf((int) y.b(new File(packStorage.d(), packName)))))));
                }
                Task task = packClient.f(packVersions);
                com.google.android.play.core.assetpacks.internal.h executorHolder = packManager.d;
                // Both listeners run on the same executor taken from the holder.
                task.addOnSuccessListener((Executor) executorHolder.a(), new com.paytm.pgsdk.m(packStorage)).addOnFailureListener((Executor) executorHolder.a(), new kotlinx.coroutines.L());
                return;

            default:
                GPayResponseActivity activity = (GPayResponseActivity) obj;
                try {
                    // The return value is ignored; the call has no effect in this method.
                    activity.getApplicationContext();
                    // Any failure in the post, network errors included, is caught and printed, so
                    // this task never throws.
                    if (com.payu.gpay.utils.b.c(com.payu.gpay.utils.b.a()).getResponseCode() == 200) {
                        com.payu.gpay.utils.c.d("BackButtonClick - Successful post to Paytxn");
                    } else {
                        com.payu.gpay.utils.c.d("BackButtonClick - UnSuccessful post to Paytxn");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
