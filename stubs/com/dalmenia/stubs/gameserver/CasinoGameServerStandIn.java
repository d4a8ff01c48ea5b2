// Stand-in for the casino game server the slider games talk to (the PG socket server), not the real one.
// It listens on loopback over TLS, speaks the project's own frame format and message codecs, checks the
// logins against the accounts it holds, keeps each account's balance, takes the stakes, draws outcomes
// with a seeded java.util.Random and pays from the pay tables in CasinoTables. The app reaches it through
// its slider settings: SliderAuthorize.sliderGameServerIP / sliderGameServerPort (config game_server_ip /
// game_server_port), set to host() and port(), and trusts its certificate through the platform trust
// store (trustStore()).
package com.dalmenia.stubs.gameserver;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;
import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.time.ZoneId;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLServerSocket;

import messages.BalanceDetailReq;
import messages.BalanceDetailRes;
import messages.BetLimitMessage;
import messages.BetLimitResponse;
import messages.CasinoCompositeGameMessage;
import messages.CasinoRequest;
import messages.CurrencyDetails;
import messages.ErrorResponse;
import messages.GameAvailabilityReq;
import messages.GameAvailabilityRes;
import messages.GameInitReq;
import messages.GameInitResponse;
import messages.GameOver;
import messages.HandShake;
import messages.HandShakeResponse;
import messages.LoginFailureResponse;
import messages.Logout;
import messages.NewGameResponse;
import messages.Ping;
import messages.ReelStopPositions;
import messages.RequestPeerConnectivityStatus;
import messages.ResponsePeerConnectivityStatus;
import messages.ResponseSubscribeSuccess;
import messages.RouletteGameResponse;
import messages.RouletteNewGameReq;
import messages.ServerTime;
import messages.SetBet;
import messages.SlotGameResult;
import messages.SlotNewGameReq;
import messages.SubscriptionRequest;
import messages.TimeSyncRequest;
import messages.WinningLine;

public final class CasinoGameServerStandIn implements Closeable {

    /** Error templates of the game server, as the slider's ServerError maps them. */
    public static final int ERROR_INVALID_BET = 40104;
    public static final int ERROR_BET_OUT_OF_LIMITS = 40417;
    public static final int ERROR_INSUFFICIENT_BALANCE = 40381;

    /** CasinoRequest ids the slider sends once a game is loaded. */
    static final int REQUEST_GAME_SETTINGS = 2012;
    static final int REQUEST_INSTANT_UPDATE = 3012;

    private static final Logger LOG = Logger.getLogger(CasinoGameServerStandIn.class.getName());

    private static final class Account {
        final String loginId;
        final String ssoKey;
        final String currency;
        long balance;

        Account(String loginId, String ssoKey, String currency, long balance) {
            this.loginId = loginId;
            this.ssoKey = ssoKey;
            this.currency = currency;
            this.balance = balance;
        }
    }

    /** One game opened by a GameInitReq; the client addresses it by its peer id. */
    private static final class Table {
        final CasinoTables.Game game;
        final Account account;

