/*
 * Declares the board-game operations a view or controller drives: placing preview beads on random
 * empty cells, turning screen touches into cells, finding a move path between two beads, and
 * finding, highlighting, scoring and then clearing matched lines.
 */
package game.beads;

import android.graphics.Point;

import java.util.List;

import board.Bead;

/**
 * 游戏逻辑的接口
 */

public interface BoardModel {

    /**
     * 获取下一轮的小球
     */
    List<Bead> getNextBeads();

    /**
     * 获取高亮集合
     */
    List<Point> getHighlights();

    /**
     * 清除高亮
     */
    void clearHighlights();

    /**
     * 在空格的random位置显示下一轮小球，并重新产生下一轮小球
     */
    List<Bead> advanceDisplay();

    /**
     * Hook called when a turn ends; GameModel leaves it empty and also calls it from reset.
     */
    void onTurnEnd();

    /**
     * 获取当前位置x,y处的小球
     */
    Bead getBeadAt(float x, float y);

    /**
     * 获取当前消除的当前得分
     */
    int getRoundScore();

    /**
     * 获取第几关
     */
    int getLevel();

    /**
     * 获取当前空格集合
     */
    List<Bead> getEmptyCells();

    /**
     * 获取当前总得分
     */
    int getScore();

    /**
     * 寻找路径，先将from，to封装成Point对象，用PathFinder.findPath
     * 寻找路线，若路径长度不超过5，则倒序返回；否则按照更短的路径来
     * 判断，并且更换开始和终点。
     */
    List<Point> findPath(Bead from, Bead to);

    /**
     * 利用全局联通消除小球
     */
    boolean collectMatches(int step);

    /**
     * 重置棋盘
     */
    void reset();
}
