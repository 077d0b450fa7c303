// Stand-in for the LorreRel SDK's back end, run on this machine for tests and the example: the
// GraphQL API (POST /graphql), the plug-in login server (POST /v1/auth/external) and the chat
// socket.io server that LorreRelChat connects to (on port + 1). State lives in memory, seeded from
// a project data file (lorrerel-backend.json beside this file, or one a run names).
package io.lorrerel.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.language.Field;
import graphql.language.OperationDefinition;
import graphql.language.SelectionSet;
import graphql.parser.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LorreRelBackend {
	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private final int port;
	private final Operations ops;
	private final HttpServer http;
	private final SocketIOServer chat;

	private LorreRelBackend(int port, Map<String, Object> data) throws IOException {
		this.port = port;
		this.ops = new Operations(data, baseUrl());
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/graphql", this::graphql);
		http.createContext("/v1/auth/external", ex -> answer(ex, 200, ops.plugInAuth(Operations.map(read(ex)))));
		Configuration config = new Configuration();
		config.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
		config.setPort(port + 1);
		config.getSocketConfig().setReuseAddress(true);
		config.setAuthorizationListener(handshake -> ops.chatMember(handshake.getSingleUrlParam("auth_token")) != null);
		chat = new SocketIOServer(config);
		chat.addEventListener("subscribe", Map.class, (client, d, ack) -> client.joinRoom(Operations.str(d.get("channel"))));
		chat.addEventListener("unsubscribe", Map.class, (client, d, ack) -> client.leaveRoom(Operations.str(d.get("channel"))));
		chat.addEventListener("message", Map.class, (client, d, ack) -> {
			String channel = Operations.str(d.get("channel"));
			Map<String, Object> message = new LinkedHashMap<>();
			message.put("channel", channel);
			message.put("message", d.get("message"));
			Map<String, Object> out = new LinkedHashMap<>();
			out.put("memberId", ops.chatMember(client.getHandshakeData().getSingleUrlParam("auth_token")));
			out.put("message", message);
			chat.getRoomOperations(channel).sendEvent("message", out);
		});
	}

	/** Starts the back end on port (HTTP) and port + 1 (chat) with the data file beside this class. */
	public static LorreRelBackend start(int port) throws IOException {
		return start(port, null);
	}

	/** Starts it with a data file of the run's own, or the default one when dataFile is null. */
	public static LorreRelBackend start(int port, Path dataFile) throws IOException {
		Map<String, Object> data;
		try (InputStream in = dataFile == null ? LorreRelBackend.class.getResourceAsStream("/lorrerel-backend.json") : Files.newInputStream(dataFile)) {
			data = Operations.map(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
		}
		LorreRelBackend backend = new LorreRelBackend(port, data);
		backend.http.start();
		backend.chat.start();
		return backend;
	}

	public void stop() {
		chat.stop();
		http.stop(0);
	}

	public String baseUrl() {
		return "http://localhost:" + port;
	}

	/** How many chat sockets are connected now. */
	public int chatClients() {
		return chat.getAllClients().size();
	}

	/** The chat address, which the license server would store as key_socket. */
	public String socketUrl() {
		return "http://localhost:" + (port + 1);
	}

	/** A live member by the id the SDK holds (or its global id), or null. */
	public Map<String, Object> member(String id) {
		return ops.member(id);
	}

	/** The purchases recorded so far, each with the variables it was made with. */
	public List<Map<String, Object>> purchases() {
		synchronized (ops) {
			return new ArrayList<>(ops.purchases);
		}
	}

	/** Args: an optional port (default 18090) and an optional data file. */
	public static void main(String[] args) throws IOException {
		int port = 18090;
		Path dataFile = null;
		for (String arg : args) {
			if (arg.matches("\\d+")) port = Integer.parseInt(arg);
			else dataFile = Paths.get(arg);
		}
		LorreRelBackend backend = start(port, dataFile);
		System.out.println("LorreRel back end at " + backend.baseUrl() + "/graphql, chat at " + backend.socketUrl());
	}

	/** Runs the named operation and answers its result projected onto the query's selection. */
	private void graphql(HttpExchange ex) throws IOException {
		Map<String, Object> body = Operations.map(read(ex));
		Operations.Call call = new Operations.Call();
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		call.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
		call.store = ex.getRequestHeaders().getFirst("storeid");
		call.language = ex.getRequestHeaders().getFirst("language");
		call.platform = ex.getRequestHeaders().getFirst("platform");
		call.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
		String op = (String) body.get("operationName");
		Map<String, Object> out = new LinkedHashMap<>();
		try {
			OperationDefinition definition = null;
			for (OperationDefinition d : Parser.parse(Operations.str(body.get("query"))).getDefinitionsOfType(OperationDefinition.class)) {
				if (d.getName() != null && d.getName().equals(op)) definition = d;
			}
			if (definition == null) throw new Operations.Refusal(400, "no operation " + op + " in the query");
			out.put("data", project(ops.run(op, Operations.map(body.get("variables")), call), definition.getSelectionSet(), null));
		}
		catch (Operations.Refusal r) {
			Map<String, Object> error = new LinkedHashMap<>();
			error.put("message", r.getMessage());
			if (r.state != null) error.put("state", r.state);
			else error.put("code", r.code);
			out.put("errors", Collections.singletonList(error));
		}
		catch (RuntimeException e) {
			out.put("errors", Collections.singletonList(Collections.singletonMap("message", e.toString())));
		}
		answer(ex, 200, out);
	}

	/** The fields a selection asks for, with __typename filled for every object. */
	private static Object project(Object value, SelectionSet selection, String field) {
		if (value == null || selection == null) return value;
		if (value instanceof List) {
			List<Object> out = new ArrayList<>();
			for (Object o : (List<?>) value) out.add(project(o, selection, field));
			return out;
		}
		Map<String, Object> in = Operations.map(value);
		Map<String, Object> out = new LinkedHashMap<>();
		for (Field f : selection.getSelectionsOfType(Field.class)) {
			String name = f.getName();
			if (name.equals("__typename")) {
				out.put(f.getResultKey(), in.containsKey(name) ? in.get(name) : field == null ? "Data" : Character.toUpperCase(field.charAt(0)) + field.substring(1));
			}
			else {
				out.put(f.getResultKey(), project(in.get(name), f.getSelectionSet(), name));
			}
		}
		return out;
	}

	private static Object read(HttpExchange ex) throws IOException {
		try (Reader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
			return GSON.fromJson(in, Object.class);
		}
	}

	private static void answer(HttpExchange ex, int status, Object body) throws IOException {
		byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
