/*
 * Lists news items loaded by NewsDownloader, which receives this activity as its INews callback.
 * The loading dialog is shown before the download starts and dismissed when News delivers the
 * items. With no network, a toast is shown and the screen goes back at once. Clicking an item
 * opens its link. The tipo extra decides whether going back opens a fresh MainActivity.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdView;
import com.evrerex.snap.rastreiocorreios.Entidades.News;
import com.evrerex.snap.rastreiocorreios.Interfaces.IClickNews;
import com.evrerex.snap.rastreiocorreios.Interfaces.INews;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;
import com.evrerex.snap.rastreiocorreios.Services.NewsDownloader;
import com.evrerex.snap.rastreiocorreios.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends android.support.v7.app.AppCompatActivity implements IClickNews, INews {

    private RecyclerView newsList;
    /**
     * Backing list shared with the adapter; News appends to it, so repeated deliveries accumulate.
     */
    private List<News> news = new ArrayList<>();
    private NewsAdapter newsAdapter;
    private recycler.items.animator.adapters.AnimatedAdapter recyclerAdapter;
    private NewsDownloader newsLoader;
    SweetAlertDialog loadingDialog;
    private AdView bannerAd;
    /**
     * Value of the tipo extra and never null: "news" makes back open MainActivity, and any other
     * value uses the default back behavior.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.this.onBackPressed();
            }
        });
        try
        {
            // Missing extras make this throw, and the type then becomes empty, as it does when the
            // extras lack the key.
            this.type = getIntent().getExtras().getString("tipo", "");
        }
        catch (Exception e)
        {
            this.type = "";
        }
        // Builds the dialog before any path that shows or dismisses it.
        showLoadingDialog();

        newsList = (RecyclerView) findViewById(R.id.lstnews);
        newsList.setHasFixedSize(true);
        bannerAd = (AdView) findViewById(R.id.banner);

        try
        {
            System.out.println("requestad banner");
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
        catch(Exception e)
        {

        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        newsList.setLayoutManager(llm);
        newsAdapter = new NewsAdapter(news, this, this);
        recyclerAdapter = new recycler.items.animator.adapters.AnimatedAdapter<>(
                newsAdapter,
                newsList
        );

        newsList.setAdapter(recyclerAdapter);
        // Without a network no download starts and the dialog is never shown.
        if (!AppUtils.isNetworkAvailable(this)){
            Toast.makeText(this,"Sem conexão com a Internet...", Toast.LENGTH_LONG).show();
            onBackPressed();
        }
        else
        {
            loadingDialog.show();
            // Kept in a field; this activity is passed as the INews receiver.
            newsLoader = new NewsDownloader(this);
        }

    }


    /**
     * Dismisses the dialog, appends the delivered items to the shared list and refreshes the inner
     * adapter.
     */
    @Override
    public void News(List<News> news) {
        loadingDialog.dismiss();
        this.news.addAll(news);
        newsAdapter.notifyDataSetChanged();

    }

    private void showLoadingDialog()
    {
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Carregando...");
        loadingDialog.setCancelable(false);
    }

    /**
     * Opens the link as given with a view intent; no app is chosen.
     */
    @Override
    public void click(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }

    @Override
    public void onPause() {

        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }

    }


    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * For type "news", starts MainActivity and finishes this screen instead of the default back.
     * This also applies to the toolbar button and to the no-network path in onCreate.
     */
    @Override
    public void onBackPressed() {

        if (type.equals("news")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
