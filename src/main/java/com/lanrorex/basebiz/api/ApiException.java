package com.lanrorex.basebiz.api;

/**
 * A failed request, classified by ApiObserver: an HTTP status or a local code (1000 unknown,
 * 1001 parse, 1002 connect, 1003 certificate), with a message fit to show the user.
 */
public class ApiException extends Exception {

    private final int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
