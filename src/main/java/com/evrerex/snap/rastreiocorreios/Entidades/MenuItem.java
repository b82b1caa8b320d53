/*
 * Bundles a label, an optional link, three int ids, an Intent and a Context into one mutable item.
 * The constructors fill different subsets of these, and every field also has a setter. The class
 * is not Serializable, and it keeps its Context reference for as long as the item lives.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import android.content.Context;
import android.content.Intent;

public class MenuItem {
    private String name, link;
    private int iconID, shapeID, contentID;
    private Intent intent;
    private Context context;

    /**
     * Leaves every field at its default: null for references and 0 for the int ids.
     */
    public MenuItem() {
    }

    /**
     * Sets only name. Link, intent and context stay null, and the three ids stay 0.
     */
    public MenuItem(String name) {
        this.name = name;
    }

    /**
     * Fills everything except link, which stays null.
     */
    public MenuItem(Context context, String name, int iconID, int shapeID, Intent intent, int contentID) {
        this.context = context;
        this.name = name;
        this.iconID = iconID;
        this.shapeID = shapeID;
        this.intent = intent;
        this.contentID = contentID;
    }

    /**
     * Same as the six-argument constructor plus link. Link comes before name and both are Strings,
     * so swapping the two arguments still compiles.
     */
    public MenuItem(Context context, String link, String name, int iconID, int shapeID, Intent intent, int contentID) {
        this.context = context;
        this.name = name;
        this.iconID = iconID;
        this.shapeID = shapeID;
        this.intent = intent;
        this.contentID = contentID;
        this.link = link;
    }

    public int getContentID() {
        return contentID;
    }

    public Context getContext() {
        return context;
    }

    public int getIconID() {
        return iconID;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getShapeID() {
        return shapeID;
    }

    public void setContentID(int contentID) {
        this.contentID = contentID;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShapeID(int shapeID) {
        this.shapeID = shapeID;
    }
}
