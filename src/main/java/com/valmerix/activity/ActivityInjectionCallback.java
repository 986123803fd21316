/*
 * Listens for an activity's context becoming available and then runs that activity's injection
 * step, with the path picked by the kind fixed at construction. Kind 0 calls the saved-list
 * activity's inject method, and every other kind treats the activity as the purchases activity.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.ui.activities.Hilt_MyPurchasesActivityK;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.activities.PurchasesActivityInjector;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
  public final int kind;
  public final AppCompatActivity activity;

  public ActivityInjectionCallback(AppCompatActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (kind) {
      case 0:
        ((Hilt_MySavedListActivity) activity).inject();
        return;
      default:
        Hilt_MyPurchasesActivityK purchasesActivity = (Hilt_MyPurchasesActivityK) activity;
        // The injected flag is set before anything else, so later context callbacks on the same
        // activity skip this block.
        if (!purchasesActivity.injected) {
          purchasesActivity.injected = true;
          // component lookup and casts only; no members are injected
          PurchasesActivityInjector injector = (PurchasesActivityInjector) purchasesActivity.generatedComponent();
          MyPurchasesActivityK target = (MyPurchasesActivityK) purchasesActivity;
        }
        return;
    }
  }
}
