/*
 * Keeps the play state of a square bead board: the cells' textures, the beads previewed for the
 * next turn, highlighted matches and the score. A cell counts as empty only when its texture is
 * null, so every placement sets a texture and every clear releases and nulls it. A turn runs as
 * findPath to move a bead, collectMatches to mark and score lines, then clearHighlights to empty
 * the marked cells. If nothing matched, advanceDisplay gives the preview beads their cells.
 * PathFinder and LineFinder do the searching over the shared bead array.
 */
package game.beads;

import android.graphics.Point;

import com.aig.debuglog.DebugLog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.torveren.fivelink.ai.LineFinder;
import com.torveren.fivelink.ai.PathFinder;
import com.torveren.fivelink.config.GameConfig;
import com.torveren.fivelink.config.ScreenConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import board.Bead;
import board.Board;

public class GameModel implements BoardModel {

    private static final String TAG = "GameModel";
    private Board board;

    /**
     * baseX is only logged, while baseY is subtracted from the scaled height in getBeadAt.
     */
    private float baseX;
    private float baseY;
    private Random random = new Random();

    private int score;

    private int variant;//暂时没有使用

    private List<Bead> nextBeads = new ArrayList<>();//保存下一轮预显示的小球

    private int roundScore = 0;//保存当前轮的得分

    /**
     * This is the value set through setLevel; bead counts use GameConfig.currentLevel instead.
     */
    private int level;//第几关

    /**
     * Filled by collectMatches and kept until clearHighlights or the next collectMatches call.
     */
    private List<Point> highlights = new ArrayList<>();//保存当前轮的高亮坐标


    public GameModel(Board board, float baseX, float baseY) {
        this.board = board;
        this.baseX = baseX;
        this.baseY = baseY;
        variant = GameConfig.currentLevel;
        DebugLog.log(TAG, "baseX:" + baseX + " baseY:" + baseY);
        // The board and offsets must be set first, since placing beads reads the board's cells.
        placeInitialBeads();
    }

    /**
     * 获取空位置集合。放置初始的5个小球，并随机产生第一轮的小球
     */
    private void placeInitialBeads() {

        // Each chosen cell is removed from this list, so no cell gets two beads; at least five
        // empty cells are needed.
        List<Bead> currEmptyPositions = getEmptyCells();

        for (int i = 0; i < 5; i++) {
            Bead bead = createRandomBead();
            // 随机放一颗
            Bead target = currEmptyPositions.remove(random.nextInt(currEmptyPositions.size()));
            target.setTexture(bead.getTexture());
            target.symbol = bead.symbol;
        }
        refillNextBeads();
    }


    /**
     * 随机产生一个有颜色的小球
     */
    public static Bead createRandomBead() {
        // The one index picks both the image path and the symbol, so the two config arrays must
        // line up entry for entry.
        int index = new Random().nextInt(ScreenConfig.ballImagePaths.length - 1);
        Texture texture = new Texture(Gdx.files.internal(ScreenConfig.ballImagePaths[index]));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Bead bead = new Bead();
        bead.setTexture(texture);
        bead.symbol = GameConfig.pieceSymbols[index];
        return bead;
    }


    private void refillNextBeads() {
        nextBeads.clear();
        // Level 1 previews 3 beads and every other level 4, matching the empty-cell checks in
        // advanceDisplay.
        int pieceCount = GameConfig.currentLevel == 1 ? 3 : 4;
        for (int i = 0; i < pieceCount; i++) {
            Bead bead = createRandomBead();
            nextBeads.add(bead);
        }
    }

    /**
     * 获取下一轮小球
     */
    @Override
    public List<Bead> getNextBeads() {
        return nextBeads;
    }

    /**
     * 获取高亮集合
     */
    @Override
    public List<Point> getHighlights() {
        return highlights;
    }

