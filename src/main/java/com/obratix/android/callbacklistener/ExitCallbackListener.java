package com.obratix.android.callbacklistener;

/**
 * The game's listener for ObraTix.exit: told once the player has confirmed leaving the game.
 * Called on the SDK's waiting thread.
 */
public interface ExitCallbackListener {
    void onExit();
}
