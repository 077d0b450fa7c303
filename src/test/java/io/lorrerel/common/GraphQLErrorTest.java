/*
 * Checks how LorreRelGraphQLRequest turns failures into LorreRelError codes. Backend validation
 * gives 4000 or the backend's own code, and a GraphQL errors array gives 4000 with the raw array
 * as message. An HTTP 500 gives 4001 with the body but not the password, and an unreachable server
 * gives 4002. A small JDK HttpServer replays whatever status and body the test puts in answer.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.junit.Test;

public class GraphQLErrorTest extends JobTestBase {
	/**
	 * Runs one call with a listener that feeds a Result and returns the error it received.
	 */
	private LorreRelError fail(Consumer<LorreRelNetworkListener<Object>> call) {
		Result<Object> r = new Result<>();
		call.accept(new LorreRelNetworkListener<Object>() {
			@Override public void onSuccess(Object data) { r.onSuccess(data); }
			@Override public void onFailure(LorreRelError error) { r.onFailure(error); }
		});
		return r.await().error;
	}

	@Test
	public void errorsAreDecodedIntoCodes() throws Exception {
		setUp(null);
		LorreRelGraphQLRequest standIn = new LorreRelGraphQLRequest(backend.baseUrl());
		LorreRelError invalid = fail(l -> standIn.requestGDPRMail("example-project", "no-at-sign", l));
		assertEquals("4000 not an e-mail address", invalid.getCode() + " " + invalid.getMessage());
		LorreRelError coded = fail(l -> standIn.signInV2("example-project", "nobody", "google", "", "pw", l));
		assertEquals("406 member not found", coded.getCode() + " " + coded.getMessage());

		// answer[0] holds the status and answer[1] the body; the handler reads them on each
		// request, so reassigning them changes the next reply.
		String[] answer = new String[2];
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/graphql", ex -> {
			byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort();
		try {
			LorreRelGraphQLRequest tiny = new LorreRelGraphQLRequest(url);
			answer[0] = "200";
			answer[1] = "{\"errors\":[{\"message\":\"boom\"}]}";
			LorreRelError unknown = fail(tiny::userData);
			assertEquals(4000, unknown.getCode());
			assertTrue(unknown.getMessage(), unknown.getMessage().startsWith("[") && unknown.getMessage().contains("boom"));
			answer[0] = "500";
			answer[1] = "down";
			LorreRelError http = fail(l -> tiny.createMember("example-project", "google", "player", "secret-password", l));
			assertEquals(4001, http.getCode());
			assertTrue(http.getMessage(), http.getMessage().contains("down") && !http.getMessage().contains("secret-password"));
		}
		finally {
			server.stop(0);
		}
		// The server has stopped, so the connection fails and yields 4002.
		assertEquals(4002, fail(new LorreRelGraphQLRequest(url)::userData).getCode());
	}
}
