/*
 * Checks PayData's static values after each write by reloading them with getbuydata, which fills
 * g_imoney, g_buyemotdata and g_iback from storage.
 */
package com.mq.cmcc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayDataTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savepaydataIgnoresIndexesOutsideOneToFive() {
		PayData.savepaydata(context, 0);
		PayData.savepaydata(context, 6);
		PayData.getbuydata(context);
		// Indexes 0 and 6 add nothing, leaving the balance at 0.
		assertEquals(0, PayData.g_imoney);
		PayData.savepaydata(context, 5);
		PayData.getbuydata(context);
		assertEquals(2000, PayData.g_imoney);
	}

	@Test
	public void savebuydataDeductsAndRecordsOnce() {
		PayData.savepaydata(context, 1);
		PayData.savebuydata(context, "emot", "emot5");
		PayData.savebuydata(context, "emot", "emot5");
		PayData.getbuydata(context);
		// Index 1 gives 200; buying emot5 twice charges g_icostmoney once and records one marker.
		assertEquals(200 - PayData.g_icostmoney, PayData.g_imoney);
		assertEquals("/emot5;", PayData.g_buyemotdata);
	}

	@Test
	public void checkIsBuyMatchesWholeNames() {
		PayData.savebuydata(context, "bg", "bg10");
		assertTrue(PayData.checkIsBuy(context, "bg", "bg10"));
		// bg1 is a prefix of the stored bg10 but does not count as bought.
		assertFalse(PayData.checkIsBuy(context, "bg", "bg1"));
	}

	@Test
	public void saveselbgdataKeepsTwoToTwelve() {
		// Each pair is value saved and g_iback read back: 2 to 12 stay, others become 1.
		int[][] cases = {{2, 2}, {12, 12}, {1, 1}, {0, 1}, {13, 1}};
		for (int[] c : cases) {
			PayData.saveselbgdata(context, c[0]);
			PayData.getbuydata(context);
			assertEquals(c[1], PayData.g_iback);
		}
	}
}
