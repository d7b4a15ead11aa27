import com.huawei.itpaas.common.security.Crypto;
import com.huawei.itpaas.paasagent.common.constants.SinkInfo;
import com.huawei.itpaas.paasagent.common.utils.JsonParse;
import com.huawei.itpaas.paasagent.nats.api.AgentMessage;

/**
 * What a caller of these libraries does: encrypt and decrypt with a key file made with GenTool,
 * turn an object into JSON and back, and build a message for the agent's bus.
 * Run: java -cp "<jars>" example/Example.java <keyfile>
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Crypto crypto = new Crypto(args[0]);
        String encrypted = crypto.encryptData("my secret");
        System.out.println("encrypted: " + encrypted);
        System.out.println("decrypted: " + crypto.decryptData(encrypted));

        SinkInfo sink = new SinkInfo();
        sink.setIp("flume.local");
        sink.setPort(4141);
        String json = JsonParse.obj2Str(sink);
        SinkInfo back = (SinkInfo) JsonParse.str2obj(json, SinkInfo.class);
        System.out.println("json: " + json + " -> " + back.getIp() + ":" + back.getPort());

        AgentMessage message = new AgentMessage(json);
        message.addHeader("from", "example");
        System.out.println("message headers: " + message.getHeaders());
        System.out.println("message body: " + new String(message.getBody(), AgentMessage.ENCODING));
    }
}
