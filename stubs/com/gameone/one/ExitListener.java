// Stand-in for the gameone ad SDK's exit dialog listener.
package com.gameone.one;

public interface ExitListener {
    void onExit();

    void onNo();
}
