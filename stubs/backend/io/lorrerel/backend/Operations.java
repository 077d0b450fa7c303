// Stand-in for the LorreRel back end's GraphQL operations: the 36 operations that
// io.lorrerel.common.LorreRelGraphQLRequest sends, told apart by operation name. Each answer is
// computed from the state kept here in memory (project data from the data file, plus members,
// tokens, linkings, purchases, coupon uses and GDPR mail keys made by earlier requests) and from
// the request; LorreRelBackend projects it onto the operation's selection.
package io.lorrerel.backend;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Operations {
	/** A refused request: an error code, or a state map (field -> messages) for invalid input. */
	static final class Refusal extends RuntimeException {
		final int code;
		final Map<String, List<String>> state;

		Refusal(int code, String message) {
			super(message);
			this.code = code;
			this.state = null;
		}

		Refusal(String field, String message) {
			super(message);
			this.code = 0;
			this.state = Collections.singletonMap(field, Collections.singletonList(message));
		}
	}

	/** What a request carries besides its variables. */
	static final class Call {
		String token, store, language, platform, remoteIp;
	}

	private static final String[] STORES = {"google", "one", "galaxy"};
	/** Operations a token may be used for, when the token was handed out with a refused sign-in. */
	private static final String VOIDED_SCOPE = " Voideds CreatePurchaseVoided ", GDPR_SCOPE = " setMember ";

	private final Map<String, Object> data;
	private final String baseUrl;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
	private final Map<String, String[]> tokens = new HashMap<>(); // token -> {member id, scope or null}
	private final List<Map<String, Object>> linkings = new ArrayList<>();
	final List<Map<String, Object>> purchases = new ArrayList<>();
	private final Set<String> settledVoided = new HashSet<>();
	private final Set<String> couponUses = new HashSet<>();
	private final Map<String, String[]> authCodes = new HashMap<>(); // code -> {member id, product id}
	private final Map<String, String[]> gdprMails = new HashMap<>(); // email -> {key, expiry seconds}
	private long seq;

	Operations(Map<String, Object> data, String baseUrl) {
		this.data = data;
		this.baseUrl = baseUrl;
	}

	synchronized Map<String, Object> run(String op, Map<String, Object> v, Call c) {
		switch (op == null ? "" : op) {
			case "Initialize": return root("initialize", initialize(v, c));
			case "InitializeV2": return root("initializeV2", initialize(v, c));
			case "InitializeUrls": project(v.get("projectId")); return root("initializeUrls", typed(map(data.get("urls")), "InitializeUrls"));
			case "InitializeGDPR": project(v.get("projectId")); return root("initializeGDPR", gdpr(c));
			case "CCUEnable":
			case "ProjectInfo": project(v.get("id")); return root("project", map(data.get("project")));
			case "CheckAppStatus": {
				project(v.get("projectId"));
				Map<String, Object> out = root("maintenanceApp", maintenance());
				out.put("updateApp", update(str(v.get("storeId"))));
				return out;
			}
			case "CheckAppStatusUpdateUrl": project(v.get("projectId")); return root("updateApp", update(str(v.get("storeId"))));
			case "Configs": return root("configs", connection(configs(), v));
			case "Items": project(v.get("projectId")); return root("items", connection(items(v), v));
			case "NoticeCount":
			case "NoticeType": return root("noticeApp", notices(v));
			case "getNcpSignature": project(v.get("projectId")); return root("getNcpSignature", ncpSignature(v));
			case "CreateMember": return root("createMember", root("member", newMember(v, null)));
			case "CreateMemberByThirdPartySDK": return root("createMemberByThirdPartySDK", root("member", thirdPartyMember(v)));
			case "signIn":
			case "signInV2": return root(op, signIn(v, c));
			case "signOut": return root("signOut", root("member", signOut(v, c)));
			case "DeleteMember": return root("deleteMember", root("member", deleteMember(v, c)));
			case "setMember": return root("setMember", root("member", setMember(v, c)));
			case "setUserData": {
				Map<String, Object> m = signed(c, op);
				m.put("userdata", v.get("userdata"));
				return root("setUserData", root("member", view(m)));
			}
			case "UserData": return root("member", view(signed(c, op)));
			case "Linkings": return root("linkings", connection(linkingsOf(signed(c, op)), v));
			case "LinkingByUser": project(v.get("project_id")); return root("linkingByUser", linkingByUser(v));
			case "CreateLinking": return root("createLinking", root("linking", createLinking(v, c)));
			case "DeleteLinking": return root("deleteLinking", root("linking", deleteLinking(v, c)));
			case "UpdateLinking": return root("updateLinking", root("linking", updateLinking(v, c)));
			case "CheckPurchase": return root("checkPurchase", checkPurchase(v, c));
			case "CreateAuthCode": return root("createAuthCode", createAuthCode(v, c));
			case "CreatePurchase": return root("createPurchase", root("purchase", purchase(signed(c, op), v, orderOf(v), str(v.get("itemId")), null)));
			case "CreatePurchaseVoided": return root("createPurchaseVoided", root("purchase", purchaseVoided(v, c)));
			case "CreatePurchaseByThirdPartySDK": return root("createPurchaseByThirdPartySDK", root("purchase", purchase(signed(c, op), v, str(v.get("transactionId")), str(v.get("productId")), null)));
			case "Voideds": return root("voideds", voideds(v, c));
			case "UseCoupon": return root("useCoupon", root("coupon", useCoupon(v, c)));
			case "RequestGDPRMail": return root("requestGDPRMail", requestGDPRMail(v));
			case "VerifyGDPRMail": return root("verifyGDPRMail", verifyGDPRMail(v));
			default: throw new Refusal(400, "unknown operation " + op);
		}
	}

	// ---- project

	private Map<String, Object> initialize(Map<String, Object> v, Call c) {
		project(v.get("projectId"));
		String store = required(v, "storeId");
		Map<String, Object> p = map(data.get("project"));
		Map<String, Object> plugin = map(data.get("plugin"));
		Map<String, Object> project = typed(new LinkedHashMap<>(p), "Project");
		project.put("hash_key", String.join(",", strings(p.get("hash_key"))));
		Map<String, Object> pluginOut = typed(new LinkedHashMap<>(), "Plugin");
		pluginOut.put("url", str(plugin.get("url")).isEmpty() ? baseUrl : str(plugin.get("url")));
		pluginOut.put("member_migration", Boolean.TRUE.equals(plugin.get("member_migration")));
		project.put("plugin", pluginOut);
		Map<String, Object> itemlist = typed(new LinkedHashMap<>(), "Itemlist");
		for (String s : STORES) {
			List<Object> ids = new ArrayList<>();
			for (Map<String, Object> item : sold(s)) ids.add(root("store_item_id", item.get("store_item_id")));
			itemlist.put(s, ids);
		}
		Map<String, Object> out = typed(new LinkedHashMap<>(), "Initialize");
		out.put("platform", c.platform);
		out.put("country", data.get("country"));
		out.put("language", c.language);
		out.put("remote_ip", c.remoteIp);
		out.put("sendbox", Boolean.TRUE.equals(data.get("sandbox")));
		out.put("project", project);
		out.put("maintenance", maintenance());
		out.put("update", update(store));
		out.put("itemlist", itemlist);
		out.put("config", configs());
		return out;
	}

	/** Maintenance: a store's flag is "1" while the data's window (epoch seconds) is open for it. */
	private Map<String, Object> maintenance() {
		Map<String, Object> m = map(data.get("maintenance"));
		if (m.isEmpty()) return null;
		long now = Instant.now().getEpochSecond();
		boolean open = now >= number(m.get("startedAt"), 0) && now <= number(m.get("endedAt"), Long.MAX_VALUE);
		List<String> stores = strings(m.get("stores"));
		Map<String, Object> flags = typed(new LinkedHashMap<>(), "Store");
		for (String s : STORES) flags.put(s, open && stores.contains(s) ? "1" : "0");
		Map<String, Object> out = typed(new LinkedHashMap<>(m), "Maintenance");
		out.put("store", flags);
		out.put("store_id", String.join(",", stores));
		return out;
	}

	/** The update the data names for this store (or for every store, with an empty store_id). */
	private Map<String, Object> update(String store) {
		for (Object o : list(data.get("update"))) {
			Map<String, Object> u = map(o);
			String s = str(u.get("store_id"));
			if (!s.isEmpty() && !s.equals(store)) continue;
			Map<String, Object> appId = map(map(data.get("project")).get("app_id"));
			Map<String, Object> out = typed(new LinkedHashMap<>(u), "Update");
			out.put("project_id", root("app_id", appId));
			if (str(u.get("url")).isEmpty()) out.put("url", "market://details?id=" + str(appId.get(store)));
			return out;
		}
		return null;
	}

	private Map<String, Object> gdpr(Call c) {
		Map<String, Object> g = map(data.get("gdpr"));
		Map<String, Object> out = typed(new LinkedHashMap<>(), "GDPR");
		out.put("enable", Boolean.TRUE.equals(g.get("enable")));
		out.put("isAdApp", Boolean.TRUE.equals(g.get("isAdApp")));
		out.put("eu", String.valueOf(Boolean.TRUE.equals(g.get("eu"))));
		out.put("country", data.get("country"));
		out.put("remoteIp", c.remoteIp);
		out.put("gdprStory", list(g.get("stories")));
		return out;
	}

	private List<Object> configs() {
		List<Object> out = new ArrayList<>();
		for (Map.Entry<String, Object> e : map(data.get("configs")).entrySet()) {
			Map<String, Object> kv = typed(new LinkedHashMap<>(), "Config");
			kv.put("key", e.getKey());
			kv.put("value", str(e.getValue()));
			out.add(kv);
		}
		return out;
	}

	/** Items, filtered as the Items query asks: type, one field (search) equal to query, deleted. */
	private List<Object> items(Map<String, Object> v) {
		List<Object> out = new ArrayList<>();
		for (Object o : list(data.get("items"))) {
			Map<String, Object> item = map(o);
			if (v.get("type") != null && !v.get("type").equals(item.get("type"))) continue;
			if (v.get("search") != null && v.get("query") != null && !v.get("query").equals(str(item.get(str(v.get("search")))))) continue;
			if (v.get("deleted") != null && !v.get("deleted").equals(Boolean.TRUE.equals(item.get("deleted")))) continue;
			out.add(typed(new LinkedHashMap<>(item), "Item"));
		}
		return out;
	}

	/** Items a store sells: not deleted, of that store. */
	private List<Map<String, Object>> sold(String store) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Object o : list(data.get("items"))) {
			Map<String, Object> item = map(o);
			if (store.equals(item.get("store_id")) && !Boolean.TRUE.equals(item.get("deleted"))) out.add(item);
		}
		return out;
	}

	private Map<String, Object> soldItem(String store, String productId) {
		for (Map<String, Object> item : sold(store)) if (productId.equals(item.get("store_item_id"))) return item;
		return null;
	}

	/** Notices of the store; with a type (events), only those of that type. */
	private Map<String, Object> notices(Map<String, Object> v) {
		project(v.get("projectId"));
		String store = required(v, "storeId");
		List<Object> edges = new ArrayList<>();
		for (Object o : list(data.get("notices"))) {
			Map<String, Object> n = map(o);
			if (n.get("stores") != null && !strings(n.get("stores")).contains(store)) continue;
			if (v.get("type") != null && !v.get("type").equals(n.get("type"))) continue;
			edges.add(root("node", typed(new LinkedHashMap<>(n), "Notice")));
		}
		Map<String, Object> out = typed(new LinkedHashMap<>(), "NoticeApp");
		out.put("totalCount", edges.size());
		out.put("baseUrl", data.get("noticeBaseUrl"));
		out.put("edges", edges);
		return out;
	}

	/** An NCP API signature of "METHOD url\ntimestamp\naccesskey" with the project's push keys. */
	private Map<String, Object> ncpSignature(Map<String, Object> v) {
		Map<String, Object> ncp = map(map(data.get("project")).get("ncp"));
		String access = str(ncp.get("sens_push_access_key")), secret = str(ncp.get("sens_push_secret_key"));
		if (access.isEmpty() || secret.isEmpty()) return null;
		String timestamp = String.valueOf(System.currentTimeMillis());
		Map<String, Object> out = typed(new LinkedHashMap<>(), "NcpSignature");
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			String message = required(v, "method") + " " + required(v, "url") + "\n" + timestamp + "\n" + access;
			out.put("signature", Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8))));
		}
		catch (java.security.GeneralSecurityException e) {
			throw new Refusal(500, e.toString());
		}
		out.put("accesskey", access);
		out.put("timestamp", timestamp);
		return out;
	}

	// ---- members

	private Map<String, Object> newMember(Map<String, Object> v, String externalId) {
		project(v.get("projectId"));
		String store = required(v, "storeId");
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", String.format("%08x%016x", Instant.now().getEpochSecond(), ++seq));
		m.put("storeId", store);
		if (externalId == null) m.put("password", required(v, "password"));
		else m.put("externalId", externalId);
		m.put("username", v.get("username"));
		m.put("push", true);
		m.put("night", true);
		m.put("ad", true);
		members.put(str(m.get("id")), m);
		return view(m);
	}

	private Map<String, Object> thirdPartyMember(Map<String, Object> v) {
		String externalId = required(v, "id");
		for (Map<String, Object> m : members.values()) {
			if (externalId.equals(m.get("externalId")) && m.get("deleted") == null) return view(m);
		}
		return newMember(v, externalId);
	}

	/**
	 * Refused with 406 for an unknown or deleted member or a guest password that does not match,
	 * 420 while the project asks for GDPR consent the member has not given (message: JSON with a
	 * token for setMember), 408 while the member has voided purchases not settled (message: a
	 * token for Voideds and CreatePurchaseVoided).
	 */
	private Map<String, Object> signIn(Map<String, Object> v, Call c) {
		project(v.get("projectId"));
		Map<String, Object> m = member(required(v, "memberId"));
		String password = str(v.get("password"));
		if (m == null || (m.get("password") != null && !password.isEmpty() && !password.equals(m.get("password")))) {
			throw new Refusal(406, "member not found");
		}
		Map<String, Object> g = map(data.get("gdpr"));
		if (Boolean.TRUE.equals(g.get("enable")) && !consented(m, g)) {
			Map<String, Object> msg = new LinkedHashMap<>();
			msg.put("url", "");
			msg.put("eu", Boolean.TRUE.equals(g.get("eu")));
			msg.put("country", data.get("country"));
			msg.put("remoteip", c.remoteIp);
			msg.put("memberid", m.get("id"));
			msg.put("token", issue(m, GDPR_SCOPE));
			throw new Refusal(420, new Gson().toJson(msg));
		}
		if (!unsettledVoided(m).isEmpty()) throw new Refusal(408, issue(m, VOIDED_SCOPE));
		m.put("storeId", required(v, "storeId"));
		Map<String, Object> out = typed(new LinkedHashMap<>(), "SignIn");
		out.put("token", issue(m, null));
		out.put("member", view(m));
		return out;
	}

	/** Consent is given when the member's stored GDPR choice checks every required story. */
	private static boolean consented(Map<String, Object> m, Map<String, Object> g) {
		Map<String, Object> given = map(m.get("gdpr"));
		if (given.isEmpty()) return false;
		List<String> checked = strings(given.get("checked_story_category_ids"));
		for (Object o : list(g.get("stories"))) {
			Map<String, Object> story = map(o);
			if (Boolean.TRUE.equals(story.get("required")) && !checked.contains(str(story.get("key")))) return false;
		}
		return true;
	}

	private Map<String, Object> signOut(Map<String, Object> v, Call c) {
		Map<String, Object> m = own(signed(c, "signOut"), required(v, "memberId"));
		tokens.remove(c.token);
		return view(m);
	}

	private Map<String, Object> deleteMember(Map<String, Object> v, Call c) {
		Map<String, Object> m = own(signed(c, "DeleteMember"), required(v, "id"));
		m.put("deleted", Instant.now().getEpochSecond());
		tokens.values().removeIf(t -> t[0].equals(m.get("id")));
		linkings.removeIf(l -> l.get("memberId").equals(m.get("id")));
		return view(m);
	}

	private Map<String, Object> setMember(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "setMember");
		for (String k : new String[] {"adid", "device", "network", "version", "model", "push", "night", "ad"}) {
			if (v.containsKey(k)) m.put(k, v.get(k));
		}
		if (v.containsKey("token")) m.put("pushToken", v.get("token"));
		Map<String, Object> agree = typed(new LinkedHashMap<>(map(m.get("agree"))), "Agree");
		for (String k : new String[] {"termsofuse", "privacypolicy"}) {
			if (v.get("agree_" + k) == null) continue;
			agree.put(k, String.valueOf(v.get("agree_" + k)));
			agree.put(k + "At", (int) Instant.now().getEpochSecond());
		}
		m.put("agree", agree);
		if (v.containsKey("gdpr")) m.put("gdpr", v.get("gdpr"));
		return view(m);
	}

	/** The member as the operations answer it: global id, flags, agreement, GDPR choice, userdata. */
	private static Map<String, Object> view(Map<String, Object> m) {
		Map<String, Object> out = typed(new LinkedHashMap<>(), "Member");
		out.put("id", gid("Member", str(m.get("id"))));
		for (String k : new String[] {"push", "night", "ad", "userdata", "agree"}) out.put(k, m.get(k));
		out.put("gdpr", map(m.get("gdpr")).isEmpty() ? null : typed(new LinkedHashMap<>(map(m.get("gdpr"))), "GDPR"));
		return out;
	}

	/** The member a token stands for; refused with 401 for no token, or one not good for this operation. */
	private Map<String, Object> signed(Call c, String op) {
		String[] t = c.token == null ? null : tokens.get(c.token);
		if (t == null || (t[1] != null && !t[1].contains(" " + op + " "))) throw new Refusal(401, "sign in first");
		return members.get(t[0]);
	}

	/** Refused with 403 when the id named is not the signed-in member's. */
	private Map<String, Object> own(Map<String, Object> m, String id) {
		if (m != member(id)) throw new Refusal(403, "not your member id");
		return m;
	}

	private String issue(Map<String, Object> m, String scope) {
		byte[] b = new byte[24];
		random.nextBytes(b);
		String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
		tokens.put(token, new String[] {str(m.get("id")), scope});
		return token;
	}

	/** The member id a chat connection's token stands for, or null. */
	synchronized String chatMember(String token) {
		String[] t = token == null ? null : tokens.get(token);
		return t == null || t[1] != null ? null : t[0];
	}

	/** A live member by raw or global id. */
	synchronized Map<String, Object> member(String id) {
		Map<String, Object> m = id == null ? null : members.containsKey(id) ? members.get(id) : members.get(rawId(id));
		return m == null || m.get("deleted") != null ? null : m;
	}

	// ---- linkings

	private List<Object> linkingsOf(Map<String, Object> m) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> l : linkings) if (l.get("memberId").equals(m.get("id"))) out.add(linkingView(l));
		return out;
	}

	private Map<String, Object> linkingByUser(Map<String, Object> v) {
		for (Map<String, Object> l : linkings) {
			if (l.get("provider").equals(v.get("provider")) && l.get("username").equals(v.get("username"))) return linkingView(l);
		}
		return null;
	}

	private Map<String, Object> createLinking(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "CreateLinking");
		if (v.get("memberId") != null) own(m, str(v.get("memberId")));
		String provider = required(v, "provider"), username = required(v, "username");
		for (Map<String, Object> l : linkings) {
			if (l.get("provider").equals(provider) && (l.get("username").equals(username) || l.get("memberId").equals(m.get("id")))) {
				throw new Refusal(409, "already linked");
			}
		}
		Map<String, Object> l = new LinkedHashMap<>();
		l.put("id", String.valueOf(++seq));
		l.put("memberId", m.get("id"));
		l.put("provider", provider);
		l.put("username", username);
		l.put("email", v.get("email"));
		linkings.add(l);
		return linkingView(l);
	}

	private Map<String, Object> deleteLinking(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "DeleteLinking");
		String id = required(v, "id");
		for (Map<String, Object> l : linkings) {
			if (l.get("memberId").equals(m.get("id")) && (l.get("id").equals(id) || l.get("id").equals(rawId(id)))) {
				linkings.remove(l);
				return linkingView(l);
			}
		}
		throw new Refusal(404, "linking not found");
	}

	/** Updates the e-mail of the member's linking for that provider and user; null when there is none. */
	private Map<String, Object> updateLinking(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "UpdateLinking");
		if (v.get("memberId") != null) own(m, str(v.get("memberId")));
		for (Map<String, Object> l : linkings) {
			if (l.get("memberId").equals(m.get("id")) && l.get("provider").equals(v.get("provider")) && l.get("username").equals(v.get("username"))) {
				l.put("email", v.get("email"));
				return linkingView(l);
			}
		}
		return null;
	}

	private static Map<String, Object> linkingView(Map<String, Object> l) {
		Map<String, Object> out = typed(new LinkedHashMap<>(), "Linking");
		out.put("id", gid("Linking", str(l.get("id"))));
		out.put("provider", l.get("provider"));
		out.put("username", l.get("username"));
		out.put("member_id", root("id", gid("Member", str(l.get("memberId")))));
		return out;
	}

	// ---- purchases and coupons

	/** Status 1 for an item the store sells (with an auth code for a MyCard payment), else 0. */
	private Map<String, Object> checkPurchase(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "CheckPurchase");
		project(v.get("projectId"));
		boolean sold = soldItem(required(v, "storeId"), required(v, "productId")) != null;
		Map<String, Object> out = typed(new LinkedHashMap<>(), "CheckPurchase");
		out.put("status", sold ? 1 : 0);
		out.put("code", sold && "mycard".equals(v.get("paymentId")) ? authCode(m, str(v.get("productId"))) : null);
		return out;
	}

	private Map<String, Object> createAuthCode(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "CreateAuthCode");
		project(v.get("projectId"));
		String product = required(v, "productId");
		if (soldItem(str(c.store), product) == null) throw new Refusal(404, "item not sold by the store");
		return root("code", authCode(m, product));
	}

	private String authCode(Map<String, Object> m, String product) {
		String code = Long.toHexString(random.nextLong()) + Long.toHexString(++seq);
		authCodes.put(code, new String[] {str(m.get("id")), product});
		return code;
	}

	/** The store's order id: the receipt's orderId when the receipt is JSON with one, else the orderId sent. */
	private static String orderOf(Map<String, Object> v) {
		try {
			Object order = map(new Gson().fromJson(str(v.get("receipt")), Map.class)).get("orderId");
			if (order != null) return str(order);
		}
		catch (RuntimeException e) {
			// not JSON: the orderId sent names the order
		}
		return str(v.get("orderId"));
	}

	/**
	 * Records a purchase of an item the store sells. A second use of one order id is refused (409);
	 * a MyCard payment needs the auth code issued to this member for this item (403).
	 */
	private Map<String, Object> purchase(Map<String, Object> m, Map<String, Object> v, String order, String product, String voided) {
		project(v.get("projectId"));
		String store = required(v, "storeId");
		if (soldItem(store, product) == null) throw new Refusal(404, "item not sold by the store");
		for (Map<String, Object> p : purchases) {
			if (!order.isEmpty() && order.equals(p.get("orderId"))) throw new Refusal(409, "order id already used");
		}
		if ("mycard".equals(v.get("paymentId"))) {
			String[] code = authCodes.get(str(v.get("signature")));
			if (code == null || !code[0].equals(m.get("id")) || !code[1].equals(product)) throw new Refusal(403, "auth code not valid");
			authCodes.remove(str(v.get("signature")));
		}
		Map<String, Object> p = new LinkedHashMap<>(v);
		p.put("id", String.valueOf(++seq));
		p.put("memberId", m.get("id"));
		p.put("orderId", order);
		p.put("itemId", product);
		p.put("voidedId", voided);
		p.put("createdAt", Instant.now().getEpochSecond());
		purchases.add(p);
		return root("id", gid("Purchase", str(p.get("id"))));
	}

	/** The member's purchases whose order ids the data lists as voided and that are not settled yet. */
	private List<Map<String, Object>> unsettledVoided(Map<String, Object> m) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Object o : list(data.get("voided"))) {
			String order = str(map(o).get("orderId"));
			if (settledVoided.contains(order)) continue;
			for (Map<String, Object> p : purchases) {
				if (order.equals(p.get("orderId")) && p.get("memberId").equals(m.get("id"))) out.add(p);
			}
		}
		return out;
	}

	private Map<String, Object> voideds(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "Voideds");
		project(v.get("projectId"));
		if (v.get("memberId") != null) own(m, str(v.get("memberId")));
		List<Object> edges = new ArrayList<>();
		for (Map<String, Object> p : unsettledVoided(m)) {
			Map<String, Object> item = soldItem(str(p.get("storeId")), str(p.get("itemId")));
			Map<String, Object> purchase = typed(new LinkedHashMap<>(), "Purchase");
			purchase.put("currency", p.get("currency"));
			purchase.put("price", p.get("price") == null ? null : str(p.get("price")));
			purchase.put("item_id", item == null ? null : typed(new LinkedHashMap<>(item), "Item"));
			Map<String, Object> node = typed(new LinkedHashMap<>(), "Voided");
			node.put("id", gid("Voided", str(p.get("orderId"))));
			node.put("purchase_id", purchase);
			edges.add(root("node", node));
		}
		Map<String, Object> out = typed(new LinkedHashMap<>(), "Voideds");
		out.put("totalCount", edges.size());
		out.put("edges", edges);
		return out;
	}

	/** Settles one of the member's voided purchases with a new purchase. */
	private Map<String, Object> purchaseVoided(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "CreatePurchaseVoided");
		String voided = rawId(required(v, "voidedId"));
		for (Map<String, Object> p : unsettledVoided(m)) {
			if (voided.equals(p.get("orderId"))) {
				Map<String, Object> out = purchase(m, v, orderOf(v), str(v.get("itemId")), voided);
				settledVoided.add(voided);
				return out;
			}
		}
		throw new Refusal(404, "voided purchase not found");
	}

	/** A coupon of the data; an unknown number is refused (404), and each member may use it once (409). */
	private Map<String, Object> useCoupon(Map<String, Object> v, Call c) {
		Map<String, Object> m = signed(c, "UseCoupon");
		project(v.get("projectId"));
		String number = required(v, "number");
		for (Object o : list(data.get("coupons"))) {
			if (!number.equals(map(o).get("number"))) continue;
			if (!couponUses.add(number + "\n" + m.get("id"))) throw new Refusal(409, "coupon already used");
			return root("id", gid("Coupon", number));
		}
		throw new Refusal(404, "coupon not found");
	}

	// ---- GDPR mail

	private Map<String, Object> requestGDPRMail(Map<String, Object> v) {
		project(v.get("projectId"));
		String email = required(v, "email");
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("email", "not an e-mail address");
		String key = String.format("%06d", random.nextInt(1000000));
		long expiry = Instant.now().getEpochSecond() + 600;
		gdprMails.put(email, new String[] {key, String.valueOf(expiry)});
		Map<String, Object> out = typed(new LinkedHashMap<>(), "GDPRMail");
		out.put("key", key);
		out.put("expiredAt", Instant.ofEpochSecond(expiry).toString());
		return out;
	}

	/** Status 1 for the key that the last request for this address made, while it lasts; else 0. */
	private Map<String, Object> verifyGDPRMail(Map<String, Object> v) {
		project(v.get("projectId"));
		String[] sent = gdprMails.get(required(v, "email"));
		boolean ok = sent != null && sent[0].equals(required(v, "key")) && Instant.now().getEpochSecond() <= Long.parseLong(sent[1]);
		if (ok) gdprMails.remove(str(v.get("email")));
		return root("status", ok ? 1 : 0);
	}

	// ---- plug-in server

	/** POST /v1/auth/external: status 1 with the user id of a known plug-in user, status 0 otherwise. */
	synchronized Map<String, Object> plugInAuth(Map<String, Object> body) {
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("status", 0);
		out.put("message", "user not found");
		if (!str(data.get("projectId")).equals(body.get("projectId"))) return out;
		for (Object o : list(map(data.get("plugin")).get("users"))) {
			Map<String, Object> u = map(o);
			if (str(u.get("provider")).equals(body.get("socialProvider")) && str(u.get("socialId")).equals(body.get("socialId"))) {
				out.put("status", 1);
				out.put("userId", u.get("userId"));
				out.put("message", "");
			}
		}
		return out;
	}

	// ---- helpers

	private void project(Object id) {
		if (id != null && !id.equals(data.get("projectId"))) throw new Refusal(404, "project not found");
	}

	private static String required(Map<String, Object> v, String name) {
		if (v.get(name) == null) throw new Refusal(name, name + " is required");
		return str(v.get(name));
	}

	/** A page of a list, as offset and per_page ask, in edges of nodes. */
	private static Map<String, Object> connection(List<Object> all, Map<String, Object> v) {
		int from = (int) Math.min(all.size(), number(v.get("offset"), 0));
		int to = (int) Math.min(all.size(), from + number(v.get("per_page"), all.size()));
		List<Object> edges = new ArrayList<>();
		for (Object o : all.subList(from, to)) edges.add(root("node", o));
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("totalCount", all.size());
		out.put("edges", edges);
		return out;
	}

	static String gid(String type, String id) {
		return Base64.getEncoder().encodeToString((type + ":" + id).getBytes(StandardCharsets.UTF_8));
	}

	/** The id inside a global id, as the SDK reads it (LorreRelUtils.getGraphQLId); else the id itself. */
	static String rawId(String id) {
		try {
			String decoded = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
			if (decoded.indexOf(':') > 0) return decoded.substring(decoded.indexOf(':') + 1);
		}
		catch (IllegalArgumentException e) {
			// not base64
		}
		return id;
	}

	private static Map<String, Object> root(String key, Object value) {
		Map<String, Object> out = new LinkedHashMap<>();
		out.put(key, value);
		return out;
	}

	private static Map<String, Object> typed(Map<String, Object> m, String type) {
		m.putIfAbsent("__typename", type);
		return m;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
	}

	@SuppressWarnings("unchecked")
	static List<Object> list(Object o) {
		return o instanceof List ? (List<Object>) o : new ArrayList<>();
	}

	private static List<String> strings(Object o) {
		List<String> out = new ArrayList<>();
		for (Object x : list(o)) out.add(str(x));
		return out;
	}

	static String str(Object o) {
		if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
		return o == null ? "" : String.valueOf(o);
	}

	private static long number(Object o, long otherwise) {
		if (o instanceof Number) return ((Number) o).longValue();
		try {
			return Long.parseLong(str(o));
		}
		catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
