// Stand-in for com.vector.update_app.listener.ExceptionHandler (UpdateAppManager), written from the app's callers.
package com.vector.update_app.listener;

/**
 * Hears exceptions of the update flow.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
