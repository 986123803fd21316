package com.valmerix.datamodels.payment;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The PayU data
 * endpoints answer with the PayU payment fields, so it carries those of PaymentDetails.
 */
public class PaymentData extends PaymentDetails {
}
