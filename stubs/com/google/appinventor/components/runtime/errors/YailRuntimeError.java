// Stand-in for the component runtime, written from what tv2 calls: an error of the blocks
// program, with the kind of error it is.
package com.google.appinventor.components.runtime.errors;

/**
 * App Inventor's extends its RuntimeError instead.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
