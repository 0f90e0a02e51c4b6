// Stand-in for the payment SDK's charge request, which no registry serves.
package com.joymeng.PaymentSdkV2;

public class PaymentParam {
	final int index;

	public PaymentParam(int index) {
		this.index = index;
	}
}
