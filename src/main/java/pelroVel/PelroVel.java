/*
 * Encodes and decodes a fixed set of protocol messages to and from message streams, choosing the
 * format by a numeric id tied to each message class. The constructor fills the inherited
 * id-to-class table and then builds the reverse class-to-id table. The generic read and write look
 * up a message's id through getClassId and switch to the matching typed overload. Every typed
 * overload handles the message number first and then the remaining fields in a fixed order. Each
 * read must consume exactly what its write produces, in the same order and with the same primitive
 * width, or every later field on the stream is misaligned.
 */
package pelroVel;

import common.Message;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;

import java.io.IOException;
import java.util.Map;

import messages.DirectConnectAdvice;
import messages.DomainChangeAdvice;
import messages.DomainMapping;
import messages.ExtendedAttribs;
import messages.HandShake;
import messages.HandShakeResponse;
import messages.Logout;
import messages.NotifyPlayerProfile;
import messages.Ping;
import messages.RequestDomainMapping;
import messages.RequestPeerConnectivityStatus;
import messages.ResponsePeerConnectivityStatus;
import messages.ResponseSubscribeFailed;
import messages.ResponseSubscribeNotAllowed;
import messages.ResponseSubscribeSuccess;
import messages.ResponseUnsubscribeFailed;
import messages.ResponseUnsubscribeSuccess;
import messages.ServerTime;
import messages.SubscriptionRequest;
import messages.TimeSyncRequest;
import messages.UCID;

/**
 * Message factory for this protocol group, built on PGMessageFactory, whose inherited classes and
 * ids tables and stream helpers (getHashtable, getVector, getStringEx and the put overloads) do
 * the shared work.
 */
public class PelroVel extends PGMessageFactory
{

  /**
   * Fills an already-built message from the stream by resolving its runtime class to an id and
   * delegating to the overload for that type; an id that matches no case reads nothing and leaves
   * the message as it was.
   */
  public void read(IMessageInputStream s, Message msg) throws IOException
  {
    // Each cast below holds only because the constructor pairs the same id with the same class, so
    // adding a message type means adding it to the constructor, to this switch and to the write
    // switch, using one id in all three places.
    switch (getClassId(msg.getClass()))
    {
      case 28673:
        read(s, (Ping)msg);
        break;
      case 28674:
        read(s, (RequestPeerConnectivityStatus)msg);
        break;
      case 28675:
        read(s, (ResponsePeerConnectivityStatus)msg);
        break;
      case 28676:
        read(s, (HandShake)msg);
        break;
      case 28677:
        read(s, (HandShakeResponse)msg);
        break;
      case 28678:
        read(s, (ExtendedAttribs)msg);
        break;
      case 28679:
        read(s, (Logout)msg);
        break;
      case 40969:
        read(s, (SubscriptionRequest)msg);
        break;
      case 40970:
        read(s, (TimeSyncRequest)msg);
        break;
      case 40981:
        read(s, (ServerTime)msg);
        break;
      case 41103:
        read(s, (ResponseSubscribeFailed)msg);
        break;
      case 41104:
        read(s, (ResponseSubscribeNotAllowed)msg);
        break;
      case 41105:
        read(s, (ResponseSubscribeSuccess)msg);
        break;
      case 41110:
        read(s, (ResponseUnsubscribeFailed)msg);
        break;
      case 41111:
        read(s, (ResponseUnsubscribeSuccess)msg);
        break;
      case 41169:
        read(s, (NotifyPlayerProfile)msg);
        break;
      case 41175:
        read(s, (RequestDomainMapping)msg);
        break;
      case 41176:
        read(s, (DomainMapping)msg);
        break;
      case 41177:
        read(s, (DomainChangeAdvice)msg);
        break;
      case 41178:
        read(s, (DirectConnectAdvice)msg);
        break;
      case 41179:
        // Being the last case, this one needs no break to leave the switch.
        read(s, (UCID)msg);
      }
    }

