/*
 * Parses login reply JSON through PosApiLoginResponse.build and checks the fields it fills, once
 * for a successful reply and once for an error reply.
 */
package com.pos.gvc.gvclibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PosApiLoginResponseTest {

    @Test
    public void buildReadsLoginReply() {
        // NAME_IDENTIFIER_KEY appears twice and the later value, "last", is kept; with these
        // post-login values needKYCData comes out true.
        PosApiLoginResponse response = PosApiLoginResponse.build("{\"sessionToken\":\"s1\",\"userToken\":\"u1\",\"code\":0,"
                + "\"PostLoginValues\":[{\"Key\":\"DISPLAY_PROFILE_UPDATE_PAGE\",\"Value\":\"false\"},{\"Key\":\"AAMSTO\",\"Value\":\"\"}],"
                + "\"ClaimValues\":[{\"Key\":\"" + PosApiLoginResponse.NAME_IDENTIFIER_KEY + "\",\"Value\":\"first\"},"
                + "{\"Key\":\"" + PosApiLoginResponse.NAME_IDENTIFIER_KEY + "\",\"Value\":\"last\"}],"
                + "\"Balance\":{\"accountBalance\":12.5,\"accountCurrency\":\"EUR\"}}");

        assertEquals("s1", response.sessionToken);
        assertEquals("u1", response.userToken);
        assertTrue(response.needKYCData);
        assertEquals("last", response.nameIdentifier);
        // Cast to Number before comparing, so the check holds for whatever numeric type the field
        // stores.
        assertEquals(12.5, ((Number) response.accountBalance).doubleValue(), 0.0);
        assertEquals("EUR", response.accountCurrency);
    }

    @Test
    public void errorReplyCarriesSubErrorCode() {
        PosApiLoginResponse response = PosApiLoginResponse.build(
                "{\"code\":600,\"message\":\"blocked\",\"values\":[{\"Key\":\"SubErrorCode\",\"Value\":\"17\"}]}");

        assertEquals(600, response.errorCode);
        // SubErrorCode comes from the values list as the string "17" and is stored as the integer
        // 17.
        assertEquals(17, response.subErrorCode);
        assertEquals("blocked", response.errorMessage);
        // With no post-login values, needKYCData stays false.
        assertFalse(response.needKYCData);
    }
}
