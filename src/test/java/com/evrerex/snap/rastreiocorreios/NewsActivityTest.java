/*
 * Robolectric tests of NewsActivity. They check three cases: listing the news fetched for tipo
 * news and opening one item as a link, pressing back when no tipo extra is given, and the offline
 * path, where the activity shows a toast, returns to MainActivity and finishes.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h800dp qualifier gives a screen tall enough for all four rows to be laid out as children at
 * once, which the wait on getChildCount below relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class NewsActivityTest {

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    private static ActivityController<NewsActivity> start() {
        // tipo set to news selects the feed the activity downloads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("tipo", "news");
        return Robolectric.buildActivity(NewsActivity.class, intent).setup();
    }

    @Test
    public void listsTheNewsNewestFirstAndOpensALink() {
        RecyclerView list = (RecyclerView) start().get().findViewById(R.id.lstnews);
        // The feed arrives asynchronously, so the looper is idled until four rows are laid out.
        TestSupport.waitUntil("the news", () -> list.getChildCount() == 4);

        String titles = "";
        for (int i = 0; i < 4; i++) {
            titles += ((TextView) list.getChildAt(i).findViewById(R.id.txttitulo)).getText() + "\n";
        }
        assertEquals("Como evitar a malha fina na declaração\nCorreios ampliam entrega aos sábados\n"
                + "Calendário do PIS/PASEP começa em fevereiro\nReceita abre consulta ao lote de restituição\n", titles);

        // The first row, the newest item, is clicked on its layout view and must open an
        // ACTION_VIEW for that item's link.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        Intent link = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://publisher.example/noticias/4.html", link.getDataString());
    }

    @Test
    public void withoutATypeBackOnlyClosesTheScreen() {
        // The intent carries only a from extra and no tipo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("from", "/topics/news");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();

        // Without tipo, back must finish the activity and start no other screen, which the null
        // next-started-activity confirms.
        news.onBackPressed();

        assertTrue(news.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineToastsAndGoesBackToTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the activity treat the device as offline before any
        // download.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NewsActivity news = start().get();

        assertEquals("Sem conexão com a Internet...", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(news.isFinishing());
    }
}
