// Stand-in for the Unity engine's player: a message meant for Unity's scripts is printed as one line.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("Unity " + gameObject + "." + method + ": " + message);
    }
}
