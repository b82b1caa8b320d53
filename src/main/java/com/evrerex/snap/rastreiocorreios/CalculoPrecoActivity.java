/*
 * Collects the origin and destination postal codes, the service, parcel shape, dimensions, weight
 * and delivery options for a shipping quote. It validates them, packs them into a CalcPrecoPrazo,
 * and hands that to a PriceCalculator while a blocking progress dialog is shown. The calculator
 * reports back through PrecoPrazo, since the activity itself is passed in as the ICalcPrecoPrazo
 * callback. PrecoPrazo closes the dialog and then either shows a mapped error text or opens the
 * result screen with the returned PrecoCorreio. Choosing a shape in the format spinner decides
 * which dimension rows are visible and how many weights the weight spinner offers.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.evrerex.snap.rastreiocorreios.Entidades.CalcPrecoPrazo;
import com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreio;
import com.evrerex.snap.rastreiocorreios.Interfaces.ICalcPrecoPrazo;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculoPrecoActivity extends AppCompatActivity implements ICalcPrecoPrazo {


    /**
     * Rows are hidden by giving them 0 by 0 layout params and shown again with MATCH_PARENT
     * params, rather than by changing their visibility.
     */
    private LinearLayout layoutDiametro;
    private LinearLayout layoutAltura;
    private LinearLayout layoutLargura;
    private LinearLayout layoutComprimento;
    private LinearLayout layoutServico;
    private LinearLayout layoutMore;
    private LinearLayout layoutInformeValor;
    private LinearLayout layoutCheckValor;
    private LinearLayout layoutEmbalagem;

    private MaskedEditText cepOrigemEdit;
    private MaskedEditText cepDestinoEdit;
    private MaterialEditText valorObjetoEdit;
    private MaterialEditText comprimentoEdit;
    private MaterialEditText larguraEdit;
    private MaterialEditText alturaEdit;
    private MaterialEditText diametroEdit;

    private Spinner servicoSpinner;
    private Spinner embalagemSpinner;
    private Spinner formatoSpinner;
    private Spinner pesoSpinner;

    private CheckBox valorDeclaradoCheckBox;
    private CheckBox avisoRecebimentoCheckBox;
    private CheckBox maoPropriaCheckBox;


    private Button calcularButton;

    private ScrollView scrollView;

    /**
     * Created in onCreate with this activity as its callback target, so its results come back
     * through PrecoPrazo.
     */
    private PriceCalculator precoClient;

    private List<String> servicoItems = new ArrayList<String>();
    private List<String> embalagemItems = new ArrayList<String>();
    private List<String> formatoItems = new ArrayList<String>();
    /**
     * pesoAdapter is built directly on this list, so the weight options change by clearing and
     * refilling it and then calling notifyDataSetChanged on the adapter.
     */
    private List<String> pesoItems = new ArrayList<String>();

    private ArrayAdapter<String> servicoAdapter;
    private ArrayAdapter<String> embalagemAdapter;
    private ArrayAdapter<String> formatoAdapter;
    private ArrayAdapter<String> pesoAdapter;

    AdView adBanner;
    SweetAlertDialog progressDialog;

    /**
     * Turns a checkbox state into the single-letter flag the request fields use, for example true
     * gives "S" and false gives "N".
     */
    private String toSimNao(boolean value) {
        return value ? "S" : "N";
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The dialog has a single confirm button that only closes it, so it does not change the form.
     */
    private void showAlert(String message) {
        new SweetAlertDialog(CalculoPrecoActivity.this)
                .setTitleText("Atenção")
                .setContentText(message)
                .setConfirmText("Entendi")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Picks the visible rows from the format spinner's current selection and rebuilds the weight
     * list to match. The weight list starts out empty, so no weights are offered until this runs
     * from the format spinner's listener.
     */
    private void updateLayoutsByFormato(String formato) {
        pesoItems.clear();

        // The full range is loaded first. Only the Envelope branch below replaces it with the
        // shorter list.
        pesoItems.addAll(buildPesoOptions(false));

        pesoAdapter.notifyDataSetChanged();

        if (formatoSpinner.getSelectedItem().equals("--")) {
            // Hides all four dimension rows.
            layoutAltura.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutLargura.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutDiametro.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutComprimento.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        } else if (formatoSpinner.getSelectedItem().equals("Envelope")) {
            // Envelope shows length and width only.
            layoutLargura.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutAltura.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutDiametro.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutComprimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            pesoItems.clear();
            pesoItems.addAll(buildPesoOptions(true));
            pesoAdapter.notifyDataSetChanged();
        } else if (formatoSpinner.getSelectedItem().equals("Rolo / prisma")) {
            // Roll or prism shows length and diameter only.
            layoutLargura.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutAltura.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutDiametro.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutComprimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layoutLargura.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutAltura.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutDiametro.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            layoutComprimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Builds the weight choices as strings that are sent unchanged as the weight. The list is
     * always "--" then 0.1 to 0.9 and 1, which is 11 entries. If the shape is not an envelope, the
     * whole numbers 2 to 30 follow, for 40 entries in all.
     */
    private List<String> buildPesoOptions(boolean isEnvelope) {
        List<String> items = new ArrayList<>();
        items.add("--");
        items.add("0.1");
        items.add("0.2");
        items.add("0.3");
        items.add("0.4");
        items.add("0.5");
        items.add("0.6");
        items.add("0.7");
        items.add("0.8");
        items.add("0.9");
        items.add("1");
        if (!isEnvelope) {
            for (int cont = 2; cont <= 30; cont++) {
                items.add(String.valueOf(cont));
            }
        }
        return items;
    }

    /**
     * Built once at the end of onCreate and reused for every request. Because it cannot be
     * cancelled, only PrecoPrazo closes it.
     */
    private void initProgressDialog() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Aguarde...");
        progressDialog.setCancelable(false);
    }

    /**
     * Runs every check instead of stopping at the first failure, so one alert can list all
     * problems, one per line. For example, an empty destination code plus no weight gives two
     * lines. The return value alone decides whether a request is sent.
     */
    private boolean validateFields() {
        String message = "";
        boolean valid = true;

        if (cepOrigemEdit.getText().toString().isEmpty()) {
            message += "CEP Origem vazio \n";
            valid = false;
        }
        if (cepDestinoEdit.getText().toString().isEmpty()) {
            message += "CEP Destino vazio \n";
            valid = false;
        }
        // "--" is the placeholder at the top of the service list.
        if (servicoSpinner.getSelectedItem().equals("--")) {
            message += "Serviço não selecionado \n";
            valid = false;
        }
        // Length is required for every shape. The other dimensions are checked only for the shape
        // that shows them.
        if (comprimentoEdit.getText().toString().isEmpty()) {
            message += "Comprimento vazio \n";
            valid = false;
        }
        if (formatoSpinner.getSelectedItem().equals("Envelope")) {
            if (larguraEdit.getText().toString().isEmpty()) {
                message += "Largura vazio \n";
                valid = false;
            }
        }
        if (formatoSpinner.getSelectedItem().equals("Rolo / prisma")) {
            if (diametroEdit.getText().toString().isEmpty()) {
                message += "Diâmetro vazio \n";
                valid = false;
            }
        }
        if (formatoSpinner.getSelectedItem().equals("Caixa / pacote")) {
            if (alturaEdit.getText().toString().isEmpty() || larguraEdit.getText().toString().isEmpty()) {
                message += "Altura ou largura vazios \n";
                valid = false;
            }
        }
        if (pesoSpinner.getSelectedItem().equals("--")) {
            message += "Peso não selecionado \n";
            valid = false;
        }
        // The declared value is needed only while its checkbox is ticked, matching how
        // buildCalcPrecoPrazo reads it.
        if (valorDeclaradoCheckBox.isChecked()) {
            if (valorObjetoEdit.getText().toString().isEmpty()) {
                message += "Valor declarado vazio \n";
                valid = false;
            }
        }
        if (message != "") {
            showAlert(message);
        }
        return valid;
    }

    /**
     * Looks up the code by the exact display text from getServicoOptions, so the two lists must be
     * renamed together. A name that is not in the map, such as "--", gives null, which
     * validateFields keeps from being sent.
     */
    private String getServicoCode(String servico) {
        HashMap<String, String> servicoMap = new HashMap<>();

        servicoMap.put("SEDEX", "04014");
        servicoMap.put("SEDEX à Cobrar", "04065");
        servicoMap.put("PAC", "04510");
        servicoMap.put("PAC à Cobrar", "04707");
        servicoMap.put("SEDEX 12", "40169");
        servicoMap.put("SEDEX 10", "40215");
        servicoMap.put("SEDEX Hoje", "40290");

        return servicoMap.get(servico);
    }

    /**
     * Reads the form into a request object and is called only after validateFields has passed.
     * Company code and password are always left empty.
     */
    private CalcPrecoPrazo buildCalcPrecoPrazo() {
        CalcPrecoPrazo calculo = new CalcPrecoPrazo();
        calculo.setCdEmpresa("");
        calculo.setSenha("");
        // Removes the mask's hyphen, so "12345-678" is sent as "12345678".
        calculo.setCepOrigem(cepOrigemEdit.getText().toString().replace("-", ""));
        calculo.setCepDestino(cepDestinoEdit.getText().toString().replace("-", ""));
        calculo.setCdServico(getServicoCode((String) servicoSpinner.getSelectedItem()));
        calculo.setPeso((String) pesoSpinner.getSelectedItem());
        // The format code is the spinner position plus one, so it follows the order in
        // getFormatoOptions: "Caixa / pacote" gives "1", "Rolo / prisma" gives "2" and "Envelope"
        // gives "3". Reordering that list changes the codes sent.
        calculo.setFormato(String.valueOf(formatoSpinner.getSelectedItemPosition() + 1));
        calculo.setComprimento(comprimentoEdit.getText().toString());

        // Dimensions the chosen shape does not use are sent as "0", even if their hidden fields
        // still hold text.
        if (formatoSpinner.getSelectedItem().equals("Envelope")) {
            calculo.setLargura(larguraEdit.getText().toString());
            calculo.setAltura("0");
            calculo.setDiametro("0");

        } else if (formatoSpinner.getSelectedItem().equals("Rolo / prisma")) {
            calculo.setAltura("0");
            calculo.setLargura("0");
            calculo.setDiametro(diametroEdit.getText().toString());
        } else {
            calculo.setAltura(alturaEdit.getText().toString());
            calculo.setLargura(larguraEdit.getText().toString());
            calculo.setDiametro("0");
        }

        calculo.setMaoPropria(toSimNao(maoPropriaCheckBox.isChecked()));
        if (valorDeclaradoCheckBox.isChecked()) {
            calculo.setValorDeclarado(valorObjetoEdit.getText().toString());
        } else {
            calculo.setValorDeclarado("0");
        }

        calculo.setCdAvisoRecebimento(toSimNao(avisoRecebimentoCheckBox.isChecked()));

        return calculo;
    }

    /**
     * The order of these entries sets the numeric format code in buildCalcPrecoPrazo. There is no
     * "--" entry, so a shape is always selected.
     */
    private List<String> getFormatoOptions() {
        List<String> items = new ArrayList<>();
        items.add("Caixa / pacote");
        items.add("Rolo / prisma");
        items.add("Envelope");
        return items;
    }

    private List<String> getEmbalagemOptions() {
        List<String> items = new ArrayList<>();
        items.add("--");
        items.add("Embalagem dos Correios");
        items.add("Outra Embalagem");
        return items;
    }

    /**
     * Every entry after "--" must have the same text as a key in getServicoCode.
     */
    private List<String> getServicoOptions() {
        List<String> items = new ArrayList<>();
        items.add("--");
        items.add("SEDEX");
        items.add("SEDEX à Cobrar");
        items.add("PAC");
        items.add("PAC à Cobrar");
        items.add("SEDEX 12");
        items.add("SEDEX 10");
        items.add("SEDEX Hoje");
        return items;
    }

    /**
     * Callback from PriceCalculator. The dialog is closed first so that each outcome, including a
     * null result, leaves the form usable. An error field of "0" means success and opens
     * ResultadoPracoPrazoActivity with the whole result as the "resultado" extra. Any other code
     * is shown as text through getErroMessage.
     */
    @Override
    public void PrecoPrazo(PrecoCorreio precoCorreio) {
        progressDialog.dismiss();
        if (precoCorreio != null) {
            if (!precoCorreio.getErro().equals("0")) {
                showAlert(getErroMessage(precoCorreio.getErro()));
            } else {
                Intent intent = new Intent(this, ResultadoPracoPrazoActivity.class);
                intent.putExtra("resultado", precoCorreio);
                startActivity(intent);
            }
        } else {
            showToast("Ocorreu um erro, por favor tente novamente.");
        }

    }

    /**
     * Maps a returned error code to a message by exact string match, so "7" and "007" are
     * different keys. A code missing from the map gives null. The map is rebuilt on every call.
     */
    public String getErroMessage(String code) {
        Map<String, String> campos = new HashMap<String, String>();
        campos.put("0", "Processamento com sucesso");
        campos.put("-1", "Código de serviço inválido");
        campos.put("-2", "CEP de origem inválido");
        campos.put("-3", "CEP de destino inválido");
        campos.put("-4", "Peso excedido");
        campos.put("-5", "O Valor Declarado não deve exceder R$ 10.000,00");
        campos.put("-6", "Serviço indisponível para o trecho informado");
        campos.put("-7", "O Valor Declarado é obrigatório para este serviço");
        campos.put("-8", "Este serviço não aceita Mão Própria");
        campos.put("-9", "Este serviço não aceita Aviso de Recebimento");
        campos.put("-10", "Precificação indisponível para o trecho informado");
        campos.put("-11", "Para definição do preço deverão ser informados, também, o comprimento, a largura e altura do objeto em centímetros (cm).");
        campos.put("-12", "Comprimento inválido");
        campos.put("-13", "Largura inválida.");
        campos.put("-14", "Altura inválida.");
        campos.put("-15", "O comprimento não pode ser maior que 105 cm.");
        campos.put("-16", "A largura não pode ser maior que 105 cm");
        campos.put("-17", "A altura não pode ser maior que 105 cm.");
        campos.put("-18", "A altura não pode ser inferior a 2 cm.");
        campos.put("-20", "A largura não pode ser inferior a 11 cm.");
        campos.put("-22", "O comprimento não pode ser inferior a 16 cm");
        campos.put("-23", "A soma resultante do comprimento + largura + altura não deve superar a 200 cm.");
        campos.put("-24", "Comprimento inválido.");
        campos.put("-25", "Diâmetro inválido");
        campos.put("-26", "Informe o comprimento.");
        campos.put("-27", "Informe o diâmetro.");
        campos.put("-28", "O comprimento não pode ser maior que 105 cm.");
        campos.put("-29", "O diâmetro não pode ser maior que 91 cm");
        campos.put("-30", "O comprimento não pode ser inferior a 18 cm");
        campos.put("-31", "O diâmetro não pode ser inferior a 5 cm.");
        campos.put("-32", "A soma resultante do comprimento + o dobro do diâmetro não deve superar a 200 cm");
        campos.put("-33", "Sistema temporariamente fora do ar. Favor tentar mais tarde.");
        campos.put("-34", "Código Administrativo ou Senha inválidos.");
        campos.put("-35", "Senha incorreta");
        campos.put("-36", "Cliente não possui contrato vigente com os Correios.");
        campos.put("-37", "Cliente não possui serviço ativo em seu contrato.");
        campos.put("-38", "Serviço indisponível para este código administrativo.");
        campos.put("-39", "Peso excedido para o formato envelope");
        campos.put("-40", "Para definicao do preco deverao ser informados, tambem, o comprimento e a largura e altura do objeto em centimetros (cm).");
        campos.put("-41", "O comprimento nao pode ser maior que 60 cm.");
        campos.put("-42", "O comprimento nao pode ser inferior a 16 cm.");
        campos.put("-43", "A soma resultante do comprimento + largura nao deve superar a 120 cm.");
        campos.put("-44", "O comprimento nao pode ser maior que 60 cm." +
                "A largura nao pode ser inferior a 11 cm.");
        campos.put("-45", "A largura nao pode ser maior que 60 cm.");
        campos.put("-888", "Erro ao calcular a tarifa");
        campos.put("006", "Localidade de origem não abrange o serviço informado");
        campos.put("007", "Localidade de destino não abrange o serviço informado");
        campos.put("008", "Serviço indisponível para o trecho informado");
        campos.put("009", "CEP inicial pertencente a Área de Risco. ");
        campos.put("010", "CEP de destino está temporariamente sem entrega domiciliar. A entrega será efetuada na agência indicada no Aviso de Chegada que será entregue no endereço do destinatário");
        campos.put("011", "CEP de destino está sujeito a condições especiais de entrega pela ECT e será realizada com o acréscimo de até 7 (sete) dias úteis ao prazo regular.");
        campos.put("7", "Serviço indisponível, tente mais tarde");
        campos.put("99", "Outros erros diversos do .Net");
        return campos.get(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after the layout is set. progressDialog is created last, which
        // is safe because it is used only when the calculate button is clicked.
        setContentView(R.layout.activity_calculo_preco);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adBanner = (AdView) findViewById(R.id.banner);

        try {
            System.out.println("requestad banner");
            // Starts loading the banner. The lifecycle methods below pause, resume and destroy the
            // same banner.
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
        } catch (Exception e) {
        }

        precoClient = new PriceCalculator(this);

        scrollView = (ScrollView) findViewById(R.id.scrollview);
        // Lets the scroll view take focus before its children, and the touch listener asks for
        // focus on each touch. Tapping outside an input therefore moves focus off the edit fields.
        // Returning false lets the touch go on to scroll normally.
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.requestFocusFromTouch();
                return false;
            }
        });

        layoutDiametro = (LinearLayout) findViewById(R.id.layoutdiametro);
        layoutAltura = (LinearLayout) findViewById(R.id.layoutaltura);
        layoutLargura = (LinearLayout) findViewById(R.id.layoutlargura);
        layoutComprimento = (LinearLayout) findViewById(R.id.layoutcomprimento);
        layoutServico = (LinearLayout) findViewById(R.id.layoutservico);
        layoutMore = (LinearLayout) findViewById(R.id.layoutmore);
        layoutInformeValor = (LinearLayout) findViewById(R.id.layoutinformeovalor);
        layoutCheckValor = (LinearLayout) findViewById(R.id.layoutcheckvalor);
        layoutEmbalagem = (LinearLayout) findViewById(R.id.layoutembalagem);

        // The packaging row is hidden from the start and nothing here shows it again.
        layoutEmbalagem.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        diametroEdit = (MaterialEditText) findViewById(R.id.edtdiametro);
        valorObjetoEdit = (MaterialEditText) findViewById(R.id.edtvalorobjeto);
        cepOrigemEdit = (MaskedEditText) findViewById(R.id.edtceporigem);
        cepDestinoEdit = (MaskedEditText) findViewById(R.id.edtcepdestino);

        alturaEdit = (MaterialEditText) findViewById(R.id.edtaltura);
        larguraEdit = (MaterialEditText) findViewById(R.id.edtlargura);
        comprimentoEdit = (MaterialEditText) findViewById(R.id.edtcomprimento);

        servicoSpinner = (Spinner) findViewById(R.id.spnservico);
        embalagemSpinner = (Spinner) findViewById(R.id.spnembalagem);
        pesoSpinner = (Spinner) findViewById(R.id.spnpeso);
        formatoSpinner = (Spinner) findViewById(R.id.spnformato);

        maoPropriaCheckBox = (CheckBox) findViewById(R.id.checkboxmaopropria);
        avisoRecebimentoCheckBox = (CheckBox) findViewById(R.id.checkboxar);
        valorDeclaradoCheckBox = (CheckBox) findViewById(R.id.checkboxdeclaracaovalor);
        // The value field is shown only while the checkbox is ticked. validateFields and
        // buildCalcPrecoPrazo read the checkbox, not this panel.
        // A change listener, so a state restored after the activity is recreated shows the panel too.
        valorDeclaradoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (valorDeclaradoCheckBox.isChecked()) {
                    layoutInformeValor.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    layoutInformeValor.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }
            }
        });

        calcularButton = (Button) findViewById(R.id.btncalcular);
        calcularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before validation, so with no network the user sees only
                // the connection toast and no validation alert. The dialog is shown only when a
                // request is actually sent, which keeps it paired with the dismiss in PrecoPrazo.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    if (validateFields()) {
                        progressDialog.show();
                        precoClient.calculate(buildCalcPrecoPrazo());
                    }
                } else {
                    showToast("Por favor, verifique sua conexão com a internet.");
                }
            }
        });

        servicoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getServicoOptions());
        servicoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        embalagemAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getEmbalagemOptions());
        embalagemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Uses the shared pesoItems list, which is still empty here and is first filled when the
        // format spinner reports its initial selection.
        pesoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pesoItems);
        pesoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        formatoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFormatoOptions());
        formatoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        servicoSpinner.setAdapter(servicoAdapter);
        embalagemSpinner.setAdapter(embalagemAdapter);
        formatoSpinner.setAdapter(formatoAdapter);
        pesoSpinner.setAdapter(pesoAdapter);

        servicoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        formatoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each format change rebuilds the weight list and the visible dimension rows.
                updateLayoutsByFormato((String) adapterView.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The value panel starts hidden. It appears only through the checkbox listener above.
        layoutInformeValor.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        initProgressDialog();
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity itself is torn down.
        if (adBanner != null)
            adBanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ads are paused before the superclass call and resumed after it in onResume, so the
        // banner is not active while the activity is in the background.
        if (adBanner != null)
            adBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adBanner != null)
            adBanner.resume();
    }

}
