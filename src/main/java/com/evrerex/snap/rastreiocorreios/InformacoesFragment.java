package com.evrerex.snap.rastreiocorreios;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.Extrato;

/**
 * Shows the Extrato held by ExtratoActivity. The Extrato and its informacoes must be non-null when
 * this view is created, since both are used without checks.
 */
public class InformacoesFragment extends Fragment {
    private TextView nameView, statusView, infoView;
    private LinearLayout messageLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_informacoes, container, false);

        // Obtém extrato da Activity Anterior
        Extrato extrato = ExtratoActivity.getExtrato();

        // Inicializa as views
        nameView = (TextView) view.findViewById(R.id.txtnome);
        statusView = (TextView) view.findViewById(R.id.txtstatus);
        infoView = (TextView) view.findViewById(R.id.txtinfos);
        messageLayout = (LinearLayout) view.findViewById(R.id.layoutmsg);

        // Exibe nome do contribuinte
        nameView.setText(extrato.getContribuinte());

        // Informações do extrato
        // Pode conter informações em formato string HTML, identificadas pela marcação "htmlstring"
        // CASO EXISTA, será exibida através de um WebView
        if (extrato.getInformacoes().contains("htmlstring")) {
            // Remove as views do layout
            messageLayout.removeAllViews();

            // Every occurrence of the marker is removed, not only a leading one; for example
            // "htmlstring<p>x</p>" becomes "<p>x</p>".
            String html = extrato.getInformacoes().replace("htmlstring", "");

            // Inicializa WebView com o texto HTML
            WebView wv = new WebView(getActivity());
            wv.getSettings().setJavaScriptEnabled(true);
            wv.getSettings().setLoadWithOverviewMode(true);
            // Wide viewport together with overview mode fits the page to the screen width; the
            // minimum font size of 40 applies after that scaling.
            wv.getSettings().setUseWideViewPort(true);
            wv.getSettings().setMinimumFontSize(40);
            wv.setBackgroundColor(Color.TRANSPARENT);

            // Carrega string em formato HTML
            wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            messageLayout.addView(wv);
        } else {
            // Não é HTML, então exibe o texto simples
            // Status
            statusView.setText(extrato.getStatus());
            // Informações
            infoView.setText(extrato.getInformacoes());
        }

        return view;
    }
}
