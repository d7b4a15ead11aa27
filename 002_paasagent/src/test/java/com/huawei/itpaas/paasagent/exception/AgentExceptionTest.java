/*
 * Checks how AgentException builds its message from an error code with optional description,
 * parameters or a full ErrorInfo.
 */
package com.huawei.itpaas.paasagent.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AgentExceptionTest {

    @Test
    public void messageHoldsCodeDescriptionAndParameters() {
        // With only parameters, the message starts with the code, then "ErrorInfo:code:", then
        // lists the parameters in parentheses.
        AgentException withParams = new AgentException(1001, "host", "port");
        assertEquals(1001, withParams.getError().getErrorCode());
        assertTrue(withParams.getMessage(), withParams.getMessage().startsWith("1001 ErrorInfo:1001:"));
        assertTrue(withParams.getMessage(), withParams.getMessage().contains("parameters:(host, port)"));

        // A description takes the place of the code at the start of the message.
        AgentException described = new AgentException(1002, "disk full");
        assertTrue(described.getMessage(), described.getMessage().startsWith("disk full ErrorInfo:1002:disk full"));

        ErrorInfo info = new ErrorInfo(1003);
        info.setDescription("no route");
        info.setReason("down");
        // toString is expected to begin like the message, which also carries the ErrorInfo reason.
        AgentException fromInfo = new AgentException(info);
        assertTrue(fromInfo.toString(), fromInfo.toString().startsWith("no route ErrorInfo:1003:no route"));
        assertTrue(fromInfo.getMessage(), fromInfo.getMessage().contains("reason:down"));

        // With no parameters, the parameters section is left out.
        assertFalse(new AgentException(1004).getMessage().contains("parameters"));
    }
}
