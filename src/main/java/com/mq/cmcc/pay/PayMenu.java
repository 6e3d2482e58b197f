/*
 * Presents five recharge buttons and a back button. A pay button opens a confirmation dialog with
 * the coin amount from PayData.getpaymoney; confirming calls Billing.pay with that amount, and
 * only a true result credits the balance through PayData.savepaydata, otherwise a toast reports
 * failure. The back button finishes with RESULT_CANCELED.
 */
package com.mq.cmcc.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cmcc.billing.Billing;

import com.frank.constant.Utils;
import com.tellera.activity.R;

/**
 * Screen with five pay buttons, indexes 1 to 5, which match the amounts in PayData.getpaymoney.
 */
public class PayMenu extends Activity {

	private ImageView ivback;

	private ImageView pay1;
	private ImageView pay2;
	private ImageView pay3;
	private ImageView pay4;
	private ImageView pay5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.paymenu);
		ivback = (ImageView) findViewById(R.id.back);
		pay1 = (ImageView) findViewById(R.id.pay1);
		pay2 = (ImageView) findViewById(R.id.pay2);
		pay3 = (ImageView) findViewById(R.id.pay3);
		pay4 = (ImageView) findViewById(R.id.pay4);
		pay5 = (ImageView) findViewById(R.id.pay5);

		ivback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 关闭当前页面
				PayMenu.this.setResult(RESULT_CANCELED);
				PayMenu.this.finish();
			}
		});

		pay1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertDialogInfo(1);
			}
		});

		pay2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertDialogInfo(2);
			}
		});
		pay3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertDialogInfo(3);
			}
		});

		pay4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertDialogInfo(4);
			}
		});

		pay5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertDialogInfo(5);
			}
		});
	}

	private void alertDialogInfo(int ipayindex) {
		// The one-second window lives in static state, so a call to isFastClick from anywhere else
		// within the last second also suppresses this dialog.
		if (Utils.isFastClick()) {// 控制快速点击
			return;
		}
		// One table drives the message, the charge and the credit; e.g. index 4 shows, charges and
		// credits 1000.
		final int imoney = PayData.getpaymoney(ipayindex);
		new AlertDialog.Builder(this)
				.setMessage("您选择充值 " + imoney + " 两，确认支付吗？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The balance changes only when Billing.pay returns true; savepaydata
						// reloads stored data before adding, so earlier purchases are kept.
						if (Billing.pay(PayMenu.this, imoney)) {
							PayData.savepaydata(PayMenu.this, ipayindex);
						} else {
							Toast.makeText(PayMenu.this, "支付未成功，没有充值", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("取消", null).show();
	}

}
