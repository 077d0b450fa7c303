/*
 * Tests how LorreRel keeps a chosen language and how LorreRelLocale maps locales to the server's
 * language codes; the default locale is put back after each test because the cases change it.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
	private final Locale deviceLocale = Locale.getDefault();
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void restoreLocale() {
		Locale.setDefault(deviceLocale);
	}

	@Test
	public void chosenLanguageIsKeptAndApplied() {
		LorreRel lorreRel = LorreRel.getInstance();
		lorreRel.setup(context);
		lorreRel.setLanguage(Locale.JAPAN);
		lorreRel.setLanguage(new Locale("zh", "TW"));
		// Passing null leaves the last chosen language in place, so getLanguage still reports
		// zh-TW from the call before.
		lorreRel.setLanguage(null);
		assertEquals("zh-TW", lorreRel.getLanguage());

		Context attached = LorreRelLocale.onAttach(context);
		assertEquals(new Locale("zh", "TW"), attached.getResources().getConfiguration().getLocales().get(0));
		assertEquals("zh-Hant", LorreRelLocale.getServerLanguage(attached));
	}

	@Test
	public void deviceLocaleIsMappedForTheServer() {
		// Each row holds language, country and the expected server code; for example, zh with no
		// country gives zh-Hans, and the empty locale gives en.
		String[][] cases = {{"zh", "", "zh-Hans"}, {"zh", "CN", "zh-Hans"}, {"in", "ID", "id"}, {"", "", "en"}, {"ko", "KR", "ko"}};
		for (String[] c : cases) {
			Locale.setDefault(new Locale(c[0], c[1]));
			assertEquals(c[2], LorreRelLocale.getServerLanguage(context));
		}
	}
}
