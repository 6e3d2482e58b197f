/*
 * Taps the first recharge button on PayMenu and confirms its dialog, checking that the balance in
 * PayData's preferences grows by 200 only when Billing reports payment.
 */
package com.mq.cmcc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.frank.activity.StartApp;
import com.tellera.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cmcc.billing.Billing;

@RunWith(RobolectricTestRunner.class)
public class PayMenuTest {

	private PayMenu menu;

	private int confirmPay1() throws Exception {
		// Resets the click guard so repeated taps in one test are not dropped.
		StartApp.forgetLastClick();
		menu.findViewById(R.id.pay1).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("200"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the confirm click finish before the balance is read.
		shadowOf(Looper.getMainLooper()).idle();
		return menu.getSharedPreferences(PayData.PREFS_NAME, 0).getInt("g_imoney", 0);
	}

	@After
	public void unpaid() {
		// Billing's paid flag is static and outlives the test, so it is reset here.
		Billing.setPaid(false);
	}

	@Test
	public void payCreditsOnlyWhenBillingPaid() throws Exception {
		menu = Robolectric.buildActivity(PayMenu.class).setup().get();
		assertEquals(0, confirmPay1());
		assertEquals("支付未成功，没有充值", ShadowToast.getTextOfLatestToast());

		Billing.setPaid(true);
		assertEquals(200, confirmPay1());

		menu.findViewById(R.id.back).performClick();
		// Back closes PayMenu with result code 0.
		assertEquals(0, shadowOf(menu).getResultCode());
		assertTrue(menu.isFinishing());
	}
}
