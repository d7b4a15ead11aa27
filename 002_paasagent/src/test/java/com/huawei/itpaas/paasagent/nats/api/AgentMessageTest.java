/*
 * Checks the headers and bodies of the agent message types, and how subscribe destinations map "#"
 * to subject wildcards. A new message defaults to type CF with JSON content, and its setters
 * update the header map.
 */
package com.huawei.itpaas.paasagent.nats.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AgentMessageTest {

    @Test
    public void headersFollowTypes() throws Exception {
        // The JSON body includes a non-ASCII character; at 663 it is expected back as its UTF-8
        // bytes.
        AgentMessage msg = new AgentMessage("{\"a\":\"値\"}");
        assertEquals("CF", msg.getHeaders().get(AgentMessage.HEAD_MESSAGE_TYPE));
        assertEquals(AgentMessage.HEAD_CONTENT_TYPE_JSON, msg.getHeaders().get(AgentMessage.HEAD_CONTENT_TYPE));
        msg.setContentType(AgentMessage.HEAD_CONTENT_TYPE_BSON);
        assertEquals(AgentMessage.HEAD_CONTENT_TYPE_BSON, msg.getHeaders().get(AgentMessage.HEAD_CONTENT_TYPE));
        // Lower-case "cf" is accepted and mapped to NatsMessageType.CF.
        msg.setMessageType("cf");
        assertEquals(NatsMessageType.CF, msg.getMessageType());
        msg.addHeader("k", 1);
        assertEquals(1, msg.getHeaders().get("k"));
        assertArrayEquals("{\"a\":\"値\"}".getBytes("UTF-8"), msg.getBody());
        assertArrayEquals("値".getBytes("UTF-8"), new TextAgentMessage("値").getBody());
    }

    @Test
    public void binaryMessageBodyAndClassType() throws Exception {
        byte[] body = { 1, 2, 3 };
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put(BinaryAgentMessage.HEAD_EXCHANGE, "ex");
        // Given headers are kept, and the CF message type is added beside them.
        BinaryAgentMessage msg = new BinaryAgentMessage(body, headers);
        assertArrayEquals(body, msg.getBody());
        assertEquals("ex", msg.getHeaders().get(BinaryAgentMessage.HEAD_EXCHANGE));
        assertEquals("CF", msg.getHeaders().get(AgentMessage.HEAD_MESSAGE_TYPE));
        // setClassType also writes the class id header, so the getter and the header agree.
        msg.setClassType("com.example.Type");
        assertEquals("com.example.Type", msg.getClassType());
        assertEquals("com.example.Type", msg.getHeaders().get(BinaryAgentMessage.HEAD_CLASSID_FIELD_NAME));

        assertArrayEquals("text".getBytes("UTF-8"), new BinaryAgentMessage("text").getBody());
    }

    @Test
    public void matchDestWildcards() {
        SubscribeInfo info = new SubscribeInfo("svc", "agent.#");
        // A second call gives the same subject, so getMatchDest is repeatable.
        assertEquals("agent.>", info.getMatchDest());
        assertEquals("agent.>", info.getMatchDest());
        assertEquals("agent.*.perf", new SubscribeInfo("svc", "agent.#.perf").getMatchDest());
        // "#" becomes ">" as the last segment and "*" anywhere else, as in "agent.#.#" becoming
        // "agent.*.>".
        assertEquals("agent.*.>", new SubscribeInfo("svc", "agent.#.#").getMatchDest());
        assertEquals("agent.perf", new SubscribeInfo("svc", "agent.perf").getMatchDest());

        ConsumeInfo consume = new ConsumeInfo("svc", "task.#", false);
        assertEquals("task.>", consume.getMatchDest());
        assertFalse(consume.isShare());
    }
}
