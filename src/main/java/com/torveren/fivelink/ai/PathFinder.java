/*
 * Searches for a route of empty cells between two board positions, moving only up, down, left and
 * right. The singleton keeps visited and path as fields that findPath resets before each search,
 * so it handles one search at a time. searchPath is a depth-first search that tries open
 * neighbours nearest the target first. When it reaches the target it appends points while
 * unwinding. For example, from (0,0) to (0,2) through an empty (0,1), the result is [(0,2),
 * (0,1)]: it runs from the target back toward the start and leaves the start out. An empty list
 * means no route was found.
 */
package com.torveren.fivelink.ai;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import board.Bead;

public class PathFinder {
    private PathFinder() {}
    private static PathFinder instance = new PathFinder();
    public static PathFinder getInstance() {return instance;}

    private List<Point> visited;
    private List<Point> path;

    /**
     * Rejects cells already visited before the bounds check; beads.length bounds both axes, and a
     * cell counts as empty only when its texture is null.
     */
    private boolean isOpen(Point p, Bead[][] beads) {
        if (visited.contains(p)) {
            return false;
        } else if (p.x < 0 || p.x >= beads.length) {
            return false;
        } else if (p.y < 0 || p.y >= beads.length) {
            return false;
        } else if (beads[p.x][p.y].getTexture() == null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean searchPath(Point now, final Point target, Bead[][] beads) {
        visited.add(now);

        Point[] around = new Point[]{
                new Point(now.x, now.y-1), new Point(now.x, now.y+1),
                new Point(now.x-1, now.y), new Point(now.x+1, now.y)
        };

        List<Point> candidate = new ArrayList<>();
        for (Point p : around) {
            // The target is matched before isOpen, so an occupied target cell can still end a
            // route.
            if (p.equals(target)) {
                path.add(p);
                return true;
            }
            if (isOpen(p, beads)) {
                candidate.add(p);
            }
        }

        if (candidate.isEmpty()) {
            return false;
        }

        // 按与目标的距离排序，近的优先
        Collections.sort(candidate, new Comparator<Point>() {
            @Override
            public int compare(Point lhs, Point rhs) {
                double L = Math.sqrt((lhs.x-target.x) * (lhs.x-target.x) + (lhs.y-target.y) * (lhs.y-target.y));
                double R = Math.sqrt((rhs.x-target.x) * (rhs.x-target.x) + (rhs.y-target.y) * (rhs.y-target.y));
                if (L < R) {
                    return -1;
                } else if (L == R) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        for (Point p : candidate) {
            if (searchPath(p, target, beads)) {
                path.add(p);
                return true;
            }
        }

        // Cells on a failed branch stay in visited, so they are never tried again. The search
        // still finds a route whenever one exists, but not necessarily the shortest one.
        return false;
    }

    public List findPath(Point now, Point target, Bead[][] beads) {
        visited = new ArrayList<>();
        path = new ArrayList<>();

        searchPath(now, target, beads);
        System.out.println(path);
        return path;
    }

}
