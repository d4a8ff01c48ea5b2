/*
 * Round-trips messages through CasinoMessageSerializer. encode writes a message with put into a
 * PokerMessageOutputStream and takes its bytes; decode wraps those bytes in a Frame and reads them
 * back with getInternalObject. The first three tests compare fields after a round trip: a request
 * with strings, numbers and a Hashtable, a response with nested CurrencyAmount objects and a null,
 * and a Vector of nested messages. The last two pin the exact IOException texts for a cut-short
 * message and for an unknown class id. Every test builds its own streams, so the codec instance is
 * the only thing the tests share.
 */
package eldeLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import com.pg.client.common.MessageOutputStream;
import com.pg.client.common.PokerMessageInputStream;
import com.pg.client.common.PokerMessageOutputStream;
import com.pg.client.connection.Frame;
import messages.BJSideBetResult;
import messages.BJSideBetResults;
import messages.BalanceDetailRes;
import messages.GameInitReq;
import org.junit.Test;

public class CasinoMessageSerializerTest {
    private final CasinoMessageSerializer codec = new CasinoMessageSerializer();

    private byte[] encode(Message message) throws IOException {
        // The stream only serves as an in-memory byte buffer here, read back with toByteArray.
        MessageOutputStream out = new PokerMessageOutputStream(null);
        codec.put(message, out);
        return out.toByteArray();
    }

    private Message decode(byte[] bytes) throws IOException {
        return codec.getInternalObject(new PokerMessageInputStream(null, new Frame(bytes, 0, 0)));
    }

    private GameInitReq gameInitReq() {
        Hashtable attributes = new Hashtable();
        attributes.put("lang", "en");
        // The snapshot id 9,000,000,123 is above Integer.MAX_VALUE (2,147,483,647), so the round
        // trip shows the full long survives.
        return new GameInitReq(731, true, "starburst", "SLOTS", "CASINO", 9_000_000_123L, "brand-x", attributes);
    }

    @Test
    public void requestWithStringsAndNumbersComesBackEqual() throws IOException {
        GameInitReq sent = gameInitReq();
        GameInitReq read = (GameInitReq) decode(encode(sent));

        assertEquals(sent.getMsgNumber(), read.getMsgNumber());
        assertTrue(read.getIsReal());
        assertEquals("starburst", read.getGameName());
        assertEquals("SLOTS", read.getGameType());
        assertEquals("CASINO", read.getInvokerProduct());
        assertEquals("brand-x", read.getInvokerBrand());
        assertEquals(9_000_000_123L, read.getSnapshotId());
        assertEquals(sent.getExtendedAttributes(), read.getExtendedAttributes());
    }

    @Test
    public void responseWithNestedCurrencyAmountsComesBackEqual() throws IOException {
        Hashtable attributes = new Hashtable();
        // The value is a Long, and Long.equals never matches an Integer, so the Hashtable must
        // come back with the same value type for the final assertEquals to pass.
        attributes.put("limit", 500L);
        BalanceDetailRes sent = new BalanceDetailRes(12, new CurrencyAmount("EUR", 12_550L),
                new CurrencyAmount("GBP", -75L), null, attributes);

        BalanceDetailRes read = (BalanceDetailRes) decode(encode(sent));

        assertEquals(sent.getMsgNumber(), read.getMsgNumber());
        assertNull(read.getFXRateDetails());
        // CurrencyAmount goes on the wire as amount and code only, without a message number.
        assertEquals("EUR", read.getAccountCurrencyBalance().getCurrencyCode());
        assertEquals(12_550L, read.getAccountCurrencyBalance().getAmount());
        assertEquals("GBP", read.getReceiverCurrencyBalance().getCurrencyCode());
        assertEquals(-75L, read.getReceiverCurrencyBalance().getAmount());
        assertEquals(attributes, read.getExtendedAttributes());
    }

    @Test
    public void vectorOfNestedMessagesComesBackEqual() throws IOException {
        Vector results = new Vector(Arrays.asList(
                new BJSideBetResult(21, 2, 100L, 0L, 2500L, 1, 3, new StringEx(64001, new Vector(Arrays.asList("21+3", 7)), true)),
                new BJSideBetResult(22, 5, 0L, 40L, 0L, 2, 0, null)));
        BJSideBetResults sent = new BJSideBetResults(20, results);

        BJSideBetResults read = (BJSideBetResults) decode(encode(sent));

        assertEquals(sent.getMsgNumber(), read.getMsgNumber());
        assertEquals(2, read.getSideBetResult().size());
        // The nested results are compared by their printed form, not by equals.
        assertEquals(results.get(0).toString(), read.getSideBetResult().get(0).toString());
        assertEquals(results.get(1).toString(), read.getSideBetResult().get(1).toString());
    }

    @Test
    public void truncatedMessageFailsInTheCodecReadPath() throws IOException {
        byte[] whole = encode(gameInitReq());
        // The class id is taken from the codec, so the expected error text does not hard-code it.
        int classId = codec.getClassId(GameInitReq.class);
        try {
            // Dropping the last three bytes leaves the class id readable but the body short. The
            // failure therefore arises while GameInitReq's fields are read, and the codec reports
            // it with that class id.
            decode(Arrays.copyOf(whole, whole.length - 3));
            fail("truncated message was decoded");
        } catch (IOException e) {
            assertEquals("IOException in reading:" + classId, e.getMessage());
        }
    }

    @Test
    public void unknownClassIdIsRefused() throws IOException {
        MessageOutputStream out = new PokerMessageOutputStream(null);
        // 4242 takes the place of a class id the codec has no entry for, and the expected error
        // names it.
        out.put(4242);
        out.put(1);
        try {
            decode(out.toByteArray());
            fail("unknown message was decoded");
        } catch (IOException e) {
            assertEquals("IOException:4242 is unavailable !!", e.getMessage());
        }
    }
}
