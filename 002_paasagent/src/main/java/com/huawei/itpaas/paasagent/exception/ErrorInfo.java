/*
 * Serializable holder for an error code plus description, detail, parameters, reason and advice.
 * Only the code is set by the constructor; the rest are filled through setters. toString renders
 * everything as multi-line text: code and description, detail, an optional parameter list, then
 * reason and advice.
 */
package com.huawei.itpaas.paasagent.exception;

import java.io.Serializable;

public class ErrorInfo implements Serializable {

	private static final long serialVersionUID = -9212851078255414456L;

	private int errorCode;
    private String description;
    private String detail;
    private String[] parameters;
    private String reason;
    private String advice;
    @Override
    public String toString(){
        // String concatenation prints any unset field as "null".
        String strFormat = errorCode+":";
        strFormat +=description+", \n";
        strFormat +=detail+", \n";
        // The block is skipped when parameters is null or empty, which also keeps the last-element
        // index below from being -1.
        if(parameters !=null && parameters.length>0){
            strFormat +="parameters:(";
            // Joins all but the last element with ", " and closes with the last, so {"a","b"}
            // gives "parameters:(a, b), " and a newline.
            for(int i=0;i<parameters.length-1;i++){
                strFormat +=parameters[i]+", ";
            }
            strFormat +=parameters[parameters.length-1]+"), \n";
        }

        strFormat +="reason:"+reason+", \n";
        strFormat +="advice:"+advice+"\n";
        return strFormat;
    }
    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }
    public int getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String[] getParameters() {
        return parameters;
    }
    /**
     * Keeps the caller's array reference, so later changes to that array show up in toString.
     */
    public void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}
    
    

}
