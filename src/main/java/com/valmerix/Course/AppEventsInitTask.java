package com.valmerix.Course;

import android.content.Context;
import android.widget.Toast;

import com.valmerix.testModule.adapters.TestAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The taskId picks one job; 0 does nothing, 1 and 2 do the same thing, and any other value runs
 * the integrity setup.
 */
public final class AppEventsInitTask implements Runnable {
    public final int taskId;

    public AppEventsInitTask(int taskId) {
        this.taskId = taskId;
    }

    private void noOp() {}

	@Override
	public final void run() {
		switch (taskId) {
			case 0:
				break;
			case 1:
				// Cancels the toast the test adapter is showing, if there is one.
				Toast toast = TestAdapter.activeToast;
				if (toast != null) {
					toast.cancel();
					return;
				}
				break;
			case 2:
				Toast toast2 = TestAdapter.activeToast;
				if (toast2 != null) {
					toast2.cancel();
					return;
				}
				break;
			case 3:
				// Each crash-shield check skips work for a class already marked as failed, and
				// each catch reports the error against that class rather than throwing.
				if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.aam.a.class)) {
					try {
						com.facebook.internal.b identifiers = ((com.facebook.internal.b.a) null).a(com.facebook.m.a());
						// The rule refresh is skipped when the identifiers have flag e set.
						if (identifiers == null || !identifiers.e) {
							com.facebook.appevents.aam.a indexer = com.facebook.appevents.aam.a.a;
							if (!com.facebook.internal.instrument.crashshield.a.b(indexer)) {
								try {
									com.facebook.internal.t settingsManager = com.facebook.internal.t.a_4;
									com.facebook.internal.s settings = com.facebook.internal.t.f(com.facebook.m.b(), false);
									if (settings != null) {
										String rules = settings.m;
										if (rules != null) {
											try {
												// Clears the old rules before parsing the new ones;
												// if the JSON is bad, the rule set is left empty.
												com.facebook.appevents.aam.c.a().clear();
												com.facebook.appevents.aam.c.a.a(new JSONObject(rules));
											} catch (JSONException ignored) {
											}
										}
									}
								} catch (Throwable th) {
									com.facebook.internal.instrument.crashshield.a.a(th, indexer);
								}
							}
							// This flag is set even when no settings or rules were found.
							com.facebook.appevents.aam.a.b = true;
						}
					} catch (Throwable th2) {
						com.facebook.internal.instrument.crashshield.a.a(th2, com.facebook.appevents.aam.a.class);
					}
				}
				return;
			case 4:
				Context context = com.facebook.m.a();
				com.facebook.appevents.iap.f purchaseHelper = com.facebook.appevents.iap.f.a_4;
				// Purchases are logged first with false, and subscriptions follow with true.
				ArrayList<String> purchases = com.facebook.appevents.iap.f.f(context, com.facebook.appevents.iap.c.i);
				com.facebook.appevents.iap.c.a(com.facebook.appevents.iap.c.a_4, context, purchases, false);
				Object iapService = com.facebook.appevents.iap.c.i;
				boolean crashing = com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.f.class);
				ArrayList<String> subscriptions = null;
				if (!crashing) {
					try {
						com.facebook.appevents.iap.f helper = com.facebook.appevents.iap.f.a_4;
						subscriptions = helper.a(helper.e(context, iapService, "subs"));
					} catch (Throwable th3) {
						com.facebook.internal.instrument.crashshield.a.a(th3, com.facebook.appevents.iap.f.class);
					}
				}
				// If the shield is tripped or the lookup threw, this runs with a null list.
				com.facebook.appevents.iap.c.a(com.facebook.appevents.iap.c.a_4, context, subscriptions, true);
				return;
			default:
				if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.ml.c.class)) {
					try {
						com.facebook.appevents.integrity.a integrityManager = com.facebook.appevents.integrity.a.a_4;
						if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.integrity.a.class)) {
							try {
								// Sets flag b first, then reads the integrity gatekeeper value
								// with a default of false.
								com.facebook.appevents.integrity.a.b = true;
								com.facebook.internal.r gateKeepers = com.facebook.internal.r.a;
								com.facebook.appevents.integrity.a.c_3 = com.facebook.internal.r.b("FBSDKFeatureIntegritySample",
										com.facebook.m.b(), false);
							} catch (Throwable th4) {
								com.facebook.internal.instrument.crashshield.a.a(th4, com.facebook.appevents.integrity.a.class);
							}
						}
					} catch (Throwable th5) {
						com.facebook.internal.instrument.crashshield.a.a(th5, com.facebook.appevents.ml.c.class);
					}
				}
				break;
		}
	}
}
