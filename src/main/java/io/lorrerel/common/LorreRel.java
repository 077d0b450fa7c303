/*
 * Singleton facade that connects a game app to a remote project service for start-up, login,
 * billing, push, consent and in-app web pages. setup picks an API base URL from a resource, a
 * cached domain or a license server response, builds graphQLRequest and calls doInitialize, which
 * validates the project response, caches it in initializeData and starts the config, GDPR, URL,
 * push-service and project-info requests. The login entry points (doGuest, doLoginByThirdPartySDK,
 * doPlugInByUser, doLinkingByUser) put a member id into setting and then call signIn; signIn
 * stores the session token and fires follow-up requests before it reports success. After a
 * successful login, setupBilling builds the store-specific billing object used by purchase,
 * queryPurchase and the voided-purchase dialog. Most public methods read setting, graphQLRequest,
 * applicationContext and initializeData, so setup must run first, and a login must succeed before
 * the purchase and push calls can succeed.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import github.nisrulz.easydeviceinfo.ads.EasyAdsMod;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in this one instance and is shared by UI calls and by the network callbacks that
 * fire later. setup resets most fields, so calling it again starts a clean session while keeping
 * the same object.
 */
public class LorreRel {
    /**
     * Created eagerly when the class loads, so getInstance never returns null. Because the
     * constructor is private, this is the only instance, and every static-looking access such as
     * LorreRel.getInstance().graphQLRequest inside callbacks reaches these same fields.
     */
    private static final LorreRel ourInstance = new LorreRel();
    public static LorreRel getInstance() {
        return ourInstance;
    }
    private LorreRel() {
        // 생성자에서는 할 게 없다.
    }

    /**
     * Set by setup from the context it is given. Resource lookups, shared preferences, toasts and
     * device info all go through it, so methods that use it need setup to have run first.
     */
    private Context applicationContext;
    /**
     * Comes from the setup argument or, when that is empty, from the lorrerel_project_id string
     * resource. It is sent with almost every server request and is stored only after the non-empty
     * check in setup.
     */
    private String projectId;
    /**
     * Filled only by the getProjectInfo callback started in doInitialize. It becomes the path
     * segment after the dash base URL in purchaseThirdPayments and showOldPage, so URLs built
     * before that response arrives contain an empty segment.
     */
    private String ncpProjectId;
    /**
     * Also filled by the getProjectInfo callback. showCSWebView and showFaq look for the substring
     * "helpdesk_beta" in it to choose the newer help-desk page over showOldPage.
     */
    private String extra_permission;

    /**
     * Parsed from the lorrerel_store resource in setup, and NONE makes setup stop early. Its
     * lowercased enum name, for example "google" for GOOGLE, is the store id sent to the server,
     * and it selects the billing class, item list and store page.
     */
    private LorreRelStoreType store = LorreRelStoreType.NONE;
    /**
     * Becomes true only after doInitialize's success path passes every check. It is reset to false
     * on initialize failure and by setup, and it gates executeRequest, isReady and both purchase
     * paths.
     */
    private boolean isInitialized;
    /**
     * In-flight flag for initializeGDPRData. It is true from the moment a request is sent until a
     * callback or catch block clears it, so background calls made meanwhile are dropped.
     */
    private boolean isInitializedGDPR;
    /**
     * The last initializeV2 response that passed validation. It supplies the sandbox flag,
     * country, remote IP, per-store item lists, public keys, maintenance and update data, app ids
     * and push service id; it stays null until initialize succeeds.
     */
    InitializeV2Query.Data initializeData;
    /**
     * Cached GDPR response. Once it is non-null, initializeGDPRData answers listener calls at once
     * without another request.
     */
    InitializeGDPRQuery.Data initializeGDPRData;
    /**
     * Cached terms, privacy and refund URLs. doInitializeUrls returns immediately once this is
     * non-null; it is reset only by setup.
     */
    InitializeUrlsQuery.Data initializeUrlsData;
    /**
     * Flat key-to-value JSON built by setConfig from the config list of the initialize response.
     * It is null until then, and getConfig and getConfigs handle that case.
     */
    private JSONObject configData;
    /**
     * Read in two places: during setup when choosing the license URL, and in doInitialize's
     * success path when choosing the push gateway. It must therefore be set before setup to affect
     * both.
     */
    private boolean isBeta;

    /**
     * Per-session state such as member id, tokens, channel info, push flags, linkings, user data
     * and agree result. setup and clear replace it with a new LorreRelSetting, so logout or member
     * deletion discards everything held here.
     */
    private LorreRelSetting setting;
    /**
     * Stays null until setup finds an API base URL. executeRequest, initializeGDPRData and
     * doInitializeUrls check for null, but many public methods call it directly, so they need a
     * setup that produced a client.
     */
    private LorreRelGraphQLRequest graphQLRequest; // calling by setup
    /**
     * Built in doInitialize only when the project carries a non-empty push service id.
     * setPushEnable and doDeleteMember skip the push-service registration or removal when it is
     * null.
     */
    private LorreRelNcpRestfulRequest sensRestfulRequest; // calling by initialize

    public void setBeta(boolean beta) {
        this.isBeta = beta;
    }

    /**
     * Created in setup from applicationContext. It supplies the network type, OS version, model,
     * package name, app version, version code and advertising id used in requests and update
     * checks.
     */
    private LorreRelDeviceInfo deviceInfo;
    /**
     * The single web dialog opened by showWebView or showNoticeWebView. It is kept so a new
     * request is ignored while it is showing, and so onActivityResult can forward image-chooser
     * results to it.
     */
    private LorreRelWebViewDialog webViewDialog;
    /**
     * Optional builder set by setVoidBuilder. signIn uses it, or a default LorreRelVoidBuilder,
     * for the voided-purchase dialog shown when sign-in returns code 408.
     */
    private LorreRelVoidBuilder voidBuilder;
    /**
     * Rebuilt by each getItems response from the server item list, one entry per price. It is
     * returned by getPurchaseThirdPaymentsDetailList.
     */
    private LorreRelPurchaseDetailList purchaseDetailList;

    // 점검/업데이트 알림을 위한 리스너
    private LorreRelAppStatusListener statusListener;

    // Install Referrer
    private InstallReferrerClient mReferrerClient;

    // BILLING
    private LorreRelBillingInterface billingInterface;
    /**
     * Package-visible so billing helpers can reach it. setupBilling passes the current value into
     * the billing object it builds, so setPurchaseListener has to be called before login for that
     * object to receive it.
     */
    LorreRelPurchaseListener purchaseListener;

    // AGREE
    private boolean isAutoAgree = true;
    /**
     * Stored and returned by the accessors below only; nothing else in this class reads the
     * auto-agree flag or builder.
     */
    private LorreRelAgreeBuilder autoAgreeBuilder;

    /**
     * Plugin base URL taken from the initialize response. When it is non-empty, doInitialize
     * builds mPlugInRestfulRequest from it.
     */
    private String mPlugInURL;
    /**
     * Member-migration flag from the same plugin block of the initialize response. It is only
     * exposed through isPlugInMemberMigration.
     */
    private boolean mIsPlugInMemberMigration;

    /**
     * Null unless the initialize response carried a plugin URL, in which case doPlugInByUser fails
     * at once with code 1.
     */
    private LorreRelPlugInRestfulRequest mPlugInRestfulRequest;

    /**
     * Only stores the flag; the builder and flag are read back by the getters below.
     */
    public void setAutoAgree(boolean autoAgree)
    {
        isAutoAgree = autoAgree;
    }

    public void setAutoAgreeBuilder(LorreRelAgreeBuilder autoAgreeBuilder)
    {
        this.autoAgreeBuilder = autoAgreeBuilder;
    }

    public boolean isAutoAgree()
    {
        return isAutoAgree;
    }

    public LorreRelAgreeBuilder getAutoAgreeBuilder()
    {
        return autoAgreeBuilder;
    }



