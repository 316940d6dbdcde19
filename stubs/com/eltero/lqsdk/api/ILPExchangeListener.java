// Stand-in for the billing SDK's payment callback.
package com.eltero.lqsdk.api;

public interface ILPExchangeListener {
    void paymentSuccess();
}
