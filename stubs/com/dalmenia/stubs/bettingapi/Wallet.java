// Stand-in for the account money (not the real betting API, not a real wallet): an in-memory balance per account, and
// the session tokens that name an account. StandInApplication hands the same Wallet to the betting API stand-in and to
// the POS API stand-in, which opens here the balances of its accounts.json and ties each session token to its account,
// so a bet or cash-out at the betting API changes the balance the POS API answers.
package com.dalmenia.stubs.bettingapi;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Wallet {
    private final Map<String, BigDecimal> balances = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    public synchronized void open(String account, BigDecimal balance) {
        balances.put(account, balance);
    }

    /** Ties a session (or user) token to an account, as a login does. */
    public synchronized void bindToken(String token, String account) {
        tokens.put(token, account);
    }

    public synchronized void unbindToken(String token) {
        tokens.remove(token);
    }

    /** The account a token names, or null when the token is unknown. */
    public synchronized String accountOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized BigDecimal balance(String account) {
        BigDecimal b = balances.get(account);
        return b == null ? BigDecimal.ZERO : b;
    }

    /** Takes the amount if the account holds it; false and no change otherwise. */
    public synchronized boolean take(String account, BigDecimal amount) {
        BigDecimal b = balance(account);
        if (b.compareTo(amount) < 0) return false;
        balances.put(account, b.subtract(amount));
        return true;
    }

    public synchronized void credit(String account, BigDecimal amount) {
        balances.put(account, balance(account).add(amount));
    }
}
