package com.valmerix.testModule.adapters;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.valmerix.util.AppRatingHelper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.json.JSONObject;

/**
 * Runs one job chosen by taskType. 0 cancels the question toast and 1 dismisses the rating dialog.
 * 2 and every other value run the guarded branches below.
 */
public final class FeedbackDismissRunnable implements Runnable {
    public final int taskType;

    public FeedbackDismissRunnable(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Toast toast = QuestionPagerAdapter.currentToast;
                if (toast != null) {
                    toast.cancel();
                    return;
                }
                return;
            case 1:
                if (AppRatingHelper.ratingDialog != null) {
                    AppRatingHelper.ratingDialog.dismiss();
                    return;
                }
                return;
            case 2:
                // Each guarded branch is skipped while CrashShieldHandler flags its class. Any
                // throwable goes to the handler instead of propagating.
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f.class)) {
                    return;
                }
                try {
                    com.facebook.appevents.f.e = null;
                    String str = com.facebook.appevents.i.c;
                    // The call is skipped when the setting equals EXPLICIT_ONLY. f.e is cleared in
                    // both cases.
                    if (com.facebook.appevents.i.a.c() != com.facebook.appevents.h.b.EXPLICIT_ONLY) {
                        com.facebook.appevents.f.d(com.facebook.appevents.l.TIMER);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, com.facebook.appevents.f.class);
                    return;
                }
            default:
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ml.c.class)) {
                    return;
                }
                try {
                    SharedPreferences sharedPreferences = com.facebook.m.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                    String string = sharedPreferences.getString("models", null);
                    // A missing or empty stored string becomes an empty object, so the freshness
                    // check fails and a fetch follows.
                    JSONObject models = (string == null || string.length() == 0) ? new JSONObject() : new JSONObject(string);
                    long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                    com.facebook.internal.o featureChecker = com.facebook.internal.o.a;
                    boolean modelRequestEnabled = com.facebook.internal.o.b(com.facebook.internal.o.b.ModelRequest);
                    com.facebook.appevents.ml.c modelManager = com.facebook.appevents.ml.c.a;
                    // Stored models are reused while they are younger than three days
                    boolean storedModelsFresh = false;
                    // A zero timestamp means none was saved. If any condition here is false, the
                    // models are fetched again.
                    if (modelRequestEnabled && models.length() != 0 && !CrashShieldHandler.isObjectCrashing(modelManager)
                            && requestTimestamp != 0) {
                        try {
                            // 259200000 ms = 3 × 24 × 60 × 60 × 1000.
                            storedModelsFresh = System.currentTimeMillis() - requestTimestamp < 259200000;
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, modelManager);
                        }
                    }
                    if (!storedModelsFresh) {
                        JSONObject fetchedModels = modelManager.c();
                        if (fetchedModels == null) {
                            // When the fetch returns null, nothing is saved, and neither a nor b
                            // runs.
                            return;
                        }
                        // The models and the timestamp are written in one edit, so the stored
                        // timestamp always belongs to the stored models.
                        sharedPreferences.edit().putString("models", fetchedModels.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        models = fetchedModels;
                    }
                    modelManager.a(models);
                    modelManager.b();
                    return;
                } catch (Exception ignored) {
                    return;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ml.c.class);
                    return;
                }
        }
    }
}
