// Stand-in for Play Games' GamesClient: keeps the view that popups would show over.
package com.google.android.gms.games;

import android.view.View;

public final class GamesClient {

    private View viewForPopups;

    GamesClient() {
    }

    /**
     * Only stored here; nothing ever shows a popup.
     */
    public void setViewForPopups(View view) {
        viewForPopups = view;
    }
}