    /**
     * Mirror of the generic read: resolves the id from the message's class and serializes through
     * the typed overload; a class whose id has no case writes nothing.
     */
    public void write(IMessageOutputStream s, Message msg)
      throws IOException
    {
      switch (getClassId(msg.getClass()))
      {
      case 28673:
        write(s, (Ping)msg);
        break;
      case 28674:
        write(s, (RequestPeerConnectivityStatus)msg);
        break;
      case 28675:
        write(s, (ResponsePeerConnectivityStatus)msg);
        break;
      case 28676:
        write(s, (HandShake)msg);
        break;
      case 28677:
        write(s, (HandShakeResponse)msg);
        break;
      case 28678:
        write(s, (ExtendedAttribs)msg);
        break;
      case 28679:
        write(s, (Logout)msg);
        break;
      case 40969:
        write(s, (SubscriptionRequest)msg);
        break;
      case 40970:
        write(s, (TimeSyncRequest)msg);
        break;
      case 40981:
        write(s, (ServerTime)msg);
        break;
      case 41103:
        write(s, (ResponseSubscribeFailed)msg);
        break;
      case 41104:
        write(s, (ResponseSubscribeNotAllowed)msg);
        break;
      case 41105:
        write(s, (ResponseSubscribeSuccess)msg);
        break;
      case 41110:
        write(s, (ResponseUnsubscribeFailed)msg);
        break;
      case 41111:
        write(s, (ResponseUnsubscribeSuccess)msg);
        break;
      case 41169:
        write(s, (NotifyPlayerProfile)msg);
        break;
      case 41175:
        write(s, (RequestDomainMapping)msg);
        break;
      case 41176:
        write(s, (DomainMapping)msg);
        break;
      case 41177:
        write(s, (DomainChangeAdvice)msg);
        break;
      case 41178:
        write(s, (DirectConnectAdvice)msg);
        break;
      case 41179:
        write(s, (UCID)msg);
      }
    }

    /**
     * Wire layout is the message number as an int, followed by the direct address as a string.
     */
    public void read(IMessageInputStream s, DirectConnectAdvice msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setDirectAddress(s.getString());
    }

