/*
 * Callback contract through which a newly chosen Server is handed to a listener.
 */
package com.renlavia.languae.interfaces;

import com.renlavia.languae.model.Server;

public interface ChangeServer {
    void newServer(Server server);
}
