/*
 * The contract that the fragment's generated component is cast to, so it can inject a
 * PlansPurchaseFragment.
 */
package com.valmerix.payment.ui;

public interface PlansPurchaseFragmentInjector {
    void inject(PlansPurchaseFragment fragment);
}