    /**
     * Must emit the same int-then-string sequence that the matching read consumes.
     */
    public void write(IMessageOutputStream s, DirectConnectAdvice msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getDirectAddress());
    }

    /**
     * Layout is the number, the domain name, then the validity mode as an int; swapping the two
     * ints on either side would not fail but would silently exchange their values.
     */
    public void read(IMessageInputStream s, DomainChangeAdvice msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setDomainName(s.getString());
      msg.setValidityMode(s.getInt());
    }

    public void write(IMessageOutputStream s, DomainChangeAdvice msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getDomainName());
      s.put(msg.getValidityMode());
    }

    /**
     * The domain map is decoded by the inherited getHashtable, which reads a whole table in one
     * call.
     */
    public void read(IMessageInputStream s, DomainMapping msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setDomainMap(getHashtable(s));
    }

    /**
     * Uses the three-argument put with flag true, while ExtendedAttribs uses the two-argument
     * form, yet both are read back through getHashtable, so any change to the flag has to stay
     * readable by that reader.
     */
    public void write(IMessageOutputStream s, DomainMapping msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      put(msg.getDomainMap(), true, s);
    }

    /**
     * Same shape as DomainMapping: the message number, then one table read by getHashtable.
     */
    public void read(IMessageInputStream s, ExtendedAttribs msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setExtendedAttribs(getHashtable(s));
    }

    public void write(IMessageOutputStream s, ExtendedAttribs msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      put(msg.getExtendedAttribs(), s);
    }

    /**
     * Twelve fields in total, made up of int build numbers, a byte array profile, several strings,
     * a vector that sits between the login id and the password, and an int type; the order is
     * fixed by this method and the write below, not by field names.
     */
    public void read(IMessageInputStream s, HandShake msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setARABuildNumber(s.getInt());
      msg.setGRABuildNumber(s.getInt());
      msg.setEncProfile(s.getBytes());
      msg.setFrontendId(s.getString());
      msg.setLoginId(s.getString());
      // The vector is read by the inherited getVector in the middle of the field run, so
      // everything after it depends on it consuming exactly its own bytes.
      msg.setMessageVector(getVector(s));
      msg.setPassword(s.getString());
      msg.setProductId(s.getString());
      msg.setSessionKey(s.getString());
      msg.setType(s.getInt());
      msg.setUcid(s.getString());
    }

    /**
     * Writes the fields in the same order the read takes them, with the vector going through the
     * two-argument put.
     */
    public void write(IMessageOutputStream s, HandShake msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getARABuildNumber());
      s.put(msg.getGRABuildNumber());
      s.put(msg.getEncProfile());
      s.put(msg.getFrontendId());
      s.put(msg.getLoginId());
      put(msg.getMessageVector(), s);
      s.put(msg.getPassword());
      s.put(msg.getProductId());
      s.put(msg.getSessionKey());
      s.put(msg.getType());
      s.put(msg.getUcid());
    }

    /**
     * The description is read with getStringEx rather than getString, so it uses a different
     * string encoding from the other string fields here.
     */
    public void read(IMessageInputStream s, HandShakeResponse msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setDesc(getStringEx(s));
      msg.setEffectiveLanguage(s.getString());
      msg.setProductCurrencyCode(s.getString());
      msg.setResponseId(s.getInt());
      // The server type takes a single byte on the wire, unlike the int fields around it.
      msg.setServerType(s.getByte());
      msg.setSessionKey(s.getString());
      msg.setShowCaptcha(s.getBoolean());
    }

    /**
     * Order and widths match the read: the extended-form description via put, strings, an int
     * response id, a byte server type and a trailing boolean.
     */
    public void write(IMessageOutputStream s, HandShakeResponse msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      put(msg.getDesc(), s);
      s.put(msg.getEffectiveLanguage());
      s.put(msg.getProductCurrencyCode());
      s.put(msg.getResponseId());
      s.put(msg.getServerType());
      s.put(msg.getSessionKey());
      s.put(msg.getShowCaptcha());
    }

    /**
     * Carries no payload beyond the message number, as do RequestDomainMapping and the five
     * subscribe and unsubscribe responses below.
     */
    public void read(IMessageInputStream s, Logout msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, Logout msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * The profile travels as raw bytes through getBytes, followed by the session key string.
     */
    public void read(IMessageInputStream s, NotifyPlayerProfile msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setEncryptedProfile(s.getBytes());
      msg.setSessionKey(s.getString());
    }

    public void write(IMessageOutputStream s, NotifyPlayerProfile msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getEncryptedProfile());
      s.put(msg.getSessionKey());
    }

    /**
     * The client time is read as an int, so it is 32 bits wide on the wire.
     */
    public void read(IMessageInputStream s, Ping msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setClientTime(s.getInt());
    }

    public void write(IMessageOutputStream s, Ping msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getClientTime());
    }

    /**
     * Only the message number is read.
     */
    public void read(IMessageInputStream s, RequestDomainMapping msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, RequestDomainMapping msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * The connected peers come back as a vector from getVector.
     */
    public void read(IMessageInputStream s, RequestPeerConnectivityStatus msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setPeersConnected(getVector(s));
    }

    /**
     * The vector is written with the three-argument put and flag true, whereas HandShake writes
     * its vector with the two-argument form; both are read with getVector.
     */
    public void write(IMessageOutputStream s, RequestPeerConnectivityStatus msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      put(msg.getPeersConnected(), true, s);
    }

    /**
     * The connectivity status is a table, read with getHashtable.
     */
    public void read(IMessageInputStream s, ResponsePeerConnectivityStatus msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setPeerConnStatus(getHashtable(s));
    }

    /**
     * Written with flag true, in the same way as DomainMapping.
     */
    public void write(IMessageOutputStream s, ResponsePeerConnectivityStatus msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      put(msg.getPeerConnStatus(), true, s);
    }

    /**
     * Only the message number is read; the message type alone signals the outcome.
     */
    public void read(IMessageInputStream s, ResponseSubscribeFailed msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, ResponseSubscribeFailed msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * Only the message number is read.
     */
    public void read(IMessageInputStream s, ResponseSubscribeNotAllowed msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, ResponseSubscribeNotAllowed msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * Only the message number is read.
     */
    public void read(IMessageInputStream s, ResponseSubscribeSuccess msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, ResponseSubscribeSuccess msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * Only the message number is read.
     */
    public void read(IMessageInputStream s, ResponseUnsubscribeFailed msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, ResponseUnsubscribeFailed msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * Only the message number is read.
     */
    public void read(IMessageInputStream s, ResponseUnsubscribeSuccess msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
    }

    public void write(IMessageOutputStream s, ResponseUnsubscribeSuccess msg) throws IOException
    {
      s.put(msg.getMsgNumber());
    }

    /**
     * The three timing fields are each read as a long, so this payload is 4 + 3 × 8 = 28 bytes if
     * ints are 4 bytes and longs are 8, whereas TimeSyncRequest sends its tick count as an int.
     */
    public void read(IMessageInputStream s, ServerTime msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setClientTickCount(s.getLong());
      msg.setServerClock(s.getLong());
      msg.setTimeEST(s.getLong());
    }

    /**
     * Each long is written with the long overload of put; passing an int value here would shorten
     * the record and misalign the reader.
     */
    public void write(IMessageOutputStream s, ServerTime msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getClientTickCount());
      s.put(msg.getServerClock());
      s.put(msg.getTimeEST());
    }

    /**
     * Layout is a boolean, two ints, then a boolean; the read and the write below must both keep
     * this interleaving.
     */
    public void read(IMessageInputStream s, SubscriptionRequest msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setLoginInProgress(s.getBoolean());
      msg.setOldSubscribedDomain(s.getInt());
      msg.setOperationCode(s.getInt());
      msg.setRegInProgress(s.getBoolean());
    }

    public void write(IMessageOutputStream s, SubscriptionRequest msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getLoginInProgress());
      s.put(msg.getOldSubscribedDomain());
      s.put(msg.getOperationCode());
      s.put(msg.getRegInProgress());
    }

    /**
     * The sent tick count is an int here, although ServerTime carries its client tick count as a
     * long.
     */
    public void read(IMessageInputStream s, TimeSyncRequest msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setRequestSentTickCount(s.getInt());
    }

    public void write(IMessageOutputStream s, TimeSyncRequest msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getRequestSentTickCount());
    }

    /**
     * Only the message number and one string id are read.
     */
    public void read(IMessageInputStream s, UCID msg) throws IOException
    {
      msg.setMsgNumber(s.getInt());
      msg.setId(s.getString());
    }

    public void write(IMessageOutputStream s, UCID msg) throws IOException
    {
      s.put(msg.getMsgNumber());
      s.put(msg.getId());
    }

    /**
     * Registers twenty-one id-to-class pairs, one for each case in the generic read and write; an
     * id missing here cannot be resolved to a class.
     */
    public PelroVel()
    {
      this.classes.put(Integer.valueOf(28673), Ping.class);
      this.classes.put(Integer.valueOf(28674), RequestPeerConnectivityStatus.class);
      this.classes.put(Integer.valueOf(28675), ResponsePeerConnectivityStatus.class);
      this.classes.put(Integer.valueOf(28676), HandShake.class);
      this.classes.put(Integer.valueOf(28677), HandShakeResponse.class);
      this.classes.put(Integer.valueOf(28678), ExtendedAttribs.class);
      this.classes.put(Integer.valueOf(28679), Logout.class);
      this.classes.put(Integer.valueOf(40969), SubscriptionRequest.class);
      this.classes.put(Integer.valueOf(40970), TimeSyncRequest.class);
      this.classes.put(Integer.valueOf(40981), ServerTime.class);
      this.classes.put(Integer.valueOf(41103), ResponseSubscribeFailed.class);
      this.classes.put(Integer.valueOf(41104), ResponseSubscribeNotAllowed.class);
      this.classes.put(Integer.valueOf(41105), ResponseSubscribeSuccess.class);
      this.classes.put(Integer.valueOf(41110), ResponseUnsubscribeFailed.class);
      this.classes.put(Integer.valueOf(41111), ResponseUnsubscribeSuccess.class);
      this.classes.put(Integer.valueOf(41169), NotifyPlayerProfile.class);
      this.classes.put(Integer.valueOf(41175), RequestDomainMapping.class);
      this.classes.put(Integer.valueOf(41176), DomainMapping.class);
      this.classes.put(Integer.valueOf(41177), DomainChangeAdvice.class);
      this.classes.put(Integer.valueOf(41178), DirectConnectAdvice.class);
      this.classes.put(Integer.valueOf(41179), UCID.class);

      // reverse lookup: message class -> id
      for (Map.Entry entry : this.classes.entrySet())
        ((Map)this.ids).put(entry.getValue(), entry.getKey());
    }
}
