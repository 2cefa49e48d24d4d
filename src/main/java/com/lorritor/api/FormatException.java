package com.lorritor.api;

/**
 * Thrown when a name or ID number given to a component is not well formed.
 */
public class FormatException extends Exception {
    /**
     * Checked, so every caller that sets a name or number must handle it.
     */
    public FormatException(String message) {
        super(message);
    }
}