        Table(CasinoTables.Game game, Account account) {
            this.game = game;
            this.account = account;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<Integer, Table> tables = new ConcurrentHashMap<>();
    private final AtomicInteger nextPeerId = new AtomicInteger(1000);
    private final AtomicInteger nextSequence = new AtomicInteger();
    private final Random random;
    private final SSLServerSocket serverSocket;
    private final List<Session> sessions = new Vector<>();

    private CasinoGameServerStandIn(SSLServerSocket serverSocket, long seed) {
        this.serverSocket = serverSocket;
        this.random = new Random(seed);
    }

    /** Starts listening on the loopback interface; port 0 picks a free port. */
    public static CasinoGameServerStandIn start(int port, long seed) throws IOException {
        SSLServerSocket socket;
        try {
            socket = (SSLServerSocket) StandInTls.context().getServerSocketFactory()
                    .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        CasinoGameServerStandIn server = new CasinoGameServerStandIn(socket, seed);
        Thread acceptor = new Thread(server::acceptLoop, "gs-standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    /**
     * A PKCS12 trust store holding this stand-in's certificate (one per JVM). The game-server client trusts
     * the platform trust store, so a run sets javax.net.ssl.trustStore to this path and
     * javax.net.ssl.trustStorePassword to trustStorePassword() before the client's SocketConnector loads.
     */
    public static java.nio.file.Path trustStore() throws IOException {
        try {
            return StandInTls.trustStore();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static String trustStorePassword() {
        return StandInTls.trustStorePassword();
    }

    public String host() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** An account the server accepts: the login id and SSO token a LoginRequest must carry, and its balance in cents. */
    public void addAccount(String loginId, String ssoKey, String currency, long balance) {
        accounts.put(loginId, new Account(loginId, ssoKey, currency, balance));
    }

    public long balanceOf(String loginId) {
        Account account = accounts.get(loginId);
        synchronized (account) {
            return account.balance;
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        synchronized (sessions) {
            for (Session s : sessions) {
                s.close();
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread t = new Thread(session, "gs-standin-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    LOG.log(Level.WARNING, "accept failed", e);
                }
            }
        }
    }

    /** One client connection: reads its frames, answers each message, and remembers who logged in. */
    private final class Session implements Runnable {
        private final Socket socket;
        private final WireCodec codec = new WireCodec(true);
        private OutputStream out;
        private Account account;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (Socket s = socket) {
                InputStream in = s.getInputStream();
                out = s.getOutputStream();
                while (!s.isClosed()) {
                    WireCodec.Incoming incoming = codec.read(in);
                    if (incoming.message == null) {
                        LOG.fine("unknown class id " + incoming.classId);
                    } else if (!handle(incoming.message, incoming.peerId)) {
                        break;
                    }
                }
            } catch (IOException e) {
                LOG.log(Level.FINE, "session ended", e);
            } finally {
                sessions.remove(this);
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        private synchronized void send(Message message, int msgNumber, int peerId) throws IOException {
            message.setMsgNumber(msgNumber);
            codec.write(out, message, peerId);
        }

        /** Answers one message; false ends the session. */
        private boolean handle(Message m, int peerId) throws IOException {
            if (m instanceof HandShake) {
                send(new HandShakeResponse(1, UUID.randomUUID().toString(), null, "en", null, false, (byte) 0), m.getMsgNumber(), 0);
            } else if (m instanceof SubscriptionRequest) {
                send(new ResponseSubscribeSuccess(), m.getMsgNumber(), peerId);
            } else if (m instanceof TimeSyncRequest) {
                long now = System.currentTimeMillis();
                long est = (now + ZoneId.of("America/New_York").getRules().getOffset(java.time.Instant.ofEpochMilli(now)).getTotalSeconds() * 1000L) / 1000;
                send(new ServerTime(((TimeSyncRequest) m).getRequestSentTickCount(), now / 1000, est), m.getMsgNumber(), peerId);
            } else if (m instanceof Ping) {
                send(new Ping(((Ping) m).getClientTime()), m.getMsgNumber(), peerId);
            } else if (m instanceof RequestPeerConnectivityStatus) {
                Hashtable<Integer, Boolean> status = new Hashtable<>();
                for (Object peer : ((RequestPeerConnectivityStatus) m).getPeersConnected()) {
                    status.put((Integer) peer, tables.containsKey(peer));
                }
                send(new ResponsePeerConnectivityStatus(status), m.getMsgNumber(), peerId);
            } else if (m instanceof LoginRequest) {
                login((LoginRequest) m);
            } else if (m instanceof Logout) {
                return false;
            } else if (account == null) {
                LOG.fine("ignored before login: " + m._getMessageName());
            } else if (m instanceof GameAvailabilityReq) {
                availability((GameAvailabilityReq) m);
            } else if (m instanceof GameInitReq) {
                initGame((GameInitReq) m);
            } else if (m instanceof BalanceDetailReq) {
                send(balance(), m.getMsgNumber(), peerId);
            } else if (tables.get(peerId) == null || tables.get(peerId).account != account) {
                LOG.fine("no table " + peerId + " for " + m._getMessageName());
            } else if (m instanceof CasinoRequest) {
                casinoRequest((CasinoRequest) m, tables.get(peerId), peerId);
            } else if (m instanceof SlotNewGameReq) {
                spinSlot((SlotNewGameReq) m, tables.get(peerId), peerId);
            } else if (m instanceof RouletteNewGameReq) {
                spinRoulette((RouletteNewGameReq) m, tables.get(peerId), peerId);
            } else {
                LOG.fine("not handled: " + m._getMessageName());
            }
            return true;
        }

        private void login(LoginRequest request) throws IOException {
            Account a = request.getLoginId() == null ? null : accounts.get(request.getLoginId());
            if (a != null && a.ssoKey.equals(request.getSsoKey())) {
                account = a;
                send(new LoginSuccessResponse(a.ssoKey), request.getMsgNumber(), 0);
            } else {
                send(new LoginFailureResponse(), request.getMsgNumber(), 0);
            }
        }

        private CurrencyAmount amount(long cents) {
            return new CurrencyAmount(account.currency, cents);
        }

        private BalanceDetailRes balance() {
            synchronized (account) {
                return new BalanceDetailRes(amount(account.balance), amount(account.balance), null, null);
            }
        }

        private void availability(GameAvailabilityReq request) throws IOException {
            CasinoTables.Game game = CasinoTables.GAMES.get(request.getGameName());
            long balance = balance().getAccountCurrencyBalance().getAmount();
            send(new GameAvailabilityRes(request.getGameName(), true, true, amount(balance), amount(balance), null,
                    game == null ? null : amount(game.minBet), game == null ? null : amount(game.maxBet), null, null, null,
                    game != null, 0, port(), null, null, 0, null), request.getMsgNumber(), 0);
        }

        private void initGame(GameInitReq request) throws IOException {
            CasinoTables.Game game = CasinoTables.GAMES.get(request.getGameName());
            if (game == null) {
                error(ERROR_INVALID_BET, request.getMsgNumber(), 0);
                return;
            }
            int peer = nextPeerId.incrementAndGet();
            tables.put(peer, new Table(game, account));
            send(new GameInitResponse(new CurrencyDetails(account.currency, currencySymbol(), account.currency, 2),
                    amount(game.minBet), amount(game.maxBet), null, null, String.valueOf(peer), game.name),
                    request.getMsgNumber(), 0);
        }

        private String currencySymbol() {
            return java.util.Currency.getInstance(account.currency).getSymbol(java.util.Locale.UK);
        }

        private void casinoRequest(CasinoRequest request, Table table, int peer) throws IOException {
            Vector<Message> parts = new Vector<>();
            if (request.getRequestId() == REQUEST_GAME_SETTINGS) {
                Vector<BetLimitMessage> limits = new Vector<>();
                if (table.game.kind == CasinoTables.Kind.ROULETTE) {
                    for (int betId : CasinoTables.rouletteBetIds()) {
                        limits.add(new BetLimitMessage(betId, table.game.minBet, maxRouletteBet(table.game, betId), null));
                    }
                } else {
                    limits.add(new BetLimitMessage(0, table.game.minBet, table.game.maxBet, null));
                }
                parts.add(new BetLimitResponse(limits));
            } else if (request.getRequestId() == REQUEST_INSTANT_UPDATE) {
                parts.add(balance());
            } else {
                return;
            }
            send(new CasinoCompositeGameMessage(parts), request.getMsgNumber(), peer);
        }

        private long maxRouletteBet(CasinoTables.Game game, int betId) {
            return CasinoTables.odds(betId) == 35 ? game.maxBet / 10 : game.maxBet;
        }

        private void error(int template, int msgNumber, int peer) throws IOException {
            ErrorResponse error = new ErrorResponse();
            error.setErrorBody(new StringEx(template, new Vector<>(), true));
            send(error, msgNumber, peer);
        }

        /** Takes the stake, or answers the error template when it cannot be taken. */
        private boolean takeStake(long stake, int msgNumber, int peer) throws IOException {
            synchronized (account) {
                if (stake > account.balance) {
                    error(ERROR_INSUFFICIENT_BALANCE, msgNumber, peer);
                    return false;
                }
                account.balance -= stake;
                return true;
            }
        }

        private long pay(long win) {
            synchronized (account) {
                account.balance += win;
                return account.balance;
            }
        }

        private void spinSlot(SlotNewGameReq request, Table table, int peer) throws IOException {
            int lines = request.getNoOfLines();
            long stake = request.getBetPerLine() * lines;
            if (lines < 1 || lines > CasinoTables.MAX_LINES || request.getBetPerLine() <= 0) {
                error(ERROR_INVALID_BET, request.getMsgNumber(), peer);
                return;
            }
            if (stake < table.game.minBet || stake > table.game.maxBet) {
                error(ERROR_BET_OUT_OF_LIMITS, request.getMsgNumber(), peer);
                return;
            }
            if (!takeStake(stake, request.getMsgNumber(), peer)) {
                return;
            }
            CasinoTables.SlotSpin spin = CasinoTables.spinSlot(random, request.getBetPerLine(), lines);
            long balance = pay(spin.totalWin);
            Vector<Integer> stops = new Vector<>();
            for (int stop : spin.stops) {
                stops.add(stop);
            }
            Vector<WinningLine> winningLines = new Vector<>();
            for (Map.Entry<Integer, Long> line : spin.lineWins.entrySet()) {
                winningLines.add(new WinningLine(line.getKey(), new Vector<>(List.of(0, 1, 2)), line.getValue()));
            }
            Vector<Message> parts = new Vector<>();
            parts.add(new NewGameResponse(String.valueOf(nextSequence.incrementAndGet())));
            parts.add(new ReelStopPositions(0, "base", stops, null));
            parts.add(new SlotGameResult(winningLines, null, spin.totalWin, balance));
            parts.add(new GameOver(balance, spin.totalWin));
            parts.add(balance());
            send(new CasinoCompositeGameMessage(parts), request.getMsgNumber(), peer);
        }

        private void spinRoulette(RouletteNewGameReq request, Table table, int peer) throws IOException {
            Map<Integer, Long> bets = new java.util.LinkedHashMap<>();
            long stake = 0;
            Hashtable<?, ?> details = request.getBetDetails();
            for (Map.Entry<?, ?> bet : details == null ? java.util.Collections.<Map.Entry<?, ?>>emptySet() : details.entrySet()) {
                int betId;
                long amount;
                try {
                    betId = (int) number(bet.getKey());
                    amount = number(bet.getValue());
                } catch (NumberFormatException e) {
                    error(ERROR_INVALID_BET, request.getMsgNumber(), peer);
                    return;
                }
                if (!CasinoTables.isRouletteBet(betId)) {
                    error(ERROR_INVALID_BET, request.getMsgNumber(), peer);
                    return;
                }
                if (amount < table.game.minBet || amount > maxRouletteBet(table.game, betId)) {
                    error(ERROR_BET_OUT_OF_LIMITS, request.getMsgNumber(), peer);
                    return;
                }
                bets.merge(betId, amount, Long::sum);
                stake += amount;
            }
            if (bets.isEmpty()) {
                error(ERROR_INVALID_BET, request.getMsgNumber(), peer);
                return;
            }
            if (!takeStake(stake, request.getMsgNumber(), peer)) {
                return;
            }
            long afterStake = balance().getAccountCurrencyBalance().getAmount();
            int pocket = CasinoTables.spinRoulette(random);
            long win = 0;
            for (Map.Entry<Integer, Long> bet : bets.entrySet()) {
                win += CasinoTables.rouletteReturn(bet.getKey(), bet.getValue(), pocket);
            }
            long balance = pay(win);
            Vector<Message> parts = new Vector<>();
            parts.add(new NewGameResponse(String.valueOf(nextSequence.incrementAndGet())));
            parts.add(new SetBet(stake, 0, afterStake, 0));
            parts.add(new RouletteGameResponse(pocket, win, null));
            parts.add(new GameOver(balance, win));
            send(new CasinoCompositeGameMessage(parts), request.getMsgNumber(), peer);
        }
    }

    /** Bet keys and amounts come from Unity's JSON (strings or doubles) or from Java code (ints, longs). */
    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.parseLong(String.valueOf(value).trim());
    }
}
