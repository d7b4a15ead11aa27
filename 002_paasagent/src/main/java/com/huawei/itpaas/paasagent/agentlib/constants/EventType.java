/*
 * Numbers the alarm event types 1 to 21 in declaration order and offers two ways back from a
 * number to a constant.
 */
package com.huawei.itpaas.paasagent.agentlib.constants;

/**
 * 
 * Title: PaasAgent Constants
 */
public enum EventType {
	COMMUNICATIONS_ALARM(1), 
	EQUIPMENT_ALARM(2), 
	PROCESSING_ERROR_ALARM(3), 
	QUALITY_OF_SERVICE_ALARM(4), 
	ENVIRONMENTAL_ALARM(5), 
	INTEGRITY_VIOLATION(6), 
	OPERATIONAL_VIOLATION(7), 
	PHYSICAL_VIOLATION(8), 
	SECURITY_VIOLATION(9), 
	TIME_DOMAIN_VIOLATION(10), 
	ATTRIBUT_VALUE_CHANGE(11), 
	OBJECT_CREATION(12), 
	OBJECT_DELETION(13),
	RELATIONSHIP_CHANGE(14),
	STATE_CHANGE(15), 
	ROUTE_CHANGE(16), 
	PROTECTION_SWITCH(17), 
	TCA(18), 
	FILE_TRANSFER_STATUS(19), 
	BACKUP_STATUS(20), 
	HEARTBEAT(21);
	
    /**
     * Holds the 1-based code; getId and getIntValue both return it.
     */
    private int intValue;
    
    public int getId() {
        return getIntValue();
    }

    /**
     * Scans every constant and returns null for ids of zero or below, or above 21.
     */
    public static EventType getEnumByKey(int id) {
        EventType rlt = null;
        if ((id > 0)) {
            for (EventType tmp : EventType.values()) {
                if (id == tmp.getId()) {
                    rlt = tmp;
                    break;
                }
            }
        }
        return rlt;
    }
	
	private EventType(int intValue) {
		this.intValue = intValue;
	}	
	
    public int getIntValue()   
    {   
        return intValue;   
    }
    // relies on the declaration order matching the 1-based values
    public static EventType getEventType(int intValue)   
    {   
        // Indexes directly instead of scanning: getEventType(3) reads values()[2],
        // PROCESSING_ERROR_ALARM, and an input of 0 or 22 throws ArrayIndexOutOfBoundsException
        // rather than returning null.
        return EventType.values()[intValue-1];       
    }   
		
}
