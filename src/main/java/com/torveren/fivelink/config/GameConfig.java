/*
 * Fixed game constants: a 9-cell grid, five in a line to win, two player ids, a starting hint
 * count, two scale factors and parallel symbol and name arrays. Only currentLevel can change at
 * run time.
 */
package com.torveren.fivelink.config;

public final class GameConfig {
    public static final int gridSize = 9;
    public static final int winLength = 5;
    public static int currentLevel = 1;
    public static final float largeScale = 6.5f;
    public static final float smallScale = 5.5f;
    public static final int initialHintCount = 3;
    public static final int humanPlayer = 1;
    public static final int aiPlayer = 2;
    public static final String[] pieceSymbols = new String[]{"A", "B", "C", "D", "E", "F"};
    public static final String[] pieceNames = new String[]{"AAAAA", "BBBBB", "CCCCC", "DDDDD", "EEEEE", "FFFFF"};

}
