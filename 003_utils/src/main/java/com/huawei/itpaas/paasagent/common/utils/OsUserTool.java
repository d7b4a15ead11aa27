/*
 * Command-line entry point that changes an OS user's password. It takes five arguments, decrypts
 * the given password with a Crypto key file, and passes the user name and plain password to
 * changeUserPass.sh under the agent home. The root user is skipped. The process exits with 1 when
 * decryption fails and with 0 once the script has been run.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.itpaas.common.security.Crypto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.BasicConfigurator;

/*
 * Changes the password of an OS user by running changeUserPass.sh.
 * OsUserTool <uniagent_home> <changeuserpass> <userName> <userPass> <cryptFilePath>
 */

@edu.umd.cs.findbugs.annotations.SuppressWarnings("NP_ALWAYS_NULL")
public class OsUserTool {
    
    public static void main(String[] args) {
        
        // Any other argument count prints usage and returns without changing anything.
        if(args.length != 5) {
            System.err.println("Usage - java com.huawei.itpaas.paasagent.common.utils.OsUserTool <uniagent_home> <changeuserpass> <userName> <userPass> <cryptFilePath>");
            return;
        }
        
        BasicConfigurator.configure();
        String uniagentHome = args[0];
        String method = args[1];
        String userName = args[2];
        String userword = args[3];
        String cryptFilePath = args[4];

        // For example, a home of /opt/ua gives /opt/ua/modules/agent/shell/changeUserPass.sh.
        String script = uniagentHome + File.separator + "modules" + File.separator + "agent" + File.separator + "shell"
                + File.separator + "changeUserPass.sh";
        // The root user is never passed to the script; the tool returns quietly.
        if("root".equals(userName)){
            return;
        }
        if ("changeuserpass".equalsIgnoreCase(method)) {
            Crypto mainCrypto = new Crypto(cryptFilePath);
            String decryptPass = null;
            try {
                decryptPass = mainCrypto.decryptData(userword);
            } catch (Exception e) {
                System.out.println("fail to decrypt user pass.");
                // Exiting here stops the script from running without a decrypted password.
                systemExit(1);
            }
            List<String> parameters = new ArrayList<String>();
            parameters.add(userName);
            parameters.add(decryptPass);
            ShellExecuteUtils.executeShell(script,parameters);
            // Exits with 0 whatever the script did, because the result of executeShell is not
            // checked.
            systemExit(0);
        }

    }

    private static void systemExit(int exitState) {
        System.exit(exitState);
    }
    
}
