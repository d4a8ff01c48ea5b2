package geolocation.com;

/**
 * The network-callback variant of IpChangeReciever. BetdroidApplication only keeps a reference
 * slot for it (never set); no caller uses a member.
 */
public class IpChangeRecieverAPI {
}
