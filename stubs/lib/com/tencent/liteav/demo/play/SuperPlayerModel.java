// Stand-in for the Tencent LiteAV demo player's SuperPlayerModel: only the members this app calls.
package com.tencent.liteav.demo.play;

/**
 * What the player is to play.
 */
public class SuperPlayerModel {
    public String videoURL;
}
