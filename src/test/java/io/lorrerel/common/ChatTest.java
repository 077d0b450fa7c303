/*
 * After a guest sign-in, connects the chat client to the backend socket and checks that messages
 * arrive only for channels currently joined. Joining an unknown channel fails, leaving room_01
 * drops its later messages, and send returns false once stopped.
 */
package io.lorrerel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ChatTest extends JobTestBase {
	@Test
	public void messagesComeBackFromJoinedChannelsOnly() throws Exception {
		setUp(null);
		Result<Object> guest = new Result<>();
		LorreRel.getInstance().doGuest(activity(), "guest", guest);
		guest.await();

		LorreRelChat chat = LorreRelChat.getInstance();
		// set up again while the first socket is still connecting: that socket is closed
		chat.setup("example-project", "google", backend.socketUrl());
		chat.setup("example-project", "google", backend.socketUrl());
		List<String> received = new CopyOnWriteArrayList<>();
		chat.setListener(m -> received.add(m.getChannel() + ": " + m.getMessage()));
		chat.start();
		// join is retried until it returns true, which needs the socket to be up.
		waitFor(() -> chat.join("room_01"));
		waitFor(() -> backend.chatClients() == 1);
		assertFalse(chat.join("abc"));
		assertTrue(chat.join("room_02"));
		assertTrue(chat.send(new LorreRelChatMessage("room_01", "hello")));
		// A message this client sends comes back through its own listener.
		waitFor(() -> received.size() == 1);

		assertTrue(chat.leave("room_01"));
		chat.send(new LorreRelChatMessage("room_01", "lost"));
		chat.send(new LorreRelChatMessage("room_02", "kept"));
		waitFor(() -> received.size() == 2);
		// The exact list shows that "lost" was not delivered after leaving room_01.
		assertEquals("[room_01: hello, room_02: kept]", received.toString());

		chat.stop();
		// Polled because the socket may close some time after stop returns.
		waitFor(() -> !chat.send(new LorreRelChatMessage("room_02", "after stop")));
	}
}
