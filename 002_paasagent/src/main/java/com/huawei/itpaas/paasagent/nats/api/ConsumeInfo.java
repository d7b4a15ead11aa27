/*
 * Consumer subscription settings. The three-argument form sets the share flag, overriding the true
 * default from SubscribeInfo.
 */
package com.huawei.itpaas.paasagent.nats.api;

/**
 * Consumer client
 */
public class ConsumeInfo extends SubscribeInfo {


    public ConsumeInfo(String serviceName, String matchDest) {
        super(serviceName, matchDest);
    }
    
    public ConsumeInfo(String serviceName, String matchDest, boolean share){
    	super(serviceName, matchDest);
    	this.share=share;
    }


}
