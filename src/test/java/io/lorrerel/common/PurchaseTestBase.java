package io.lorrerel.common;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Purchase jobs: a game built for a store (and payment), its purchase listener, a signed-in game activity. */
public abstract class PurchaseTestBase extends JobTestBase {
	/**
	 * One listener is shared by every purchase, and buy resets it before each one.
	 */
	protected final Paid paid = new Paid();

	/** Sets the SDK up as a game whose lorrerel_store and lorrerel_payment settings say store and payment. */
	protected void setUpStore(String store, String payment) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Resources base = app.getResources();
		// Only the two store settings are overridden; every other string comes from the real
		// resources.
		Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public String getString(int id) {
				return id == R.string.lorrerel_store ? store : id == R.string.lorrerel_payment ? payment : super.getString(id);
			}
		};
		// The SDK reads the settings through this context's resources.
		setUp(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return res;
			}
		}, null);
	}

	/** A guest signs in on the game's activity, which sets the store's billing up. */
	protected GameActivity signIn() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The listener is set before sign-in, since sign-in sets the store's billing up.
		LorreRel.getInstance().setPurchaseListener(paid);
		Result<Object> r = new Result<>();
		LorreRel.getInstance().doGuest(activity, "guest", r);
		r.await();
		return activity;
	}

	protected Paid buy(String productId, String uniqueId) {
		paid.reset();
		// Purchases answer only through the listener, so its done flag is awaited.
		LorreRel.getInstance().purchase(productId, uniqueId);
		return paid.await();
	}

	/** A game activity hands its activity results to the SDK. */
	public static class GameActivity extends Activity {
		/**
		 * Billing flows that return through onActivityResult reach the SDK only through this
		 * forward.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			LorreRel.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}

	protected static class Paid implements LorreRelPurchaseListener<LorreRelPurchaseInfo> {
		public LorreRelPurchaseInfo info;
		public LorreRelError error;
		public boolean cancelled;
		public volatile boolean done;

		@Override public void onSuccess(LorreRelPurchaseInfo data) { info = data; done = true; }
		@Override public void onCancel() { cancelled = true; done = true; }
		@Override public void onFailure(LorreRelError e) { error = e; done = true; }

		public void reset() {
			info = null;
			error = null;
			cancelled = done = false;
		}

		public Paid await() {
			waitFor(() -> done);
			return this;
		}
	}
}