    /**
     * Like the other setting-backed getters below, it returns an empty string before setup has
     * created setting, and otherwise logs the value at verbose level before returning it.
     */
    public String getFCMToken() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getFCMToken - " + setting.getPushToken());
        return setting.getPushToken();
    }

    /**
     * The member id is put into setting by the login paths just before signIn, and the guest path
     * also keeps a copy in preferences.
     */
    public String getMemberId() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getMemberId - " + setting.getMemberId());
        return setting.getMemberId();
    }

    /**
     * Session token that signIn stores from a successful sign-in, or from the 408 or 420 error
     * payloads; isSigned needs it to be non-empty.
     */
    public String getToken() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getToken");
        return setting.getToken();
    }

    /**
     * Channel token that signIn holds only while the sign-in request is pending; it is cleared on
     * both success and failure, so outside that window this usually returns "".
     */
    public String getChannelToken() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getChannelToken");
        return setting.getChannelToken();
    }

    /**
     * Channel id set from the username at the start of signIn and cleared again on success.
     */
    public String getChannelId() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getChannelId - " + setting.getChannelId());
        return setting.getChannelId();
    }

    /**
     * Login channel is the provider string signIn was last called with, for example "guest" for
     * the guest path.
     */
    public String getChannel() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getChannel - " + setting.getLoginChannel());
        return setting.getLoginChannel();
    }

    /**
     * Before setup there is no setting to hold the value, so it is silently dropped. Afterwards it
     * lives only in the current setting, which logout and member deletion replace.
     */
    public void setSocialId(String socialId) {
        LorreRelLog.v("setSocialId - " + socialId);
        if(setting == null) {
            return;
        }
        setting.setSocialId(socialId);
    }
    public String getSocialId() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getSocialId - " + setting.getSocialId());
        return setting.getSocialId();
    }

    /**
     * Same lifetime rule as setSocialId: the value is lost when clear or setup creates a new
     * setting.
     */
    public void setSocialProvider(String socialProvider) {
        LorreRelLog.v("setSocialProvider - " + socialProvider);
        if(setting == null) {
            return;
        }
        setting.setSocialProvider(socialProvider);
    }
    public String getSocialProvider() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getSocialProvider - " + setting.getSocialProvider());
        return setting.getSocialProvider();
    }

    /**
     * Returns whatever setup stored, which is null before a successful setup.
     */
    public String getProjectId() {
        return projectId;
    }

    public LorreRelStoreType getStore() {
        return store;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public LorreRelDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * False until initialize succeeds; after that it reflects the sendbox flag of the stored
     * response, which doInitialize also used to pick between the developer toast and external
     * logging.
     */
    public boolean isSandbox() {
        if(initializeData == null) {
            return false;
        }
        // initializeData is only assigned after the initializeV2 part was checked non-null, so
        // this chain cannot hit a null at that level.
        return initializeData.initializeV2().sendbox();
    }

    public String getAdid() {
        if(setting == null) {
            return "";
        }
        LorreRelLog.v("getAdid - " + setting.getAdid());
        return setting.getAdid();
    }

    /**
     * Each level of the response is checked, so the result is "" both before initialize and when
     * the server sent no country.
     */
    public String getCountry() {
        String country = "";
        if(initializeData != null && initializeData.initializeV2() != null && initializeData.initializeV2().country() != null) {
            LorreRelLog.v("getCountry - " + initializeData.initializeV2().country());
            country = initializeData.initializeV2().country();
        }
        return country;
    }

    /**
     * Same pattern as getCountry, using the remote_ip field of the initialize response.
     */
    public String getRemoteIP() {
        String remoteip = "";
        if(initializeData != null && initializeData.initializeV2() != null && initializeData.initializeV2().remote_ip() != null) {
            LorreRelLog.v("getRemoteIP - " + initializeData.initializeV2().remote_ip());
            remoteip = initializeData.initializeV2().remote_ip();
        }
        return remoteip;
    }

    /**
     * Returns the whole cached response only when its initializeGDPR part is present, otherwise
     * null, so callers never get a response with an empty body.
     */
    public InitializeGDPRQuery.Data getGDPRInfo() {
        InitializeGDPRQuery.Data gdpr_info = null;
        if(initializeGDPRData != null && initializeGDPRData.initializeGDPR() != null) {
            LorreRelLog.v("getInitializeGDPRData - " + initializeGDPRData.initializeGDPR().toString());
            gdpr_info = initializeGDPRData;
        }
        return gdpr_info;
    }

    /**
     * Null before setup, and also null until signIn's userData request or setUserData has stored
     * an object in setting.
     */
    public JSONObject getUserData() {
        if(setting == null) {
            return null;
        }
        if(setting.getUserData() != null) {
            LorreRelLog.v("getUserData - " + setting.getUserData().toString());
        }
        else {
            LorreRelLog.v("getUserData - null");
        }
        return setting.getUserData();
    }

    /**
     * Releases the billing object so the next login's setupBilling builds a new one; the session,
     * client and cached data are kept.
     */
    public void onDestroy() {
        LorreRelLog.v("onDestroy");

        if(billingInterface != null) {
            billingInterface.onDestroy();
            billingInterface = null;
        }
        LorreRelLog.onDestroy();

    }

    public void onResume(Activity activity) {
    }

    /**
     * Starts recovery of pending purchases on each start; queryPurchase itself returns early
     * unless the user is signed in, billing exists and the store is GOOGLE.
     */
    public void onStart(Activity activity) {
        queryPurchase();
    }

    /**
     * Every result first goes to the billing object when one exists. Then image-chooser results go
     * to the open web dialog, and request code 4275, the code purchaseThirdPayments uses to start
     * LorreRelThirdPayActivity, is handled below.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LorreRelLog.v("onActivityResult - " + requestCode + ", " + resultCode);

        if(billingInterface != null) {
            billingInterface.onActivityResult(requestCode, resultCode, data);
        }
        // Image-chooser results are forwarded only when a web dialog has been created; otherwise
        // they are dropped.
        if(requestCode == LorreRelWebViewDialog.REQUESTCODE_IMAGECHOOSER && webViewDialog != null) {
            webViewDialog.onActivityResult(requestCode, resultCode, data);
        }
        else if(requestCode == 4275) {
            // Result codes handled for the third-party pay screen: -1 calls onCancel, 1 carries
            // the purchase fields as extras, and 0 carries an error code and message. Any other
            // code is ignored.
            switch (resultCode) {
                case -1:
                    if(purchaseListener != null) {
                        purchaseListener.onCancel();
                    }
                    break;
                case 1:
                    // Missing string extras become null in the purchase info. Any exception while
                    // building it is reported to the listener as error 5000.
                    Bundle bundle =  data.getExtras();
                    if(bundle != null) {
                        try {
                            // The uniqueid, signature and originaljson extras go to the
                            // constructor, and the rest through setters; the gamepotorderid extra
                            // is stored as the order id through setLorrerelOrderId.
                            LorreRelPurchaseInfo chargeInfo = new LorreRelPurchaseInfo(bundle.getString("uniqueid"), bundle.getString("signature"), bundle.getString("originaljson"));
                            chargeInfo.setOrderId(bundle.getString("orderid"));
                            chargeInfo.setCurrency(bundle.getString("currency"));
                            chargeInfo.setProductName(bundle.getString("productname"));
                            chargeInfo.setPrice(bundle.getString("price"));
                            chargeInfo.setProductId(bundle.getString("productid"));
                            chargeInfo.setLorrerelOrderId(bundle.getString("gamepotorderid"));
                            chargeInfo.setServerId(bundle.getString("serverid"));
                            chargeInfo.setPlayerId(bundle.getString("playerid"));
                            chargeInfo.setEtc(bundle.getString("etc"));
                            if(purchaseListener != null) {
                                purchaseListener.onSuccess(chargeInfo);
                            }
                        }
                        catch (Exception e) {
                            LorreRelLog.e("bundle was wrong 1", e);
                            if(purchaseListener != null) {
                                purchaseListener.onFailure(new LorreRelError(5000, "bundle was wrong 1"));
                            }
                        }

                    }
                    else {
                        if(purchaseListener != null) {
                            purchaseListener.onFailure(new LorreRelError(5000, "bundle is null"));
                        }
                    }
                    break;
                case 0:
                    // The error is forwarded only when both the bundle and the listener exist;
                    // otherwise this result is dropped without a callback.
                    Bundle _bundle =  data.getExtras();
                    if(_bundle != null && purchaseListener != null) {
                        try {
                            // errcode is read as an int, so a missing key yields 0 and a missing
                            // message yields null in the reported error.
                            purchaseListener.onFailure(new LorreRelError(_bundle.getInt("errcode"), _bundle.getString("message")));
                        }
                        catch (Exception e) {
                            LorreRelLog.e("bundle was wrong 2", e);
                            purchaseListener.onFailure(new LorreRelError(5000, "bundle was wrong 2"));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * initialize가 되었는지 확인 여부 (true/false)
     */
    public boolean isReady() {
        // True only when a client exists and initialize has succeeded; setUserData and
        // checkAppStatus use it to fail early with code 1.
        return graphQLRequest != null && isInitialized;
    }

    /**
     * Runs the runnable at once when there is no client, leaving the runnable to detect the
     * not-ready state itself as checkAppStatus does. When a client exists, it runs immediately if
     * already initialized; otherwise it initializes first and runs it afterwards.
     */
    public void executeRequest(Runnable runnable) {
        LorreRelLog.v("executeRequest isInitialized - " + isInitialized + ", " + runnable);
        if(graphQLRequest == null) {
            if(runnable != null) {
                runnable.run();
            }
            return;
        }
        if(isInitialized) {
            if(runnable != null) {
                runnable.run();
            }
        }
        else {
            // doInitialize runs the runnable on success and on network failure. It does not run it
            // when the response fails validation or the hash check, so in those cases the runnable
            // is never started.
            doInitialize(runnable);
        }
    }

    /**
     * Fetches project data for this store, validates it, and on success caches it and starts the
     * follow-up requests. The follow-ups are the app status check, config, GDPR, URL lists,
     * push-service client and project info, and executeOnSuccess runs last.
     */
    private void doInitialize(Runnable executeOnSuccess) {
        LorreRelLog.v("doInitialize - " + graphQLRequest);

        // The store is sent as its lowercased enum name, for example "one" for ONE.
        graphQLRequest.initializeV2(projectId, store.name().toLowerCase(), new LorreRelNetworkListener<InitializeV2Query.Data>() {
            @Override
            public void onSuccess(InitializeV2Query.Data data) {
                LorreRelLog.d("checking initialize data");

                // These checks run in order, and the first missing part logs the reason and
                // returns with isInitialized still false. A later executeRequest or purchase call
                // then tries initialize again.
                if(data == null) {
                    LorreRelLog.e("initialize fail! try again later (result)");
                    return;
                }
                if(data.initializeV2() == null) {
                    LorreRelLog.e("initialize fail! try again later (initialize)");
                    return;
                }
                if(data.initializeV2().project() == null) {
                    LorreRelLog.e("initialize fail! try again later (project)");
                    return;
                }
                if(data.initializeV2().itemlist() == null) {
                    LorreRelLog.e("initialize fail! try again later (itemlist)");
                    return;
                }
                if(data.initializeV2().config() == null) {
                    LorreRelLog.e("initialize fail! try again later (config)");
                    return;
                }
                // 해쉬키 체크
                if(!validHashKey(data.initializeV2().project().hash_key())) {
                    // Reached when the server lists hash keys and none matches this app's
                    // signature (see validHashKey); a long toast is shown and initialization stops
                    // here.
                    LorreRelLog.e("hash key is invalid!");
                    Toast.makeText(applicationContext, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.initialize_invalid_hash), Toast.LENGTH_LONG).show();
                    return;
                }

                LorreRelLog.d("initialized!");
                // Set before the data is stored and before any follow-up request is sent, so
                // nothing started below sees the SDK as uninitialized.
                isInitialized = true;
                // A sandbox project shows a toast with the SDK version from resources; otherwise
                // LorreRelLog.setExternal is called.
                if(data.initializeV2().sendbox()) {
                    Toast.makeText(applicationContext, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.initialize_enable_developer) + " " + applicationContext.getResources().getString(R.string.lorrerel_common_version), Toast.LENGTH_LONG).show();
                }
                else {
                    LorreRelLog.setExternal();
                }

                // Stored only after validation, so every reader of initializeData can rely on the
                // initializeV2, project, itemlist and config parts being present.
                initializeData = data;
                LorreRelLog.d(initializeData.toString());

                // Plugin settings are read on every successful initialize. A new plugin client is
                // built only when the URL is non-empty, and it carries the sandbox flag.
                mPlugInURL = initializeData.initializeV2().project().plugin().url();
                mIsPlugInMemberMigration = initializeData.initializeV2().project().plugin().member_migration();
                if(!TextUtils.isEmpty(mPlugInURL)) {
                    mPlugInRestfulRequest = new LorreRelPlugInRestfulRequest(mPlugInURL, projectId, data.initializeV2().sendbox());
                }

                // LorreRelSendLog is set up here with the project id, so
                // sendPurchaseByThirdPartySDK's custom logs depend on initialize having succeeded.
                LorreRelSendLog.initialize(LorreRel.getInstance().getApplicationContext(), projectId);

                // 앱 실행여부 체크
                internalCheckAppStatus();


                // config값 refactoring
                setConfig(initializeData.initializeV2().config());

                // gdpr 있는지 없는지 확인
                // 우선 요청하자
                initializeGDPRData(null);

                // url 정보 가져오기
                doInitializeUrls(null);

                // The push-service client is built only when the project has an ncp block with a
                // non-empty push service id. isBeta switches the gateway host, and any exception
                // leaves sensRestfulRequest null.
                try {
                    if(initializeData.initializeV2().project().ncp() != null && !TextUtils.isEmpty(initializeData.initializeV2().project().ncp().sens_push_service_id())) {
                        String url = "https://sens.apigw.ntruss.com";
                        // beta check
                        if(isBeta) {
                            url = "https://sens.beta-apigw.ntruss.com";
                        }
                        sensRestfulRequest = new LorreRelNcpRestfulRequest(url, data.initializeV2().sendbox());
                    }
                }
                catch (Exception e) {
                    LorreRelLog.e("sens error", e);
                }

                // Runs in the background; ncpProjectId and extra_permission stay empty until it
                // answers, and a failure only logs, leaving them empty for the whole session.
                try {
                    graphQLRequest.getProjectInfo(projectId, new LorreRelNetworkListener<ProjectInfoQuery.Data>() {
                        @Override
                        public void onSuccess(ProjectInfoQuery.Data result) {
                            if(result != null && result.project() != null) {
                                ncpProjectId = result.project().ncp_project_id();
                                extra_permission = result.project().extra_permission();
                            }
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            LorreRelLog.e(error.getMessage());
                        }
                    });
                }
                catch (Exception e) {
                    LorreRelLog.e("ncp project id error", e);
                }

                // executeOnSuccess runs after the follow-up requests above have been sent but
                // before their responses arrive, so it cannot rely on configData excepted, GDPR,
                // URL or project-info results being there yet.
                LorreRelLog.d("executeOnSuccess - " + executeOnSuccess);
                if(executeOnSuccess != null) {
                    executeOnSuccess.run();
                }

            }

            @Override
            public void onFailure(LorreRelError error) {
                // Clears the flag and still runs the waiting runnable, so that, for example,
                // checkAppStatus can report its not-ready failure instead of waiting forever.
                LorreRelLog.e("initialize fail! try again later. " + error.toJSONString());
                isInitialized = false;
                if(executeOnSuccess != null) {
                    executeOnSuccess.run();
                }

            }
        });
    }

    /**
     * Two modes. With a null listener it is a background fetch, and only one may be pending. With
     * a listener it waits for data; cached data answers at once. Once a request is sent, the
     * listener gets onSuccess whether the request succeeds or fails, so showAgreeDialog opens its
     * dialog either way. When there is no client at all, it returns without calling the listener.
     */
    private void initializeGDPRData(LorreRelNetworkListener listener) {
        if(graphQLRequest == null) {
            return;
        }
        // A cached response answers listener calls without another request; background calls (null
        // listener) fall through to the checks below.
        if(listener != null && initializeGDPRData != null) {
            listener.onSuccess("");
            return;
        }
        // A background call made while a request is pending is ignored. A listener call still
        // sends its own request, so two may run at once.
        if(isInitializedGDPR && listener == null) {
            LorreRelLog.i("Retrieving GDPR data... ignored");
            return;
        }
        try {
            // The flag is raised before sending, and both callbacks and both catch blocks lower it
            // again, so a failed attempt never blocks later fetches.
            isInitializedGDPR = true;

            graphQLRequest.initializeGDPR(projectId, new LorreRelNetworkListener<InitializeGDPRQuery.Data>() {
                @Override
                public void onSuccess(InitializeGDPRQuery.Data data) {
                    isInitializedGDPR = false;
                    // A null or empty response leaves any earlier cached data untouched; only a
                    // good response replaces initializeGDPRData.
                    if(data == null || data.initializeGDPR() == null) {
                        LorreRelLog.w("initialized GDPR result was wrong! showing native agree dialog.");
                    }
                    else {
                        LorreRelLog.d("initialized GDPR!");
                        initializeGDPRData = data;
                        LorreRelLog.d(initializeGDPRData.toString());
                    }

                    if(listener != null) {
                        listener.onSuccess("");
                    }
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRelLog.e("initialize GDPR fail! showing native agree dialog. " + error.toJSONString());
                    isInitializedGDPR = false;
                    if(listener != null) {
                        listener.onSuccess("");
                    }
                }
            });
        }
        catch (Error ex) {
            LorreRelLog.e("initializeGDPRData error");
            ex.printStackTrace();
            isInitializedGDPR = false;
        }
        catch (Exception ex) {
            LorreRelLog.e("initializeGDPRData exception", ex);
            isInitializedGDPR = false;
        }
    }

    /**
     * Empty project id and license URL make the full overload read both from resources and
     * defaults, as described at the four-argument version.
     */
    public void setup(@NonNull Context context) {
        setup(context, "", "", null);
    }

    public void setup(@NonNull Context context, LorreRelAppStatusListener listener) {
        setup(context, "", "", listener);
    }

    public void setup(@NonNull Context context, String projectId, String licenseUrl) {
        setup(context, projectId, licenseUrl, null);
    }

    /**
     * Resolves the project id and store, resets all session state, then finds an API base URL and
     * starts initialize. The URL comes from the lorrerel_api_url resource, a domain cached from an
     * earlier license response, or a fresh license server response. Finally it checks the Firebase
     * package setup. Any unexpected exception ends setup at that point, with a log entry.
     */
    public void setup(@NonNull Context context, String projectId, String licenseUrl, LorreRelAppStatusListener listener) {
        this.applicationContext = LorreRelUtils.checkNotNull(context);

        // Logged with the platform Log class rather than LorreRelLog, because LorreRelLog is only
        // initialized on the next line.
        Log.i("version", "LorreRel : " + applicationContext.getResources().getString(R.string.lorrerel_common_version));
        try {
            LorreRelLog.initialize();
            LorreRelLog.v("setup");

            // An argument wins over the resource; the store resource is read before the project id
            // check, so a missing project id is reported even when the store is also missing.
            if(TextUtils.isEmpty(projectId)) {
                projectId = context.getResources().getString(R.string.lorrerel_project_id);
            }
            store = LorreRelStoreType.findByName(context.getResources().getString(R.string.lorrerel_store));

            if(TextUtils.isEmpty(projectId)) {
                safetyToast("setup failed. You must set 'lorrerel_project_id' in build.gradle!");
                LorreRelLog.e("setup failed. You must set 'lorrerel_project_id' in build.gradle!");
                return;
            }
            // The project id is committed here. When the store is NONE, setup returns just below,
            // after the id was stored but before any of the state below is reset.
            this.projectId = projectId;

            if(store == LorreRelStoreType.NONE) {
                safetyToast("setup failed. You must set 'lorrerel_store' in build.gradle!");
                LorreRelLog.e("setup failed. You must set 'lorrerel_store' in build.gradle!");
                return;
            }

            // 필요한 데이터들 초기화 여기서!
            ncpProjectId = "";
            // Resets every per-project field so a repeated setup starts clean: flags, cached
            // responses, billing, push-service client, session setting and device info.
            // statusListener is replaced by the argument, and may become null.
            extra_permission = "";
            isInitialized = false;
            isInitializedGDPR = false;
            initializeData = null;
            initializeGDPRData = null;
            initializeUrlsData = null;

            billingInterface = null;
            sensRestfulRequest = null;
            setting = new LorreRelSetting();
            deviceInfo = new LorreRelDeviceInfo(applicationContext);

            statusListener = listener;

            // The client is dropped so that exactly one of the URL sources below builds it. The
            // license callback builds one only when the resource and cache paths did not.
            graphQLRequest = null;
            purchaseListener = null;
            webViewDialog = null;

            String apiUrl = context.getResources().getString(R.string.lorrerel_api_url);
            LorreRelLog.i("api url = " + apiUrl);
            // Only a value starting with "http" counts as a valid resource URL. It is also written
            // to the key_domain cache, which showNoticeWebView and showOldPage later use as the
            // domain.
            if(!TextUtils.isEmpty(apiUrl) && apiUrl.startsWith("http")) {
                try {
                    LorreRelLog.d("init to use api url in build.gradle");
                    // 도메인 캐시 저장
                    LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_domain", apiUrl);

                    graphQLRequest = new LorreRelGraphQLRequest(apiUrl);
                    doInitialize(null);
                }
                catch (Exception ex) {
                    LorreRelLog.e("api url was wrong", ex);
                }
            }
            else {
                LorreRelLog.w("api url is wrong. so fetching base url using license server");
                // Without a usable resource URL, a domain cached from an earlier license response
                // is used at once so initialize can start without waiting. The license server is
                // still asked afterwards to refresh the cache.
                String baseurl = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_domain", "");

                if(!TextUtils.isEmpty(baseurl)) {
                    try {
                        LorreRelLog.d("init to use domain in cache");
                        graphQLRequest = new LorreRelGraphQLRequest(baseurl);
                        doInitialize(null);
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("baseurl on cache was wrong. skip for getting to server", ex);
                    }
                }

                // connect license server
                LorreRelLog.d("connect to license server");
                // When no license URL was passed, the lorrerel_license_url resource is tried, then
                // the built-in default. isBeta then overrides that choice, and a lorrerel_region
                // of "sg" (any case) overrides it again, even in beta. A license URL passed by the
                // caller skips all of these overrides.
                if (TextUtils.isEmpty(licenseUrl)) {
                    try {
                        licenseUrl = context.getResources().getString(R.string.lorrerel_license_url);
                    }
                    catch (Resources.NotFoundException ex) {
                        LorreRelLog.w("license url was not found in resource. Use default license url.");
                    }

                    if (TextUtils.isEmpty(licenseUrl)) {
                        licenseUrl = "https://lorrerel.apigw.ntruss.com/fw/v1";
                    }

                    // beta check
                    if(isBeta) {
                        licenseUrl = "https://fw.lorrerel.beta.ntruss.com/v1";
                    }

                    // A missing region resource is ignored, and the URL chosen above stays.
                    try {
                        String lorrerelRegion = context.getResources().getString(R.string.lorrerel_region);
                        lorrerelRegion = lorrerelRegion.toLowerCase();
                        LorreRelLog.d("region = " + lorrerelRegion);
                        if (lorrerelRegion.equals("sg")) {
                            licenseUrl = "https://lorrerel.apigw.ntruss.com/fw/sg-v1";
                        }
                    }
                    catch (Resources.NotFoundException ex) {

                    }
                }

                try {
                    // Uses this.projectId, the value committed above, so the license request sees
                    // the same project as every later request.
                    LorreRelLicenseRestfulRequest licenseRequest = new LorreRelLicenseRestfulRequest(licenseUrl, this.projectId, true);
                    // Fetches /config and caches four optional fields under name_gamepotdevice:
                    // domain is the API base, socket is used for chat setup in signIn, dash is
                    // used by purchaseThirdPayments and showOldPage, and dashapi by the 420
                    // handling, CS and FAQ pages. optString stores "" for any missing field.
                    licenseRequest.get("/config", null, new LorreRelListener<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject obj = new JSONObject(result);
                                LorreRelLog.d("save/update domain to cache");
                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_domain", obj.optString("domain"));
                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_socket", obj.optString("socket"));
                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_dash", obj.optString("dash"));
                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_dashapi", obj.optString("dashapi"));

                                // This builds a client only when neither the resource nor the
                                // cache produced one, so initialize is not started twice;
                                // otherwise it only refreshes the cache for the next launch.
                                if(graphQLRequest == null) {
                                    LorreRelLog.d("init to use domain in license server");
                                    graphQLRequest = new LorreRelGraphQLRequest(obj.optString("domain"));
                                    doInitialize(null);
                                }
                            }
                            catch (Exception ex) {
                                LorreRelLog.e("license parsing error", ex);
                            }
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            LorreRelLog.e("license network failure - " + error.toJSONString());
                        }
                    });
                }
                catch (Exception ex) {
                    LorreRelLog.e("failed to connecting license server", ex);
                }
            }

            // 패키지 네임 변경되었는지 체크
            try {
                // Only warns about a mismatched Firebase provider authority; any failure is
                // swallowed so it cannot abort setup.
                validPackage();
            }
            catch (Exception ex) {
            }
        }
        catch (Exception e) {
            LorreRelLog.e("setup failed", e);
        }
    }

    /**
     * 로케일 변경
     *
     * @param locale the locale
     */
    @Deprecated
    public void setLanguage(@NonNull Locale locale) {
        // A null locale is ignored; otherwise the choice is persisted through LorreRelLocale for
        // later getLanguage calls.
        if(locale != null) {
            LorreRelLog.v("setLanguage - " + locale.getLanguage() + ", " + locale.getCountry());
            LorreRelLocale.setLocale(applicationContext, locale);
        }
    }

    /**
     * 설정된 언어를 조회
     */
    @Deprecated
    public String getLanguage() {
        // Falls back to the device default when nothing was persisted. For example, a persisted
        // Korean locale with country KR gives "ko-KR", and a locale without a country such as "en"
        // gives just "en".
        Locale locale = LorreRelLocale.getPersistedData(applicationContext, Locale.getDefault());
        String defaultStringLocale = locale.getLanguage();
        if(!TextUtils.isEmpty(locale.getCountry())) {
            defaultStringLocale = defaultStringLocale + "-" + locale.getCountry();
        }
        return defaultStringLocale;
    }

    /**
     * Creates a server member with an empty username and the given password, and hands the
     * listener the id after LorreRelUtils.getGraphQLId converts it. The new member still has to
     * sign in through signIn.
     */
    private void createMember(String password, final LorreRelListener listener) {
        LorreRelLog.d("[createMember]");
        graphQLRequest.createMember(projectId, store.name().toLowerCase(), "", password, new LorreRelNetworkListener<CreateMemberMutation.Data>() {
            @Override
            public void onSuccess(CreateMemberMutation.Data result) {
                String id = LorreRelUtils.getGraphQLId(result.createMember().member().id());
                LorreRelLog.i("member id = " + id);
                listener.onSuccess(id);
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Central sign-in used by every login path. It needs setting to hold a member id already,
     * sends the member id and password, and on success stores the token. It then fires user data,
     * linkings, chat, device info, advertising id, FCM token, GDPR, agree and linking-update
     * requests, and reports success without waiting for any of them. On failure it handles codes
     * 408 and 420 with a dialog and a retry.
     */
    private void signIn(final Activity activity, final String username, final String token, final String provider, final String password, final String email, final LorreRelListener listener) {

        // Fails with code 2 when the project id or member id is empty; the callers set the member
        // id just before calling here.
        if(TextUtils.isEmpty(projectId) || TextUtils.isEmpty(setting.getMemberId())) {
            LorreRelLog.w("project id or member id are empty - " + projectId + ", " + setting.getMemberId());
            listener.onFailure(new LorreRelError(2,"project id or member id are empty - " + projectId + ", " + setting.getMemberId()));
            return;
        }
        LorreRelLog.d("[signIn]");
        // Channel data is held only while the request is pending: success clears the channel token
        // and id, and failure clears the token.
        setting.setLoginChannel(provider);
        setting.setChannelToken(token);
        setting.setChannelId(username);

        // Only the member id and password are sent here; username, token and email are used
        // afterwards by updateLinking and by the retries.
        graphQLRequest.signInV2(projectId, setting.getMemberId(), store.name().toLowerCase(), "", password, new LorreRelNetworkListener<SignInV2Mutation.Data>() {
            @Override
            public void onSuccess(SignInV2Mutation.Data data) {
                LorreRelLog.w("Login Success!!");
                // From this point isSigned returns true, because both member id and token are set.
                setting.setToken(data.signInV2().token());
                setting.setChannelToken("");
                setting.setChannelId("");

                // userdata
                try {
                    // Unparseable user data stores null. An empty or missing value leaves whatever
                    // setting already held, and a request failure is only logged.
                    graphQLRequest.userData(new LorreRelNetworkListener<UserDataQuery.Data>() {
                        @Override
                        public void onSuccess(UserDataQuery.Data data) {
                            // userdata는 잘못됬어도 그냥 지나간다
                            if(data.member.userdata != null) {
                                String userDataString = data.member.userdata;
                                if(!TextUtils.isEmpty(userDataString)) {
                                    JSONObject userData = null;
                                    try {
                                        userData = new JSONObject(userDataString);
                                    }
                                    catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if(userData != null) {
                                        setting.setUserData(userData);
                                    }
                                    else {
                                        setting.setUserData(null);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            LorreRelLog.e("userData error = " + error.toJSONString());
                        }
                    });
                }
                catch (Exception ex) {
                    LorreRelLog.e("userData error = ", ex);
                }


                // linkings
                linkings(null);

                // ccu
                graphQLRequest.ccuEnable(projectId, new LorreRelNetworkListener<CCUEnableQuery.Data>() {
                    @Override
                    public void onSuccess(CCUEnableQuery.Data data) {
                        // Chat starts only when the project reports ccu_enable as true. It uses
                        // the socket address cached from the license response, or "" when that was
                        // never fetched.
                        if(data.project() != null && data.project().ccu_enable() != null && data.project().ccu_enable()) {
                            LorreRelChat.getInstance().setup(projectId, store.name().toLowerCase(), LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_socket", ""));
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        // When the ccu check fails, chat is still set up, so a network error does
                        // not disable it.
                        LorreRelChat.getInstance().setup(projectId, store.name().toLowerCase(), LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_socket", ""));
                    }
                });



                // 2. update device model and os
                try {
                    // Device details are sent with platform "android"; the result is ignored in
                    // both callbacks.
                    graphQLRequest.setDeviceInfo(projectId, "android", deviceInfo.getNetworkType(), deviceInfo.getDeviceOSVersion(), deviceInfo.getDeviceModel(), new LorreRelNetworkListener<SetMemberMutation.Data>() {
                        @Override
                        public void onSuccess(SetMemberMutation.Data data) {

                        }

                        @Override
                        public void onFailure(LorreRelError error) {

                        }
                    });
                }
                catch (Exception ex) {
                    LorreRelLog.e("setDeviceInfo error", ex);
                }

                // 3. update adid
                try {
                    // When do-not-track is set, an empty advertising id is stored locally and sent
                    // to the server instead of the real one.
                    deviceInfo.getAdid(new EasyAdsMod.AdIdentifierCallback() {
                        @Override
                        public void onSuccess(String adIdentifier, boolean adDonotTrack) {
                            String adid = adDonotTrack ? "" : adIdentifier;
                            if(setting != null) {
                                setting.setAdid(adid);
                            }
                            // Reaches the client through the singleton at callback time, so a
                            // client rebuilt by a later setup is the one used.
                            LorreRel.getInstance().graphQLRequest.setAdid(projectId, adid, new LorreRelNetworkListener<SetMemberMutation.Data>() {
                                @Override
                                public void onSuccess(SetMemberMutation.Data data) {

                                }

                                @Override
                                public void onFailure(LorreRelError error) {

                                }
                            });

                        }
                    });
                }
                catch (Exception ex) {
                    LorreRelLog.e("getAdid error", ex);
                }

                // 4. send FCM token
                sendFCMToken(data.signInV2().member(), new LorreRelCommonListener() {
                    @Override
                    public void onSuccess() {
                        // After the FCM token is sent, the stored agree result is applied to push
                        // flags. With a GDPR list, normal and night push come from its category
                        // ids and ad push is true; without one, they come from the agree flags and
                        // ad push is again true. For example ["gdpr_push_normal"] gives normal
                        // true, night false, ad true.
                        try {
                            LorreRelAgreeInfo _agree_result = setting.getAgreeResultInfo();
                            if(_agree_result != null) {
                                boolean _push_enable;
                                boolean _push_night;
                                boolean _push_ad;

                                if(_agree_result.getAgreeGDPR() != null) {
                                    _push_enable = _agree_result.getAgreeGDPR().contains("gdpr_push_normal");
                                    _push_night = _agree_result.getAgreeGDPR().contains("gdpr_push_night");
                                    _push_ad = true;
                                }
                                else {
                                    _push_ad = true;
                                    _push_enable = _agree_result.isAgreePush();
                                    _push_night = _agree_result.isAgreeNight();
                                }
                                setPushEnable(_push_enable, _push_night, _push_ad, null);
                            }
                        }
                        catch (Exception ex) {
                            LorreRelLog.e("setPushEnable error", ex);
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError error) {

                    }
                });

                // 6. set gdpr
                try {
                    // Reads the consent saved by showAgreeDialog or setAgreeInfo ("{}" when none).
                    // It is re-sent on every login, but only when the status is not -1 and the
                    // list is non-empty.
                    String gdprStr = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_gdpr_checked_info", "{}");
                    LorreRelAgreeInfo agreeInfo = new LorreRelAgreeInfo(gdprStr);

                    LorreRelLog.d("setGDPR agreeInfo - " + agreeInfo.toString());

                    // 서버에 저장
                    int gdprStatus = agreeInfo.getAgreeGDPRStatus();
                    List<String> agreeGDPRList = agreeInfo.getAgreeGDPR();
                    if(gdprStatus != -1 && agreeGDPRList != null && agreeGDPRList.size() > 0) {
                        graphQLRequest.setGDPR(projectId, gdprStatus, agreeGDPRList, agreeInfo.getEmailVerified(), new LorreRelNetworkListener() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onFailure(LorreRelError error) {

                            }
                        });
                    }

                    // setting
                    if(data != null && data.signInV2() != null && data.signInV2().member() != null && data.signInV2().member().gdpr() != null) {
                        // Categories from the sign-in response replace the local checked list only
                        // when the server sent at least one; an empty list keeps the old one.
                        List<String> checkedList = data.signInV2().member().gdpr().checked_story_category_ids;
                        if(checkedList != null && checkedList.size() > 0) {
                            setting.setGdprCheckedList(checkedList);
                        }
                    }
                }
                catch (Exception ex) {
                    LorreRelLog.e("setGDPR error", ex);
                }



                // 7. set agree
                try {
                    // The key_agree_checked flag is set by showAgreeDialog and setAgreeInfo, and
                    // once set it makes every login send setAgree(true, true) again.
                    Boolean checkedAgree = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_agree_checked", false);
                    if(checkedAgree) {
                        graphQLRequest.setAgree(projectId, true, true, new LorreRelNetworkListener() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onFailure(LorreRelError error) {

                            }
                        });
                    }
                }
                catch (Exception ex) {
                    LorreRelLog.e("setAgree error", ex);
                }

                // 8. 연동 정보 갱신
                try {
                    // Updates the stored linking for this member with the login's username,
                    // provider and email; on the guest path these are "", the given provider and
                    // "".
                    graphQLRequest.updateLinking(projectId, setting.getMemberId(), username, provider, email, new LorreRelNetworkListener() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            LorreRelLog.e("updateLinking error = " + error.toJSONString());
                        }
                    });
                }
                catch (Exception ex) {
                    LorreRelLog.e("updateLinking error", ex);
                }
                // Reported after all follow-up requests have been sent; none of their results
                // affect this success.
                listener.onSuccess("");
            }

            @Override
            public void onFailure(LorreRelError error) {
                // Every failure clears the channel token; the codes below decide whether to retry.
                setting.setChannelToken("");
                LorreRelLog.w("Login Error = " + error.getCode());

                // For code 408 the error message is stored as the session token, and the
                // voided-purchase dialog opens with voidBuilder or a default builder. When that
                // dialog succeeds, signIn is retried with the same arguments, and a further 408
                // repeats the cycle.
                if(error != null && error.getCode() == 408) {
                    setting.setToken(error.getMessage());
                    showVoidDialog(activity, voidBuilder != null ? voidBuilder : new LorreRelVoidBuilder(), new LorreRelCommonListener(){

                        @Override
                        public void onSuccess() {
                            signIn(activity, username, token, provider, password, email, listener);
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            listener.onFailure(error);
                        }
                    });
                    return;
                }

                // 420 에러 처리
                if(error != null && error.getCode() == 420) {
                    String errorString = error.getMessage();
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(errorString);
                    }
                    catch (JSONException e) {
                        LorreRelLog.e("json parse error");
                    }
                    String gdprURL = jsonObj.optString("url");
                    boolean gdprEU = jsonObj.optBoolean("eu");
                    String gdprCountry = jsonObj.optString("country");
                    String gdprRemoteIP = jsonObj.optString("remoteip");
                    String gdprMemberId = jsonObj.optString("memberid");
                    String gdprToken = jsonObj.optString("token");

                    // API Server URL 설정
                    String deviceLanguage = LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext());

                    // The base is the lorrerel_dashapi_url resource, replaced by the dashapi value
                    // cached from the license response when that is non-empty.
                    String apiURL = applicationContext.getResources().getString(R.string.lorrerel_dashapi_url);
                    String forwarddashapiurl = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_dashapi", "");
                    if(!TextUtils.isEmpty(forwarddashapiurl)) {
                        apiURL = forwarddashapiurl;
                    }

                    // NOTE 가입 동의페이지 URL 설정
                    StringBuilder sb = new StringBuilder();
                    // Builds apiURL + "/gdpr" + url +
                    // "?projectid=...&memberid=...&eu=...&country=...&remoteip=...&language=...".
                    // For example, url "/a" with eu false gives
                    // apiURL/gdpr/a?projectid=P&memberid=M&eu=false&country=C&remoteip=R&language=L.
                    sb.append(apiURL);
                    sb.append("/gdpr");
                    sb.append(gdprURL)
                            .append("?");
                    sb.append("projectid=").append(projectId).append("&");
                    sb.append("memberid=").append(gdprMemberId).append("&");
                    sb.append("eu=").append(gdprEU).append("&");
                    sb.append("country=").append(gdprCountry).append("&");
                    sb.append("remoteip=").append(gdprRemoteIP).append("&");
                    sb.append("language=").append(deviceLanguage);

                    LorreRelLog.v("GDPR URL = " + sb.toString());
                    final String url = sb.toString();

                    // The token from the 420 payload is stored before the dialog opens; the
                    // retried signIn replaces it with the real session token when it succeeds.
                    LorreRel.getInstance().setting.setToken(gdprToken);
                    LorreRelGDPRDialog dialog = new LorreRelGDPRDialog(activity, projectId, store.name().toLowerCase(), url, new LorreRelGDPRDialog.onListener() {
                        @Override
                        public void onSuccess(@Nullable JSONObject data) {
                        }

                        @Override
                        public void onClose(@Nullable JSONObject data) {
                            // Closing with data turns the checked category ids into push flags,
                            // with ad push always true. It then sends the FCM token with those
                            // flags and retries signIn whether that succeeds or not; closing
                            // without data retries at once. The dialog's onSuccess does nothing.
                            if(data != null) {
                                // 팝업 체크 값을 가지고 setting에 세팅!
                                JSONArray array = data.optJSONArray("checkedCategoryIds");

                                // clear all pushs
                                boolean pushEnable = false;
                                boolean pushNightEnable = false;
                                // Each flag is set by the first matching id. For example,
                                // ["gdpr_push_night"] gives normal false and night true, and
                                // setPushEnable, once reached through sendFCMToken, then
                                // unsubscribes every topic because normal push is off.
                                for(int i=0; i<array.length(); i++) {
                                    String item = array.optString(i);
                                    if(!pushEnable && item.equals("gdpr_push_normal")) {
                                        pushEnable = true;
                                    }
                                    if(!pushNightEnable && item.equals("gdpr_push_night")) {
                                        pushNightEnable = true;
                                    }
                                }
                                setting.setPushEnable(pushEnable);
                                setting.setNightPushEnable(pushNightEnable);
                                setting.setAdPushEnable(true);

                                sendFCMToken(null, new LorreRelCommonListener() {
                                    @Override
                                    public void onSuccess() {
                                        signIn(activity, username, token, provider, password, email, listener);
                                    }

                                    @Override
                                    public void onFailure(LorreRelError error) {
                                        signIn(activity, username, token, provider, password, email, listener);
                                    }
                                });
                            }
                            else {
                                signIn(activity, username, token, provider, password, email, listener);
                            }
                        }
                    });
                    dialog.show();
                    return;
                }


                // Any other code, and the 408 and 420 cases never reach here, goes straight to the
                // caller.
                listener.onFailure(error);
            }
        });
    }

    /**
     * 유저 삭제
     *
     * @param provider the provider
     * @param listener the listener
     */
    public void doDeleteMember(final String provider, final LorreRelCommonListener listener) {
        // Needs connectivity (else 3001) and a signed-in session (else 4). It asks the server for
        // a DELETE signature for this member's push-service user, removes that user when the
        // signature and client are present, then deletes the member. The member is deleted whether
        // the signature request succeeds or fails.
        LorreRelLog.v("doDeleteMember - " + provider);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        if(!isSigned()) {
            LorreRelLog.w("token or member id are empty - " + setting.getToken() + ", " + setting.getMemberId());
            listener.onFailure(new LorreRelError(4, LorreRelUtils.getStringByRes(applicationContext, R.string.common_not_login)));
            return;
        }

        // Uses an empty service id when the project has no ncp block. For example, service id S1
        // and member M1 give "/push/v2/services/S1/users/M1", which is both the signed path and
        // the request path.
        String serviceId = initializeData.initializeV2().project().ncp() == null ? "" : initializeData.initializeV2().project().ncp().sens_push_service_id();
        final String url = "/push/v2/services/" + serviceId + "/users/" + setting.getMemberId();

        graphQLRequest.getNcpSignature(projectId, "DELETE", url, new LorreRelNetworkListener<GetNcpSignatureQuery.Data>() {
            @Override
            public void onSuccess(GetNcpSignatureQuery.Data data) {
                if(data == null || data.getNcpSignature() == null) {
                    LorreRelLog.w("result was wrong.");
                }
                else {
                    // The push user is removed only when all three signature parts are non-empty
                    // and the push-service client exists; its result is only logged and never
                    // blocks the member deletion.
                    if(!TextUtils.isEmpty(data.getNcpSignature().accesskey()) && !TextUtils.isEmpty(data.getNcpSignature().signature()) && !TextUtils.isEmpty(data.getNcpSignature().timestamp())) {
                        // 네이버 클라우드 플랫폼 푸쉬 삭제
                        try {
                            if(sensRestfulRequest != null) {
                                sensRestfulRequest.setAuth(data.getNcpSignature().signature(), data.getNcpSignature().accesskey(), data.getNcpSignature().timestamp()).delete(url, "", new LorreRelListener<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                    }

                                    @Override
                                    public void onFailure(LorreRelError error) {
                                        LorreRelLog.w(error.toString());
                                    }
                                });
                            }
                        }
                        catch (Exception ex) {
                            LorreRelLog.e("sens error", ex);
                        }
                    }
                }

                // delete member
                graphQLRequest.deleteMember(projectId, setting.getMemberId(), store.name().toLowerCase(), new LorreRelNetworkListener<DeleteMemberMutation.Data>() {
                    @Override
                    public void onSuccess(DeleteMemberMutation.Data data) {
                        // provider가 guest일때는 member id 삭제
                        clear(true, provider);
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        listener.onFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w(error.toString());
                // delete member
                graphQLRequest.deleteMember(projectId, setting.getMemberId(), store.name().toLowerCase(), new LorreRelNetworkListener<DeleteMemberMutation.Data>() {
                    @Override
                    public void onSuccess(DeleteMemberMutation.Data data) {
                        // provider가 guest일때는 member id 삭제
                        clear(true, provider);
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        listener.onFailure(error);
                    }
                });
            }
        });
    }

    /**
     * 유저 생성
     *
     * @param activity the activity
     * @param listener the listener
     */
    public void doGuest(final Activity activity, final String provider, final LorreRelListener listener) {
        // Needs connectivity (else 3001). Without a stored guest id, it creates a member using the
        // persisted password, stores the new id, then signs in. With a stored id, it signs in
        // directly. On success it saves the last login type, builds billing and returns the member
        // id.
        LorreRelLog.v("doGuest - " + provider);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        // 이미 생성되어 있으면 무시
        String memberId = LorreRelSharedPref.get(applicationContext, "name_gamepotcommon", "key_guestmemberid", "");
        if("".equals(memberId)) {
            LorreRelLog.d("member id is empty. fetching id....");
            final String password = getPassword();
            createMember(password, new LorreRelListener<String>() {
                @Override
                public void onSuccess(String memberid) {
                    // The id is persisted before signIn, so a failed sign-in still leaves it for
                    // the next doGuest call to reuse.
                    LorreRelSharedPref.set(applicationContext, "name_gamepotcommon", "key_guestmemberid", memberid);
                    setting.setMemberId(memberid);

                    // 발급 성공 후 로그인 하면 성공
                    signIn(activity, "", "", provider, password, "", new LorreRelListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            LorreRelSharedPref.set(applicationContext, "name_gamepotcommon", "key_lastlogintype", provider);

                            setupBilling(activity);

                            listener.onSuccess(setting.getMemberId());
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            listener.onFailure(error);
                        }
                    });
                }

                @Override
                public void onFailure(LorreRelError error) {
                    listener.onFailure(error);
                }
            });
        }
        else {
            LorreRelLog.d("member id = " + memberId);
            setting.setMemberId(memberId);
            signIn(activity, "", "", provider, getPassword(), "", new LorreRelListener<String>() {
                @Override
                public void onSuccess(String data) {
                    LorreRelSharedPref.set(applicationContext, "name_gamepotcommon", "key_lastlogintype", provider);

                    setupBilling(activity);

                    listener.onSuccess(setting.getMemberId());
                }

                @Override
                public void onFailure(LorreRelError error) {
                    // delete then create
                    if(error != null && error.getCode() == 406) {
                        LorreRelLog.d("memberid incorrect. so delete and create memberid");
                        clear(true, "guest");
                        doGuest(activity, provider, listener);
                        return;
                    }

                    listener.onFailure(error);
                }
            });

        }
    }

    /**
     * Generates a 16-character random string once and persists it, so the same password is reused
     * by the guest, third-party and new-linking paths until clear(true, "guest") deletes the
     * preference file.
     */
    private String getPassword() {
        String password = LorreRelSharedPref.get(getApplicationContext(), "name_gamepotcommon", "key_guestpassword", "");

        if (TextUtils.isEmpty(password)) {
            LorreRelLog.d("password is empty. so make password");
            password = LorreRelUtils.getRandomString(16);
            LorreRelSharedPref.set(getApplicationContext(), "name_gamepotcommon", "key_guestpassword", password);
        }
        return password;
    }

    /**
     * Needs connectivity (else 3001) and a non-empty external user id (else 3). It asks the server
     * for the member tied to that id, then signs in with the persisted password and completes like
     * doGuest.
     */
    public void doLoginByThirdPartySDK(final Activity activity, String userid, final String provider, final LorreRelListener listener) {
        LorreRelLog.v("doLoginByThirdPartySDK - " + userid);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        if (TextUtils.isEmpty(userid)) {
            listener.onFailure(new LorreRelError(3, "memberid is empty."));
            return;
        }

        graphQLRequest.createMemberByThirdPartySDK(projectId, store.name().toLowerCase(), userid, new LorreRelNetworkListener<CreateMemberByThirdPartySDKMutation.Data>() {
            @Override
            public void onSuccess(CreateMemberByThirdPartySDKMutation.Data data) {
                // The member id is used only when every level of the response is present and the
                // converted id is non-empty; an empty converted id reports code 3.
                if(data != null && data.createMemberByThirdPartySDK() != null && data.createMemberByThirdPartySDK().member() != null && !TextUtils.isEmpty(data.createMemberByThirdPartySDK().member().id())) {
                    String memberid = LorreRelUtils.getGraphQLId(data.createMemberByThirdPartySDK().member().id());
                    if(TextUtils.isEmpty(memberid)) {
                        listener.onFailure(new LorreRelError(3, "memberid is empty."));
                        return;
                    }
                    setting.setMemberId(memberid);

                    // 발급 성공 후 로그인 하면 성공(로그인 아이디 생성)
                    signIn(activity, "", "", provider, getPassword(), "", new LorreRelListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            LorreRelSharedPref.set(applicationContext, "name_gamepotcommon", "key_lastlogintype", provider);

                            setupBilling(activity);

                            listener.onSuccess(setting.getMemberId());
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            listener.onFailure(error);
                        }
                    });
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                if(listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    public String getPlugInURL() {
       return mPlugInURL;
    }

    public boolean isPlugInMemberMigration() {
        return mIsPlugInMemberMigration;
    }

    /**
     * Needs connectivity (else 3001) and a plugin client (else 1). It posts provider, social id,
     * project id and sandbox flag to /v1/auth/external and branches on the returned status.
     */
    public void doPlugInByUser(final Activity activity, final String username, final String token, final String provider, final String email, final LorreRelListener listener) {
        LorreRelLog.v("doPlugInByUser - " + username + ", " + provider);

        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        if(mPlugInRestfulRequest == null) {
            listener.onFailure(new LorreRelError(1, "PlugIn Client is null"));
            return;
        }

        JSONObject body = new JSONObject();

        // A failure while building the body is only logged, and the request is still sent with
        // whatever fields were added.
        try {
            body.put("socialProvider", provider);
            body.put("socialId", username);
            body.put("projectId", projectId);
            body.put("sandbox", isSandbox());
        } catch (Exception e) {
            LorreRelLog.e(e.getMessage());
        }
        mPlugInRestfulRequest.post("/v1/auth/external", body.toString(), new LorreRelListener() {
            @Override
            public void onSuccess(Object data) {

                try {

                    JSONObject obj = new JSONObject(data.toString());

                    int status = obj.optInt("status");
                    String memberId = obj.optString("userId");
                    String message = obj.optString("message");

                    /*
                            0: 회원정보가 없을 때
                            1: 로그인이 됐을 때
                     */

                    if( status == 1 ){
                        if(TextUtils.isEmpty(memberId)){
                            listener.onFailure(new LorreRelError(status, "MemberID is Empty!"));
                        } else {
                            doLoginByThirdPartySDK(activity, memberId, provider, listener);
                        }
                    }
                    else if( status == 0 ){
                        doLinkingByUser(activity, username, token, provider, email, listener);
                    } else {
                        listener.onFailure(new LorreRelError(status, message));
                    }
                } catch (Exception e){
                    LorreRelLog.e(e.getMessage());
                    listener.onFailure(new LorreRelError(4003, e.getMessage()));
                }

            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(new LorreRelError(4000, "/v1/auth/externallogin error"));
            }
        });

    }

    /**
     * Needs connectivity (else 3001). It looks up the member already linked to this username and
     * provider; when one exists, it signs in with that member and an empty password. Otherwise it
     * creates a new member with the persisted password, signs in, links the username to it, and
     * only then reports success.
     */
    public void doLinkingByUser(final Activity activity, final String username, final String token, final String provider, final String email, final LorreRelListener listener) {

        LorreRelLog.v("doLinkingByUser - " + username + ", " + provider);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        graphQLRequest.linkingByUser(projectId, username, provider, new LorreRelNetworkListener<LinkingByUserQuery.Data>() {
            @Override
            public void onSuccess(LinkingByUserQuery.Data data) {
                if(data.linkingByUser() != null) {
                    // The linked member id is converted with getGraphQLId before it is stored, as
                    // on the other login paths.
                    setting.setMemberId(LorreRelUtils.getGraphQLId(data.linkingByUser().member_id().id()));

                    signIn(activity, username, token, provider, "", email, new LorreRelListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            LorreRelSharedPref.set(applicationContext, "name_gamepotcommon", "key_lastlogintype", provider);
                            setupBilling(activity);
                            listener.onSuccess(setting.getMemberId());
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            listener.onFailure(error);
                        }
                    });
                }
                else {
                    final String password = getPassword();
                    createMember(password, new LorreRelListener<String>() {
                        @Override
                        public void onSuccess(String memberid) {
                            setting.setMemberId(memberid);

                            // 발급 성공 후 로그인 하면 성공
                            signIn(activity, "", token, provider, password, email, new LorreRelListener<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    doCreateLinking(username, "", provider, email, new LorreRelListener<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            LorreRelSharedPref.set(applicationContext, "name_gamepotcommon", "key_lastlogintype", provider);
                                            setupBilling(activity);
                                            listener.onSuccess(setting.getMemberId());
                                        }

                                        @Override
                                        public void onFailure(LorreRelError error) {
                                            listener.onFailure(error);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(LorreRelError error) {
                                    listener.onFailure(error);
                                }
                            });
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            listener.onFailure(error);
                        }
                    });
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });



    }

    /**
     * Needs connectivity (else 4002). It links the current member id to the given account; a null
     * createLinking result fails with 4001. On success it refreshes the linkings list before
     * returning the localized success message.
     */
    public void doCreateLinking(String username, String password, final String provider, String email, final LorreRelListener listener) {
        LorreRelLog.v("doCreateLinking - " + username + ", " + provider);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(4002, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        graphQLRequest.createLinking(projectId, setting.getMemberId(), username, password, provider, email, new LorreRelNetworkListener<CreateLinkingMutation.Data>() {
            @Override
            public void onSuccess(CreateLinkingMutation.Data data) {
                if(data.createLinking() == null) {
                    listener.onFailure(new LorreRelError(4001, "something wrong. look at the logcat"));
                    return;
                }
                linkings(new LorreRelCommonListener() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess(LorreRelUtils.getStringByRes(applicationContext, R.string.createlinking_success));
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.w(error.getMessage());
                        listener.onFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Same checks as doCreateLinking. After deletion it refreshes the linkings and returns the
     * updated list from setting as the success value.
     */
    public void doDeleteLinking(String linkedId, final LorreRelListener listener) {
        LorreRelLog.v("doDeleteLinking - " + linkedId);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(4002, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }
        graphQLRequest.deleteLinking(projectId, linkedId, new LorreRelNetworkListener<DeleteLinkingMutation.Data>() {
            @Override
            public void onSuccess(DeleteLinkingMutation.Data data) {
                if(data.deleteLinking() == null) {
                    listener.onFailure(new LorreRelError(4001, "something wrong. look at the logcat"));
                    return;
                }
                linkings(new LorreRelCommonListener() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess(setting.getLinkings());
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.w(error.getMessage());
                        listener.onFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * 로그인 된 상태인지 여부 확인 (토큰체크)
     *
     */
    public boolean isSigned() {
        // Both the member id and the token must be non-empty. signIn sets the token, and clear or
        // setup resets both, so this is false before the first successful sign-in.
        if(setting == null) {
            return false;
        }
        return !(TextUtils.isEmpty(setting.getMemberId()) || TextUtils.isEmpty(setting.getToken()));
    }

    /**
     * Used by logout and member deletion. Only the guest deletion wipes the guest id and password;
     * every other case removes just the last login type. setting is then replaced, dropping
     * tokens, flags and linkings.
     */
    private void clear(boolean isDeleteMember, String provider) {

        if(isDeleteMember && "guest".equals(provider)) {
            LorreRelLog.i("guest & deleteMember");
            LorreRelSharedPref.clear(applicationContext, "name_gamepotcommon");
        }
        else {
            LorreRelSharedPref.remove(applicationContext, "name_gamepotcommon", "key_lastlogintype");
        }
        setting = null;
        setting = new LorreRelSetting();
    }


    /**
     * API 연동을 통한 로그아웃
     *
     * @param listener 로그아웃 결과 콜백
     */
    public void doLogout(final String provider, @NonNull final LorreRelCommonListener listener) {
        // Needs connectivity (else 3001) and a signed-in session (else 4). It signs out on the
        // server, and only after success clears local state with clear(false, provider), so the
        // guest id and password survive logout.
        LorreRelLog.v("doLogout - " + provider);
        if (!LorreRelUtils.isConnectivity(applicationContext)) {
            listener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            return;
        }

        if(!isSigned()) {
            LorreRelLog.w("token or member id are empty - " + setting.getToken() + ", " + setting.getMemberId());
            listener.onFailure(new LorreRelError(4, LorreRelUtils.getStringByRes(applicationContext, R.string.common_not_login)));
            return;
        }
        graphQLRequest.signOut(projectId, setting.getMemberId(), store.name().toLowerCase(), new LorreRelNetworkListener<SignOutMutation.Data>() {
            @Override
            public void onSuccess(SignOutMutation.Data data) {
                clear(false, provider);
                listener.onSuccess();
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Flattens the key/value list into one JSON object. For example, [{a,1},{b,2}] becomes
     * {"a":"1","b":"2"}; a repeated key keeps the last value, and an entry that put rejects is
     * logged and skipped.
     */
    private void setConfig(List<InitializeV2Query.Config> config) {
        if(config == null) {
            LorreRelLog.w("config is null");
            return;
        }
        JSONObject refact = new JSONObject();
        for(InitializeV2Query.Config item : config) {
            try {
                refact.put(item.key(), item.value());
            }
            catch (JSONException e) {
                LorreRelLog.e("config refact error", e);
            }
        }
        LorreRelLog.d(refact.toString());
        configData = refact;
    }

    /**
     * Linear scan of the cached linkings for a matching provider. It returns false before the
     * first linkings response, because the list is null then.
     */
    public boolean doLinked(String type) {
        LorreRelLog.v("doLinked - " + type);
        if(setting == null || setting.getLinkings() == null) {
            LorreRelLog.e(LorreRelUtils.getStringByRes(applicationContext, R.string.links_not_exist));
            return false;
        }
        boolean result = false;
        for(LinkingsQuery.Edge item : setting.getLinkings()) {
            if(item.node().provider().equals(type)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the id of the first linking whose provider matches, or "" when none matches or the
     * list has not been fetched.
     */
    public String doGetLinkedId(String type) {
        LorreRelLog.v("getLinkedId - " + type);
        if(setting == null || setting.getLinkings() == null) {
            LorreRelLog.e(LorreRelUtils.getStringByRes(applicationContext, R.string.links_not_exist));
            return "";
        }
        String result = "";
        for(LinkingsQuery.Edge item : setting.getLinkings()) {
            if(item.node().provider().equals(type)) {
                result = item.node().id();
                break;
            }
        }
        return result;
    }

    /**
     * Replaces the cached linkings with the server's edges. Without a listener, a failure is only
     * logged, which is how signIn calls it.
     */
    private void linkings(final LorreRelCommonListener listener) {
        graphQLRequest.linkings(new LorreRelNetworkListener<LinkingsQuery.Data>() {
            @Override
            public void onSuccess(LinkingsQuery.Data data) {
                setting.setLinkings(data.linkings().edges());
                if (listener != null) {
                    listener.onSuccess();
                }

            }

            @Override
            public void onFailure(LorreRelError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
                else {
                    LorreRelLog.w(error.getMessage());
                }
            }
        });
    }

    /**
     * Returns "" for a null or empty key, before config arrives, and for missing keys, because
     * optString's default is "".
     */
    public String getConfig(String key) {
        LorreRelLog.v("getConfig - " + key);
        if(configData == null || TextUtils.isEmpty(key)) {
            return "";
        }
        else {
            return configData.optString(key);
        }
    }

    /**
     * Returns configData itself, not a copy, so changes made by a caller show up in later
     * getConfig results.
     */
    public JSONObject getConfigs() {
        LorreRelLog.v("getConfigs");
        if(configData == null) {
            return new JSONObject();
        }
        else {
            return configData;
        }
    }

    public void setPurchaseListener(LorreRelPurchaseListener listener) {
        this.purchaseListener = listener;
    }

    /**
     * Runs only for a signed-in user with billing in place and store GOOGLE, when the payment
     * resource is empty or names GOOGLE, and when no purchase is currently in progress.
     */
    public void queryPurchase() {
        LorreRelLog.v("queryPurchase");
        if(!isSigned() || billingInterface == null) {
            return;
        }
        if(store != LorreRelStoreType.GOOGLE) {
            return;
        }
        String payment = applicationContext.getResources().getString(R.string.lorrerel_payment).toLowerCase();
        if(!TextUtils.isEmpty(payment) && !payment.equals(LorreRelPaymentType.GOOGLE.name().toLowerCase())){
            return;
        }

        if(!billingInterface.isBilling()) {
            billingInterface.queryPurchases();
        }
    }

    /**
     * Refreshes the item list, then either reuses an existing billing object by re-querying
     * purchases or builds one for the store. GOOGLE picks Mycard or Google billing from the
     * payment resource; ONE needs a public key and the store's purchase class on the classpath;
     * GALAXY always builds one.
     */
    private void setupBilling(final Activity activity) {
        LorreRelLog.v("setupBilling - " + store.name());
        getItems();

        if(billingInterface != null) {
            LorreRelLog.i("billing already set. so just check queryPurchases!");
            billingInterface.queryPurchases();
            return;
        }
        try {
            switch (store) {
                case GOOGLE:
                    LorreRelPaymentType payment = null;
                    // An unknown payment name falls into the default branch and leaves
                    // billingInterface null, so later purchases stop at the null check.
                    payment = LorreRelPaymentType.findByName(applicationContext.getResources().getString(R.string.lorrerel_payment));
                    LorreRelLog.i("payment is " + payment.name());
                    switch (payment) {
                        case MYCARD:
                            billingInterface = new LorreRelBillingMycard(graphQLRequest, activity, projectId, purchaseListener);
                            break;
                        case GOOGLE:
                        case NONE:
                            billingInterface = new LorreRelBillingGoogle(activity, "", purchaseListener);
                            break;
                        default:
                            break;
                    }
                    break;
                case ONE:
                    // The ONE public key comes from initializeData, so this branch needs
                    // initialize to have succeeded; an empty key or a missing class only logs a
                    // warning.
                    String key = initializeData.initializeV2().project().public_key().one();
                    if(!TextUtils.isEmpty(key)) {
                        if(LorreRelUtils.hasClass("com.onestore.iap.api.PurchaseClient")) {
                            billingInterface = new LorreRelBillingOnestore(activity, key, purchaseListener);
                        }
                        else {
                            LorreRelLog.w("store is one but lorrerel-billing-onestore.aar file did not import. ignored");
                        }
                    }
                    else {
                        LorreRelLog.w("publickey of store is empty.");
                    }
                    break;
                case GALAXY:

                    billingInterface = new LorreRelBillingGalaxystore(activity, projectId, store, graphQLRequest, purchaseListener);
                    break;
                default:
                    LorreRelLog.e("store is wrong! " + store.name());
                    break;
            }
        }
        catch (Exception ex) {
            LorreRelLog.e("setupBilling error", ex);
        }
    }

    @Nullable
    public LorreRelPurchaseDetailList getPurchaseDetailList() {
        LorreRelLog.v("getPurchaseDetailList");
        // Returns what the billing object holds; null when billing has not been set up by a login
        // yet.
        if(billingInterface == null) {
            return null;
        }
        return billingInterface.getDetails();
    }

    public void getPurchaseDetailListAsync(@NonNull LorreRelListener listener) {
        LorreRelLog.v("queryPurchaseDetailList");
        // A null listener only logs, and a missing billing object reports -81 instead of waiting.
        if(listener == null) {
            LorreRelLog.w("listener is null.");
        }
        else if(billingInterface == null) {
            listener.onFailure(new LorreRelError(-81, "billingInterface is null."));
        }
        else {
            billingInterface.getDetailsAsync(listener);
        }
    }

    @Nullable
    public LorreRelPurchaseDetailList getPurchaseThirdPaymentsDetailList() {
        LorreRelLog.v("getPurchaseThirdPaymentsDetailList");
        // The getItems call here finishes later, so this returns the list from the previous
        // response, which is null on the very first call.
        getItems();
        return purchaseDetailList;
    }

    /**
     * Requests in-app items filtered by this store. Each response rebuilds purchaseDetailList with
     * one entry per price of each item, so an item priced in two currencies yields two entries.
     */
    private void getItems() {
        LorreRelLog.v("getItems");
        try {
            graphQLRequest.getItems(projectId, "inapp", "store_id", store.name().toLowerCase(), new LorreRelNetworkListener<ItemsQuery.Data>() {
                @Override
                public void onSuccess(ItemsQuery.Data data) {
                    try {
                        if(data == null || data.items() == null || data.items().edges() == null) {
                            LorreRelLog.w("result is empty. skip...");
                            return;
                        }
                        // The list is cleared and refilled in place rather than replaced, so a
                        // reference obtained earlier sees the new entries.
                        if(purchaseDetailList == null) {
                            purchaseDetailList = new LorreRelPurchaseDetailList();
                        }
                        else {
                            purchaseDetailList.clear();
                        }
                        for(ItemsQuery.Edge item : data.items().edges()) {
                            if(item == null || item.node() == null || item.node().prices() == null) {
                                LorreRelLog.w("price of item is empty. skip...");
                                continue;
                            }
                            String storeItemId = "";
                            String name = "";
                            if(!TextUtils.isEmpty(item.node().store_item_id())) {
                                storeItemId = item.node().store_item_id();
                            }
                            if(!TextUtils.isEmpty(item.node().name())) {
                                name = item.node().name();
                            }
                            for(ItemsQuery.Price priceItem : item.node().prices()) {
                                try {
                                    String currency = "";
                                    String price = "";
                                    String printPrice = "";

                                    if(!TextUtils.isEmpty(priceItem.currency())) {
                                        currency = priceItem.currency();
                                    }
                                    // An empty price stays "" and Double.parseDouble then throws;
                                    // the catch below skips just that price entry.
                                    if(!TextUtils.isEmpty(priceItem.price())) {
                                        price = priceItem.price();
                                    }
                                    if(!TextUtils.isEmpty(priceItem.printPrice())) {
                                        printPrice = priceItem.printPrice();
                                    }
                                    purchaseDetailList.add(new LorreRelPurchaseDetailList.NChargeItem(storeItemId, "inapp",
                                            printPrice, Double.parseDouble(price),
                                            currency, name));
                                }
                                catch (Exception e) {
                                    LorreRelLog.e("purchaseDetailList add error", e);
                                }
                            }
                        }
                        LorreRelLog.i("purchaseDetailList - " + purchaseDetailList.toString());
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("getItems error", ex);
                    }
                }

                @Override
                public void onFailure(LorreRelError error) {

                }
            });
        }
        catch (Exception ex) {
            LorreRelLog.e("getItems request was failed", ex);
        }
    }

    @UiThread
    public void purchaseThirdPayments(final Activity activity, final String productId) {
        purchaseThirdPayments(activity, productId, "", "", "", "");
    }

    /**
     * Checks, in order: listener set, initialized (else 3001 and initialize is retried), signed in
     * (else 4), product id non-empty (else 5001) and present in this store's item list (else
     * 5002). It then reads the advertising id, builds a query string and opens
     * LorreRelThirdPayActivity with request code 4275, which onActivityResult handles.
     */
    @UiThread
    public void purchaseThirdPayments(final Activity activity, final String productId, @Nullable String uniqueId, @Nullable String serverId, @Nullable String playerId, @Nullable String etc) {
        LorreRelLog.v("purchaseThirdPayments - " + productId + ", " + uniqueId + ", " + serverId + ", " + playerId + ", " + etc);
        LorreRelUtils.runningOnUiThread();

        if(purchaseListener == null) {
            LorreRelLog.e("Not set listener. Put the setPurchaseListener api in onCreate in Activity");
            return;
        }

        if(!isInitialized) {
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            }
            doInitialize(null);
            return;
        }

        if(!isSigned()) {
            LorreRelLog.w("token or member id are empty - " + setting.getToken() + ", " + setting.getMemberId());
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(4, LorreRelUtils.getStringByRes(applicationContext, R.string.common_not_login)));
            }
            return;
        }

        if(TextUtils.isEmpty(productId)) {
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(5001, "productId is empty!"));
            }
            return;
        }

        if(!validateProductId(productId)) {
            LorreRelLog.w("productid was wrong!");
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(5002, "productid was wrong!"));
            }
            return;
        }

        deviceInfo.getAdid(new EasyAdsMod.AdIdentifierCallback() {
            @Override
            public void onSuccess(String adIdentifier, boolean adDonotTrack) {
                // The optional fields are URI-encoded and sent as "" when empty. For example,
                // product P with server S gives
                // ...&productid=P&storeid=google&...&serverid=S&playerid=&etc=&adid=..., followed
                // by sdkversion, installer and sim.
                StringBuilder sb = new StringBuilder();
                sb.append("?projectid=").append(projectId);
                sb.append("&platform=android");

                sb.append("&memberid=").append(getMemberId());
                sb.append("&packagename=").append(LorreRel.getInstance().getDeviceInfo().getPackageName());
                sb.append("&productid=").append(productId);
                sb.append("&storeid=").append(store.name().toLowerCase());
                sb.append("&language=").append(LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
                sb.append("&uniqueid=").append(TextUtils.isEmpty(uniqueId) ? "" : Uri.encode(uniqueId));
                sb.append("&serverid=").append(TextUtils.isEmpty(serverId) ? "" : Uri.encode(serverId));
                sb.append("&playerid=").append(TextUtils.isEmpty(playerId) ? "" : Uri.encode(playerId));
                sb.append("&etc=").append(TextUtils.isEmpty(etc) ? "" : Uri.encode(etc));
                sb.append("&adid=").append(adDonotTrack ? "" : adIdentifier);
                try {
                    sb.append("&sdkversion=").append(LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_common_version));
                }
                catch (Resources.NotFoundException ex) {
                    LorreRelLog.e("lorrerel_common_version is empty", ex);
                }
                // NOTE installer 정보
                sb.append("&installer=");
                // Any failure, or an empty installer name, sends UNKNOWN_INSTALLER.
                try {
                    final Context context = LorreRel.getInstance().getApplicationContext();
                    String installer = "";
                    PackageManager pm = context.getPackageManager();
                    installer = pm.getInstallerPackageName(context.getPackageName());
                    if(!TextUtils.isEmpty(installer)) {
                        sb.append(installer);
                    }
                    else {
                        sb.append("UNKNOWN_INSTALLER");
                    }
                }
                catch (Exception ex) {
                    sb.append("UNKNOWN_INSTALLER");
                }

                // NOTE sim 정보 추가
                sb.append("&sim=");
                try {
                    final Context context = LorreRel.getInstance().getApplicationContext();
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // The operator code is sent only when the SIM is in the ready state;
                    // otherwise, and on any exception, UNKNOWN_SIM_OPERATOR is sent.
                    if(manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        sb.append(manager.getSimOperator());
                    }
                    else {
                        sb.append("UNKNOWN_SIM_OPERATOR");
                    }
                }
                catch (Exception ex) {
                    sb.append("UNKNOWN_SIM_OPERATOR");
                }

                // Base URL precedence: the dash resource + "/" + ncpProjectId, then the cached
                // dash + "/" + ncpProjectId, then the cached domain + ":8080". For example, dash
                // "D" and ncpProjectId "N" open D/N/pay?projectid=...; with all three empty the
                // URL starts with "/pay".
                String baseurl = LorreRel.getInstance().applicationContext.getResources().getString(R.string.lorrerel_dash_url);
                String forwarddashurl = LorreRelSharedPref.get(LorreRel.getInstance().applicationContext, "name_gamepotdevice", "key_dash", "");

                if(!TextUtils.isEmpty(baseurl)) {
                    baseurl = baseurl + "/" + ncpProjectId;
                }
                else {
                    if(!TextUtils.isEmpty(forwarddashurl)) {
                        baseurl = forwarddashurl + "/" + ncpProjectId;
                    }
                    else {
                        baseurl = LorreRelSharedPref.get(LorreRel.getInstance().applicationContext, "name_gamepotdevice", "key_domain", "");
                        if (!TextUtils.isEmpty(baseurl)) {
                            baseurl = baseurl + ":8080";
                        }
                    }
                }

                Intent intent = new Intent(activity, LorreRelThirdPayActivity.class);
                intent.putExtra("projectid", projectId);
                intent.putExtra("store", store.name().toLowerCase());
                intent.putExtra("url", baseurl + "/pay" + sb.toString());
                activity.startActivityForResult(intent, 4275);
            }
        });
    }

    /**
     * Forwards a voided-purchase request to billing only when billing exists and no purchase is in
     * progress.
     */
    @UiThread
    void purchaseVoided(@NonNull String voidedId, @NonNull String productId) {
        LorreRelLog.v( "purchaseVoided - " + voidedId + ", productId - " + productId);
        LorreRelUtils.runningOnUiThread();
        if(billingInterface == null) {
            LorreRelLog.w("billingInterface is null. please check the log.");
            return;
        }
        if(!billingInterface.isBilling()) {
            billingInterface.purchaseVoided(voidedId, productId);
        }
        else {
            LorreRelLog.w("Processing. ignore..");
        }
    }

    @UiThread
    public void purchase(@NonNull String productId) {
        LorreRelLog.v("purchase - " + productId);
        LorreRelUtils.runningOnUiThread();
        purchase(productId, "", "", "", "");
    }

    @UiThread
    public void purchase(@NonNull String productId, @Nullable String uniqueId) {
        LorreRelLog.v("purchase - " + productId + ", " + uniqueId);
        LorreRelUtils.runningOnUiThread();
        purchase(productId, uniqueId, "", "", "");
    }

    /**
     * Performs the same checks as purchaseThirdPayments, then needs a billing object and no
     * purchase in progress. It marks billing busy, asks the server to approve the purchase, and
     * only with status 1 starts the store purchase. Every other outcome clears the busy flag and
     * reports an error.
     */
    @UiThread
    public void purchase(@NonNull String productId, @Nullable String uniqueId, @Nullable String serverId, @Nullable String playerId, @Nullable String etc) {
        LorreRelLog.v("purchase - " + productId + ", " + uniqueId + ", " + serverId + ", " + playerId + ", " + etc);
        LorreRelUtils.runningOnUiThread();

        if(purchaseListener == null) {
            LorreRelLog.e( "Not set listener. Put the setPurchaseListener api in onCreate in Activity");
            return;
        }

        if(!isInitialized) {
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(3001, LorreRelUtils.getStringByRes(applicationContext, R.string.common_check_network)));
            }
            doInitialize(null);
            return;
        }

        if(!isSigned()) {
            LorreRelLog.w("token or member id are empty - " + setting.getToken() + ", " + setting.getMemberId());
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(4, LorreRelUtils.getStringByRes(applicationContext, R.string.common_not_login)));
            }
            return;
        }

        if(TextUtils.isEmpty(productId)) {
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(5001, "productId is empty!"));
            }
            return;
        }

        if(!validateProductId(productId)) {
            LorreRelLog.w("productid was wrong!");
            if(purchaseListener != null) {
                purchaseListener.onFailure(new LorreRelError(5002, "productid was wrong!"));
            }
            return;
        }

        if(billingInterface == null) {
            LorreRelLog.w("billingInterface is null. please check the log.");
            return;
        }
        if(billingInterface.isBilling()) {
            LorreRelLog.w("Processing. ignore..");
            return;
        }
        // Set before the server check, so a second tap while the check is pending is ignored by
        // the isBilling test above; every failure branch below clears it again.
        billingInterface.setBilling(true);
        LorreRelPaymentType payment = null;
        try {
            // A missing payment resource is treated as NONE, which is sent to the server as
            // "none".
            payment = LorreRelPaymentType.findByName(applicationContext.getResources().getString(R.string.lorrerel_payment));
        }
        catch (Resources.NotFoundException e) {
            payment = LorreRelPaymentType.NONE;
        }

        // Bundles the four optional extras into one JSON string sent with the approval request.
        String userdata = new LorreRelPurchaseExtraBuilder(uniqueId, serverId, playerId, etc).toJSONString();

        graphQLRequest.checkPurchase(projectId, store.name().toLowerCase(), payment.name().toLowerCase(), productId, userdata, new LorreRelNetworkListener<CheckPurchaseMutation.Data>() {
            @Override
            public void onSuccess(CheckPurchaseMutation.Data data) {
                if(data != null && data.checkPurchase() != null && data.checkPurchase().status() != null) {
                    Integer status = data.checkPurchase().status();
                    String code = data.checkPurchase().code();
                    // A non-empty code returned with status 1 is handed to billing before the
                    // purchase starts.
                    if(status != null && status == 1) {
                        if(!TextUtils.isEmpty(code)) {
                            billingInterface.setAuthCode(code);
                        }
                        billingInterface.purchase(productId, uniqueId, serverId, playerId, etc);
                    }
                    else {
                        billingInterface.setBilling(false);
                        if(purchaseListener != null) {
                            purchaseListener.onFailure(new LorreRelError(5000, "checkPurchase error occurred. (1)"));
                        }
                    }
                }
                else {
                    billingInterface.setBilling(false);
                    if(purchaseListener != null) {
                        purchaseListener.onFailure(new LorreRelError(5000, "checkPurchase error occurred. (2)"));
                    }
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                billingInterface.setBilling(false);
                if(purchaseListener != null) {
                    purchaseListener.onFailure(error);
                }
            }
        });
    }

    /**
     * Looks up the product in the item list of the current store from the initialize response. It
     * returns false before initialize and for stores other than GOOGLE, ONE and GALAXY.
     */
    private boolean validateProductId(String productid) {
        boolean bFound = false;
        if(initializeData != null) {
            LorreRelLog.d("validateProductId");

            switch (store) {
                case GOOGLE: {
                    List<InitializeV2Query.Google> list = initializeData.initializeV2().itemlist().google();
                    for (InitializeV2Query.Google item : list) {
                        if (item.store_item_id().equals(productid)) {
                            bFound = true;
                            break;
                        }
                    }
                    break;
                }
                case ONE: {
                    List<InitializeV2Query.One> list = initializeData.initializeV2().itemlist().one();
                    for (InitializeV2Query.One item : list) {
                        if (item.store_item_id().equals(productid)) {
                            bFound = true;
                            break;
                        }
                    }
                    break;
                }
                case GALAXY: {
                    List<InitializeV2Query.Galaxy> list = initializeData.initializeV2().itemlist().galaxy();
                    for (InitializeV2Query.Galaxy item : list) {
                        if (item.store_item_id().equals(productid)) {
                            bFound = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return bFound;
    }


    /**
     * 구매 인증 추가
     *
     * @param paymentType the payment type
     * @param receipt     the receipt
     * @param signature   the signature
     * @param listener    the LorreRelListener
     */
    public void doPurchase(LorreRelPaymentType paymentType, String orderid, String signature, String itemid, String receipt, String country, String currency, double price, String userdata, @NonNull final LorreRelListener listener) {
        // Records a completed store purchase with the server. The store is this instance's store
        // and the payment type is sent lowercased; the listener gets "" on success or the server
        // error.
        LorreRelLog.v("doPurchase - " + paymentType.name().toLowerCase() + ", " + orderid + ", " + signature + ", " + itemid + ", " + receipt + ", " + country + ", " + currency + ", " + price);
        graphQLRequest.createPurchase(projectId, orderid, receipt, signature, itemid, store.name().toLowerCase(), country, paymentType.name().toLowerCase(), currency, price, userdata, new LorreRelNetworkListener<CreatePurchaseMutation.Data>() {
            @Override
            public void onSuccess(CreatePurchaseMutation.Data data) {
                listener.onSuccess("");
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    public void doPurchaseVoided(LorreRelPaymentType paymentType, String voidedid, String orderid, String signature, String itemid, String receipt, String country, String currency, double price, String userdata, @NonNull final LorreRelListener listener) {
        // Same as doPurchase but for a voided purchase, carrying the voided id as well.
        LorreRelLog.v("doPurchaseVoided - " + paymentType.name().toLowerCase() + ", " + orderid + ", " + signature + ", " + itemid + ", " + receipt + ", " + country + ", " + currency + ", " + price);

        graphQLRequest.createPurchaseVoided(projectId, voidedid, orderid, receipt, signature, itemid, store.name().toLowerCase(), country, paymentType.name().toLowerCase(), currency, price, userdata, new LorreRelNetworkListener<CreatePurchaseVoidedMutation.Data>() {
            @Override
            public void onSuccess(CreatePurchaseVoidedMutation.Data data) {
                listener.onSuccess("");
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * 서드파티 결제 추가
     *
     * @param productid the product id
     * @param transactionid the transaction id
     * @param currency the currency
     * @param price the price
     * @param store the store
     * @param paymentid the payment id
     * @param uniqueid the uniqueid
     * @param listener the LorreRelListener
     */
    public void sendPurchaseByThirdPartySDK(@NonNull String productid, @NonNull String transactionid, @NonNull String currency, double price, @NonNull String store ,@NonNull String paymentid, @Nullable String uniqueid, final @Nullable LorreRelListener listener) {
        // Fields that are empty among product id, transaction id and store make the call return
        // after a local and a remote log, without calling the listener. Empty currency, payment id
        // and unique id are sent as "". The store sent is the argument, which shadows the field
        // here.
        LorreRelLog.v("setPurchaseByThirdPartySDK - " + productid + ", " + currency + ", " + price + ", " + transactionid + ", " + paymentid + ", " + uniqueid);

        if(TextUtils.isEmpty(productid) || TextUtils.isEmpty(transactionid) || TextUtils.isEmpty(store) ) {
            LorreRelLog.e( "productid or transactionid or store was empty! ignore!");
            try {
                LorreRelSendLog.custom("sendPurchaseByThirdPartySDK", "[" + productid + "] or [" + transactionid + "] or [" + store + "] was empty! ignore!");
            }
            catch (Exception ex) {

            }
            return;
        }
        if(TextUtils.isEmpty(currency)) {
            currency = "";
        }
        if(TextUtils.isEmpty(paymentid)) {
            paymentid = "";
        }
        if(TextUtils.isEmpty(uniqueid)) {
            uniqueid = "";
        }

        graphQLRequest.createPurchaseByThirdPartySDK(projectId, store, productid, currency, price, transactionid, paymentid, uniqueid, new LorreRelNetworkListener<CreatePurchaseByThirdPartySDKMutation.Data>() {
            @Override
            public void onSuccess(CreatePurchaseByThirdPartySDKMutation.Data data) {
                if(listener != null) {
                    listener.onSuccess("");
                }

            }

            @Override
            public void onFailure(LorreRelError error) {
                try {
                    LorreRelSendLog.custom("sendPurchaseByThirdPartySDK", "request failed. " + error.getCode() + "/" + error.getMessage());
                }
                catch (Exception ex) {

                }
                if(listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * 쿠폰 사용
     *
     * @param number the coupon number
     * @param listener the LorreRelListener
     */
    public void coupon(String number, @NonNull final LorreRelListener listener) {
        LorreRelLog.v("coupon - " + number);
        // Uses "" as user data.
        coupon(number, "", listener);
    }

    /**
     * 쿠폰 사용
     *
     * @param number the coupon number
     * @param userdata the extra info
     * @param listener the LorreRelListener
     */
    public void coupon(@NonNull String number, String userdata, @NonNull final LorreRelListener listener) {
        LorreRelLog.v("coupon - " + number + ", userdata - " + userdata);
        // A null user data becomes "" before sending; on success the listener gets the localized
        // coupon_success text.
        if(userdata == null) {
            userdata = "";
        }

        graphQLRequest.useCoupon(number, projectId, store.name().toLowerCase(), userdata, new LorreRelNetworkListener<UseCouponMutation.Data>() {
            @Override
            public void onSuccess(UseCouponMutation.Data data) {
                if(listener != null) {
                    listener.onSuccess(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.coupon_success));
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                if(listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * push 상태 반환하기
     *
     */
    public JSONObject getPushStatus() {
        // Packs the three local push flags into {"enable":..,"night":..,"ad":..}; these reflect
        // the last server answer or local change, not a fresh query.
        LorreRelLog.v("getPushStatus");
        JSONObject obj = new JSONObject();
        try {
            obj.put("enable", getPushEnable());
            obj.put("night", getNightPushEnable());
            obj.put("ad", getAdPushEnable());
        }
        catch (JSONException e) {
            LorreRelLog.w("getPushStatus parsing was error");
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Like the other push getters, reads setting with no null check, so it needs setup first.
     */
    public boolean getPushEnable() {
        LorreRelLog.v("getPushEnable");
        return setting.isPushEnable();
    }

    public boolean getNightPushEnable() {
        LorreRelLog.v("getNightPushEnable");
        return setting.isNightPushEnable();
    }

    public boolean getAdPushEnable() {
        LorreRelLog.v("getAdPushEnable");
        return setting.isAdPushEnable();
    }

    public List<String> getGDPRCheckedList() {
        LorreRelLog.v("getGDPRCheckedList");
        return setting.getGdprCheckedList();
    }

    /**
     * Each single-flag setter passes the other two flags' current values, so only the named flag
     * changes.
     */
    public void setPushEnable(boolean pushEnable, @Nullable final LorreRelCommonListener listener) {
        LorreRelLog.v("setPushEnable - " + pushEnable);
        setPushEnable(pushEnable, getNightPushEnable(), getAdPushEnable(), listener);

    }

    public void setNightPushEnable(boolean nightPushEnable, @Nullable final LorreRelCommonListener listener) {
        LorreRelLog.v("setNightPushEnable - " + nightPushEnable);
        setPushEnable(getPushEnable(), nightPushEnable, getAdPushEnable(), listener);
    }

    public void setAdPushEnable(boolean adPushEnable, @Nullable final LorreRelCommonListener listener) {
        LorreRelLog.v("setAdPushEnable - " + adPushEnable);
        setPushEnable(getPushEnable(), getNightPushEnable(), adPushEnable, listener);
    }

    /**
     * push 설정 변경
     *
     * @param pushEnable the push enable value
     * @param listener the LorreRelCommonListener
     */
    public void setPushEnable(boolean pushEnable, final boolean nightPushEnable, final boolean adPushEnable, @Nullable final LorreRelCommonListener listener) {
        // With an FCM token it updates topic subscriptions, sends the three flags to the server,
        // and registers the device with the push service. Without a token it only stores the flags
        // locally and reports success. The listener is tied to the server update, not to the topic
        // or push-service steps.
        if(setting == null) {
            return;
        }
        LorreRelLog.v("setPushEnable - " + pushEnable + ", " + nightPushEnable + ", " + adPushEnable + ", " + setting.getPushToken());
        if(!TextUtils.isEmpty(setting.getPushToken())) {
            try {
                // Topic mapping: normal on with night on subscribes all four topics; normal on
                // with night off subscribes androidpush and push and drops both night topics;
                // normal off unsubscribes all four whatever the night flag. The ad flag changes no
                // topic.
                if(pushEnable) {
                    FirebaseMessaging.getInstance().subscribeToTopic("androidpush");
                    FirebaseMessaging.getInstance().subscribeToTopic("push");
                    if(nightPushEnable) {
                        FirebaseMessaging.getInstance().subscribeToTopic("androidnightpush");
                        FirebaseMessaging.getInstance().subscribeToTopic("nightpush");
                    }
                    else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("androidnightpush");
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("nightpush");
                    }
                }
                else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("androidpush");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("push");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("androidnightpush");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("nightpush");
                }
            }
            catch (Exception ex) {
                LorreRelLog.e("setPushEnable error", ex);
            }
            graphQLRequest.setPushEnable(projectId, setting.getPushToken(), pushEnable, nightPushEnable, adPushEnable, new LorreRelNetworkListener<SetMemberMutation.Data>() {
                @Override
                public void onSuccess(SetMemberMutation.Data data) {
                    // The server's answer overrides the local flags. A response missing any part
                    // leaves them unchanged, and the listener still gets onSuccess.
                    try {
                        if(data != null) {
                            setting.setPushEnable(data.setMember().member().push());
                            setting.setNightPushEnable(data.setMember().member().night());
                            setting.setAdPushEnable(data.setMember().member().ad());
                        }
                    }
                    catch (Exception ex) {
                        LorreRelLog.w("not set push status. so ignored.");
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(LorreRelError error) {
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                }
            });

            // Registers this device with the push service using a server-made POST signature.
            // Missing signature parts, or a failure, end the step without telling the listener.
            try {
                if(sensRestfulRequest != null) {
                    String serviceId = initializeData.initializeV2().project().ncp().sens_push_service_id();
                    final String url = "/push/v2/services/" + serviceId + "/users";

                    graphQLRequest.getNcpSignature(projectId, "POST", url, new LorreRelNetworkListener<GetNcpSignatureQuery.Data>() {
                        @Override
                        public void onSuccess(GetNcpSignatureQuery.Data data) {
                            if(data == null || data.getNcpSignature() == null) {
                                // failed
                            }
                            else {
                                if(TextUtils.isEmpty(data.getNcpSignature().accesskey()) || TextUtils.isEmpty(data.getNcpSignature().signature()) || TextUtils.isEmpty(data.getNcpSignature().timestamp())) {
                                    // failed
                                }
                                else {
                                    JSONObject body = new JSONObject();
                                    try {
                                        body.put("userId", getMemberId());
                                        body.put("deviceType", "GCM");
                                        body.put("deviceToken", setting.getPushToken());
                                        body.put("channelName", store.name().toLowerCase());
                                        body.put("isNotificationAgreement", pushEnable);
                                        body.put("isAdAgreement", adPushEnable);
                                        body.put("isNightAdAgreement", nightPushEnable);
                                        body.put("country", Locale.getDefault().getCountry()); // iso 3166-1 alpha-2
                                        body.put("language", LorreRelUtils.getSENSLanguageCode(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry()));
                                        // Timezone is the raw UTC offset in seconds, without
                                        // daylight saving. For example, a zone at UTC+9 gives
                                        // 32400000 / 1000 = 32400.
                                        body.put("timezone", TimeZone.getDefault().getRawOffset() / 1000);
                                    }
                                    catch (JSONException e) {
                                        LorreRelLog.e("sens body error", e);
                                    }
                                    sensRestfulRequest.setAuth(data.getNcpSignature().signature(), data.getNcpSignature().accesskey(), data.getNcpSignature().timestamp()).post(url, body.toString(), new LorreRelListener<String>() {
                                        @Override
                                        public void onSuccess(String data) {

                                        }

                                        @Override
                                        public void onFailure(LorreRelError error) {
                                            LorreRelLog.w(error.toString());
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(LorreRelError error) {
                            LorreRelLog.w(error.toString());
                        }
                    });


                }
            }
            catch (Exception ex) {
                LorreRelLog.e("sens error", ex);
            }
        }
        else {
            LorreRelLog.w("FCM token not set. ignored...");
            // Without a token the flags are kept only in setting; sendFCMToken later calls back
            // into this method with them once a token exists.
            setting.setPushEnable(pushEnable);
            setting.setNightPushEnable(nightPushEnable);
            setting.setAdPushEnable(adPushEnable);
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    /**
     * user data save
     *
     * @param userData the JSONObject obj
     * @param listener the LorreRelCommonListener
     */
    public void setUserData(final JSONObject userData, @Nullable final LorreRelCommonListener listener) {
        // Fails with code 1 unless setup and initialize succeeded. The local copy in setting is
        // replaced only after the server accepts the data.
        LorreRelLog.v("userData - " + userData.toString());
        if(!getInstance().isReady()) {
            if (listener != null) {
                listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(getInstance().getApplicationContext(), R.string.common_fail_setup)));
            }
            return;
        }

        graphQLRequest.setUserData(projectId, userData.toString(), new LorreRelNetworkListener() {
            @Override
            public void onSuccess(Object data) {
                setting.setUserData(userData);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * send FCM token
     *
     * @param member the Member info
     */
    private void sendFCMToken(SignInV2Mutation.Member member) {
        sendFCMToken(member, null);
    }

    /**
     * First copies the push flags from the sign-in member, when given, into setting. It then
     * fetches the FCM token, stores it, and calls setPushEnable with those flags, which passes the
     * listener the server result. Missing Firebase classes, a token failure or any exception
     * report error 5000.
     */
    private void sendFCMToken(SignInV2Mutation.Member member, @Nullable final LorreRelCommonListener listener) {
        try {
            if(member != null) {
                setting.setPushEnable(member.push());
                setting.setNightPushEnable(member.night());
                setting.setAdPushEnable(member.ad());
            }
        }
        catch (Exception ex) {
            LorreRelLog.w("not set push status. so ignored.");
        }

        // send FCMToken
        try {
            // Both Firebase classes are checked before any Firebase call, so an app built without
            // Firebase gets an error callback instead of a crash.
            if(LorreRelUtils.hasClass("com.google.firebase.iid.FirebaseInstanceId") && LorreRelUtils.hasClass("com.google.firebase.FirebaseApp")) {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                            @Override
                            public void onSuccess(InstanceIdResult instanceIdResult) {
                                String newToken = instanceIdResult.getToken();
                                LorreRelLog.d("FCM Token = " + newToken);
                                setting.setPushToken(newToken);
                                setPushEnable(setting.isPushEnable(), setting.isNightPushEnable(), setting.isAdPushEnable(), listener);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                LorreRelLog.e("Getting FCM token error. Did you set Firebase?", e);
                                if(listener != null) listener.onFailure(new LorreRelError(5000, "FCM token error"));
                            }
                        });
            }
            else {
                LorreRelLog.e("Ignored because of FirebaseInstanceId class not found. FCM could not operation.");
                if(listener != null) listener.onFailure(new LorreRelError(5000, "FCM token error"));
            }
        }
        catch (Exception e) {
            LorreRelLog.e("Getting FCM token error. Did you set Firebase?", e);
            if(listener != null) listener.onFailure(new LorreRelError(5000, "FCM token error"));
        }
    }

    /**
     * Google Install Referrer Check
     */
    private void checkReferrer() {
        // 이미 보냈으면...
        if(LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_sent_referrer", false)) {
            LorreRelLog.v("Already sent the install referrer... will be ignored.");
            return;
        }

        // Reads the install referrer at most once per install: key_sent_referrer is stored only
        // after an OK response, so unsupported or unavailable results allow a later attempt. The
        // values are only logged here.
        try {
            mReferrerClient = InstallReferrerClient.newBuilder(applicationContext).build();
            mReferrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                ReferrerDetails response = mReferrerClient.getInstallReferrer();

                                String installReferrer = response.getInstallReferrer();
                                long referrerClickTimestampSeconds = response.getReferrerClickTimestampSeconds();
                                long installBeginTimestampSeconds = response.getInstallBeginTimestampSeconds();

                                LorreRelLog.i("get referrer - " + installReferrer + ", " + referrerClickTimestampSeconds + ", " + installBeginTimestampSeconds);

                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_sent_referrer", true);

                                mReferrerClient.endConnection();

                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            LorreRelLog.e("install referrer was failed - InstallReferrerResponse.FEATURE_NOT_SUPPORTED");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            LorreRelLog.e("install referrer was failed - InstallReferrerResponse.SERVICE_UNAVAILABLE");
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    LorreRelLog.e("install referrer was failed - onInstallReferrerServiceDisconnected");
                }
            });
        } catch (Exception e) {
            LorreRelLog.e("mReferrerClient startConnection fail", e);
        }
    }

    /**
     * Accepts when the server lists no keys or the local signature is empty. Otherwise the
     * comma-separated list must contain the trimmed local signature exactly. For example, "A,B"
     * matches B, while "A, B" holds " B" with a leading space and does not match B.
     */
    private boolean validHashKey(String hashKey) {
        if(TextUtils.isEmpty(hashKey)) {
            return true;
        }
        String applicationSignature = LorreRelUtils.getApplicationSignature(applicationContext).trim();

        if(TextUtils.isEmpty(applicationSignature)) {
            LorreRelLog.w("applicationSignature is empty.");
            return true;
        }

        String[] arrHashKey = hashKey.split(",");

        for(int i=0; i<arrHashKey.length; i++) {
            if (arrHashKey[i].equals(applicationSignature)) {
                LorreRelLog.i("match key!");
                return true;
            }
        }

        return false;
    }

    /**
     * Runs once per successful initialize with the listener given to setup, which is the
     * push-style counterpart of checkAppStatus. Maintenance for this store wins and ends the
     * check; otherwise, when the response has update data, it fetches the store URL and hands off
     * to doInternalUpdateStatus.
     */
    private void internalCheckAppStatus() {
        LorreRelLog.v("internalCheckAppStatus - " + statusListener);
        if(statusListener == null || initializeData == null) {
            LorreRelLog.w("statusListener or initializeData is null. ignored!");
            return;
        }
        else {
            // 서비스 안 되는 게 있으면 무조건 점검형 팝업을 띄워라
            if(initializeData.initializeV2().maintenance() != null) {
                InitializeV2Query.Store objStore = initializeData.initializeV2().maintenance().store();
                if(objStore != null) {
                    boolean bFound = false;
                    switch (this.store) {
                        case GOOGLE:
                            // A store counts as under maintenance only when its field is exactly
                            // "1"; empty or any other value means no maintenance for it.
                            if(!TextUtils.isEmpty(objStore.google()) && objStore.google().equals("1"))
                            {
                                bFound = true;
                            }
                            break;
                        case ONE:
                            if(!TextUtils.isEmpty(objStore.one()) && objStore.one().equals("1"))
                            {
                                bFound = true;
                            }
                            break;
                        case GALAXY:
                            if(!TextUtils.isEmpty(objStore.galaxy()) && objStore.galaxy().equals("1"))
                            {
                                bFound = true;
                            }
                            break;
                        default:
                            break;
                    }
                    // 에러메시지 처리
                    // 먼저 언어값을 얻자!
                    if(bFound) {
                        String message = "";
                        // Message choice: the first entry whose lang contains the server language,
                        // then the first entry flagged default, then the maintenance_default_msg
                        // resource.
                        String language = LorreRelLocale.getServerLanguage(applicationContext);
                        LorreRelLog.d("language - " + language);
                        for(InitializeV2Query.Message item : initializeData.initializeV2().maintenance().message()) {
                            if(item.lang().contains(language)) {
                                message = item.value();
                                break;
                            }
                        }
                        if(TextUtils.isEmpty(message)) {
                            for(InitializeV2Query.Message item : initializeData.initializeV2().maintenance().message()) {
                                if(item == null) {
                                    continue;
                                }
                                if(item.default_() != null && item.default_()) {
                                    message = item.value();
                                    break;
                                }
                            }
                        }
                        if(TextUtils.isEmpty(message)) {
                            message = LorreRelUtils.getStringByRes(getInstance().getApplicationContext(), R.string.maintenance_default_msg);
                        }

                        LorreRelAppStatus status = new LorreRelAppStatus(message, initializeData.initializeV2().maintenance().url(), initializeData.initializeV2().maintenance().startedAt(), initializeData.initializeV2().maintenance().endedAt());
                        statusListener.onMainternance(status);
                        return;
                    }
                }
            }
            if(initializeData.initializeV2().update() != null) {
                // The update URL is fetched separately, and a failure or missing URL continues
                // with "", which makes the popup fall back to openAppStore.
                graphQLRequest.getUpdateUrl(projectId, this.store.name().toLowerCase(), new LorreRelNetworkListener<CheckAppStatusUpdateUrlQuery.Data>() {
                    @Override
                    public void onSuccess(CheckAppStatusUpdateUrlQuery.Data data) {
                        if(data == null || data.updateApp() == null || data.updateApp().url() == null) {
                            doInternalUpdateStatus("");
                        }
                        else {
                            doInternalUpdateStatus(data.updateApp().url());
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        doInternalUpdateStatus("");
                    }
                });
            }
        }
    }

    /**
     * An update applies when store_id is "" or names this store. When both version codes parse, it
     * notifies only if the current code is lower, for example 10 against 12; 12 against 12 gives
     * nothing. If either code fails to parse, it notifies whenever the version names differ.
     * isForce defaults to true when it cannot be read.
     */
    private void doInternalUpdateStatus(String url) {
        try {
            String strStore = initializeData.initializeV2().update().store_id();
            if(strStore != null) {
                if (strStore.equals("") || LorreRelStoreType.findByName(strStore) == this.store) {
                    int currentVersionCode = -1;
                    int updateVersionCode = -1;
                    boolean isForce = true;
                    String message = String.format(LorreRelUtils.getStringByRes(getInstance().getApplicationContext(), R.string.update_popup_message), initializeData.initializeV2().update().version());

                    try {
                        currentVersionCode = Integer.parseInt(deviceInfo.getAppVersionCode());
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("deviceInfo.getAppVersionCode() is wrong!", ex);
                    }
                    try {
                        updateVersionCode = Integer.parseInt(initializeData.initializeV2().update().version_code());
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("initializeData.initialize().update().version_code() is wrong!", ex);
                    }

                    try {
                        isForce = initializeData.initializeV2().update().is_force();
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("initializeData.initialize().update().is_force() is wrong!", ex);
                    }

                    if(url == null) {
                        url = "";
                    }
                    // version code가 정상일때!!
                    if(currentVersionCode != -1 && updateVersionCode != -1) {
                        LorreRelLog.d("check version code");
                        if(currentVersionCode < updateVersionCode) {
                            LorreRelAppStatus status = new LorreRelAppStatus(message, deviceInfo.getAppVersion(), initializeData.initializeV2().update().version(), currentVersionCode, updateVersionCode, isForce, url);
                            statusListener.onNeedUpdate(status);
                        }
                    }
                        // version code가 이상할때!!
                    else {
                        if(!deviceInfo.getAppVersion().equals(initializeData.initializeV2().update().version())) {
                            LorreRelLog.d("check version name");
                            LorreRelAppStatus status = new LorreRelAppStatus(message, deviceInfo.getAppVersion(), initializeData.initializeV2().update().version(), currentVersionCode, updateVersionCode, isForce, url);
                            statusListener.onNeedUpdate(status);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            LorreRelLog.e("doInternalUpdateStatus", ex);
        }
    }

    /**
     * 앱에 대한 상태 체크 (점검/업데이트)
     *
     * @param listener the LorreRelAppStatusResultListener listener
     * @see LorreRelAppStatusResultListener
     */
    public void checkAppStatus(@NonNull final LorreRelAppStatusResultListener listener) {
        // Wrapped in a runnable so executeRequest can initialize first. Maintenance for this store
        // is reported first; otherwise update data is checked against the fetched URL, and
        // onSuccess is called when neither applies.
        Runnable checkAppStatusRequest = new Runnable() {
            @Override
            public void run() {
                LorreRelLog.v("checkAppStatus - " + listener);
                // Also covers the cases where initialize failed or there is no client, because
                // executeRequest still runs the runnable then.
                if(!LorreRel.getInstance().isReady()) {
                    listener.onFailure(new LorreRelError(1, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_fail_setup)));
                    return;
                }

         /* 로직
        1. maintenanceapp의 값이 있으면 maintenanceapp 정보를 우선시 한다.
        2. 다음으로 updateapp의 값이 있으면 updateapp 정보를 체크 한다.
        3. 둘다 아니면 아무 상태도 알 수 없으므로 onSuccess로 보낸다.
            */

                if(listener == null) {
                    LorreRelLog.w("statusListener is null. ignored!");
                    return;
                }

                graphQLRequest.checkAppStatus(projectId, store.name().toLowerCase(), new LorreRelNetworkListener<CheckAppStatusQuery.Data>() {
                    @Override
                    public void onSuccess(CheckAppStatusQuery.Data data) {
                        // Same store flag rule and message fallback as internalCheckAppStatus, but
                        // using the data from this fresh query.
                        if(data.maintenanceApp() != null) {
                            CheckAppStatusQuery.Store objStore = data.maintenanceApp().store();
                            if(objStore != null) {
                                boolean bFound = false;
                                switch (store) {
                                    case GOOGLE:
                                        if(!TextUtils.isEmpty(objStore.google()) && objStore.google().equals("1"))
                                        {
                                            bFound = true;
                                        }
                                        break;
                                    case ONE:
                                        if(!TextUtils.isEmpty(objStore.one()) && objStore.one().equals("1"))
                                        {
                                            bFound = true;
                                        }
                                        break;
                                    case GALAXY:
                                        if(!TextUtils.isEmpty(objStore.galaxy()) && objStore.galaxy().equals("1"))
                                        {
                                            bFound = true;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // 에러메시지 처리
                                // 먼저 언어값을 얻자!
                                if(bFound) {
                                    String message = "";

                                    String language = LorreRelLocale.getServerLanguage(applicationContext);
                                    LorreRelLog.d("language - " + language);
                                    for(CheckAppStatusQuery.Message item : data.maintenanceApp().message()) {
                                        if(item.lang().contains(language)) {
                                            message = item.value();
                                            break;
                                        }
                                    }
                                    if(TextUtils.isEmpty(message)) {
                                        for(CheckAppStatusQuery.Message item : data.maintenanceApp().message()) {
                                            if(item == null) {
                                                continue;
                                            }
                                            if(item.default_() != null && item.default_()) {
                                                message = item.value();
                                                break;
                                            }
                                        }
                                    }

                                    if(TextUtils.isEmpty(message)) {
                                        message = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.maintenance_default_msg);
                                    }
                                    LorreRelAppStatus status = new LorreRelAppStatus(message, data.maintenanceApp().url(), data.maintenanceApp().startedAt(), data.maintenanceApp().endedAt());
                                    listener.onMainternance(status);
                                    return;

                                }
                            }
                        }
                        if(data.updateApp() != null) {
                            graphQLRequest.getUpdateUrl(projectId, store.name().toLowerCase(), new LorreRelNetworkListener<CheckAppStatusUpdateUrlQuery.Data>() {
                                @Override
                                public void onSuccess(CheckAppStatusUpdateUrlQuery.Data updateUrlResult) {
                                    boolean isChecked = false;
                                    if(updateUrlResult == null || updateUrlResult.updateApp() == null || updateUrlResult.updateApp().url() == null) {
                                        isChecked = doCheckUpdateStatus(data, "", listener);
                                    }
                                    else {
                                        isChecked = doCheckUpdateStatus(data, updateUrlResult.updateApp().url(), listener);
                                    }
                                    // doCheckUpdateStatus returns true only when it has already
                                    // called onNeedUpdate, so onSuccess is sent exactly when no
                                    // update was reported.
                                    if(!isChecked) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onFailure(LorreRelError error) {
                                    boolean isChecked = false;
                                    isChecked = doCheckUpdateStatus(data, "", listener);
                                    if(!isChecked) {
                                        listener.onSuccess();
                                    }
                                }
                            });
                        }
                        else {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        LorreRelLog.w(error.toString());
                        listener.onFailure(error);
                    }
                });
            }
        };

        getInstance().executeRequest(checkAppStatusRequest);
    }

    /**
     * Same update rules as doInternalUpdateStatus, but it reports to the given listener and
     * returns true when onNeedUpdate was called, so the caller knows not to send onSuccess as
     * well.
     */
    private boolean doCheckUpdateStatus(CheckAppStatusQuery.Data data, String url, final LorreRelAppStatusResultListener listener) {
        try {
            String strStore = data.updateApp().store_id();
            if(strStore != null) {
                if (strStore.equals("") || LorreRelStoreType.findByName(strStore) == store) {
                    int currentVersionCode = -1;
                    int updateVersionCode = -1;
                    boolean isForce = true;
                    String message = String.format(LorreRelUtils.getStringByRes(getInstance().getApplicationContext(), R.string.update_popup_message), data.updateApp().version());

                    try {
                        currentVersionCode = Integer.parseInt(deviceInfo.getAppVersionCode());
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("deviceInfo.getAppVersionCode() is wrong!", ex);
                    }
                    try {
                        updateVersionCode = Integer.parseInt(data.updateApp().version_code());
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("initializeData.initializeV2().update().version_code() is wrong!", ex);
                    }

                    try {
                        isForce = data.updateApp().is_force();
                    }
                    catch (Exception ex) {
                        LorreRelLog.e("initializeData.initializeV2().update().is_force() is wrong!", ex);
                    }

                    if(url == null) {
                        url = "";
                    }
                    // version code가 정상일때!!
                    if(currentVersionCode != -1 && updateVersionCode != -1) {
                        LorreRelLog.d("check version code");
                        if(currentVersionCode < updateVersionCode) {
                            LorreRelAppStatus status = new LorreRelAppStatus(message, deviceInfo.getAppVersion(), data.updateApp().version(), currentVersionCode, updateVersionCode, isForce, url);
                            listener.onNeedUpdate(status);
                            return true;
                        }
                    }
                    // version code가 이상할때!!
                    else {
                        if(!deviceInfo.getAppVersion().equals(data.updateApp().version())) {
                            LorreRelLog.d("check version name");
                            LorreRelAppStatus status = new LorreRelAppStatus(message, deviceInfo.getAppVersion(), data.updateApp().version(), currentVersionCode, updateVersionCode, isForce, url);
                            listener.onNeedUpdate(status);
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            LorreRelLog.e("doCheckUpdateStatus", ex);
        }
        return false;
    }

    /**
     * Builds a non-cancelable dialog with a Close button. Maintenance adds a detail button only
     * when a URL exists. An update adds a store button and, when not forced, a Next button that
     * passes the result payload. Every button except Next calls onClose.
     */
    public void showAppStatusPopup(@NonNull final Activity activity, @NonNull final LorreRelAppStatus status, @NonNull final LorreRelAppCloseListener listener) {
        LorreRelLog.v("showAppStatusPopup - " + status.toString());
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setMessage(status.getMessage());
            builder.setNegativeButton(LorreRelUtils.getStringByRes(R.string.maintenance_close), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });

            switch (status.getType()) {
                case MAINTENANCE:
                    if (!TextUtils.isEmpty(status.getUrl())) {
                        builder.setPositiveButton(LorreRelUtils.getStringByRes(R.string.maintenance_detail), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(status.getUrl()));
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    LorreRelLog.e("maintenance detail url error", e);
                                }
                                if (listener != null) {
                                    listener.onClose();
                                }
                            }
                        });
                    }
                    break;
                case NEEDUPDATE:
                    builder.setPositiveButton(LorreRelUtils.getStringByRes(R.string.maintenance_store), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // url이 제대로 오면 이 url을 연다.
                                if(!TextUtils.isEmpty(status.getUrl())) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(status.getUrl()));
                                    activity.startActivity(intent);
                                }
                                else {
                                    openAppStore(activity);
                                }
                            }
                            catch (Exception ex) {
                                LorreRelLog.e("url was wrong!", ex);
                                openAppStore(activity);
                            }
                            if (listener != null) {
                                listener.onClose();
                            }
                        }
                    });
                    if (!status.isForce()) {
                        builder.setNeutralButton(LorreRelUtils.getStringByRes(R.string.maintenance_next), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onNext(status.getResultPayload());
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }

            // 상태 알림 팝업 띄우기
            try {
                // When show fails on the calling thread, it is tried again on the activity's UI
                // thread; any other failure above shows the message as a toast instead.
                builder.create().show();
            }
            catch (Exception ex) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        builder.create().show();
                    }
                });
            }

        } catch (Exception e) {
            Toast.makeText(activity, status.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens this store's product page using the app id from the initialize response. ONE first
     * tries an explicit component of the store client and, when that throws, falls back to a
     * scheme URI. Other stores do nothing, and any failure is logged.
     */
    public void openAppStore(Activity _activity) {
        Intent intent = null;
        String addUri = "";
        try {
            switch (store) {
                case GOOGLE:
                    addUri = "market://details?id=" + initializeData.initializeV2().project().app_id().google();
                    Uri uri = Uri.parse(addUri);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _activity.startActivity(intent);
                    break;
                case ONE:
                    try {
                        intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                        intent.setAction("COLLAB_ACTION");
                        String product = "PRODUCT_VIEW/" + initializeData.initializeV2().project().app_id().one() + "/0";
                        intent.putExtra("com.skt.skaf.COL.URI", product.getBytes());
                        intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
                        _activity.startActivity(intent);
                    } catch (Exception e) {
                        addUri = "onestore://common/product/" + initializeData.initializeV2().project().app_id().one();
                        uri = Uri.parse(addUri);
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        _activity.startActivity(intent);
                    }
                    break;
                case GALAXY:
                    addUri = "samsungapps://ProductDetail/" + initializeData.initializeV2().project().app_id().galaxy();
                    uri = Uri.parse(addUri);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _activity.startActivity(intent);
                    break;
            }

        } catch (Exception e) {
            LorreRelLog.e("openAppStore", e);
        }
    }

    @UiThread
    public void showWebView(final Activity _activity, final String url) {
        // The public overloads map hasBackButton to NORMALWITHBACK or NORMAL and delegate to the
        // package-private version.
        showWebView(_activity, url, LorreRelWebViewDialog.TYPE.NORMAL, null);
    }

    @UiThread
    public void showWebView(final Activity _activity, final String url, LorreRelWebViewDialog.onWebListener listener) {
        showWebView(_activity, url, LorreRelWebViewDialog.TYPE.NORMAL, listener);
    }
    @UiThread
    public void showWebView(final Activity _activity, final String url, final boolean hasBackButton) {
        showWebView(_activity, url, hasBackButton ? LorreRelWebViewDialog.TYPE.NORMALWITHBACK : LorreRelWebViewDialog.TYPE.NORMAL, null);
    }

    @UiThread
    public void showWebView(final Activity _activity, final String url, final boolean hasBackButton, LorreRelWebViewDialog.onWebListener listener) {
        showWebView(_activity, url, hasBackButton ? LorreRelWebViewDialog.TYPE.NORMALWITHBACK : LorreRelWebViewDialog.TYPE.NORMAL, listener);
    }

    @UiThread
    void showWebView(final Activity _activity, final String url, final LorreRelWebViewDialog.TYPE type, LorreRelWebViewDialog.onWebListener listener) {
        // Only one web dialog may show at a time; a call while one is showing is ignored, and the
        // new dialog replaces the kept reference.
        LorreRelLog.v("showWebView - " + url);
        LorreRelUtils.runningOnUiThread();

        if(webViewDialog != null && webViewDialog.isShowing()) {
            LorreRelLog.i("showWebView is Showing");
            return;
        }

        webViewDialog = new LorreRelWebViewDialog(_activity, projectId, store.name().toLowerCase(), type, url, listener);
        webViewDialog.show();
    }

    /**
     * 내부 공지 보여주기
     *
     */
    @UiThread
    public void showNoticeWebView(final Activity _activity) {
        // Shown at most once per day through isNoticeShow. It opens the notice page at the cached
        // domain + "/notice" + web view parameters when the server reports at least one notice,
        // and opens it anyway when the count request fails.
        LorreRelLog.v("showNoticeWebView");
        LorreRelUtils.runningOnUiThread();

        if(webViewDialog != null && webViewDialog.isShowing()) {
            LorreRelLog.i("showWebView is Showing");
            return;
        }

        if(!isNoticeShow()) {
            LorreRelLog.w("It will be ignored within a day.");
            return;
        }

        graphQLRequest.getNoticeCount(projectId, store.name().toLowerCase(), new LorreRelNetworkListener<NoticeCountQuery.Data>() {
            @Override
            public void onSuccess(NoticeCountQuery.Data result) {
                if(result.noticeApp().totalCount() > 0) {
                    String baseurl = LorreRelSharedPref.get(LorreRel.getInstance().applicationContext, "name_gamepotdevice", "key_domain", "");
                    if(!TextUtils.isEmpty(baseurl)) {
                        webViewDialog = new LorreRelWebViewDialog(_activity, projectId, store.name().toLowerCase(), LorreRelWebViewDialog.TYPE.INTRO, baseurl + "/notice" + LorreRelUtils.getWebviewParams(projectId, store.name().toLowerCase()), null);
                        webViewDialog.show();
                    }
                    else {
                        LorreRelLog.w("domain url was wrong. " + baseurl);
                    }
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                // force show when it went wrong
                String baseurl = LorreRelSharedPref.get(LorreRel.getInstance().applicationContext, "name_gamepotdevice", "key_domain", "");
                if(!TextUtils.isEmpty(baseurl)) {
                    webViewDialog = new LorreRelWebViewDialog(_activity, projectId, store.name().toLowerCase(), LorreRelWebViewDialog.TYPE.INTRO, baseurl + "/notice" + LorreRelUtils.getWebviewParams(projectId, store.name().toLowerCase()), null);
                    webViewDialog.show();
                }
                else {
                    LorreRelLog.w("domain url was wrong. " + baseurl);
                }
            }
        });
    }

    /**
     * 1:1문의 보여주기
     *
     */
    @UiThread
    public void showCSWebView(final Activity _activity) {
        // With a cached dashapi URL and the helpdesk_beta permission, it opens the newer CS page
        // carrying the session token and a back button; otherwise it opens the old /cs/question
        // page.
        LorreRelLog.v("showCSWebView");
        LorreRelUtils.runningOnUiThread();
        String forwarddashapiurl = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_dashapi", "");

        if(!TextUtils.isEmpty(forwarddashapiurl)) {
            if(!TextUtils.isEmpty(extra_permission) && extra_permission.contains("helpdesk_beta")) {
                String baseurl = forwarddashapiurl + "/v2/cs?projectId=" + projectId + "&language=" + LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()) + "&token=" + getToken();
                showWebView(_activity, baseurl, true);
            }
            else {
                showOldPage(_activity, "/cs/question");
            }
        }
        else {
            showOldPage(_activity, "/cs/question");
        }
    }

    private boolean isNoticeShow() {
        // Both sides count whole days since the epoch in UTC. For example, stored 19000 and now
        // 19000 give a gap of 0, so the notice is skipped; now 19001 gives 1, so it shows. The
        // default 0 always shows.
        long currentTime = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
        long oldTime = LorreRelSharedPref.get(getApplicationContext(), "name_gamepotdevice", "key_intro_check_oneday", 0L);
        long dayGap = currentTime - oldTime;
        return dayGap >= 1;
    }

    /**
     * push 보내기
     *
     * @param builder the LorreRelLocalPushBuilder
     * @return id
     * @see LorreRelLocalPushBuilder
     */
    public int sendLocalPush(LorreRelLocalPushBuilder builder) {
        // Registers the notification at the builder's relative time and returns the alarm id,
        // which cancelLocalPush takes later.
        LorreRelLocalAlarm alarm = new LorreRelLocalAlarm();
        alarm.registerRelativeTime(builder);
        return alarm.getId();
    }

    public void cancelLocalPush(Activity activity, int id) {
        // Uses the default receiver class; the id must be the one sendLocalPush returned.
        cancelLocalPush(activity, id, LorreRelLocalReceiver.class);
    }

    public void cancelLocalPush(Activity activity, int id, Class<?> receiverClass) {
        LorreRelLocalAlarm alarm = new LorreRelLocalAlarm();
        alarm.cancel(activity, id, receiverClass);
    }

    /**
     * 약관 & 설정 화면 보여주기
     *
     *
     * @param activity the activity
     * @param listener the LorreRelListener
     */
    @UiThread
    public void showAgreeDialog(@NonNull final Activity activity, @NonNull final LorreRelListener<LorreRelAgreeInfo> listener) {
        // Uses a default builder.
        showAgreeDialog(activity, new LorreRelAgreeBuilder(), listener);
    }

    @UiThread
    public void showAgreeDialog(@NonNull final Activity activity, @NonNull final LorreRelAgreeBuilder builder, @NonNull final LorreRelListener<LorreRelAgreeInfo> listener) {
        // First makes sure GDPR data has been fetched or tried, then opens the agree dialog on the
        // UI thread. On agreement it stores the result in setting and in preferences, where signIn
        // re-sends it on later logins. It also sends setAgree, and setGDPR when the status is not
        // -1 and the list is non-empty, before returning the result.
        LorreRelLog.v("showAgreeDialog");

        initializeGDPRData(new LorreRelNetworkListener<String>() {
            @Override
            public void onSuccess(String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final LorreRelAgreeDialog agreeDialog = new LorreRelAgreeDialog(graphQLRequest, activity, projectId, store, builder, new LorreRelListener<LorreRelAgreeInfo>() {
                            @Override
                            public void onSuccess(LorreRelAgreeInfo data) {
                                setting.setAgreeResultInfo(data);
                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_agree_checked", true);
                                LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_gdpr_checked_info", data.toJSONString());

                                // set agree
                                try {
                                    graphQLRequest.setAgree(projectId, true, true, new LorreRelNetworkListener() {
                                        @Override
                                        public void onSuccess(Object data) {

                                        }

                                        @Override
                                        public void onFailure(LorreRelError error) {

                                        }
                                    });
                                }
                                catch (Exception ex) {
                                    LorreRelLog.e("setAgree error", ex);
                                }

                                // 1. set gdpr
                                try {
                                    int gdprStatus = data.getAgreeGDPRStatus();
                                    List<String> agreeGDPRList = data.getAgreeGDPR();

                                    if(gdprStatus != -1 && agreeGDPRList.size() > 0) {
                                        graphQLRequest.setGDPR(projectId, gdprStatus, agreeGDPRList, data.getEmailVerified(), new LorreRelNetworkListener() {
                                            @Override
                                            public void onSuccess(Object data) {

                                            }

                                            @Override
                                            public void onFailure(LorreRelError error) {

                                            }
                                        });
                                    }
                                }
                                catch (Exception ex) {
                                    LorreRelLog.e("setGDPR error", ex);
                                }

                                if (listener != null) {
                                    listener.onSuccess(data);
                                }
                            }

                            @Override
                            public void onFailure(LorreRelError error) {
                                if (listener != null) {
                                    listener.onFailure(error);
                                }
                            }
                        });
                        agreeDialog.show();
                    }
                });
            }

            @Override
            public void onFailure(LorreRelError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * 디버깅용
     *
     *
     * @param activity the activity
     * @param builder the LorreRelVoidBuilder
     * @param listener the LorreRelCommonListener
     */
    public void showVoidDialogDebug(@NonNull final Activity activity, @NonNull final LorreRelVoidBuilder builder, @NonNull final LorreRelCommonListener listener) {
        // Opens the dialog from the builder and listener alone, with no server query or billing
        // object.
        final LorreRelVoidDialog voidDialog = new LorreRelVoidDialog(activity, builder, listener);
        voidDialog.show();
    }

    public void setVoidBuilder(LorreRelVoidBuilder builder) {
        voidBuilder = builder;
    }

    /**
     * 취소(voided)된 구글 구매 내역 확인
     *
     *
     * @param activity the activity
     * @param builder the LorreRelVoidBuilder
     * @param listener the LorreRelCommonListener
     */
    @UiThread
    public void showVoidDialog(@NonNull final Activity activity, @NonNull final LorreRelVoidBuilder builder, @NonNull final LorreRelCommonListener listener) {
        // Works only for store GOOGLE and returns without a callback for any other store. It
        // fetches the member's voided purchases, builds billing first so the dialog can
        // repurchase, and fails with 6000 on a bad result, zero count, any null item or a request
        // failure.
        LorreRelLog.v("showVoidDialog");
        if(store != LorreRelStoreType.GOOGLE) {
            LorreRelLog.w("Only supports Google store");
            return;
        }
        LorreRelUtils.runningOnUiThread();
        graphQLRequest.getVoideds(projectId, getInstance().getMemberId(), new LorreRelNetworkListener<VoidedsQuery.Data>() {
            @Override
            public void onSuccess(VoidedsQuery.Data data) {
                setupBilling(activity);
                if(data == null || data.voideds() == null || data.voideds().edges() == null) {
                    LorreRelLog.w("result was wrong!");
                    listener.onFailure(new LorreRelError(6000, "VoidedsQuery.Data was wrong."));
                    return;
                }
                if(data.voideds().totalCount() == 0) {
                    LorreRelLog.w("count is 0");
                    listener.onFailure(new LorreRelError(6000, "count is 0"));
                    return;
                }
                else {
                    for(VoidedsQuery.Edge item : data.voideds().edges()) {
                        if(item == null || item.node() == null) {
                            LorreRelLog.w("item was wrong!");
                            listener.onFailure(new LorreRelError(6000, "item was wrong."));
                            return;
                        }
                    }
                    final LorreRelVoidDialog voidDialog = new LorreRelVoidDialog(activity, graphQLRequest, billingInterface, builder, data, listener);
                    voidDialog.show();
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                listener.onFailure(new LorreRelError(6000, ""));
            }
        });
    }

    public void safetyToast(String message) {
        // A toast is shown only on the main thread; on other threads the message is only logged,
        // so this is safe to call from network callbacks.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            Toast.makeText(LorreRel.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG).show();
            LorreRelLog.w(message);
        } else {
            LorreRelLog.w(message);
        }
    }

    /**
     * 자주하는 질문 보여주기
     *
     *
     * @param activity the activity
     */
    @UiThread
    public void showFaq(final Activity activity) {
        // Same choice as showCSWebView, adding mode=faq to the newer page and without the back
        // button, with /cs/faq as the old page.
        LorreRelLog.v("showFaq");
        LorreRelUtils.runningOnUiThread();

        String forwarddashapiurl = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_dashapi", "");

        if(!TextUtils.isEmpty(forwarddashapiurl)) {
            if(!TextUtils.isEmpty(extra_permission) && extra_permission.contains("helpdesk_beta")) {
                String baseurl = forwarddashapiurl + "/v2/cs?projectId=" + projectId + "&mode=faq&language=" + LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()) + "&token=" + getToken();
                showWebView(activity, baseurl);
            }
            else {
                showOldPage(activity, "/cs/faq");
            }
        }
        else {
            showOldPage(activity, "/cs/faq");
        }
    }

    /**
     * 내부 약관 보여주기
     *
     *
     * @param activity the activity
     */
    @UiThread
    public void showTerms(final Activity activity) {
        // Needs the URL list; a missing or empty terms URL, or a failed fetch, falls back to the
        // old /policy/terms page.
        LorreRelLog.v( "showTerms");
        LorreRelUtils.runningOnUiThread();

        doInitializeUrls(new LorreRelNetworkListener<String>() {
            @Override
            public void onSuccess(String result) {
                if(initializeUrlsData == null || initializeUrlsData.initializeUrls() == null || TextUtils.isEmpty(initializeUrlsData.initializeUrls().cs_term())) {
                    showOldPage(activity, "/policy/terms");
                }
                else {
                    showWebView(activity, initializeUrlsData.initializeUrls().cs_term());
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w("showTerms - onFailure - " + error.toString());
                showOldPage(activity, "/policy/terms");
            }
        });
    }

    /**
     * 내부 개인정보 처리방침 보여주기
     *
     *
     * @param activity the activity
     */
    @UiThread
    public void showPrivacy(final Activity activity) {
        // Same pattern as showTerms with the privacy URL and the /policy/privacy fallback.
        LorreRelLog.v("showPrivacy");
        LorreRelUtils.runningOnUiThread();

        doInitializeUrls(new LorreRelNetworkListener<String>() {
            @Override
            public void onSuccess(String result) {
                if(initializeUrlsData == null || initializeUrlsData.initializeUrls() == null || TextUtils.isEmpty(initializeUrlsData.initializeUrls().cs_privacy())) {
                    showOldPage(activity, "/policy/privacy");
                }
                else {
                    showWebView(activity, initializeUrlsData.initializeUrls().cs_privacy());
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w("showTerms - onFailure - " + error.toString());
                showOldPage(activity, "/policy/privacy");
            }
        });
    }

    /**
     * 내부 환불 정책 보여주기
     *
     *
     * @param activity the activity
     */
    @UiThread
    public void showRefund(final Activity activity) {
        // Same pattern with the refund URL and the /policy/refund fallback.
        LorreRelLog.v("showPrivacy");
        LorreRelUtils.runningOnUiThread();

        doInitializeUrls(new LorreRelNetworkListener<String>() {
            @Override
            public void onSuccess(String result) {
                if(initializeUrlsData == null || initializeUrlsData.initializeUrls() == null || TextUtils.isEmpty(initializeUrlsData.initializeUrls().cs_refund())) {
                    showOldPage(activity, "/policy/refund");
                }
                else {
                    showWebView(activity, initializeUrlsData.initializeUrls().cs_refund());
                }
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w("showTerms - onFailure - " + error.toString());
                showOldPage(activity, "/policy/refund");
            }
        });
    }

    /**
     * 이벤트 공지 타입으로 보여주기
     *
     *
     * @param activity the activity
     * @param type the event string value
     * @param listener the LorreRelNoticeDialog listener
     */
    @UiThread
    public void showEvent(@NonNull final Activity activity, @NonNull String type, @Nullable final LorreRelNoticeDialog.onSchemeListener listener) {
        // Shows notices of the given type only when the server reports at least one; the dialog
        // never has the today button, and failures are only logged.
        LorreRelLog.v("showEvent");
        LorreRelUtils.runningOnUiThread();

        graphQLRequest.getNoticeType(projectId, store.name().toLowerCase(), type, new LorreRelNetworkListener<NoticeTypeQuery.Data>() {
            @Override
            public void onSuccess(NoticeTypeQuery.Data result) {
                if(result == null || result.noticeApp() == null || result.noticeApp().totalCount() <= 0) {
                    LorreRelLog.i("There is nothing to show.");
                    return;
                }

                LorreRelNoticeDialog noticeDialog = new LorreRelNoticeDialog(activity, result.noticeApp(), false, listener);
                noticeDialog.show();
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w(error.getMessage());
            }
        });
    }

    /**
     * 공지사항 타입 보여주기 (데이터 없으면 무시)
     *
     *
     * @param activity the activity
     * @param listener the LorreRelNoticeDialog listener
     */
    @UiThread
    public void showNotice(@NonNull final Activity activity, @Nullable final LorreRelNoticeDialog.onSchemeListener listener) {
        // Defaults to showing the today button, which also enables the once-per-day gate below.
        showNotice(activity, true, listener);
    }

    /**
     * 공지사항 타입 보여주기 (데이터 없으면 무시)
     *
     *
     * @param activity the activity
     * @param showTodayButton the show "today" button flag
     * @param listener the LorreRelNoticeDialog listener
     */
    @UiThread
    public void showNotice(@NonNull final Activity activity, final boolean showTodayButton, @Nullable final LorreRelNoticeDialog.onSchemeListener listener) {
        LorreRelLog.v("showNotice");
        LorreRelUtils.runningOnUiThread();

        // The daily gate applies only when the today button is shown; without it the notice check
        // runs every call.
        if(showTodayButton && !isNoticeShow()) {
            LorreRelLog.w("It will be ignored within a day.");
            return;
        }

        graphQLRequest.getNoticeCount(projectId, store.name().toLowerCase(), new LorreRelNetworkListener<NoticeCountQuery.Data>() {
            @Override
            public void onSuccess(NoticeCountQuery.Data result) {
                if(result == null || result.noticeApp() == null || result.noticeApp().totalCount() <= 0) {
                    LorreRelLog.i("There is nothing to show.");
                    return;
                }
                LorreRelNoticeDialog noticeDialog = new LorreRelNoticeDialog(activity, result.noticeApp(), showTodayButton, listener);
                noticeDialog.show();
            }

            @Override
            public void onFailure(LorreRelError error) {
                LorreRelLog.w(error.getMessage());
            }
        });
    }

    /**
     * A cached URL list answers at once. Without a client it returns without calling the listener.
     * Otherwise the response is cached as received, even when null, and the callers' null checks
     * then pick the old pages.
     */
    private void doInitializeUrls(LorreRelNetworkListener listener) {
        LorreRelLog.d("doInitializeUrls");
        if(initializeUrlsData != null) {
            if(listener != null) {
                listener.onSuccess("");
            }
            return;
        }

        if(graphQLRequest == null) {
            return;
        }
        try {
            graphQLRequest.initializeUrls(projectId, new LorreRelNetworkListener<InitializeUrlsQuery.Data>() {
                @Override
                public void onSuccess(InitializeUrlsQuery.Data data) {
                    initializeUrlsData = data;
                    if(listener != null) {
                        listener.onSuccess("");
                    }
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRelLog.w(error.getMessage());
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                }
            });
        }
        catch (Error ex) {
            LorreRelLog.e("doInitializeUrls error");
            ex.printStackTrace();
        }
        catch (Exception ex) {
            LorreRelLog.e("doInitializeUrls exception", ex);
        }
    }

    /**
     * Runs on the UI thread. The base is the dash resource + "/" + ncpProjectId + view, then the
     * cached dash + "/" + ncpProjectId + view, then the cached domain + ":8080" + view, each
     * followed by web view parameters. For example, dash "D", ncpProjectId "N" and view "/cs/faq"
     * give D/N/cs/faq plus the parameters.
     */
    private void showOldPage(final Activity activity, final String view) {
        LorreRelLog.d("showOldPage - " + view);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String baseurl = applicationContext.getResources().getString(R.string.lorrerel_dash_url);
                String forwarddashurl = LorreRelSharedPref.get(applicationContext, "name_gamepotdevice", "key_dash", "");

                if(!TextUtils.isEmpty(baseurl)) {
                    baseurl = baseurl + "/" + ncpProjectId + view + LorreRelUtils.getWebviewParams(projectId, store.name().toLowerCase());
                }
                else if(!TextUtils.isEmpty(forwarddashurl)) {
                    baseurl = forwarddashurl + "/" + ncpProjectId + view + LorreRelUtils.getWebviewParams(projectId, store.name().toLowerCase());
                }
                else {
                    baseurl = LorreRelSharedPref.get(LorreRel.getInstance().applicationContext, "name_gamepotdevice", "key_domain", "");
                    if(!TextUtils.isEmpty(baseurl)) {
                        baseurl = baseurl + ":8080" + view + LorreRelUtils.getWebviewParams(projectId, store.name().toLowerCase());
                    }
                }
                if(!TextUtils.isEmpty(baseurl)) {
                    LorreRel.getInstance().showWebView(activity, baseurl);
                }
                else {
                    LorreRelLog.w("domain url was wrong. " + baseurl);
                }
            }
        });
    }

    /**
     * Returns a stable per-install id. A stored value is returned as is; otherwise a name-based
     * UUID is made from ANDROID_ID, uppercased and stored. noneValue is both the preference
     * default and the result when no id can be derived or any step throws.
     */
    String getAID() {
        final String noneValue = "00000000-0000-0000-0000-000000000000";
        String result = "";
        try {
            String shared = LorreRelSharedPref.get(getApplicationContext(), "name_gamepotdevice", "key_ssaid", noneValue);
            if(!TextUtils.isEmpty(shared)) {
                if(noneValue.equals(shared)) {
                    String id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    if(id != null) {
                        UUID uuid = UUID.nameUUIDFromBytes(id.getBytes());
                        result = uuid.toString().toUpperCase();
                        // save
                        LorreRelSharedPref.set(getApplicationContext(), "name_gamepotdevice", "key_ssaid", result);
                    }
                }
                else {
                    result = shared;
                }
            }
        }
        catch (Exception ex) {

        }

        if(TextUtils.isEmpty(result)) {
            result = noneValue;
        }
        return result;
    }


    /**
     * Looks up this app's Firebase init provider and compares the part of its authority before
     * ".firebaseinitprovider" with the package name. For example, package "a.b" with authority
     * "a.b.firebaseinitprovider" passes, and any other prefix shows a warning toast.
     */
    void validPackage() {
        try {
            String packageName = LorreRel.getInstance().getDeviceInfo().getPackageName();
            if (!TextUtils.isEmpty(packageName) && !packageName.equals("unknown")) {
                ComponentName cn = new ComponentName(packageName, "com.google.firebase.provider.FirebaseInitProvider");
                if (cn != null) {
                    ProviderInfo pi = LorreRel.getInstance().getApplicationContext().getPackageManager().getProviderInfo(cn, PackageManager.GET_META_DATA);
                    if (pi != null) {
                        if (!TextUtils.isEmpty(pi.authority)) {
                            if (pi.authority.contains(".firebaseinitprovider")) {
                                String[] authority = pi.authority.split(".firebaseinitprovider");
                                if (!TextUtils.isEmpty(authority[0]) && !authority[0].equals(packageName)) {
                                    safetyToast("[WARNING] Firebase resolver did not work correctly. [" + pi.authority + "]");
                                }
                            } else {
                                LorreRelLog.e("\".firebaseinitprovider\" not found!. Maybe Firebase was updated. " + pi.authority);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            LorreRelLog.e("validPackage - [CHECK 1] exception", ex);
        }
    }

    public void sendAgreeEmail(String email, @Nullable final LorreRelNetworkListener listener) {
        LorreRelLog.v("sendAgreeEmail - " + email);

        // An empty email fails at once with code 2. On success the listener gets a JSON string
        // holding the server's key and expiredAt, but only when the response carries them.
        if(TextUtils.isEmpty(email)) {
            if(listener != null) {
                listener.onFailure(new LorreRelError(2, "Email address is empty."));
            }
            return;
        }

        try {
            graphQLRequest.requestGDPRMail(LorreRel.getInstance().getProjectId(), email, new LorreRelNetworkListener<RequestGDPRMailMutation.Data>() {
                @Override
                public void onSuccess(RequestGDPRMailMutation.Data result) {
                    LorreRelLog.d("[LORREREL] requestGDPRMail Success : " + result.toString());

                    if(listener != null && result != null && result.requestGDPRMail() != null) {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("key", result.requestGDPRMail().key);
                            obj.put("expiredAt", result.requestGDPRMail().expiredAt);
                            listener.onSuccess(obj.toString());
                        }
                        catch (JSONException e) {
                            LorreRelLog.e("json parse error - " + e.toString());
                        }
                    }
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRelLog.e("[LORREREL] requestGDPRMail Failed : " + error.toString());
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                }
            });
        }
        catch (Exception ex) {
            LorreRelLog.e("[LORREREL] requestGDPRMail Failed : " + ex.toString());
        }
    }

    public void checkAgreeEmail(String email, String key, @Nullable final LorreRelNetworkListener listener) {
        LorreRelLog.v("checkAgreeEmail - Email : " + email + " Key : " + key);

        // An empty email or key fails with code 2. Status 1 returns {"status":1}, any other status
        // fails with that status as the code, and a response without the verify part fails with
        // 4000.
        if(TextUtils.isEmpty(email)) {
            if(listener != null) {
                listener.onFailure(new LorreRelError(2, "Email address is empty."));
            }
            return;
        }

        if(TextUtils.isEmpty(key)) {
            if(listener != null) {
                listener.onFailure(new LorreRelError(2, "Confirm Key is empty."));
            }
            return;
        }

        try {
            graphQLRequest.verifyGDPRMail(LorreRel.getInstance().getProjectId(), email, key, new LorreRelNetworkListener<VerifyGDPRMailMutation.Data>() {
                @Override
                public void onSuccess(VerifyGDPRMailMutation.Data result) {
                    LorreRelLog.d("[LORREREL] verifyGDPRMail Success : " + result.toString());

                    if(listener != null) {
                        if(result != null && result.verifyGDPRMail() != null) {
                            if(result.verifyGDPRMail.status == 1) {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("status", result.verifyGDPRMail.status);
                                    listener.onSuccess(obj.toString());
                                }
                                catch (JSONException e) {
                                    LorreRelLog.e("json parse error - " + e.toString());
                                }
                            }
                            else {
                                listener.onFailure(new LorreRelError(result.verifyGDPRMail.status, "verify failed."));
                            }
                        }
                        else {
                            listener.onFailure(new LorreRelError(4000, "Error occurs. Please check the log."));
                        }
                    }

                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRelLog.e("[LORREREL] verifyGDPRMail Failed : " + error.toString());
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                }
            });
        }
        catch (Exception ex) {
            LorreRelLog.e("[LORREREL] verifyGDPRMail Failed : " + ex.toString());
        }
    }

    public void setAgreeInfo(LorreRelAgreeInfo agreeInfo, @Nullable final LorreRelCommonListener listener) {
        LorreRelLog.v("setAgreeInfo - " + (agreeInfo != null ? agreeInfo.toJSONString() : "null"));

        // A null argument fails with code 2. Otherwise it stores the same consent as
        // showAgreeDialog's success path and fires setAgree and setGDPR, reporting success without
        // waiting for either request.
        if(agreeInfo == null) {
            if(listener != null) {
                listener.onFailure(new LorreRelError(2, "LorreRelAgreeInfo is null."));
            }
            return;
        }

        setting.setAgreeResultInfo(agreeInfo);
        LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_agree_checked", true);
        LorreRelSharedPref.set(applicationContext, "name_gamepotdevice", "key_gdpr_checked_info", agreeInfo.toJSONString());

        // set agree
        try {
            graphQLRequest.setAgree(projectId, true, true, new LorreRelNetworkListener() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(LorreRelError error) {

                }
            });
        }
        catch (Exception ex) {
            LorreRelLog.e("setAgree error", ex);
        }

        // set gdpr
        try {
            int gdprStatus = agreeInfo.getAgreeGDPRStatus();
            List<String> agreeGDPRList = agreeInfo.getAgreeGDPR();

            // GDPR consent is sent only for a status other than -1 with at least one category;
            // otherwise only the general agree call above goes out.
            if(gdprStatus != -1 && agreeGDPRList.size() > 0) {
                graphQLRequest.setGDPR(projectId, gdprStatus, agreeGDPRList, agreeInfo.getEmailVerified(), new LorreRelNetworkListener() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(LorreRelError error) {

                    }
                });
            }
        }
        catch (Exception ex) {
            LorreRelLog.e("setGDPR error", ex);
        }

        if (listener != null) {
            listener.onSuccess();
        }
    }
}
