/*
 * Keeps one Socket.IO connection for chat and exposes joining channels, leaving them, and sending
 * and receiving messages. setup builds the socket with the base URL, auth token, project and store
 * in its query, registers handlers for lifecycle events, and connects. Only the "message" event
 * reaches the registered listener, after conversion into a LorreRelChatMessage. start and stop
 * reconnect or disconnect the socket that setup built. send, join and leave each require network
 * connectivity and a connected socket, and otherwise return false without emitting.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelChat {
    /**
     * Created eagerly, so every caller shares this socket and listener.
     */
    private static final LorreRelChat ourInstance = new LorreRelChat();

    private Gson gson = new Gson();

    public static LorreRelChat getInstance() {
        return ourInstance;
    }

    /**
     * Replaced on each successful setup. All other methods act on whichever socket is current.
     */
    private Socket socket;
    private final String EVENT_JOIN = "subscribe";
    private final String EVENT_LEAVE = "unsubscribe";
    private LorreRelChatListener listener;
    private String BASE_URL = "";

    /**
     * Called again to reconnect: any earlier socket, connected or still connecting, is closed first
     * and a new one is built with a fresh token in the query.
     */
    void setup(String projectId, String store, String baseUrl) {
        LorreRelLog.d("setup - " + projectId + ", " + store + ", " + baseUrl);

        // Both null and "" fall back to the default host.
        if(TextUtils.isEmpty(baseUrl)) {
            BASE_URL = "https://soc.lorrerel.ntruss.com";
        } else {
            BASE_URL = baseUrl;
        }

        LorreRelLog.d("LorreRelChat init - " + BASE_URL);

        try {
            // 기존 연결이 있으면 끊음 (연결 중이거나 재연결을 기다리는 소켓도)
            if (socket != null) socket.disconnect();

            IO.Options opts = new IO.Options();
            // forceNew makes the client build a new manager instead of reusing a cached one for
            // the same URL, so the fresh query and options apply.
            opts.forceNew = true;
            // The reconnection delay starts around 30 s and grows with each attempt, up to the 2
            // min cap.
            opts.reconnectionDelay = 30000;         // 30 sec
            opts.reconnectionDelayMax = 120000;     // 2 min

            // WebSocket only, with no long-polling fallback.
            opts.transports = new String[] { "websocket" };
            // The token is read at call time, so a new token reaches the server only after another
            // setup call.
            opts.query = "auth_token=" + LorreRel.getInstance().getToken() + "&projectId=" + projectId + "&platform=android&store=" + store;

            LorreRelLog.d("LorreRelChat query - " + opts.query);

            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

            // These calls set process-wide defaults in the IO class, as well as the options of
            // this socket.
            IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
            IO.setDefaultOkHttpCallFactory(okHttpClient);

            opts.callFactory = okHttpClient;
            opts.webSocketFactory = okHttpClient;

            // A malformed URL throws here and is logged by the outer catch, so the field keeps the
            // earlier, now disconnected socket.
            socket = IO.socket(BASE_URL, opts);
            socket
                    .on("connect", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("connect - " + socket.id());
                        }
                    })
                    .on("connecting", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("connecting");
                        }
                    })
                    .on("disconnect", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // An event may carry no arguments. The resulting index error is
                            // swallowed, so such events are ignored.
                            try {
                                if (args[0] != null) {
                                    LorreRelLog.i("disconnect - " + args[0]);
                                }
                            } catch (Exception e) {
                            }
                        }
                    })
                    .on("connect_error", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            try {
                                if (args[0] != null) {
                                    LorreRelLog.i("connect_error - " + args[0]);
                                }
                            } catch (Exception e) {
                            }
                        }
                    })
                    .on("connect_timeout", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("connect_timeout");
                        }
                    })
                    .on("reconnect", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("reconnect");
                        }
                    })
                    .on("reconnect_error", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            try {
                                if (args[0] != null) {
                                    LorreRelLog.i("reconnect_error - " + args[0]);
                                }
                            } catch (Exception e) {
                            }
                        }
                    })
                    .on("reconnect_failed", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("reconnect_failed");
                        }
                    })
                    .on("reconnect_attempt", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("reconnect_attempt");
                        }
                    })
                    .on("reconnecting", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("reconnecting");
                        }
                    })
                    .on("ping", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("ping");
                        }
                    })
                    .on("pong", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            LorreRelLog.d("pong");
                        }
                    })
                    .on("error", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            try {
                                if (args[0] != null) {
                                    LorreRelLog.i("socket error - " + args[0]);
                                }
                            } catch (Exception e) {
                            }
                        }
                    })
                    .on("message", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            try {
                                if (args[0] != null) {
                                    // A payload that is not a JSONObject throws
                                    // ClassCastException, which the catch below logs.
                                    JSONObject msg = (JSONObject)args[0];
                                    LorreRelLog.d("message - " + msg.toString());

                                    if(listener != null) {
                                        // Only the nested "message" field is turned into a
                                        // LorreRelChatMessage; a missing field throws and is logged
                                        // by the catch below.
                                        listener.onMessage(gson.fromJson(msg.opt("message").toString(), LorreRelChatMessage.class));
                                    }
                                }
                            } catch (Exception e) {
                                LorreRelLog.e("receive message convert failed", e);
                            }
                        }
                    });

            // Connecting only after every handler is registered means no early event is missed.
            doConnect();
        } catch (Exception e) {
            LorreRelLog.e("socket init failed", e);
        }
    }

    /**
     * 채팅 리스너 등록
     *
     * @param _listener
     */
    public void setListener(@NonNull LorreRelChatListener _listener) {
        LorreRelLog.d("setListener");
        this.listener = LorreRelUtils.checkNotNull(_listener);
    }

    /**
     * Does nothing before setup and when already connected, so repeated start calls are harmless.
     */
    private void doConnect() {
        LorreRelLog.d("doConnect");

        if (socket == null || socket.connected()) {
            LorreRelLog.i("socket was not initiailized. ignored");
            return;
        }

        socket.connect();
    }

    /**
     * Does nothing before setup or when not connected. The socket object is kept, so start can
     * reconnect it later.
     */
    private void doDisconnect() {
        LorreRelLog.d("doDisconnect");

        if (socket == null || socket.connected() == false) {
            LorreRelLog.i("socket was not initiailized. ignored");
            return;
        }

        socket.disconnect();
    }

    /**
     * 채팅 시작을 알림
     */
    public void start() {
        // Before setup has run there is no socket, and this call does nothing.
        doConnect();
    }

    /**
     * 채팅 종료을 알림
     */
    public void stop() {
        doDisconnect();
    }

    /**
     * 채팅 메시지 보내기
     *
     * @param message
     */
    public boolean send(@NonNull LorreRelChatMessage message) {
        LorreRelLog.d("send");

        // Checks run in this order: network, message, socket. The first one that fails decides the
        // false result.
        if(LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext()) == false) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        if (message == null) {
            LorreRelLog.d("message is null");
            return false;
        }

        if (socket == null || socket.connected() == false) {
            LorreRelLog.w("socket is wrong");
            return false;
        }

        try {
            // The message goes through Gson to a JSONObject, so the server receives an object
            // instead of a JSON string.
            JSONObject param = new JSONObject(gson.toJson(message));
            socket.emit("message", new Object[] { param });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // True means the checks passed and the emit was attempted. The server sends no
        // acknowledgement.
        return true;
    }

    /**
     * 채팅 채널 참가 요청
     *
     * @param channel
     */
    public boolean join(@NonNull String channel) {
        LorreRelLog.d("join");

        if(LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext()) == false) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        if (TextUtils.isEmpty(channel)) {
            LorreRelLog.d("channel is empty");
            return false;
        }

        // The name must be 4 to 256 characters of letters, digits, hyphen or underscore. For
        // example, "lobby_01" passes, while "abc" (too short) and "room#1" (the '#') are rejected.
        String regExp = "(^[a-zA-Z0-9-_]{4,256}$)";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(channel);
        if(m.matches() == false) {
            LorreRelLog.d("invalid format. " + regExp);
            return false;
        }

        if (socket == null || socket.connected() == false) {
            LorreRelLog.w("socket is wrong");
            return false;
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put("channel", channel);
            socket.emit(EVENT_JOIN, new Object[] { obj });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }
    /**
     * 채팅 채널 나가기 요청
     *
     * @param channel
     */
    public boolean leave(@NonNull String channel) {
        LorreRelLog.d("leave");

        if(LorreRelUtils.isConnectivity(LorreRel.getInstance().getApplicationContext()) == false) {
            LorreRelLog.w("Your network connection is poor");
            return false;
        }

        // Only an empty name is rejected here. leave applies no format check.
        if (TextUtils.isEmpty(channel)) {
            LorreRelLog.d("channel is empty");
            return false;
        }

        if (socket == null || socket.connected() == false) {
            LorreRelLog.w("socket is wrong");
            return false;
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put("channel", channel);
            socket.emit(EVENT_LEAVE, new Object[] { obj });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Inner, non-static class, so creating one requires a LorreRelChat instance. It starts with an
     * empty list and an empty message.
     */
    public class BannedWord {
        JSONArray bannedWordList;
        String convertMessage;

        public BannedWord() {
            bannedWordList = new JSONArray();
            convertMessage = "";
        }

        public JSONArray getBannedWordList() {
            return bannedWordList;
        }

        public String getConvertMessage() {
            return this.convertMessage;
        }

        /**
         * Produces an object with the keys "bannedWordList" and "convertMessage". A JSONException
         * is only printed, and whatever was built is returned.
         */
        public String buildJSONString() {
            JSONObject object = new JSONObject();

            try {
                object.put("bannedWordList", bannedWordList);
                object.put("convertMessage", convertMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object.toString();
        }
    }
}
