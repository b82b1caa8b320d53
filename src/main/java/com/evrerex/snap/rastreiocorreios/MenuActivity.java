/*
 * Shows a list of related apps and an entry button into MainActivity. The list comes from the
 * menuapps intent extra when present; otherwise one null placeholder is shown in a single column.
 * A "reload" click starts MenuAppsDownloader, whose result reaches DownloadCompleted. Clicking an
 * app logs an analytics event, turns its key into a package name, and launches the app if it is
 * installed or else opens its store page.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.evrerex.snap.rastreiocorreios.Entidades.MenuApps;
import com.evrerex.snap.rastreiocorreios.Interfaces.IMenuApps;
import com.evrerex.snap.rastreiocorreios.Services.MenuAppsDownloader;
import com.evrerex.snap.rastreiocorreios.adapter.MenuAppsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends android.support.v7.app.AppCompatActivity implements IMenuApps {

    RecyclerView menuList;
    /**
     * The same list object is handed to the adapter, and DownloadCompleted changes it in place, so
     * it is reassigned only before the adapter is built.
     */
    private List<MenuApps> menuApps = new ArrayList<>();
    private MenuAppsAdapter adapter;
    public static com.google.firebase.analytics.FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        FrameLayout btnentrar = (FrameLayout)findViewById(R.id.btnentrar);
        btnentrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                MenuActivity.this.startActivity(intent);
            }
        });
        menuList = (RecyclerView) findViewById(R.id.menuList);
        // A provided list gets a two-column grid; any other case gets one null entry in a
        // single-column list.
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().containsKey("menuapps")) {
                // The extra must hold an ArrayList of MenuApps or this cast throws.
                this.menuApps = (ArrayList<MenuApps>) this.getIntent().getExtras().get("menuapps");
                menuList.setLayoutManager(new GridLayoutManager(this, 2));
            }
            else
            {
                // Placeholder item shown until the app list is available
                menuApps.add(null);
                menuList.setLayoutManager(new LinearLayoutManager(this));
            }
        }
        else
        {
            // Same placeholder path as extras without the menuapps key.
            menuApps.add(null);
            menuList.setLayoutManager(new LinearLayoutManager(this));
        }

        // Declares that item changes do not resize the list and turns off nested scrolling.
        menuList.setHasFixedSize(true);
        menuList.setNestedScrollingEnabled(false);

        adapter = new MenuAppsAdapter(menuApps,
                this,this
        );
        // The RecyclerView is given the animating wrapper, which holds the inner adapter.
        recycler.items.animator.adapters.AnimatedAdapter wrappedAdapter = new recycler.items.animator.adapters.AnimatedAdapter<>(adapter,menuList);

        menuList.setAdapter(wrappedAdapter);

    }

    /**
     * A "reload" key restarts the download with this activity as the callback; any other key is
     * handled as an app key.
     */
    @Override
    public void Click(String app) {

        if (app == "reload") {
            new MenuAppsDownloader(this, this);
        }
        else {

            logMenuSelection(app);
            // The item key becomes a package name, for example "pispasep" becomes
            // "com.evrerex.snap.pispasep".
            app = "com.evrerex.snap." + app;
            openApp(app);
        }
    }

    /**
     * An empty result leaves the placeholder and layout as they are. Otherwise the grid replaces
     * the linear layout, the list contents are swapped in place, and the inner adapter is
     * notified.
     */
    @Override
    public void DownloadCompleted(List<MenuApps> menuApps) {
        if (!menuApps.isEmpty()) {
            menuList.setLayoutManager(new GridLayoutManager(this, 2));
            this.menuApps.clear();
            this.menuApps.addAll(menuApps);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Logs a select_content event with a fixed id and name per app key. For example "pispasep"
     * logs id "23" and name "PIS", and unknown keys log empty strings. analytics must already be
     * set by onCreate.
     */
    private void logMenuSelection(String item)
    {
        String id = "";
        String name = "";
        Bundle params = new Bundle();
        switch (item){
            case "consultaabono":
                id = "29";
                name ="Abono2015";
                break;
            case "consultadebitosveiculo":
                id = "30";
                name ="Consultaplaca";
                break;

            case "sacarfgtsinativo":
                id = "21";
                name ="Extrato FGTS";
                break;
            case "contasinativasfgts":
                id = "22";
                name ="Bonus";
                break;
            case "pispasep":
                id = "23";
                name ="PIS";
                break;
            case "segdesemprego":
                id = "24";
                name ="seguro";
                break;
            case "reformatrabalhista":
                id = "25";
                name ="reforma";
                break;
            case "bolsafamilia":
                id = "26";
                name ="bolsa";
                break;

            case "consultacpf":
                id = "27";
                name ="cpf";
                break;
            case "consultasitcpf":
                id = "28";
                name ="cnpj";
                break;


        }

        params.putString("item_id",id);
        params.putString("item_name",name);
        params.putString("content_type",name);
        analytics.logEvent("select_content",params);
    }

    /**
     * Scans launcher activities for one whose package matches, ignoring case, and starts the first
     * match. If nothing matches, or anything throws, the store page opens instead.
     */
    public void openApp(String app) {
        try {
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);
            for (ResolveInfo appCheck : pkgAppsList) {
                if (appCheck.activityInfo.packageName.equalsIgnoreCase(app)) {
                    String className = appCheck.activityInfo.name;
                    String packageName = appCheck.activityInfo.packageName;
                    launchApp(packageName, className);
                    return;
                }
            }
            openStore(app);
        } catch (Exception e) {
            openStore(app);
        }
    }

    /**
     * setFlags replaces any earlier flags with FLAG_ACTIVITY_NEW_TASK, so the target app starts in
     * its own task.
     */
    private void launchApp(String packageName, String className) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        ComponentName componentName = new ComponentName(packageName, className);
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MenuActivity.this.startActivity(intent);
    }

    private void openStore(String app) {
        // Tries the store app first and falls back to the web page when no app can handle market
        // links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MenuActivity.this.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // Reuses the same intent with only its data swapped, so the new-task flag is kept.
            MenuActivity.this.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + app)));
        }
    }


}
