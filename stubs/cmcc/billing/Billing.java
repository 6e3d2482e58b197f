package cmcc.billing;

import android.content.Context;

/**
 * Stand-in for the carrier's billing SDK, which can't be had here. It charges nothing: every
 * payment answers unpaid, unless a test has called setPaid(true).
 */
public class Billing {

	private static boolean paid = false;

	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Asks the carrier to charge the amount; true when it was paid. */
	public static boolean pay(Context context, int money) {
		return paid;
	}
}
