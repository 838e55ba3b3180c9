package com.fenvabex.utils;

public class GameUtils {

    /**
     * Whether the game runs on Unity, that is, whether Unity's player class is on the class path.
     */
    public static boolean isUnityGame() {
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
