/*
 * Runs purchases through each app store path using the store libraries' test doubles: Google with
 * no Play Store, ONE store and Galaxy Store. Each test signs in, buys through the PurchaseTestBase
 * helpers and then checks what the back end recorded. A cancelled or failed purchase must leave no
 * record.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.onestore.iap.api.PurchaseClient;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class StorePurchaseTest extends PurchaseTestBase {
	@Test
	public void googleWithoutPlayStoreAnswersEveryPurchaseWithItsFailure() throws Exception {
		setUp(null);
		Activity activity = signIn();
		LorreRel.getInstance().onStart(activity);
		assertEquals(5005, buy("gem_100", "u1").error.getCode());
		assertEquals(5005, buy("gem_500", "u2").error.getCode());
		// An empty product id gives 5001 instead of the 5005 that the real products get.
		assertEquals(5001, buy("", null).error.getCode());
		Result<Object> details = new Result<>();
		LorreRel.getInstance().getPurchaseDetailListAsync(details);
		// Without the store the detail list also fails: asynchronously with -97, and synchronously
		// as an empty list.
		assertEquals(-97, details.await().error.getCode());
		assertTrue(LorreRel.getInstance().getPurchaseDetailList().isEmpty());
		assertTrue(backend.purchases().isEmpty());
	}

	@Test
	public void oneStoreRecordsOnlyWhatTheStorePaid() throws Exception {
		KeyPair key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		startBackend(d -> {
			// The back end checks ONE store receipts against this public key, and the copy of the
			// third item, renamed to gem_500, gives the project a second product.
			d.getJSONObject("project").getJSONObject("public_key").put("one", Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
			d.getJSONArray("items").put(new JSONObject(d.getJSONArray("items").getJSONObject(2).toString().replace("gem_100", "gem_500")));
		});
		setUpStore("one", "");
		signIn();
		LorreRelPurchaseDetailList details = LorreRel.getInstance().getPurchaseDetailList();
		assertEquals("gem_100 gem_500", details.get(0).getProductId() + " " + details.get(1).getProductId());
		// With no paid purchase queued, the store double cancels and nothing is recorded.
		assertTrue(buy("gem_100", "u1").cancelled);
		assertTrue(backend.purchases().isEmpty());

		String data = "{\"orderId\":\"ONE-1\",\"productId\":\"gem_500\",\"purchaseId\":\"P-1\"}";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(key.getPrivate());
		// The receipt is signed with the matching private key using SHA1withRSA over the UTF-8
		// JSON, so it verifies against the key stored above.
		signer.update(data.getBytes(StandardCharsets.UTF_8));
		PurchaseClient.setNextPurchasePaid(data, Base64.getEncoder().encodeToString(signer.sign()));
		assertEquals("ONE-1", buy("gem_500", "u2").info.getOrderId());
		Map<String, Object> record = backend.purchases().get(0);
		assertEquals("one gem_500", record.get("storeId") + " " + record.get("itemId"));
	}

	@Test
	public void galaxyStoreRecordsOnlyWhatTheStorePaid() throws Exception {
		setUpStore("galaxy", "");
		signIn();
		assertTrue(buy("gem_100", "u1").cancelled);
		assertTrue(backend.purchases().isEmpty());

		IapHelper.setNextPurchasePaid(1200, "KRW");
		LorreRelPurchaseInfo info = buy("gem_100", "u2").info;
		assertEquals("u2 gem_100 KRW", info.getUniqueId() + " " + info.getProductId() + " " + info.getCurrency());
		Map<String, Object> record = backend.purchases().get(0);
		// The Galaxy record's order id is the unique id passed to buy, here u2.
		assertEquals("galaxy gem_100 u2", record.get("storeId") + " " + record.get("itemId") + " " + record.get("orderId"));
	}
}
