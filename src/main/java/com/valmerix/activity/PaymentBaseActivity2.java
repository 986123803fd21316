package com.valmerix.activity;

import com.valmerix.ActivityComponentImpl;

/**
 * Hilt base of the old payment options screen (PaymentOptionActivity_Depricated_): injection runs
 * once the context is available (kind 0 of ContextAwareInjector) and gives the screen its
 * MainRepository.
 */
public abstract class PaymentBaseActivity2 extends BaseActivity {
    public boolean injected = false;

    public PaymentBaseActivity2() {
        addOnContextAvailableListener(new ContextAwareInjector(this, 0));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponentImpl) generatedComponent()).injectPaymentOptionActivity_Depricated_((PaymentOptionActivity_Depricated_) this);
        }
    }
}
