/*
 * Checked exception with no message or cause, so callers must declare or catch it.
 */
package com.brivonex.android.Exception;

public class DbIsNullException extends Exception {

    public DbIsNullException() {

    }
}
