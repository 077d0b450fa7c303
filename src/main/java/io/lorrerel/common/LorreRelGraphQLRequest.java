/*
 * Sends the SDK's GraphQL calls and turns their outcomes into listener callbacks. The constructor
 * builds one OkHttp client with a header interceptor, a retry interceptor and a logging
 * interceptor, then builds one Apollo client on top of it. Each public API method builds an Apollo
 * query or mutation from its arguments and enqueues it. Each call is wrapped in a
 * NetworkListenerCallback inside an ApolloCallback bound to the main-looper handler, so the
 * listener is invoked on the main thread. The header interceptor reads the LorreRel singleton on
 * every request, so the instance must be set up before the first call goes out.
 */
package io.lorrerel.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloNetworkException;
import com.apollographql.apollo.exception.ApolloParseException;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.Logger;
import com.ihsanbal.logging.LoggingInterceptor;

import io.lorrerel.common.type.GDPRInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LorreRelGraphQLRequest {
	/**
	 * Sent unchanged as the graphqlversion header on every request by AddHeaderInterceptor.
	 */
	private final String VERSION = "2"; // graphql server version

	private ApolloClient apolloClient;
	/**
	 * Bound to the main looper and handed to every ApolloCallback, so listener methods are posted
	 * to the main thread rather than run on OkHttp's worker threads.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private OkHttpClient okClient;
	/**
	 * Set once in the constructor. Both the Apollo server URL and the debug log line read this
	 * value.
	 */
	private String BASE_URL;


	public LorreRelGraphQLRequest(String url) {
		// The check only logs. Construction goes on with the given url either way, and nothing
		// here rejects or rewrites it.
		if (url != null && !url.startsWith("http")) LorreRelLog.e("url was wrong!");
		// The endpoint path is appended directly. A base of X becomes X/graphql, so a base that
		// already ends in a slash yields a double slash.
		BASE_URL = url + "/graphql";

		LorreRelLog.d("graphql url is "+ BASE_URL);

		// Interceptors run in the order they are added. Headers are attached first, so the retry
		// loop re-sends the already-headed request. Logging sits innermost, so each retry attempt
		// is logged separately.
		okClient = new OkHttpClient.Builder()
			.addInterceptor(new AddHeaderInterceptor())
			.addInterceptor(new RetryInterceptor())
			.addInterceptor(new LoggingInterceptor.Builder()
				.loggable(true)
				.setLevel(Level.BASIC)
				.log(4)
				.logger(new Logger() {
					// The readiness check runs per message. Output produced before LorreRel
					// reports ready is dropped, not buffered for later.
					@Override
					public void log(int level, String tag, String msg) {
						// only log once the instance is ready
						if(LorreRel.getInstance().isReady()) LorreRelLog.log(level, msg);
					}
				})
				.build())
			.build();

		// Apollo is given okClient, so every query and mutation below passes through all three
		// interceptors.
		apolloClient = ApolloClient.builder()
			.serverUrl(BASE_URL)
			.okHttpClient(okClient)
			.build();
	}

	/**
	 * Headers are built from the current LorreRel state on each request. A token or channel change
	 * applies from the next request on, even for calls already queued.
	 */
	private class AddHeaderInterceptor implements Interceptor {
		/**
		 * Each value is fetched from the singleton again for every request. The headers above this
		 * point are added only when TextUtils.isEmpty is false, and that method treats null and ""
		 * alike. The headers from graphqlversion onward are set with no such check.
		 */
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request original = chain.request();
			// newBuilder copies the URL, headers and body of the incoming request. Re-applying the
			// same method and body leaves the request otherwise as Apollo built it.
			Request.Builder requestBuilder = original.newBuilder()
				.method(original.method(), original.body());

			// header() replaces any existing value under the same name instead of adding a second
			// one. A header set earlier in the chain is therefore overwritten.
			if(!TextUtils.isEmpty(LorreRel.getInstance().getToken()))
				requestBuilder.header("Authorization", "Bearer " + LorreRel.getInstance().getToken());

			if(!TextUtils.isEmpty(LorreRel.getInstance().getChannelToken()))
				requestBuilder.header("channeltoken", LorreRel.getInstance().getChannelToken());

			if(!TextUtils.isEmpty(LorreRel.getInstance().getChannelId()))
				requestBuilder.header("channelid", LorreRel.getInstance().getChannelId());

			if(!TextUtils.isEmpty(LorreRel.getInstance().getChannel()))
				requestBuilder.header("loginchannel", LorreRel.getInstance().getChannel());

			if(!TextUtils.isEmpty(LorreRel.getInstance().getAdid()))
				requestBuilder.header("adid", LorreRel.getInstance().getAdid());

			requestBuilder.header("graphqlversion", VERSION);
			requestBuilder.header("language", LorreRelLocale.getServerLanguage(LorreRel.getInstance().getApplicationContext()));
			// The store is sent as its name() in lower case, so a value named FOO is sent as foo.
			requestBuilder.header("storeid", LorreRel.getInstance().getStore().name().toLowerCase());

			// Read from a string resource through the application context. LorreRel must therefore
			// already hold a context when the request runs.
			requestBuilder.header("sdkversion", LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_common_version));
			requestBuilder.header("versionname", LorreRel.getInstance().getDeviceInfo().getAppVersion());
			requestBuilder.header("versioncode", LorreRel.getInstance().getDeviceInfo().getAppVersionCode());
			requestBuilder.header("packageId", LorreRel.getInstance().getDeviceInfo().getPackageName());
			requestBuilder.header("deviceId", LorreRel.getInstance().getAID());
			requestBuilder.header("platform", "android");

			// Hands the rebuilt request to the next interceptor, which is RetryInterceptor.
			return chain.proceed(requestBuilder.build());
		}
	}

	/**
	 * Retries only when proceeding throws. Any response that arrives, including an HTTP error
	 * status, is returned as is, without a retry.
	 */
	private class RetryInterceptor implements Interceptor {
		/**
		 * Counts retries after the first attempt, so a request is tried at most 1 + 3 = 4 times.
		 */
		private static final int RETRY_COUNT = 3;

		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			Response response = doRequest(chain, request);
			int tryCount = 0;
			// Trace of a request where every attempt fails. The first attempt returns null with
			// tryCount 0. The loop then runs with tryCount 1, 2 and 3. After the third retry
			// fails, tryCount equals RETRY_COUNT and the loop exits.
			while (response == null && tryCount < RETRY_COUNT) {
				// Builds a copy carrying the same URL, headers and body. The request is not
				// changed between attempts.
				Request newRequest = request.newBuilder().build();
				tryCount++;
				LorreRelLog.w("Request retry count is " + tryCount);
				response = doRequest(chain, newRequest);
			}

			// Once every attempt has failed, an IOException with no message is raised to the
			// caller in place of a response.
			if(response == null) throw new IOException();

			return response;
		}

		/**
		 * Catches any Exception, runtime ones included, logs it and returns null. The retry loop
		 * treats null as the only failure signal.
		 */
		private Response doRequest(Chain chain, Request request) {
			Response response = null;
			try {
				response = chain.proceed(request);
			} catch (Exception e) {
				LorreRelLog.e("doRequest was fail", e);
			}
			return response;
		}

	}

	/**
	 * Maps Apollo outcomes to LorreRelError codes for the listener. 4000 covers GraphQL errors and
	 * any other failure, 4001 HTTP errors, 4002 network errors and 4003 parse errors.
	 */
	private class NetworkListenerCallback<T> extends ApolloCall.Callback<T> {
		/**
		 * The caller's listener. Every outcome below ends in exactly one onSuccess or onFailure
		 * call on it, except where a listener call itself throws inside a try.
		 */
		LorreRelNetworkListener result;

		public NetworkListenerCallback(LorreRelNetworkListener result) {
			this.result = result;
		}

		@Override
		public void onResponse(@Nonnull com.apollographql.apollo.api.Response<T> response) {
			// GraphQL-level errors come with a normal HTTP response. They are decoded by three
			// fallbacks in turn, each used only when the previous one throws.
			if(response.hasErrors()) {
				try {
					// for data validation error
					LorreRelLog.e(response.errors().toString());
					String message = "";
					// Expects the first error's state attribute to map field names to lists of
					// messages. For state {username: [taken]} the message becomes taken. A missing
					// state gives null, so keySet throws and the next fallback runs.
					Map<String, Object> errors = (Map<String, Object>) response.errors().get(0).customAttributes().get("state");
					Set key = errors.keySet();
					Iterator iterator = key.iterator();
					// Only the first key in the map's iteration order is used. An empty map leaves
					// message as "", and the listener gets code 4000 with an empty text.
					if(iterator.hasNext()) {
						String keyName = (String) iterator.next();
						ArrayList<String> msgList = (ArrayList<String>) errors.get(keyName);
						message = msgList.get(0);
					}
					result.onFailure(new LorreRelError(4000, message));
				} catch (Exception e) {
					LorreRelLog.e("Graphql response have been error 1");
					// for exception error
					try {
						String message = response.errors().get(0).message();
						// The code attribute goes through String.valueOf and then parseInt. An
						// Integer 401 gives "401" and then 401. A Double 401.0 gives "401.0",
						// which parseInt rejects, as does a missing code ("null"), so the next
						// fallback runs.
						int errorCode = Integer.parseInt(String.valueOf(response.errors().get(0).customAttributes().get("code")));
						result.onFailure(new LorreRelError(errorCode, message));
					} catch (Exception e2) {
						LorreRelLog.e("Graphql response have been error 2");
						// for unknown error
						try {
							// Uses the whole error list's toString as the message.
							result.onFailure(new LorreRelError(4000, response.errors().toString()));
						} catch (Exception e3) {
							LorreRelLog.e("Graphql response have been error 3", e3);
							// Last resort, reached only if building the message from the error
							// list throws.
							result.onFailure(new LorreRelError(4000, "something wrong"));
						}
					}
				}

			} else {
				// Passes response.data() to the listener without any check or conversion.
				result.onSuccess(response.data());
			}
		}

		@Override
		public void onFailure(@Nonnull ApolloException e) {
			// Covers ApolloException cases that the more specific callbacks below do not handle.
			result.onFailure(new LorreRelError(4000, e.getMessage()));
		}

		@Override
		public void onHttpError(@Nonnull ApolloHttpException e) {
			// no raw response available
			if (e.rawResponse() == null) {
				// With no raw response there is no body or status to report, so only the exception
				// message is passed on.
				result.onFailure(new LorreRelError(4001, e.getMessage()));
				return;
			}

			// http error. The request body, which may hold a password, is left out.
			String resBodyMsg;
			try {
				// A response body can be read only once. Reading it here consumes it, and an
				// IOException while reading leaves the placeholder text instead.
				resBodyMsg = e.rawResponse().body().string();
			} catch (IOException e2) {
				resBodyMsg = "did not work";
			}
			// Combines the raw response's toString with the body text. The same string is both
			// logged and sent to the listener.
			String logMessage = e.rawResponse().toString() + "\n" + "resBodyMsg - " + resBodyMsg;

			LorreRelLog.e(logMessage);
			// The listener receives the full log text as the error message.
			result.onFailure(new LorreRelError(4001, logMessage));

			// Closes the raw response after its body is read, whether or not the read succeeded,
			// which releases the underlying connection.
			e.rawResponse().close();
		}

		@Override
		public void onNetworkError(@Nonnull ApolloNetworkException e) {
			// Code 4002 is reserved for network errors. The listener is told first, and only then
			// is the exception logged.
			result.onFailure(new LorreRelError(4002, e.getMessage()));
			LorreRelLog.e(e.toString());
		}

		@Override
		public void onParseError(@Nonnull ApolloParseException e) {
			// Code 4003 is reserved for parse errors. The listener is notified before the
			// exception is logged.
			result.onFailure(new LorreRelError(4003, e.getMessage()));
			LorreRelLog.e(e.toString());
		}
	}

	/**
	 * Game User API
	 */
	public void createMember(String projectid, String storeid, String username, String password, @Nonnull LorreRelNetworkListener result) {
		// The username and password go into the mutation as given. The result reaches the listener
		// only through the callback chain below.
		CreateMemberMutation mutation = CreateMemberMutation.builder()
				.projectId(projectid)
				.storeId(storeid)
				.username(username)
				.password(password).build();
		// enqueue returns at once. The ApolloCallback posts the NetworkListenerCallback events
		// onto uiHandler, and every API method in this class follows the same pattern.
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void deleteMember(String projectid, String memberid, String storeid, @Nonnull LorreRelNetworkListener result) {
		DeleteMemberMutation mutation = DeleteMemberMutation.builder()
				.projectId(projectid)
				.id(memberid)
				.storeId(storeid).build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void setDeviceInfo(String projectid, String device, String network, String version, String model, @Nonnull LorreRelNetworkListener result) {
		// SetMemberMutation is shared by several methods. Each sets only its own fields: here
		// device, network, version and model.
		SetMemberMutation mutation = SetMemberMutation.builder()
				.projectId(projectid)
				.device(device)
				.network(network)
				.version(version)
				.model(model)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void setAdid(String projectid, String adid, @Nonnull LorreRelNetworkListener result) {
		// Reuses SetMemberMutation and sets only the project id and adid.
		SetMemberMutation mutation = SetMemberMutation.builder()
				.projectId(projectid)
				.adid(adid)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void setPushEnable(String projectid, String token, boolean push, boolean night, boolean ad, @Nonnull LorreRelNetworkListener result) {
		// Reuses SetMemberMutation for the token and the three push flags, which are sent together
		// in one call.
		SetMemberMutation mutation = SetMemberMutation.builder()
				.projectId(projectid)
				.token(token)
				.push(push)
				.night(night)
				.ad(ad)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void setUserData(String projectid, String userData, @Nonnull LorreRelNetworkListener result) {
		SetUserDataMutation mutation = SetUserDataMutation.builder()
				.projectId(projectid)
				.userdata(userData)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void setAgree(String projectid, boolean terms, boolean privacy, @Nonnull LorreRelNetworkListener result) {
		// Without a token the method returns before building anything. The listener is never
		// called, so callers waiting on it get no callback.
		if(TextUtils.isEmpty(LorreRel.getInstance().getToken())){
			LorreRelLog.i("setAgree was ignored because of empty token.");
			return;
		}

		// Sends both agreement flags in one SetMemberMutation. There is no separate call for each
		// flag.
		SetMemberMutation mutation = SetMemberMutation.builder()
				.projectId(projectid)
				.agree_termsofuse(terms)
				.agree_privacypolicy(privacy)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void setGDPR(String projectid, int agreeGDPRStatus, List<String> agreeCheckCategory, String emailVerified, @Nonnull LorreRelNetworkListener result) {
		// Same early return as setAgree: with an empty token no request is made and the listener
		// is not called.
		if(TextUtils.isEmpty(LorreRel.getInstance().getToken())){
			LorreRelLog.i("setGDPR was ignored because of empty token.");
			return;
		}

		// The GDPR fields are grouped into one GDPRInput and sent as the gdpr field of
		// SetMemberMutation.
		GDPRInput _gdpr = GDPRInput.builder()
				.status(agreeGDPRStatus)
				.checked_story_category_ids(agreeCheckCategory)
				.email_verified(emailVerified)
				.build();

		SetMemberMutation mutation = SetMemberMutation.builder()
				.projectId(projectid)
				.gdpr(_gdpr)
				.build();

		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	/**
	 * Auth API
	 */
	public void linkingByUser(String projectid, String username, String provider, @Nonnull LorreRelNetworkListener result) {
		// Runs as a query, not a mutation, and looks up linkings by username and provider.
		LinkingByUserQuery query = LinkingByUserQuery.builder()
				.project_id(projectid)
				.username(username)
				.provider(provider)
				.build();
		apolloClient.query(query).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void createLinking(String projectid, String memberid, String username, String password, String provider, String email, @Nonnull LorreRelNetworkListener result) {
		// Carries a password like createMember, while updateLinking below sends the same fields
		// minus the password.
		CreateLinkingMutation mutation = CreateLinkingMutation.builder()
				.projectId(projectid)
				.memberId(memberid)
				.username(username)
				.password(password)
				.provider(provider)
				.email(email)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void deleteLinking(String projectid, String linkingid, @Nonnull LorreRelNetworkListener result) {
		// Identifies the linking to delete by its id together with the project id.
		DeleteLinkingMutation mutation = DeleteLinkingMutation.builder()
				.projectId(projectid)
				.id(linkingid)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void signInV2(String projectid, String memberid, String storeid, String username, String password, @Nonnull LorreRelNetworkListener result) {
		// The member id, store id and credentials are all sent together in one mutation.
		SignInV2Mutation mutation = SignInV2Mutation.builder()
				.projectId(projectid)
				.memberId(memberid)
				.storeId(storeid)
				.username(username)
				.password(password).build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void signOut(String projectid, String memberid, String storeid, @Nonnull LorreRelNetworkListener result) {
		// Sends only the project, member and store ids. No credentials are included.
		SignOutMutation signOutMutation = SignOutMutation.builder()
				.projectId(projectid)
				.memberId(memberid)
				.storeId(storeid)
				.build();
		apolloClient.mutate(signOutMutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void userData(@Nonnull LorreRelNetworkListener result) {
		// Takes no arguments. Which user's data comes back depends on the headers added by
		// AddHeaderInterceptor.
		UserDataQuery userDataQuery = UserDataQuery.builder().build();
		apolloClient.query(userDataQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	/**
	 * Config API
	 */
	public void initializeV2(String projectid, String storeid, @Nonnull LorreRelNetworkListener result) {
		// Sends the project and store ids. The response goes to the listener without any handling
		// in this class.
		InitializeV2Query query = InitializeV2Query.builder()
				.projectId(projectid)
				.storeId(storeid)
				.build();
		apolloClient.query(query).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
	public void initializeUrls(String projectid, @Nonnull LorreRelNetworkListener result) {
		// Needs only the project id; no store id is sent.
		InitializeUrlsQuery query = InitializeUrlsQuery.builder()
				.projectId(projectid)
				.build();
		apolloClient.query(query).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
	public void config(@Nonnull LorreRelNetworkListener result) {
		// Requests a single page starting at offset 0 with up to 1000 entries. No later pages are
		// requested.
		ConfigsQuery query = ConfigsQuery.builder()
				.offset(0)
				.per_page(1000)
				.build();
		apolloClient.query(query).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
	public void linkings(@Nonnull LorreRelNetworkListener result) {
		// Same single-page request as config: offset 0 and at most 1000 linkings.
		LinkingsQuery linkingsQuery = LinkingsQuery.builder()
				.offset(0)
				.per_page(1000)
				.build();
		apolloClient.query(linkingsQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	/**
	 * Billing API
	 */
	public void checkPurchase(String projectid, String storeid, String paymentid, String productid, String userdata, LorreRelNetworkListener result) {
		// The payment id, product id and userdata are passed to the server unchanged.
		CheckPurchaseMutation mutation = CheckPurchaseMutation.builder()
				.projectId(projectid)
				.storeId(storeid)
				.paymentId(paymentid)
				.productId(productid)
				.userdata(userdata)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
	public void createPurchase(String projectid, String orderid, String receipt, String signature, String itemid, String storeid, String country, String paymentid, String currency, double price, String userdata, LorreRelNetworkListener result) {
		// Price is sent as a double, alongside the currency string. The order, receipt and
		// signature strings are forwarded as given.
		CreatePurchaseMutation mutation = CreatePurchaseMutation.builder()
				.projectId(projectid)
				.orderId(orderid)
				.receipt(receipt)
				.signature(signature)
				.itemId(itemid)
				.storeId(storeid)
				.country(country)
				.paymentId(paymentid)
				.currency(currency)
				.price(price)
				.userdata(userdata)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
	public void createPurchaseVoided(String projectid, String voidedid, String orderid, String receipt, String signature, String itemid, String storeid, String country, String paymentid, String currency, double price, String userdata, LorreRelNetworkListener result) {
		// Takes the same fields as createPurchase plus voidedId, and sends them through a separate
		// mutation.
		CreatePurchaseVoidedMutation mutation = CreatePurchaseVoidedMutation.builder()
				.projectId(projectid)
				.voidedId(voidedid)
				.orderId(orderid)
				.receipt(receipt)
				.signature(signature)
				.itemId(itemid)
				.storeId(storeid)
				.country(country)
				.paymentId(paymentid)
				.currency(currency)
				.price(price)
				.userdata(userdata)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void useCoupon(String number, String projectid, String storeid, String userdata, LorreRelNetworkListener result) {
		// The coupon number is the first parameter here, ahead of the project id. The userdata
		// argument goes into the builder's userData field.
		UseCouponMutation mutation = UseCouponMutation.builder()
				.number(number)
				.projectId(projectid)
				.storeId(storeid)
				.userData(userdata)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void checkAppStatus(String projectid, String storeid, LorreRelNetworkListener result){
		// Takes the project and store ids and enqueues a single query.
		CheckAppStatusQuery appStatusQuery = CheckAppStatusQuery.builder().projectId(projectid).storeId(storeid).build();
		apolloClient.query(appStatusQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getNoticeCount(String projectid, String storeid, LorreRelNetworkListener result){
		// Uses the same project and store pair as checkAppStatus.
		NoticeCountQuery noticeCountQuery = NoticeCountQuery.builder().projectId(projectid).storeId(storeid).build();
		apolloClient.query(noticeCountQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getNoticeType(String projectid, String storeid, String type, LorreRelNetworkListener result){
		// Adds a type filter to the project and store pair; the type string is sent as given.
		NoticeTypeQuery noticeTypeQuery = NoticeTypeQuery.builder().projectId(projectid).storeId(storeid).type(type).build();
		apolloClient.query(noticeTypeQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void ccuEnable(String projectid, LorreRelNetworkListener result) {
		// The project id is sent in the query's id field, not in a projectId field.
		CCUEnableQuery ccuEnableQuery = CCUEnableQuery.builder().id(projectid).build();
		apolloClient.query(ccuEnableQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getProjectInfo(String projectid, LorreRelNetworkListener result){
		// Like ccuEnable, this query takes the project id in its id field.
		ProjectInfoQuery projectInfoQuery = ProjectInfoQuery.builder().id(projectid).build();
		apolloClient.query(projectInfoQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getNcpSignature(String projectid, String method, String url, LorreRelNetworkListener result){
		// The method and url strings are passed through unchanged as query variables.
		GetNcpSignatureQuery ncpSignatureQuery = GetNcpSignatureQuery.builder().projectId(projectid).method(method).url(url).build();
		apolloClient.query(ncpSignatureQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getItems(String projectid, String inapp, String search, String query, LorreRelNetworkListener result) {
		// Requests one page of up to 10000 items with deleted fixed to false. The inapp argument
		// is sent in the type field.
		ItemsQuery itemsQuery = ItemsQuery.builder()
				.offset(0)
				.per_page(10000)
				.projectId(projectid)
				.type(inapp)
				.search(search)
				.query(query)
				.deleted(false)
				.build();
		apolloClient.query(itemsQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
	public void createAuthCode(String projectid, String productid, LorreRelNetworkListener result) {
		// Sends only the project and product ids.
		CreateAuthCodeMutation createAuthCodeMutation = CreateAuthCodeMutation.builder()
				.projectId(projectid)
				.productId(productid)
				.build();
		apolloClient.mutate(createAuthCodeMutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	/**
	 * Third-party SDK API
	 */
	public void createMemberByThirdPartySDK(String projectid, String storeid, String id, LorreRelNetworkListener result) {
		// Creates a member from an external id rather than a username and password.
		CreateMemberByThirdPartySDKMutation createMemberByThirdPartySDKMutation = CreateMemberByThirdPartySDKMutation.builder()
			.projectId(projectid)
			.storeId(storeid)
			.id(id)
			.build();
		apolloClient.mutate(createMemberByThirdPartySDKMutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void createPurchaseByThirdPartySDK(String projectid, String storeid, String productid, String currency, double price, String transactionid, String paymentid, String uniqueid , LorreRelNetworkListener result) {
		// Unlike createPurchase, no receipt or signature is sent. Transaction, payment and unique
		// ids are sent instead.
		CreatePurchaseByThirdPartySDKMutation createPurchaseByThirdPartySDKMutation = CreatePurchaseByThirdPartySDKMutation.builder()
			.projectId(projectid)
			.storeId(storeid)
			.productId(productid)
			.currency(currency)
			.price(price)
			.transactionId(transactionid)
			.paymentId(paymentid)
			.uniqueId(uniqueid)
			.build();
		apolloClient.mutate(createPurchaseByThirdPartySDKMutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getVoideds(String projectid, String memberid, LorreRelNetworkListener result) {
		// Looks up voided entries for one member within the project.
		VoidedsQuery voidedsQuery = VoidedsQuery.builder()
				.projectId(projectid)
				.memberId(memberid)
				.build();
		apolloClient.query(voidedsQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void getUpdateUrl(String projectid, String storeid, LorreRelNetworkListener result) {
		// Shares its project and store arguments with checkAppStatus but runs a separate query.
		CheckAppStatusUpdateUrlQuery updateUrlQuery = CheckAppStatusUpdateUrlQuery.builder()
				.projectId(projectid)
				.storeId(storeid)
				.build();
		apolloClient.query(updateUrlQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void initializeGDPR(String projectid, LorreRelNetworkListener result) {
		// Needs only the project id.
		InitializeGDPRQuery gdprQuery = InitializeGDPRQuery.builder()
				.projectId(projectid)
				.build();
		apolloClient.query(gdprQuery).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void requestGDPRMail(String projectid, String email, LorreRelNetworkListener result) {
		// Sends the email address along with the project id.
		RequestGDPRMailMutation mutation = RequestGDPRMailMutation.builder()
				.projectId(projectid)
				.email(email)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void verifyGDPRMail(String projectid, String email, String key, LorreRelNetworkListener result) {
		// Sends the email together with the key to check against it.
		VerifyGDPRMailMutation mutation = VerifyGDPRMailMutation.builder()
				.projectId(projectid)
				.email(email)
				.key(key)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}

	public void updateLinking(String projectid, String memberId, String userName, String provider, String email, LorreRelNetworkListener result) {
		// Sends the same fields as createLinking but with no password.
		UpdateLinkingMutation mutation = UpdateLinkingMutation.builder()
				.projectId(projectid)
				.memberId(memberId)
				.username(userName)
				.provider(provider)
				.email(email)
				.build();
		apolloClient.mutate(mutation).enqueue(new ApolloCallback<>(new NetworkListenerCallback<>(result), uiHandler));
	}
}
