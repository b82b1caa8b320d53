// Stand-in answers for the sites the app reads: tracking (www.websro.com.br), postcode search
// (www.buscacep.correios.com.br), price and delivery time (ws.correios.com.br), the publisher's
// apps menu, news and images (publisher.example) and the store page (play.google.com).
// Every answer is computed from the request and the data files in stubs/data (or the folder named
// by the system property standin.data), read again on each request; each file says its format.
package standin;

import standin.StandInServers.Request;
import standin.StandInServers.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Sites {

    private static final Charset LATIN9 = Charset.forName("ISO-8859-15");
    private static final String HTML = "text/html; charset=UTF-8";

    private Sites() {
    }

    static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/data"));
    }

    static Response answer(Request q) throws IOException {
        switch (q.host) {
            case "www.websro.com.br": return tracking(q);
            case "www.buscacep.correios.com.br": return postcodes(q);
            case "ws.correios.com.br": return price(q);
            case "publisher.example": return publisher(q);
            case "play.google.com": return store(q);
            default: return notFound(q);
        }
    }

    // ---- www.websro.com.br: events in the page's second table, two rows an event, newest first

    private static Response tracking(Request q) throws IOException {
        boolean detail = q.path.equals("/detalhes.php");
        if (!detail && !q.path.equals("/correios.php")) {
            return notFound(q);
        }
        String code = q.param("P_COD_UNI").trim().toUpperCase(Locale.ROOT);
        String pages = null;
        String current = null;
        List<String[]> events = new ArrayList<>();
        for (String[] f : rows("rastreio.txt")) {
            if (f[0].matches("[A-Z]{2}\\d{9}[A-Z]{2}")) {
                current = f[0];
                if (current.equals(code)) {
                    pages = field(f, 1);
                }
            } else if (code.equals(current)) {
                events.add(f);
            }
        }
        String e = esc(code);
        if (pages == null || events.isEmpty() || !pages.contains(detail ? "detalhes" : "correios")) {
            return html("Rastreamento " + e, "<h3>Objeto " + e + "</h3>"
                    + "<p>O nosso sistema não possui dados sobre o objeto informado.</p>", UTF_8);
        }
        StringBuilder b = new StringBuilder("<h3>Objeto " + e + "</h3>\n");
        if (detail) {
            b.append("<table class=\"table table-condensed\"><tr><td>Objeto</td><td>").append(e)
                    .append("</td></tr><tr><td>Situação atual</td><td>").append(esc(events.get(0)[1]))
                    .append("</td></tr></table>\n<table class=\"table table-bordered\">\n<tr><th>Data</th><th>Evento</th></tr>\n");
        } else {
            b.append("<table class=\"resumo\"><tr><td>Objeto: ").append(e).append("</td></tr></table>\n")
                    .append("<table class=\"sro\">\n<tr><th>Data / Situação</th><th>Localidade</th></tr>\n");
        }
        for (String[] ev : events) {
            b.append("<tr><td>").append(esc(ev[0])).append("</td><td>").append(esc(field(ev, 1))).append("</td></tr>\n");
            if (field(ev, 1).contains("Objeto encaminhado")) {
                b.append("<tr><td>").append(esc(field(ev, 2))).append("</td><td>").append(esc(field(ev, 3))).append("</td></tr>\n");
            } else {
                b.append("<tr><td colspan=\"2\">").append(esc(field(ev, 2))).append("</td></tr>\n");
            }
        }
        if (!detail) {
            b.append("<tr><td colspan=\"2\"><a href=\"detalhes.php?P_COD_UNI=").append(e)
                    .append("\">MAIS DETALHES DESTE OBJETO</a></td></tr>\n");
        }
        return html("Rastreamento " + e, b.append("</table>").toString(), UTF_8);
    }

    // ---- www.buscacep.correios.com.br: first table, one row an address whose fields hold the term

    private static Response postcodes(Request q) throws IOException {
        if (!q.path.equals("/sistemas/buscacep/resultadoBuscaCepEndereco.cfm")) {
            return notFound(q);
        }
        String term = fold(q.param("relaxation"));
        List<String[]> hits = new ArrayList<>();
        for (String[] f : rows("ceps.txt")) {
            if (!term.isEmpty() && Arrays.stream(f).anyMatch(x -> fold(x).contains(term))) {
                hits.add(f);
            }
        }
        String title = "Busca CEP - Resultado";
        if (hits.isEmpty()) {
            return html(title, "<p>DADOS NAO ENCONTRADOS</p>", UTF_8);
        }
        StringBuilder b = new StringBuilder("<p>Resultado da busca por \"" + esc(q.param("relaxation"))
                + "\": " + hits.size() + "</p>\n<table class=\"tmptabela\">\n"
                + "<tr><th>Logradouro/Nome</th><th>Bairro/Distrito</th><th>Localidade/UF</th><th>CEP</th></tr>\n");
        for (String[] f : hits) {
            b.append("<tr>");
            for (int i = 0; i < 4; i++) {
                b.append("<td>").append(esc(field(f, i))).append("</td>");
            }
            b.append("</tr>\n");
        }
        return html(title, b.append("</table>").toString(), UTF_8);
    }

    /** Lower case without accents, for matching "sao jose" to "São José". */
    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    // ---- ws.correios.com.br: Servicos/cServico XML from the tariff in tarifas.txt

    private static Response price(Request q) throws IOException {
        if (!q.path.equalsIgnoreCase("/calculador/CalcPrecoPrazo.aspx")) {
            return notFound(q);
        }
        Map<String, String> set = new HashMap<>();
        Map<String, String[]> tariffs = new LinkedHashMap<>();
        for (String[] f : rows("tarifas.txt")) {
            if (f.length == 2) {
                set.put(f[0], f[1]);
            } else {
                tariffs.put(f[0], f);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Servicos>");
        for (String code : q.param("nCdServico").split(",")) {
            xml.append(service(code.trim(), q, set, tariffs.get(code.trim())));
        }
        return new Response(200, "application/xml; charset=utf-8", xml.append("\n</Servicos>\n").toString().getBytes(UTF_8));
    }

    private static String service(String code, Request q, Map<String, String> set, String[] t) {
        String from = q.param("sCepOrigem").replace("-", "").trim();
        String to = q.param("sCepDestino").replace("-", "").trim();
        BigDecimal weight = number(q.param("nVlPeso"), null);
        BigDecimal length = number(q.param("nVlComprimento"), BigDecimal.ZERO);
        BigDecimal height = number(q.param("nVlAltura"), BigDecimal.ZERO);
        BigDecimal width = number(q.param("nVlLargura"), BigDecimal.ZERO);
        BigDecimal diameter = number(q.param("nVlDiametro"), BigDecimal.ZERO);
        BigDecimal declared = number(q.param("nVlValorDeclarado"), BigDecimal.ZERO);
        String format = q.param("nCdFormato").trim();
        String error = t == null ? "-1" : !from.matches("\\d{8}") ? "-2" : !to.matches("\\d{8}") ? "-3"
                : weight == null || length == null || height == null || width == null || diameter == null || declared == null ? "-888"
                : weight.compareTo(BigDecimal.valueOf(30)) > 0 ? "-4"
                : format.equals("3") && weight.compareTo(BigDecimal.ONE) > 0 ? "-39"
                : declared.compareTo(BigDecimal.valueOf(10000)) > 0 ? "-5"
                : over(length, 105) ? "-15" : over(width, 105) ? "-16" : over(height, 105) ? "-17" : over(diameter, 91) ? "-29"
                : "0";
        if (!error.equals("0")) {
            return cServico(code, BigDecimal.ZERO, "0", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                    "", "", error, "Requisição recusada pelo calculador (erro " + error + ")");
        }
        // Charged weight: the greater of the real one and the cubic one (volume / divisor), in started kilos.
        BigDecimal divisor = number(set.get("divisor_cubico"), BigDecimal.valueOf(6000));
        BigDecimal volume = format.equals("1") ? length.multiply(width).multiply(height)
                : format.equals("2") ? length.multiply(diameter).multiply(diameter) : BigDecimal.ZERO;
        BigDecimal charged = weight.max(volume.divide(divisor, 3, RoundingMode.HALF_UP));
        int kilos = Math.max(1, charged.setScale(0, RoundingMode.CEILING).intValue());
        boolean sameRegion = from.charAt(0) == to.charAt(0);
        BigDecimal base = number(t[2], null).add(number(t[3], null).multiply(BigDecimal.valueOf(kilos - 1L)));
        if (!sameRegion) {
            base = base.multiply(number(set.get("fator_outra_regiao"), BigDecimal.ONE));
        }
        base = money(base);
        BigDecimal own = q.param("sCdMaoPropria").equalsIgnoreCase("S") ? money(number(set.get("mao_propria"), null)) : BigDecimal.ZERO;
        BigDecimal receipt = q.param("sCdAvisoRecebimento").equalsIgnoreCase("S") ? money(number(set.get("aviso_recebimento"), null)) : BigDecimal.ZERO;
        BigDecimal insured = money(declared.multiply(number(set.get("valor_declarado_pct"), null)).divide(BigDecimal.valueOf(100)));
        int days = Integer.parseInt(t[4]) + (sameRegion ? 0 : Integer.parseInt(set.getOrDefault("dias_outra_regiao", "0")));
        return cServico(code, base.add(own).add(receipt).add(insured), String.valueOf(days), base, own, receipt, insured,
                "S", field(t, 5), "0", "");
    }

    private static String cServico(String code, BigDecimal total, String days, BigDecimal base, BigDecimal own,
                                   BigDecimal receipt, BigDecimal insured, String home, String saturday, String error, String msg) {
        return "\n<cServico><Codigo>" + esc(code) + "</Codigo><Valor>" + reais(total) + "</Valor><PrazoEntrega>" + days
                + "</PrazoEntrega><ValorSemAdicionais>" + reais(base) + "</ValorSemAdicionais><ValorMaoPropria>" + reais(own)
                + "</ValorMaoPropria><ValorAvisoRecebimento>" + reais(receipt) + "</ValorAvisoRecebimento><ValorValorDeclarado>"
                + reais(insured) + "</ValorValorDeclarado><EntregaDomiciliar>" + home + "</EntregaDomiciliar><EntregaSabado>"
                + saturday + "</EntregaSabado><Erro>" + error + "</Erro><MsgErro>" + esc(msg) + "</MsgErro><obsFim></obsFim></cServico>";
    }

    /** "0.5", "2", "150", "150,00" and "1.500,00" all read; blank gives the fallback; anything else null. */
    static BigDecimal number(String s, BigDecimal blank) {
        if (s == null || s.trim().isEmpty()) {
            return blank;
        }
        String n = s.trim();
        if (n.contains(",")) {
            n = n.replace(".", "").replace(',', '.');
        }
        try {
            return new BigDecimal(n);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean over(BigDecimal v, int limit) {
        return v.compareTo(BigDecimal.valueOf(limit)) > 0;
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Brazilian money without symbol: 25,50 and 1.234,56. */
    static String reais(BigDecimal v) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR"))).format(v);
    }

    // ---- publisher.example: apps menu, news, news pages and PNG images (pages in ISO-8859-15)

    private static Response publisher(Request q) throws IOException {
        String p = q.path;
        if (p.toLowerCase(Locale.ROOT).endsWith(".png")) {
            return new Response(200, "image/png", png(p.substring(p.lastIndexOf('/') + 1)));
        }
        if (p.equals("/menuapps/index.html") || p.equals("/menuapps/")) {
            StringBuilder b = new StringBuilder();
            String random = "n";
            for (String[] f : rows("menuapps.txt")) {
                if (f.length == 2) {
                    random = f[0].equals("random") ? f[1] : random;
                    continue;
                }
                b.append("<app><nome>").append(esc(f[0])).append("</nome><pacote>").append(esc(field(f, 1)))
                        .append("</pacote><icone>").append(esc(field(f, 2))).append("</icone><novo>")
                        .append(esc(field(f, 3))).append("</novo></app>\n");
            }
            return html("Aplicativos", "<random>" + esc(random) + "</random>\n" + b, LATIN9);
        }
        List<String[]> news = rows("news.txt");
        if (p.equals("/noticiasirpf2/") || p.equals("/noticiasirpf2")) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < news.size(); i++) {
                String[] f = news.get(i);
                b.append("<noticia><titulo>").append(esc(f[0])).append("</titulo><conteudo>").append(esc(field(f, 1)))
                        .append("</conteudo><imagem>").append(esc(field(f, 2))).append("</imagem><link>")
                        .append("http://publisher.example/noticias/").append(i + 1).append(".html</link><data>")
                        .append(esc(field(f, 3))).append("</data><fonte>").append(esc(field(f, 4))).append("</fonte></noticia>\n");
            }
            return html("Notícias", b.toString(), LATIN9);
        }
        Matcher m = Pattern.compile("/noticias/(\\d+)\\.html").matcher(p);
        if (m.matches() && Integer.parseInt(m.group(1)) >= 1 && Integer.parseInt(m.group(1)) <= news.size()) {
            String[] f = news.get(Integer.parseInt(m.group(1)) - 1);
            return html(esc(f[0]), "<h1>" + esc(f[0]) + "</h1>\n<p>" + esc(field(f, 3)) + " - " + esc(field(f, 4))
                    + "</p>\n<p>" + esc(field(f, 1)) + "</p>", LATIN9);
        }
        return notFound(q);
    }

    /** A 48x48 solid square, RGB, its colour taken from the CRC of the file name. */
    static byte[] png(String name) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(name.getBytes(UTF_8));
        int rgb = (int) crc.getValue() | 0x303030;
        int size = 48;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        writeInt(out, data.length);
        out.write(type.getBytes(UTF_8));
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- play.google.com: the store page's softwareVersion for a package in versoes.txt

    private static Response store(Request q) throws IOException {
        if (q.path.equals("/store/apps/details")) {
            for (String[] f : rows("versoes.txt")) {
                if (f[0].equals(q.param("id").trim())) {
                    return html(esc(f[0]) + " - Google Play", "<h1 itemprop=\"name\">" + esc(f[0]) + "</h1>\n"
                            + "<div class=\"meta\"><div class=\"title\">Versão atual</div>"
                            + "<div itemprop=\"softwareVersion\"> " + esc(field(f, 1)) + " </div></div>", UTF_8);
                }
            }
        }
        return notFound(q);
    }

    // ---- shared

    /** Data lines split at "|", trimmed; blank lines and lines starting with # are left out. */
    static List<String[]> rows(String file) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(dataDir().resolve(file), UTF_8)) {
            String t = line.trim();
            if (!t.isEmpty() && !t.startsWith("#")) {
                String[] f = t.split("\\|", -1);
                for (int i = 0; i < f.length; i++) {
                    f[i] = f[i].trim();
                }
                out.add(f);
            }
        }
        return out;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Response html(String title, String body, Charset charset) {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"" + charset.name() + "\"><title>" + title
                + "</title></head><body>\n" + body + "\n</body></html>\n";
        return new Response(200, "text/html; charset=" + charset.name(), page.getBytes(charset));
    }

    private static Response notFound(Request q) {
        return new Response(404, HTML, ("<!DOCTYPE html>\n<html><head><title>404</title></head><body><p>Not found: "
                + esc(q.host + q.path) + "</p></body></html>\n").getBytes(UTF_8));
    }
}
