// Stand-in for the real-time messaging (RTM) server that com.brabelio.rtms.client.Client talks to;
// not the real thing. A loopback WebSocket server (RFC 6455, unfragmented text frames) speaking the
// client's JSON messages {"method": ..., "params": {...}}: it answers "connect" with a new session,
// keeps the tags of "subscribe"/"unsubscribe", records "acknowledge"d event ids, answers "ping"
// with the same timestamp, echoes close frames, and pushes "notify" messages on request.
package com.brabelio.rtms.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RtmServerStandIn implements Closeable {
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Gson gson = new Gson();
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final Set<String> tags = new LinkedHashSet<>();
    private final List<String> acks = new ArrayList<>();
    private int sessions;

    public RtmServerStandIn() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "rtm-stand-in");
        t.setDaemon(true);
        t.start();
    }

    public String url() {
        return "ws://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/rtm";
    }

    public synchronized Set<String> tags() {
        return new LinkedHashSet<>(tags);
    }

    public synchronized List<String> acks() {
        return new ArrayList<>(acks);
    }

    /** Sends a notify message to every connected client. */
    public void notify(String eventId, String type, Map<String, Object> payload, boolean privileged) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("eventId", eventId);
        params.put("type", type);
        params.put("payload", payload);
        params.put("privileged", privileged);
        for (Socket s : clients) {
            send(s, "notify", params);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket s : clients) {
            s.close();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "rtm-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            if (!handshake(in, s.getOutputStream())) {
                s.close();
                return;
            }
            clients.add(s);
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                // Unmasked client frames are read as they come, whereas RFC 6455 has a server fail
                // the connection on them.
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] data = new byte[(int) len];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 0x8) {                 // close: echo it, then end the connection
                    writeFrame(s, 0x88, data);
                    break;
                } else if (opcode == 0x9) {          // ping -> pong
                    writeFrame(s, 0x8a, data);
                } else if (opcode == 0x1) {
                    onText(s, new String(data, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            clients.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Only Sec-WebSocket-Key is looked at. The request line and the Upgrade, Connection and
     * Sec-WebSocket-Version headers, which RFC 6455 has a server verify, are not checked.
     */
    private boolean handshake(DataInputStream in, OutputStream out) throws IOException {
        String key = null;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                key = line.substring(c + 1).trim();
            }
        }
        if (key == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return false;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        return true;
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.readUnsignedByte(); c != '\n'; c = in.readUnsignedByte()) {
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private void onText(Socket s, String text) throws IOException {
        JsonObject msg = gson.fromJson(text, JsonObject.class);
        String method = msg.get("method").getAsString();
        JsonObject params = msg.has("params") && msg.get("params").isJsonObject()
                ? msg.getAsJsonObject("params") : new JsonObject();
        switch (method) {
            case "connect": {
                String session;
                synchronized (this) {
                    session = "session-" + (++sessions);
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("session", session);
                send(s, "connect", reply);
                break;
            }
            case "subscribe":
                synchronized (this) {
                    params.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
                }
                break;
            case "unsubscribe":
                synchronized (this) {
                    params.getAsJsonArray("tags").forEach(t -> tags.remove(t.getAsString()));
                }
                break;
            case "acknowledge":
                synchronized (this) {
                    acks.add(params.get("eventId").getAsString());
                }
                break;
            case "ping": {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("timestamp", params.get("timestamp").getAsDouble());
                send(s, "ping", reply);
                break;
            }
            default:
                break;
        }
    }

    private void send(Socket s, String method, Map<String, Object> params) throws IOException {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("method", method);
        msg.put("params", params);
        writeFrame(s, 0x81, gson.toJson(msg).getBytes(StandardCharsets.UTF_8));
    }

    private static void writeFrame(Socket s, int head, byte[] data) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(head);
            if (data.length < 126) {
                out.write(data.length);
            } else if (data.length < 65536) {
                out.write(126);
                out.write(data.length >>> 8);
                out.write(data.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >>> (8 * i)) & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }
}
