/*
 * Holds one home grid cell: the icon resource and title that HomeGridAdapter shows, an id, and an
 * Intent. Only the Intent can be replaced after construction.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.Intent;

/**
 * One cell of the home menu grid. id is one of HomeMenuUtil.MENU_*.
 */
public class HomeMenuItem {

    private final int iconResId;
    private final String title;
    /**
     * Not final, unlike the other fields, so setIntent can swap it.
     */
    private Intent intent;
    private final int id;

    public HomeMenuItem(int iconResId, String title, Intent intent, int id) {
        this.iconResId = iconResId;
        this.title = title;
        this.intent = intent;
        this.id = id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
