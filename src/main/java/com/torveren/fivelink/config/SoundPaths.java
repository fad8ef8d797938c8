/*
 * Relative asset paths for the game's music and sound effects, kept as constants so screens load
 * them by name.
 */
package com.torveren.fivelink.config;

public class SoundPaths {
    /**
     * Menu background track, distinct from mainMenuMusic, which points at another file.
     */
    public static final String menuBackgroundMusic = "sounds/menuBG.mp3";

    public static final String clickSound = "sounds/click.mp3";
    public static final String gameLostSound = "sounds/gmae_lost.mp3";
    public static final String mainMenuMusic = "sounds/mainmenu.mp3";
    public static final String magicSound = "sounds/magic.mp3";
    /**
     * The one WAV file here; every other path is MP3.
     */
    public static final String notFoundSound = "sounds/notfound.wav";
    public static final String pauseDisappearSound = "sounds/pause_disappear.mp3";
    public static final String selectedSound = "sounds/selected.mp3";

    // 特效音效
    public static final String effectPieceChooseSound = "sounds/effect_piece_choose.mp3";   // 特效棋子选中
    public static final String effectPieceDestroySound = "sounds/effect_piece_destroy.mp3"; // 特效棋子消除

    // 游戏中音效
    public static final String playingPieceDestroySound = "sounds/playing_piece_destroy.mp3"; // 消除棋子
    public static final String playingUndoSound = "sounds/playing_undo.mp3";                  // 消除回退
}
