package com.pg.client.connection;

import java.util.regex.Pattern;

/**
 * Tells whether a host string is a dotted IPv4 address rather than a name.
 */
public class IPAddressValidator {
    private static final Pattern IPV4 = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$");

    public boolean validate(String host) {
        return host != null && IPV4.matcher(host).matches();
    }
}
