package io.lorrerel.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
	@Test
	public void chosenLanguageIsKeptAndMappedForTheServer() {
		Context context = RuntimeEnvironment.getApplication();
		LorreRelLocale.setLocale(context, new Locale("zh", "TW"));
		assertEquals("zh-TW", LorreRelLocale.getPersistedData(context, Locale.ENGLISH).getLanguage() + "-" + LorreRelLocale.getPersistedData(context, Locale.ENGLISH).getCountry());
		assertEquals("R resources are packaged", "OK", context.getString(R.string.common_ok));
	}
}
