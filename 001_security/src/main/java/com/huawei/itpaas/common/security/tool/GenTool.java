/*
 * Command-line entry point that hashes, salts or encrypts a value and prints the result to
 * standard output. main accepts two to four arguments and copies them by position into an Args
 * holder. It checks the first argument case-insensitively against five operation names and
 * dispatches to one handler per operation; each handler re-checks the argument count and keyword
 * it needs. Invalid input is reported on standard error and usage is called, which prints help and
 * exits the JVM with status 1.
 */
package com.huawei.itpaas.common.security.tool;

import com.huawei.itpaas.common.security.AesKeyGenerator;
import com.huawei.itpaas.common.security.Crypto;
import com.huawei.itpaas.common.security.HashUtils;

/**
 * AES算法工具
 *
 */
@edu.umd.cs.findbugs.annotations.SuppressWarnings({"NP_ALWAYS_NULL", "DM_EXIT"})
public class GenTool {
    // The accepted argument counts are: operation plus value; that plus one keyword; or that plus
    // a keyword and its operand.
    private static final int LEN_MIN = 2;
    private static final int LEN_MEDIAN = 3;
    private static final int LEN_MAX = 4;

    private static final String ENCRYPT = "encrypt";
    private static final String SHA256 = "sha256";
    private static final String SALT = "salt";

    private static final String FACTORY = "factory";
    private static final String PBKDF2 = "pbkdf2";
    private static final String GEN = "gen";
    private static final String CRC = "crc";

    // This is the iteration count passed to HashUtils.genPBKDF2, and it is part of the derivation.
    // Hashes produced with different counts for the same input and salt do not match.
    private static final int PBKDF2_INTERATIONS = 5000;

    /**
     * gentool pbkdf2 plaintext   salt  saltvalue 
     * 
     * gentool salt 12 
     * 
     * gentool sha256 plaintext salt  saltvalue     
     * 
     * @param args 命令行参数
     */
    public static void main(String[] args) {
        // One-argument and five-or-more-argument calls are rejected here, before args is indexed.
        if (args == null || (args.length != LEN_MIN && args.length != LEN_MEDIAN && args.length != LEN_MAX)) {
            System.err.println("Input parameters are invalid.Miss some parameters.");
            usage();
            return;
        }
        Args as = new Args();
        as.len = args.length;
        int idx = 0;
        // args[0] is the operation and args[1] its main value: plaintext, salt length or
        // sub-keyword. args[2] is a keyword such as salt or factory, and args[3] is that keyword's
        // operand. For "sha256 123456 salt EDFadfafe", cfgfile ends up holding the salt text, not
        // a file path.
        as.type = args[idx++];
        as.plaintext = args[idx++];
        if (args.length == LEN_MEDIAN) {
            // gentool gen crc factorytext
            as.factory = args[idx++];
        }
        if (args.length == LEN_MAX) {
            // gentool sha256 plaintext   salt  saltvalue 
            as.factory = args[idx++];
            as.cfgfile = args[idx++];
        }
        
        //判断输入type的合法性
        if ((!ENCRYPT.equalsIgnoreCase(as.type)) && (!SALT.equalsIgnoreCase(as.type))
                && (!SHA256.equalsIgnoreCase(as.type)) && (!PBKDF2.equalsIgnoreCase(as.type))
                && !GEN.equalsIgnoreCase(as.type)) {
            StringBuilder strBuiler = new StringBuilder();
            strBuiler.append("Input parameters are invalid.The type only support ");
            strBuiler.append(ENCRYPT).append("|").append(SALT).append("|").append(SHA256).append("|");
            strBuiler.append(PBKDF2).append("|").append(GEN).append(".");
            System.err.println(strBuiler.toString());
            usage();
            return;
        }
        
        // encrypt has no branch of its own; once the other four names are ruled out, control falls
        // through to aes.
        if (SALT.equalsIgnoreCase(as.type)) {
            // 生成盐值
            salt(as);
            return;
        } else if (SHA256.equalsIgnoreCase(as.type)) {
            // 利用sha256时，需要传入salt
            sha256(as);
            return;
        } else if (PBKDF2.equalsIgnoreCase(as.type)) {
            // pbkdf2迭代算法
            pbkdf2(as);
            return;
        } else if (GEN.equalsIgnoreCase(as.type)) {
            gen(as);
            return;
        }
        // aes加密
        aes(as);
        return;
    }

    /**
     * 处理参数使用的内部类
     */
    static class Args {
        /**
         * len keeps the original argument count, so the handlers can tell which optional fields
         * were filled.
         */
        int len = 0;
        String type = null;
        String plaintext = null;
        String factory = null;
        String cfgfile = null;
    }

