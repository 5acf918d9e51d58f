// Stand-in for com.helpshift.exceptions.InstallException (Helpshift 4.9.1, README "Stand-ins"):
// Core.install's refusal of its credentials.
package com.helpshift.exceptions;

public class InstallException extends Exception {

    public InstallException(String message) {
        super(message);
    }
}
