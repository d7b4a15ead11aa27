/*
 * Holds the settings of one subscription: service name, match destination, durability, cache size,
 * thread count, message type and share flag. All of them have plain accessors except getMatchDest,
 * which rewrites the stored pattern into another wildcard form.
 */
package com.huawei.itpaas.paasagent.nats.api;

/**
 * Subscribe related info
 */
public class SubscribeInfo {

    /**
     * Subscribe service name
     */
    private String serviceName;


    /**
     * Match destination
     */
    private String matchDest;

    /**
     * Durable
     */
    private boolean durable = false;

    /**
     * Cache size
     */
    private long cacheSize = -1;


    /**
     * Message thread number when consumer message
     */
    private int threadNumber = 1;

    /**
     * Message type
     */
    private NatsMessageType messageType = NatsMessageType.CF;

    /**
     * flag of this subscription if share with other subscribers in the same group
     */
    protected boolean share = true;


    /**
     * Other settings keep their defaults: not durable, cache size -1, one thread, CF, shared.
     */
    public SubscribeInfo(String serviceName, String matchDest) {
        this.serviceName = serviceName;
        this.matchDest = matchDest;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Both assignments below write the field, so "a.b.#" is stored and returned as "a.b.>", and
     * repeat calls give the same result. Inner # become * only in the returned copy, so "a.#.c"
     * returns "a.*.c" while the field keeps "a.#.c".
     */
    public String getMatchDest() {
        // A null pattern is returned as null.
        if (matchDest == null) {
            return this.matchDest;
        }
        if (matchDest.endsWith("#")) {
            this.matchDest = matchDest.substring(0,matchDest.length()-1) ;
            matchDest = matchDest + ">";
        }
        return matchDest.replaceAll("#", "*");
    }

    /**
     * Stores the pattern as given; a trailing # is rewritten into the field on the next
     * getMatchDest call.
     */
    public void setMatchDest(String matchDest) {
        this.matchDest = matchDest;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
    }


    public NatsMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(NatsMessageType messageType) {
        this.messageType = messageType;
    }

    public boolean isDurable() {
        return durable;
    }

    public void setDurable(boolean durable) {
        this.durable = durable;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }



}
