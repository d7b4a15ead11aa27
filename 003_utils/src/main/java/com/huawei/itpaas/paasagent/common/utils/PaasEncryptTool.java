/*
 * Command-line entry point that encrypts one value with a Crypto built from the given cipher file
 * path and prints the result. It needs exactly three arguments. A method other than "encrypt" (any
 * case) prints nothing, and an encryption failure prints to standard error.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.itpaas.common.security.Crypto;

@edu.umd.cs.findbugs.annotations.SuppressWarnings(value={"NP_ALWAYS_NULL"})
public class PaasEncryptTool {
    public static void main(String[] args) {
    	if (args.length != 3) {
    		System.err.println("Usage - java com.huawei.itpaas.paasagent.common.utils.PaasEncryptTool <cryptFilePath> <encrypt> <password>");
    		return;
    	}
    	
    	String cryptFilePath = args[0];
    	String method = args[1];
    	String wordString = args[2];
    	
        Crypto mainCrypto = new Crypto(cryptFilePath);
        
        if ("encrypt".equalsIgnoreCase(method)) {
        	String encryptValue = null;
		 	try {
		 		encryptValue = mainCrypto.encryptData(wordString);	
		 	}
		 	catch (Exception e) {
		 		System.err.println("Encrypt password failed." + e);
		 		return;
		 	}
		 	System.out.println(encryptValue);
        }
    }
}
