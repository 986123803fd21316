package com.valmerix.activity;

import android.view.View;

/**
 * The international layout's back button: closes the innermost open layer, as the system back does.
 */
public final class InternationalBackClickListener implements View.OnClickListener {
    public final PaymentOptionActivity_Depricated_ activity;

    public InternationalBackClickListener(PaymentOptionActivity_Depricated_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
