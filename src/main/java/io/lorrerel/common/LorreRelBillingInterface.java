/*
 * Declares the store-neutral billing calls the game layer uses: load product details synchronously
 * or asynchronously, start normal or voided-recovery purchases, re-query owned purchases, forward
 * activity results and release resources. Results arrive through listeners, not return values.
 */
package io.lorrerel.common;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LorreRelBillingInterface {
    public boolean isBilling();
    public void setBilling(boolean value);
    public LorreRelPurchaseDetailList getDetails();
    public void getDetailsAsync(@NonNull final LorreRelListener listener);

    public void queryPurchases();
    public void setAuthCode(final String authCode);
    public void setPurchaseVoidedListener(@NonNull LorreRelPurchaseListener listener);
    public void purchaseVoided(@NonNull String voidedId, @NonNull String productId);
    public void purchase(@NonNull String productId, @Nullable String uniqueId, @Nullable String serverId, @Nullable String playerId, @Nullable String etc);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
    public void onDestroy();
}
