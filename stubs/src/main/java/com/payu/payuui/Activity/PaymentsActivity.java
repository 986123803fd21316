// Stand-in for PaymentsActivity of PayU's sample UI module "payuui" (not a published artifact): the
// screen that would run a PayU payment. A payment service is not rebuilt: it answers unpaid, closing
// at once with RESULT_CANCELED and the payment data it was given.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.os.Bundle;

public class PaymentsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }
}