    /**
     * 清除高亮
     */
    @Override
    public void clearHighlights() {

        for (Point pos : highlights) {
            // Points index the array as [x][y], the same order getBeadAt and getEmptyCells use.
            Bead target = board.beads[pos.x][pos.y];
            // Every bead has a texture of its own, so a cleared bead's texture is released.
            target.getTexture().dispose();
            target.setTexture(null);
        }

        highlights.clear();
    }


    /**
     * 去掉下一轮预显示的小球
     * 1、若初始剩余的空格不够放置的小球数(第一关3个,第二个4个)，则返回null，游戏失败
     * 2、否则，将下一轮预显示的小球放到空格（从空格集合中随机取出位置，
     * 赋给小球坐标）。并重新产生一次nextBeads, 返回临时的集合
     */
    @Override
    public List<Bead> advanceDisplay() {
        List<Bead> nextBeads = getNextBeads();
        List<Bead> currentEmptys = getEmptyCells();
        DebugLog.log(TAG, "get display beads:" + currentEmptys.size());
        // Fewer empty cells than preview beads means the board is full, and null tells the caller
        // the game is lost.
        if (GameConfig.currentLevel == 1 && currentEmptys.size() < 3) {
            return null;
        }
        if (GameConfig.currentLevel == 2 && currentEmptys.size() < 4) {
            return null;
        }
        List<Bead> displayBeads = new ArrayList<>();
        for (Bead next : nextBeads) {
            // The preview beads only get cell coordinates here; the board cells stay empty until
            // the caller places them.
            Bead target = currentEmptys.remove(random.nextInt(currentEmptys.size()));
            next.x = target.x;
            next.y = target.y;
            displayBeads.add(next);
        }
        // displayBeads is a separate list, so clearing nextBeads here still leaves the returned
        // beads.
        refillNextBeads();//重绘，产生新的
        return displayBeads;
    }


    /**
     * 获取屏幕坐标为x,y处的小球
     */
    @Override
    public Bead getBeadAt(float x, float y) {
        // Touch y counts from the top of the screen and is flipped to count from the bottom like
        // the board. Example with scale 1, cellWidth 80 and cellHeight 80, baseY 100, screen
        // height 900: touch (170, 500) gives i = 2, j = (400 − 100) / 80 = 3.
        float tmpY = Gdx.graphics.getHeight() - y;
        int i = (int) (x * board.scale / board.cellWidth);
        tmpY = tmpY * board.scale - baseY;
        int j = (int) (tmpY / board.cellHeight);
        DebugLog.log(TAG, "i = " + i + " j = " + j);
        //小于0则在矩阵外，不会得到点。
        //当前点的位置i大于等于9时，重新定位到最后一列
        if (i >= GameConfig.gridSize) i = GameConfig.gridSize - 1;
        // Negative indices and a j past the grid give null, but a too-large i has already been
        // moved to the last column.
        if (i < GameConfig.gridSize && i >= 0 && j < GameConfig.gridSize && j >= 0) {
            return board.beads[i][j];
        }
        return null;
    }

    /**
     * 获取当前消除的当前得分
     */
    @Override
    public int getRoundScore() {
        return roundScore;
    }

    /**
     * 获取第几关
     */
    @Override
    public int getLevel() {
        return level;
    }


    /**
     * 获取当前空格集合
     */
    @Override
    public List<Bead> getEmptyCells() {
        List<Bead> currEmptyPositions = new ArrayList<>();
        for (int i = 0; i < board.beads.length; i++) {
            // The inner bound reuses the outer length, which holds only while the board is square.
            for (int j = 0; j < board.beads.length; j++) {
                Bead bead = board.beads[i][j];
                if (bead.getTexture() == null) {
                    currEmptyPositions.add(bead);
                }
            }
        }
        return currEmptyPositions;
    }

    /**
     * 获取当前总得分
     */
    @Override
    public int getScore() {
        return score;
    }

