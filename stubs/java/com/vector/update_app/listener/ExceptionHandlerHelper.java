// Stand-in for com.vector.update_app.listener.ExceptionHandlerHelper (UpdateAppManager), written from the app's callers.
package com.vector.update_app.listener;

/**
 * Where the registered ExceptionHandler is kept; the app registers none, so it is null.
 */
public class ExceptionHandlerHelper {

    private static ExceptionHandler instance;

    public static ExceptionHandler getInstance() {
        return instance;
    }
}
