// Stand-in for the Paytm All-in-One SDK's transaction callback (SDK not served here). The methods
// are the ones the app implements, named after what each one reports.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onErrorLoadingWebPage(String failingUrl, String errorMessage);

    void someUIErrorOccurred();

    void networkNotAvailable();

    void onTransactionResponse(Bundle response);

    void clientAuthenticationFailed();

    void onErrorProceed(String message);
}