    /**
     * 寻找路径，先将from，to封装成Point对象，用PathFinder.findPath
     * 寻找路线，若路径长度不超过5，则倒序返回；否则按照更短的路径来
     * 判断，并且更换开始和终点。
     */
    @Override
    public List<Point> findPath(Bead from, Bead to) {
        if (null != from && null != to) {
            Point src = new Point(from.x, from.y);
            Point dest = new Point(to.x, to.y);
            // The path runs from src to dest, so it is reversed before it is returned. Only when
            // it is longer than 5 steps is the other direction searched as well, and the shorter
            // of the two kept.
            List<Point> path = PathFinder.getInstance().findPath(src, dest, board.beads);
            if (path.size() > 5) {
                List<Point> p = PathFinder.getInstance().findPath(dest, src, board.beads);
                if (path.size() < p.size()) {
                    Collections.reverse(path);
                } else {
                    // The reverse path is used as it is; src is taken out and dest appended at its
                    // end.
                    p.remove(src);
                    p.add(dest);
                    return p;
                }
            } else {
                Collections.reverse(path);
            }
            return path;
        }
        // A null bead at either end gives no path.
        return null;
    }

    /**
     * 利用全局联通寻找出所有消除的小球线路
     *
     * @param step 为1时计算得分
     */
    @Override
    public boolean collectMatches(int step) {
        // Cleared first, so a call that finds no line leaves no highlights and a round score of 0.
        highlights.clear();


        int totalScore = 0;
        roundScore = 0;
        List<List<Point>> lines = LineFinder.findAllLines(board.beads);
        if (lines.isEmpty()) {
            return false;
        }
        for (List<Point> line : lines) {
            for (Point p : line) {
                // Highlights hold each point only once, but every line is scored on its full
                // length.
                if (!highlights.contains(p)) {
                    highlights.add(p);
                }
            }
            // A line shorter than 5 or longer than 9 adds nothing, as scoreForCount gives 0 for
            // it.
            totalScore += scoreForCount(line.size());
        }
        // Only step 1 changes the score; other steps fill highlights only. Each line scores on
        // its own length, times the number of lines. Example: one line of 6 gives 1 × 6 × 3 = 18,
        // and two lines of 5 give 2 × (10 + 10) = 40.
        if (step == 1) {
            totalScore = lines.size() * totalScore;
            roundScore = totalScore;
            addScore(totalScore);
        }
        return true;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public void addScore(int perScore) {
        DebugLog.log(TAG, "perScore = " + perScore);
        // A perScore of 0 is read as a reset and sets the total to 0 before adding.
        if (perScore == 0) {
            score = 0;
        }
        score += perScore;
        DebugLog.log(TAG, "totalScore = " + score);
    }

    /**
     * 重置
     */
    @Override
    public void reset() {
        // Total score is kept. Only the cells, the round score and the preview beads are renewed,
        // and the old beads' textures released.
        for (int i = 0; i < board.beads.length; i++) {
            for (int j = 0; j < board.beads.length; j++) {
                if (board.beads[i][j].getTexture() != null) {
                    board.beads[i][j].getTexture().dispose();
                }
                board.beads[i][j].setTexture(null);
            }
        }
        for (Bead next : nextBeads) {
            // The preview beads' textures are released here; placeInitialBeads then clears the
            // list and fills it again.
            next.getTexture().dispose();
        }
        roundScore = 0;
        onTurnEnd();
        placeInitialBeads();
    }

    @Override
    public void onTurnEnd() {

    }

    /**
     * 根据count获取得分
     */
    public int scoreForCount(int count) {
        // Lines of 5 to 9 score count × (count − 3), for example 7 × 4 = 28, and any other length
        // scores 0.
        int multiplier;
        switch (count) {
            case 5:
                multiplier = 2;
                break;
            case 6:
                multiplier = 3;
                break;
            case 7:
                multiplier = 4;
                break;
            case 8:
                multiplier = 5;
                break;
            case 9:
                multiplier = 6;
                break;
            default:
                multiplier = 0;
        }
        return count * multiplier;
    }
}
