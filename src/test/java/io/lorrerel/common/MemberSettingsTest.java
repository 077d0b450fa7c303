package io.lorrerel.common;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.objenesis.ObjenesisStd;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class MemberSettingsTest extends JobTestBase {
	/** Stand-in for Firebase's token service, which needs Google's servers: hands out the token "fcm-token". */
	@Implements(FirebaseInstanceId.class)
	public static class ShadowFirebaseInstanceId {
		@Implementation
		protected static FirebaseInstanceId getInstance() {
			return new ObjenesisStd().newInstance(FirebaseInstanceId.class);
		}

		@Implementation
		protected Task<InstanceIdResult> getInstanceId() {
			return Tasks.forResult(new InstanceIdResult() {
				@Override public String getId() { return "fcm-id"; }
				@Override public String getToken() { return "fcm-token"; }
			});
		}
	}

	private final LorreRel lorreRel = LorreRel.getInstance();

	private String guest() {
		Result<Object> r = new Result<>();
		lorreRel.doGuest(activity(), "guest", r);
		return (String) r.await().data;
	}

	private Result<Object> call(Consumer<Result<Object>> call) {
		Result<Object> r = new Result<>();
		call.accept(r);
		return r.await();
	}

	private String status() {
		return lorreRel.getPushStatus() + " " + lorreRel.getPushEnable() + lorreRel.getNightPushEnable() + lorreRel.getAdPushEnable();
	}

	@Test
	@Config(shadows = ShadowFirebaseInstanceId.class)
	public void pushSettingsAreStoredAndLoadedAtSignIn() throws Exception {
		setUp(null);
		String id = guest();
		Map<String, Object> member = backend.member(id);
		for (int i = 0; i < 100; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
		java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs(); for (int i = 0; i < logs.size(); i++) if (logs.get(i).msg.contains("FCM")) for (int j = i; j < i + 4; j++) System.out.println("XXX " + logs.get(j).tag + " " + logs.get(j).msg + " " + logs.get(j).throwable);
		waitFor(() -> "fcm-token".equals(member.get("pushToken")));
		assertEquals("{\"enable\":true,\"night\":true,\"ad\":true} truetruetrue", status());
		call(r -> lorreRel.setPushEnable(false, r));
		call(r -> lorreRel.setNightPushEnable(false, r));
		call(r -> lorreRel.setAdPushEnable(false, r));
		assertEquals("false false false", member.get("push") + " " + member.get("night") + " " + member.get("ad"));
		call(r -> lorreRel.setPushEnable(true, false, true, r));
		assertEquals("true false true", member.get("push") + " " + member.get("night") + " " + member.get("ad"));
		assertEquals("{\"enable\":true,\"night\":false,\"ad\":true} truefalsetrue", status());

		setUp(null);
		guest();
		assertEquals("{\"enable\":true,\"night\":false,\"ad\":true} truefalsetrue", status());
	}

	@Test
	public void userDataIsSavedAndLoadedAtSignIn() throws Exception {
		setUp(null);
		JSONObject data = new JSONObject("{\"level\":12,\"name\":\"Kim\"}");
		assertEquals(401, call(r -> lorreRel.setUserData(data, r)).error.getCode());
		String id = guest();
		call(r -> lorreRel.setUserData(data, r));
		assertEquals(data.toString(), backend.member(id).get("userdata"));
		assertEquals(data.toString(), lorreRel.getUserData().toString());

		setUp(null);
		guest();
		waitFor(() -> lorreRel.getUserData() != null);
		assertEquals(data.toString(), lorreRel.getUserData().toString());
	}
}