    /**
     * 生成盐值
     * @param as 参数
     */
    private static void salt(Args as) {
        // Only the two-argument form is valid, and plaintext holds the wanted salt length as text:
        // "gentool salt 8" calls getSalt(8). A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (as.len != LEN_MIN) {
            System.err.println("Input parameters are invalid.");
            usage();
            return;
        }

        String out = HashUtils.getSalt(Integer.valueOf(as.plaintext));
        System.out.println(out);
        return;
    }

    /**
     * sha256算法
     * @param as 参数
     */
    private static void sha256(Args as) {
        // This needs exactly four arguments, with the third being the literal salt in any case.
        // The fourth argument is then passed as the second argument to hmacSHA256.
        if ((as.len != LEN_MAX) || (!SALT.equalsIgnoreCase(as.factory))) {
            System.err.println("Input parameters are invalid.");
            usage();
            return;
        }
        System.out.println(HashUtils.hmacSHA256(as.plaintext, as.cfgfile));
        return;
    }

    /**
     * pbkdf2算法
     * @param as 参数
     */
    private static void pbkdf2(Args as) {
        // It uses the same argument shape as sha256, with the fourth argument as the salt text.
        if ((as.len != LEN_MAX) || (!SALT.equalsIgnoreCase(as.factory))) {
            System.err.println("Input parameters are invalid.");
            usage();
            return;
        }
        // Derives with the fixed 5000 iterations; the count cannot be set from the command line.
        System.out.println(HashUtils.genPBKDF2(as.plaintext, as.cfgfile, PBKDF2_INTERATIONS));
        return;
    }
    
    /**
     * gentool gen factory
     * @param as 参数
     */
    private static void gen(Args as) {
        // There are two forms. "gen factory" prints AesKeyGenerator.generateRand output, and "gen
        // crc text" prints calculateCRC of a 32-character text. A four-argument gen call matches
        // neither count and prints nothing.
        if (as.len == LEN_MIN) {
            // gentool gen factory
            if (FACTORY.equalsIgnoreCase(as.plaintext)) {
                System.out.println(AesKeyGenerator.generateRand());
            } else {
                System.err.println("Input parameters are invalid.");
                usage();
                return;
            }
        } else if (as.len == LEN_MEDIAN) {
            // gentool gen crc factorytext
            if (CRC.equalsIgnoreCase(as.plaintext)) {
                // Only the length is checked: a 31- or 33-character text is refused, while any 32
                // characters are passed on.
                if (as.factory.length() != 32) {
                    System.err.println("Input factory length must be 32");
                    usage();
                    return;
                }
                System.out.println(AesKeyGenerator.calculateCRC(as.factory));
            } else {
                System.err.println("Input parameters are invalid.");
                usage();
                return;
            }
        }

        return;
    }

    /**
     * 加密
     * 
     * @param as 参数
     */
    private static void aes(Args as) {
        Crypto crypto = null;

        // With four arguments, the third must be factory and the fourth is a path given to the
        // Crypto constructor. Any other count uses the default Crypto, so in a three-argument
        // encrypt call the third argument has no effect.
        if (as.len == LEN_MAX) {
            // 使用文件作为新的factory
            if (!FACTORY.equalsIgnoreCase(as.factory)) {
                System.err.println("Input parameters are invalid.");
                usage();
                return;
            }

            crypto = new Crypto(as.cfgfile);
        } else {
            crypto = new Crypto();
        }

        // An exception from encryption is reported by its message only, and usage then ends the
        // process.
        try {
            System.out.println(crypto.encryptData(as.plaintext));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            usage();
            return;
        }

        return;
    }

    /**
     * 打印帮助信息
     * 
     */
    private static void usage() {
        System.out.println();
        System.out.println("DESCRIPTION:");
        System.out.println("       A tool to encrypt a plaintext. it supports AES128 and SHA256 algorithm");
        System.out.println("USAGE:");
        System.out.println("       gentool encrypt plaintext");
        System.out.println("       gentool encrypt plaintext factory factoryfilepath ");
        System.out.println("       gentool salt len");
        System.out.println("       gentool sha256 plaintext salt salttext");
        System.out.println("       gentool pbkdf2 plaintext salt salttext");
        System.out.println("       gentool gen factory");
        System.out.println("       gentool gen crc factorytext");
        System.out.println("EXAMPLE:");
        System.out.println("       gentool encrypt 123456");
        System.out.println("       gentool encrypt 123456 factory /home/iptass/xxx.properties");
        System.out.println("       gentool salt 8");
        System.out.println("       gentool sha256 123456 salt EDFadfafe");
        System.out.println("       gentool pbkdf2 123456 salt EDFadfafe");
        System.out.println("       gentool gen factory");
        System.out.println("       gentool gen crc 1234567890abcdef1234567890abcdef");
        // Exiting with status 1 ends the process on every error path, so the return statements
        // written after usage calls are never reached.
        System.exit(1);
    }
}
