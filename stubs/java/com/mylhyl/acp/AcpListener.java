// Stand-in for com.mylhyl.acp.AcpListener (Acp), written from the app's callers.
package com.mylhyl.acp;

import java.util.List;

/**
 * Hears the outcome of an Acp permission request.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
