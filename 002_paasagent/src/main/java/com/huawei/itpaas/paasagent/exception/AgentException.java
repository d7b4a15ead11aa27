/*
 * Checked exception that carries an ErrorInfo describing the failure. getMessage and toString both
 * append ErrorInfo.toString() to the base message, so the full text includes every ErrorInfo
 * field.
 */
package com.huawei.itpaas.paasagent.exception;

public class AgentException extends Exception {

    private ErrorInfo error;

    private static final long serialVersionUID = 3570942018134051849L;

    public AgentException(ErrorInfo error) {
        super(error.getDescription());
        this.setError(error);
    }

    /**
     * The base message is the code as text, so 500 gives "500"; the varargs strings are stored as
     * the ErrorInfo parameters.
     */
    public AgentException(int errorCode, String... parameters) {
        super(errorCode + "");
        error = new ErrorInfo(errorCode);
        error.setParameters(parameters);
    }


    public AgentException(int errorCode) {
        // Passes an empty array, so ErrorInfo.toString leaves out its parameters block.
        this(errorCode, new String[0]);
    }

    /**
     * A call with exactly one String after the code matches this constructor rather than the
     * varargs one, so that string becomes the message and description, not a parameter.
     */
    public AgentException(int errorCode, String errormessage) {
        super(errormessage);
        error = new ErrorInfo(errorCode);
        error.setDescription(errormessage);
    }


    @Override
    public String getMessage() {
        // ErrorInfo.toString puts its fields on separate lines, so this message spans several
        // lines.
        return super.getMessage() + " ErrorInfo:" + error.toString();
    }

    @Override
    public String toString() {
        return super.getMessage() + " ErrorInfo:" + error.toString();
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }
}
