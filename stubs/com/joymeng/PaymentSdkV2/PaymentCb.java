// Stand-in for the payment SDK's result callback, which no registry serves.
package com.joymeng.PaymentSdkV2;

public interface PaymentCb {
	/** result: 1 paid {product index, price}; 2 unpaid {product index, reason}. */
	void PaymentResult(int result, String[] cbParam);
}
