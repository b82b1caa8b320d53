/*
 * Navigation callback: open an intent with an entry animation and a tag, or go back.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import android.content.Intent;

public interface IMenu {
    void itemClick(Intent intent, int animIn, String tag);
    void back();
}
