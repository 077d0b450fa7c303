/*
 * Tests two purchase rules that need no back end: ONE store purchase data must match its
 * SHA1withRSA signature under the public key that was set, and store and payment types are found
 * from their setting names.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import io.lorrerel.billing.onestore.Security;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {
	@Test
	public void oneStorePurchaseIsVerifiedAgainstTheAppKey() throws Exception {
		// A fresh 2048-bit RSA key pair plays the app key: its private half signs the data, and
		// its public half is given to Security base64-encoded.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair app = generator.generateKeyPair();
		String data = "{\"orderId\":\"ONE-1\",\"productId\":\"gem_100\"}";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(app.getPrivate());
		signer.update(data.getBytes(StandardCharsets.UTF_8));
		String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

		Security.setPublicKey(Base64.encodeToString(app.getPublic().getEncoded(), Base64.DEFAULT));
		assertTrue(Security.verifyPurchase(data, signature));
		// Changed data, an empty signature, a different key and a public key that does not parse
		// must each make verification return false.
		assertFalse(Security.verifyPurchase(data.replace("gem_100", "gem_999"), signature));
		assertFalse(Security.verifyPurchase(data, ""));
		Security.setPublicKey(Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.DEFAULT));
		assertFalse(Security.verifyPurchase(data, signature));
		Security.setPublicKey("not a key");
		assertFalse(Security.verifyPurchase(data, signature));
	}

	@Test
	public void storeAndPaymentAreFoundByTheirSettingName() {
		for (LorreRelStoreType type : LorreRelStoreType.values()) {
			// Each store type's name in lower case finds that type.
			assertEquals(type, LorreRelStoreType.findByName(type.name().toLowerCase()));
		}
		// Names match regardless of case and surrounding spaces, while an unknown name, an empty
		// name or null gives NONE.
		assertEquals(LorreRelStoreType.GALAXY, LorreRelStoreType.findByName(" Galaxy "));
		assertEquals(LorreRelStoreType.NONE, LorreRelStoreType.findByName("onestore"));
		assertEquals(LorreRelStoreType.NONE, LorreRelStoreType.findByName(null));
		assertEquals(LorreRelPaymentType.MYCARD, LorreRelPaymentType.findByName("MyCard"));
		assertEquals(LorreRelPaymentType.NONE, LorreRelPaymentType.findByName(""));
		assertEquals(LorreRelPaymentType.NONE, LorreRelPaymentType.findByName(null));
	}
}
