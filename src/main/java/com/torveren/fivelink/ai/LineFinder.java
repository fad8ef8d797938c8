/*
 * Scans a square board of beads for runs of matching symbols along rows, columns, diagonals and
 * anti-diagonals. For each line, a scanner builds a string from the bead symbols together with a
 * parallel list of board points. It then searches that string for each GameConfig.pieceNames entry
 * and returns the points from the first occurrence to the end of the last. A scanner stops at the
 * first line and name that match, so each direction reports at most one run. findAllLines gathers
 * the non-empty results into one static list that it clears and reuses on every call.
 */
package com.torveren.fivelink.ai;

import android.graphics.Point;

import com.torveren.fivelink.config.GameConfig;

import java.util.ArrayList;
import java.util.List;

import board.Bead;

public class LineFinder {
    /**
     * Shared across calls, so a list returned by findAllLines is emptied and refilled by the next
     * call.
     */
    private static List<List<Point>> lines = new ArrayList<>();

    /**
     * Scans one row at a time: y stays fixed while x runs across; beads.length serves as both
     * dimensions, so the board must be square.
     */
    private static List findHorizontal(Bead[][] beads) {
        for (int y = 0; y < beads.length; y++) {
            StringBuilder sb = new StringBuilder();
            List<Point> points = new ArrayList<>();

            for (int x = 0; x < beads.length; x++) {
                sb.append(beads[x][y].symbol);
                points.add(new Point(x, y));
            }

            for (String s : GameConfig.pieceNames) {
                if (sb.toString().contains(s)) {
                    // The span runs from the first occurrence to the end of the last one. For
                    // example, hits at 1 and 3 with a name of length 5 give points 1 to 7, so a
                    // run longer than the name is returned whole.
                    int start = sb.indexOf(s);
                    int end = sb.lastIndexOf(s) + s.length();
                    List result = new ArrayList();
                    for (int i=start; i<end; i++) {
                        result.add(points.get(i));
                    }
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Same scan as findHorizontal, but column by column: x stays fixed while y runs down.
     */
    private static List findVertical(Bead[][] beads) {
        for (int x = 0; x < beads.length; x++) {
            StringBuilder sb = new StringBuilder();
            List<Point> points = new ArrayList<>();

            for (int y = 0; y < beads.length; y++) {
                sb.append(beads[x][y].symbol);
                points.add(new Point(x, y));
            }

            for (String s : GameConfig.pieceNames) {
                if (sb.toString().contains(s)) {
                    int start = sb.indexOf(s);
                    int end = sb.lastIndexOf(s) + s.length();
                    List result = new ArrayList();
                    for (int i=start; i<end; i++) {
                        result.add(points.get(i));
                    }
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Offsets -4 to 4 select the cells where y - x is constant and the line holds at least length
     * - 4 cells; on a 9-by-9 board that means diagonals of five or more cells.
     */
    private static List findDiagonal(Bead[][] beads) {
        for (int i = -4; i <= 4; i++) {
            StringBuilder sb = new StringBuilder();
            List<Point> points = new ArrayList<>();
            if (i <= 0) {
                for (int x = 0; x < beads.length+i; x++) {
                    // For i = -2 on a 9-by-9 board this visits (0,2), (1,3) up to (6,8).
                    sb.append(beads[x][x-i].symbol);
                    points.add(new Point(x, x-i));
                }
            } else {
                for (int x = beads.length-1; x >= i; x--) {
                    // For i = 3 this walks from (8,5) down to (3,0), so the points come in reverse
                    // order, though the span logic is unchanged.
                    sb.append(beads[x][x-i].symbol);
                    points.add(new Point(x, x-i));
                }
            }

            for (String s : GameConfig.pieceNames) {
                if (sb.toString().contains(s)) {
                    int start = sb.indexOf(s);
                    int end = sb.lastIndexOf(s) + s.length();
                    List result = new ArrayList();
                    for (int k=start; k<end; k++) {
                        result.add(points.get(k));
                    }
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Sums 4 to 12 select the cells where x + y is constant; the bounds 8 and 12 fit a 9-by-9
     * board, where those are the anti-diagonals of at least five cells.
     */
    private static List findAntiDiagonal(Bead[][] beads) {
        for (int i = 4; i <= 12; i++) {
            StringBuilder sb = new StringBuilder();
            List<Point> points = new ArrayList<>();
            if (i <= 8) {
                for (int x = 0; x <= i; x++) {
                    // For i = 4 this visits (0,4), (1,3) down to (4,0).
                    sb.append(beads[x][i-x].symbol);
                    points.add(new Point(x, i-x));
                }
            } else {
                for (int x = beads.length-1; x>i-beads.length; x--) {
                    // For i = 10 on a 9-by-9 board, x runs from 8 down to 2, giving (8,2) through
                    // (2,8).
                    sb.append(beads[x][i-x].symbol);
                    points.add(new Point(x, i-x));
                }
            }

            for (String s : GameConfig.pieceNames) {
                if (sb.toString().contains(s)) {
                    int start = sb.indexOf(s);
                    int end = sb.lastIndexOf(s) + s.length();
                    List result = new ArrayList();
                    for (int k=start; k<end; k++) {
                        result.add(points.get(k));
                    }
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Checks directions in a fixed order (horizontal, vertical, diagonal, anti-diagonal), so the
     * result holds up to four runs; crossing runs can share points.
     */
    public static List findAllLines(Bead[][] beads) {
        lines.clear();

        List<Point> hResult = findHorizontal(beads);
        List<Point> vResult = findVertical(beads);
        List<Point> dResult = findDiagonal(beads);
        List<Point> adResult = findAntiDiagonal(beads);

        if (hResult != null && hResult.size() > 0) {
            lines.add(hResult);
        }
        if (vResult != null && vResult.size() > 0) {
            lines.add(vResult);
        }
        if (dResult != null && dResult.size() > 0) {
            lines.add(dResult);
        }
        if (adResult != null && adResult.size() > 0) {
            lines.add(adResult);
        }

        return lines;
    }
}
