/*
 * Turns the first two and last two characters of a tracking code into readable text: an
 * object-type description from the prefix and a country or organization name from the suffix. Two
 * static builders each create a new list of Sigla pairs on every call. The two finder methods take
 * the letters they need, build their table, and scan it from the top, returning the first
 * description whose code is equal. There is no shared or cached state, so the methods can be
 * called in any order. A miss gives an empty string, never null.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import com.evrerex.snap.rastreiocorreios.Entidades.Sigla;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class declares no fields, so callers use it through the class
 * name and an instance would carry nothing.
 */
public class SiglaLookup {

    /**
     * Builds the object-type table that findObjectTypeByPrefix scans. Each call allocates and
     * fills a new ArrayList. A caller that adds, removes or sorts entries in the returned list
     * changes only its own copy, and later calls see the table exactly as written here. Every
     * description in this table starts with a non-breaking space (U+00A0), and the prefix lookup
     * returns that character as it is.
     */
    public static List<Sigla> getObjectTypeSiglas(){
        // Created with default capacity, so the list grows several times while the entries below
        // are appended. Insertion order is the order in which the lookup compares codes.
        List<Sigla> siglaList = new ArrayList<>();

        siglaList.add(new Sigla("AL", "\u00A0AGENTES DE LEITURA"));
        siglaList.add(new Sigla("AR", "\u00A0AVISO DE RECEBIMENTO"));
        siglaList.add(new Sigla("AS", "\u00A0ENCOMENDA PAC - ACAO SOCIAL"));
        siglaList.add(new Sigla("BE", "\u00A0REMESSA ECONÔMICA S/ AR DIGITAL"));
        siglaList.add(new Sigla("BF", "\u00A0REMESSA EXPRESSA S/ AR DIGITAL"));
        siglaList.add(new Sigla("BG", "\u00A0ETIQUETA LOG REM ECON C/AR BG"));
        siglaList.add(new Sigla("BH", "\u00A0MENSAGEM FÍSICO-DIGITAL"));
        // Many codes share one description, as in this run from CA to CZ. The mapping only goes
        // from code to text, so the two letters cannot be recovered from a returned description.
        siglaList.add(new Sigla("CA", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CB", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CC", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CD", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CE", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CF", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CG", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CH", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CI", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CJ", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CK", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CL", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CM", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CN", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CO", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CP", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CQ", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CR", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CS", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CT", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CU", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CV", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CW", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CX", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CY", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("CZ", "\u00A0OBJETO INTERNACIONAL COLIS"));
        siglaList.add(new Sigla("DA", "\u00A0ENCOMENDA SEDEX C/ AR DIGITAL"));
        siglaList.add(new Sigla("DB", "\u00A0REMESSA EXPRESSA C/ AR DIGITAL-BRADESCO"));
        siglaList.add(new Sigla("DC", "\u00A0REMESSA EXPRESSA (ORGAO TRANSITO)"));
        siglaList.add(new Sigla("DD", "\u00A0DEVOLUÇÃO DE DOCUMENTOS"));
        siglaList.add(new Sigla("DE", "\u00A0REMESSA EXPRESSA C/ AR DIGITAL"));
        siglaList.add(new Sigla("DF", "\u00A0ENCOMENDA SEDEX (ETIQ LOGICA)"));
        siglaList.add(new Sigla("DG", "\u00A0ENCOMENDA SEDEX (ETIQ LOGICA)"));
        // Letters that are not listed, such as DH between DG and DI, never match, so the loop
        // finishes and the prefix lookup returns an empty string for them.
        siglaList.add(new Sigla("DI", "\u00A0REM EXPRES COM AR DIGITAL ITAU"));
        siglaList.add(new Sigla("DJ", "\u00A0ENCOMENDA SEDEX"));
        siglaList.add(new Sigla("DK", "\u00A0SEDEX EXTRA GRANDE"));
        siglaList.add(new Sigla("DL", "\u00A0SEDEX LÓGICO"));
        siglaList.add(new Sigla("DM", "\u00A0ENCOMENDA SEDEX"));
        siglaList.add(new Sigla("DN", "\u00A0ENCOMENDA SEDEX"));
        siglaList.add(new Sigla("DO", "\u00A0REM EXPRES COM AR DIGITAL ITAU UNIBANCO"));
        siglaList.add(new Sigla("DP", "\u00A0SEDEX PAGAMENTO ENTREGA"));
        siglaList.add(new Sigla("DQ", "\u00A0REM EXPRES COM AR DIGITAL BRADESCO"));
        siglaList.add(new Sigla("DR", "\u00A0REM EXPRES COM AR DIGITAL SANTANDER"));
        siglaList.add(new Sigla("DS", "\u00A0REM EXPRES COM AR DIGITAL SANTANDER"));
        siglaList.add(new Sigla("DT", "\u00A0REMESSA ECON.SEG.TRANSITO C/AR DIGITAL"));
        siglaList.add(new Sigla("DU", "\u00A0ENCOMENDA SEDEX"));
        siglaList.add(new Sigla("DV", "\u00A0SEDEX COM AR DIGITAL"));
        siglaList.add(new Sigla("DW", "\u00A0ENCOMENDA SEDEX (ETIQ LÓGICA)"));
        siglaList.add(new Sigla("DX", "\u00A0SEDEX 10 LÓGICO"));
        siglaList.add(new Sigla("DY", "\u00A0ENCOMENDA SEDEX (ETIQ FÍSICA)"));
        siglaList.add(new Sigla("DZ", "\u00A0ENCOMENDA SEDEX (ETIQ LOGICA)"));
        siglaList.add(new Sigla("EA", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EB", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EC", "\u00A0ENCOMENDA PAC"));
        siglaList.add(new Sigla("ED", "\u00A0OBJETO INTERNACIONAL PACKET EXPRESS"));
        siglaList.add(new Sigla("EE", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EF", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EG", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EH", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EI", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EJ", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EK", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EL", "\u00A0OBJETO INTERNACIONAL EMS"));
        // EM has a different description from its EA–EZ neighbours. An entry's position does not
        // affect its result, because the lookup compares codes, not indexes.
        siglaList.add(new Sigla("EM", "\u00A0SEDEX MUNDI"));
        siglaList.add(new Sigla("EN", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EO", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EP", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EQ", "\u00A0ENCOMENDA SERVIÇO NÃO EXPRESSA ECT"));
        siglaList.add(new Sigla("ER", "\u00A0REGISTRADO"));
        siglaList.add(new Sigla("ES", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("ET", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EU", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EV", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EW", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EX", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EY", "\u00A0OBJETO INTERNACIONAL EMS"));
        siglaList.add(new Sigla("EZ", "\u00A0OBJETO INTERNACIONAL EMS"));
        // FA and FB carry the same text, as FR does further down. Callers that group objects by
        // description will therefore merge several prefixes into one group.
        siglaList.add(new Sigla("FA", "\u00A0FAC REGISTRADO"));
        siglaList.add(new Sigla("FB", "\u00A0FAC REGISTRADO"));
        siglaList.add(new Sigla("FC", "\u00A0FAC REGISTRADO (5 DIAS)"));
        siglaList.add(new Sigla("FD", "\u00A0FAC REGISTRADO (10 DIAS)"));
        siglaList.add(new Sigla("FE", "\u00A0ENCOMENDA FNDE"));
        siglaList.add(new Sigla("FF", "\u00A0REGISTRADO DETRAN"));
        siglaList.add(new Sigla("FH", "\u00A0FAC REGISTRADO C/ AR DIGITAL"));
        siglaList.add(new Sigla("FJ", "\u00A0REMESSA ECONÔMICA C/ AR DIGITAL"));
        siglaList.add(new Sigla("FM", "\u00A0FAC REGISTRADO (MONITORADO)"));
        siglaList.add(new Sigla("FR", "\u00A0FAC REGISTRADO"));
        siglaList.add(new Sigla("IA", "\u00A0INTEGRADA AVULSA"));
        siglaList.add(new Sigla("IC", "\u00A0INTEGRADA A COBRAR"));
        siglaList.add(new Sigla("ID", "\u00A0INTEGRADA DEVOLUCAO DE DOCUMENTO"));
        siglaList.add(new Sigla("IE", "\u00A0INTEGRADA ESPECIAL"));
        siglaList.add(new Sigla("IF", "\u00A0CPF"));
        siglaList.add(new Sigla("II", "\u00A0INTEGRADA INTERNO"));
        siglaList.add(new Sigla("IK", "\u00A0INTEGRADA COM COLETA SIMULTANEA"));
        siglaList.add(new Sigla("IM", "\u00A0INTEGRADA MEDICAMENTOS"));
        siglaList.add(new Sigla("IN", "\u00A0OBJ DE CORRESP E EMS REC EXTERIOR"));
        siglaList.add(new Sigla("IP", "\u00A0INTEGRADA PROGRAMADA"));
        siglaList.add(new Sigla("IR", "\u00A0IMPRESSO REGISTRADO"));
        siglaList.add(new Sigla("IS", "\u00A0INTEGRADA STANDARD"));
        siglaList.add(new Sigla("IT", "\u00A0INTEGRADA TERMOLÁBIL"));
        siglaList.add(new Sigla("IU", "\u00A0INTEGRADA URGENTE"));
        siglaList.add(new Sigla("IX", "\u00A0EDEI ENCOMENDA EXPRESSA"));
        siglaList.add(new Sigla("JA", "\u00A0REMESSA ECONOMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JB", "\u00A0REMESSA ECONOMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JC", "\u00A0REMESSA ECONOMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JD", "\u00A0REMESSA ECONOMICA S/AR DIGITAL"));
        siglaList.add(new Sigla("JE", "\u00A0REMESSA ECONOMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JF", "\u00A0REMESSA ECONOMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JG", "\u00A0REGISTRADO PRIORITÁRIO"));
        siglaList.add(new Sigla("JH", "\u00A0REGISTRADO PRIORITÁRIO"));
        siglaList.add(new Sigla("JI", "\u00A0REMESSA ECONOMICA S/AR DIGITAL"));
        siglaList.add(new Sigla("JJ", "\u00A0REGISTRADO JUSTIÇA"));
        siglaList.add(new Sigla("JK", "\u00A0REMESSA ECONÔMICA S/AR DIGITAL"));
        siglaList.add(new Sigla("JL", "\u00A0REGISTRADO LÓGICO"));
        siglaList.add(new Sigla("JM", "\u00A0MALA DIRETA POSTAL ESPECIAL"));
        siglaList.add(new Sigla("JN", "\u00A0MALA DIRETA POSTAL ESPECIAL"));
        siglaList.add(new Sigla("JO", "\u00A0REGISTRADO PRIORITÁRIO"));
        siglaList.add(new Sigla("JP", "\u00A0OBJETO RECEITA FEDERAL (EXCLUSIVO)"));
        siglaList.add(new Sigla("JQ", "\u00A0REMESSA ECONOMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JR", "\u00A0REGISTRADO PRIORITÁRIO"));
        siglaList.add(new Sigla("JS", "\u00A0REGISTRADO LÓGICO"));
        siglaList.add(new Sigla("JT", "\u00A0REGISTRADO URGENTE"));
        siglaList.add(new Sigla("JV", "\u00A0REMESSA ECONÔMICA C/AR DIGITAL"));
        siglaList.add(new Sigla("JW", "\u00A0CARTA COMERCIAL A FATURAR (5 DIAS)"));
        siglaList.add(new Sigla("JX", "\u00A0CARTA COMERCIAL A FATURAR (10 DIAS)"));
        siglaList.add(new Sigla("JY", "\u00A0REMESSA ECONOMICA (5 DIAS)"));
        siglaList.add(new Sigla("JZ", "\u00A0REMESSA ECONOMICA (10 DIAS)"));
        siglaList.add(new Sigla("LA", "\u00A0LOGÍSTICA REVERSA SIMULTÂNEA SEDEX"));
        siglaList.add(new Sigla("LB", "\u00A0LOGÍSTICA REVERSA SIMULTÂNEA SEDEX"));
        siglaList.add(new Sigla("LC", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LD", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LE", "\u00A0LOGÍSTICA REVERSA ECONOMICA"));
        siglaList.add(new Sigla("LF", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LG", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LH", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LI", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LJ", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LK", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LL", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LM", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LN", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LP", "\u00A0LOGÍSTICA REVERSA SIMULTÂNEA PAC"));
        siglaList.add(new Sigla("LQ", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LS", "\u00A0LOGISTICA REVERSA SEDEX"));
        siglaList.add(new Sigla("LV", "\u00A0LOGISTICA REVERSA EXPRESSA"));
        siglaList.add(new Sigla("LW", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LX", "\u00A0OBJETO INTERNACIONAL PACKET ECONOMIC"));
        siglaList.add(new Sigla("LY", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("LZ", "\u00A0OBJETO INTERNACIONAL PRIME"));
        siglaList.add(new Sigla("MA", "\u00A0TELEGRAMA - SERVICOS ADICIONAIS"));
        siglaList.add(new Sigla("MB", "\u00A0TELEGRAMA DE BALCAO"));
        siglaList.add(new Sigla("MC", "\u00A0TELEGRAMA FONADO"));
        siglaList.add(new Sigla("MD", "\u00A0MAQUINA DE FRANQUEAR (LOGICA)"));
        siglaList.add(new Sigla("ME", "\u00A0TELEGRAMA"));
        siglaList.add(new Sigla("MF", "\u00A0TELEGRAMA FONADO"));
        siglaList.add(new Sigla("MH", "\u00A0CARTA VIA INTERNET"));
        siglaList.add(new Sigla("MK", "\u00A0TELEGRAMA CORPORATIVO"));
        siglaList.add(new Sigla("MM", "\u00A0TELEGRAMA GRANDES CLIENTES"));
        siglaList.add(new Sigla("MP", "\u00A0TELEGRAMA PRÉ-PAGO"));
        siglaList.add(new Sigla("MS", "\u00A0ENCOMENDA SAUDE"));
        siglaList.add(new Sigla("MT", "\u00A0TELEGRAMA VIA TELEMAIL"));
        siglaList.add(new Sigla("MY", "\u00A0TELEGRAMA INTERNACIONAL ENTRANTE"));
        siglaList.add(new Sigla("MZ", "\u00A0TELEGRAMA VIA CORREIOS ON LINE"));
        siglaList.add(new Sigla("NE", "\u00A0TELE SENA RESGATADA"));
        siglaList.add(new Sigla("NX", "\u00A0EDEI ENCOMENDA NAO URGENTE"));
        siglaList.add(new Sigla("OA", "\u00A0ENCOMENDA SEDEX (ETIQ LOGICA)"));
        siglaList.add(new Sigla("OB", "\u00A0ENCOMENDA SEDEX (ETIQ LOGICA)"));
        siglaList.add(new Sigla("OC", "\u00A0ENCOMENDA SEDEX (ETIQ LOGICA)"));
        siglaList.add(new Sigla("OD", "\u00A0ENCOMENDA SEDEX (ETIQ FÍSICA)"));
        // PA and PF share a description here, but in the country table PA is "Panamá" and PF is
        // "Polinésia Francesa". A code such as "PA123PF" therefore reads as passport by prefix and
        // as French Polynesia by suffix.
        siglaList.add(new Sigla("PA", "\u00A0PASSAPORTE"));
        siglaList.add(new Sigla("PB", "\u00A0ENCOMENDA PAC - NÃO URGENTE"));
        siglaList.add(new Sigla("PC", "\u00A0ENCOMENDA PAC A COBRAR"));
        siglaList.add(new Sigla("PD", "\u00A0ENCOMENDA PAC"));
        siglaList.add(new Sigla("PE", "\u00A0ENCOMENDA PAC (ETIQUETA FISICA)"));
        siglaList.add(new Sigla("PF", "\u00A0PASSAPORTE"));
        siglaList.add(new Sigla("PG", "\u00A0ENCOMENDA PAC (ETIQUETA FISICA)"));
        siglaList.add(new Sigla("PH", "\u00A0ENCOMENDA PAC (ETIQUETA LOGICA)"));
        siglaList.add(new Sigla("PI", "\u00A0ENCOMENDA PAC"));
        siglaList.add(new Sigla("PJ", "\u00A0ENCOMENDA PAC"));
        siglaList.add(new Sigla("PK", "\u00A0PAC EXTRA GRANDE"));
        siglaList.add(new Sigla("PL", "\u00A0ENCOMENDA PAC"));
        siglaList.add(new Sigla("PM", "\u00A0ENCOMENDA PAC (ETIQ FÍSICA)"));
        siglaList.add(new Sigla("PN", "\u00A0ENCOMENDA PAC (ETIQ LOGICA)"));
        siglaList.add(new Sigla("PO", "\u00A0ENCOMENDA PAC (ETIQ LOGICA)"));
        siglaList.add(new Sigla("PR", "\u00A0REEMBOLSO POSTAL - CLIENTE AVULSO"));
        siglaList.add(new Sigla("RA", "\u00A0REGISTRADO PRIORITÁRIO"));
        siglaList.add(new Sigla("RB", "\u00A0CARTA REGISTRADA"));
        siglaList.add(new Sigla("RC", "\u00A0CARTA REGISTRADA COM VALOR DECLARADO"));
        siglaList.add(new Sigla("RD", "\u00A0REMESSA ECONOMICA DETRAN"));
        siglaList.add(new Sigla("RE", "\u00A0MALA DIRETA POSTAL ESPECIAL"));
        siglaList.add(new Sigla("RF", "\u00A0OBJETO DA RECEITA FEDERAL"));
        siglaList.add(new Sigla("RG", "\u00A0REGISTRADO DO SISTEMA SARA"));
        siglaList.add(new Sigla("RH", "\u00A0REGISTRADO COM AR DIGITAL"));
        siglaList.add(new Sigla("RI", "\u00A0REGISTRADO PRIORITÁRIO INTERNACIONAL"));
        siglaList.add(new Sigla("RJ", "\u00A0REGISTRADO AGÊNCIA"));
        siglaList.add(new Sigla("RK", "\u00A0REGISTRADO AGÊNCIA"));
        siglaList.add(new Sigla("RL", "\u00A0REGISTRADO LÓGICO"));
        siglaList.add(new Sigla("RM", "\u00A0REGISTRADO AGÊNCIA"));
        siglaList.add(new Sigla("RN", "\u00A0REGISTRADO AGÊNCIA"));
        siglaList.add(new Sigla("RO", "\u00A0REGISTRADO AGÊNCIA"));
        siglaList.add(new Sigla("RP", "\u00A0REEMBOLSO POSTAL - CLIENTE INSCRITO"));
        siglaList.add(new Sigla("RQ", "\u00A0REGISTRADO AGÊNCIA"));
        siglaList.add(new Sigla("RR", "\u00A0REGISTRADO INTERNACIONAL"));
        siglaList.add(new Sigla("RS", "\u00A0REM ECON ORG TRANSITO COM OU SEM AR"));
        siglaList.add(new Sigla("RT", "\u00A0REM ECON TALAO/CARTAO SEM AR DIGITA"));
        siglaList.add(new Sigla("RU", "\u00A0REGISTRADO SERVIÇO ECT"));
        siglaList.add(new Sigla("RV", "\u00A0REM ECON CRLV/CRV/CNH COM AR DIGITAL"));
        siglaList.add(new Sigla("RW", "\u00A0REGISTRADO INTERNACIONAL"));
        siglaList.add(new Sigla("RX", "\u00A0REGISTRADO INTERNACIONAL"));
        siglaList.add(new Sigla("RY", "\u00A0REM ECON TALAO/CARTAO COM AR DIGITAL"));
        siglaList.add(new Sigla("RZ", "\u00A0REGISTRADO"));
        siglaList.add(new Sigla("SA", "\u00A0ETIQUETA SEDEX AGÊNCIA"));
        siglaList.add(new Sigla("SB", "\u00A0SEDEX 10"));
        siglaList.add(new Sigla("SC", "\u00A0SEDEX A COBRAR"));
        siglaList.add(new Sigla("SD", "\u00A0REMESSA EXPRESSA DETRAN"));
        siglaList.add(new Sigla("SE", "\u00A0ENCOMENDA SEDEX"));
        siglaList.add(new Sigla("SF", "\u00A0SEDEX AGENCIA"));
        siglaList.add(new Sigla("SG", "\u00A0SEDEX DO SISTEMA SARA"));
        siglaList.add(new Sigla("SH", "\u00A0SEDEX COM AR DIGITAL"));
        siglaList.add(new Sigla("SI", "\u00A0SEDEX AGÊNCIA"));
        siglaList.add(new Sigla("SJ", "\u00A0SEDEX HOJE"));
        siglaList.add(new Sigla("SK", "\u00A0SEDEX AGÊNCIA"));
        siglaList.add(new Sigla("SL", "\u00A0SEDEX LÓGICO"));
        siglaList.add(new Sigla("SM", "\u00A0SEDEX 12"));
        siglaList.add(new Sigla("SN", "\u00A0SEDEX AGÊNCIA"));
        siglaList.add(new Sigla("SO", "\u00A0SEDEX AGÊNCIA"));
        siglaList.add(new Sigla("SP", "\u00A0SEDEX PRÉ-FRANQUEADO"));
        siglaList.add(new Sigla("SQ", "\u00A0SEDEX"));
        siglaList.add(new Sigla("SR", "\u00A0SEDEX"));
        siglaList.add(new Sigla("SS", "\u00A0SEDEX FÍSICO"));
        siglaList.add(new Sigla("ST", "\u00A0REM EXPRES TALAO/CARTAO SEM AR DIGITAL"));
        siglaList.add(new Sigla("SU", "\u00A0ENCOMENDA SERVIÇO EXPRESSA ECT"));
        siglaList.add(new Sigla("SV", "\u00A0REM EXPRES CRLV/CRV/CNH COM AR DIGITAL"));
        siglaList.add(new Sigla("SW", "\u00A0ENCOMENDA SEDEX"));
        siglaList.add(new Sigla("SX", "\u00A0SEDEX 10"));
        siglaList.add(new Sigla("SY", "\u00A0REM EXPRES TALAO/CARTAO COM AR DIGITAL"));
        siglaList.add(new Sigla("SZ", "\u00A0SEDEX AGÊNCIA"));
        // TC, TE and TS share one description. Looked up as a suffix instead, "TC" gives "Ilhas
        // Turks e Caicos" from the country table.
        siglaList.add(new Sigla("TC", "\u00A0TESTE (OBJETO PARA TREINAMENTO)"));
        siglaList.add(new Sigla("TE", "\u00A0TESTE (OBJETO PARA TREINAMENTO)"));
        siglaList.add(new Sigla("TR", "\u00A0OBJETO TREINAMENTO - NÃO GERA PRÉ-ALERTA"));
        siglaList.add(new Sigla("TS", "\u00A0TESTE (OBJETO PARA TREINAMENTO)"));
        siglaList.add(new Sigla("VA", "\u00A0OBJETO INTERNACIONAL COM VALOR DECLARADO"));
        siglaList.add(new Sigla("VC", "\u00A0OBJETO INTERNACIONAL COM VALOR DECLARADO"));
        siglaList.add(new Sigla("VD", "\u00A0OBJETO INTERNACIONAL COM VALOR DECLARADO"));
        siglaList.add(new Sigla("VE", "\u00A0OBJETO INTERNACIONAL COM VALOR DECLARADO"));
        siglaList.add(new Sigla("VF", "\u00A0OBJETO INTERNACIONAL COM VALOR DECLARADO"));
        siglaList.add(new Sigla("VV", "\u00A0OBJETO INTERNACIONAL COM VALOR DECLARADO"));
        siglaList.add(new Sigla("XA", "\u00A0AVISO CHEGADA OBJETO INT TRIBUTADO"));
        siglaList.add(new Sigla("XM", "\u00A0SEDEX MUNDI"));
        siglaList.add(new Sigla("XR", "\u00A0OBJETO INTERNACIONAL (PPS TRIBUTADO)"));
        // This is the final entry. A prefix that equals none of the codes above reaches the end of
        // the scan and leaves the result empty.
        siglaList.add(new Sigla("XX", "\u00A0OBJETO INTERNACIONAL (PPS TRIBUTADO)"));

        // Returns the list itself with no unmodifiable wrapper, so the caller owns this mutable
        // copy.
        return siglaList;
    }

    // The first two letters of a tracking code identify the object type
    public static String findObjectTypeByPrefix(String code){
        String result = "";
        // The enhanced for evaluates getObjectTypeSiglas() once per call, so each lookup builds
        // the whole table again and scans it from the start. The cost follows the table size, not
        // the input.
        for (Sigla sigla: getObjectTypeSiglas()) {
            if (code.substring(0,2).equals(sigla.getSigla())) {
                // The description is returned as stored, with its leading non-breaking space.
                result =  sigla.getDescricao();
                // Ends the scan at the first equal code. The rest of the table is skipped, and if
                // a code were listed twice the earlier entry would decide the result.
                break;
            }
        }

        return result;
    }

    // The last two letters of a tracking code identify the country
    public static String findCountryBySuffix(String code){
        // Uses the same empty-string miss value as the prefix lookup. Country descriptions have no
        // leading non-breaking space, so results from the two finders are formatted differently
        // and callers that join them may need to account for that.
        String result = "";
        // As with the prefix lookup, the country table is rebuilt on every call before the scan
        // begins.
        for (Sigla sigla: getCountrySiglas()) {
            if (code.substring(code.length() -2).equals(sigla.getSigla())) {
                result =  sigla.getDescricao();
                // The country table lists ID, IR, IQ, IE, IS and IL twice, each time with
                // identical text. Because the loop stops at the first match, the earlier copy is
                // the one returned, and the result is the same either way.
                break;
            }
        }

        // Returns the country or organization text, or "" when the suffix matched nothing.
        return result;
    }

    /**
     * Builds the table that findCountryBySuffix scans and, like the object-type builder, returns a
     * new mutable ArrayList on each call. Entries are not in alphabetical order of code or of
     * name. That does not change any lookup result, because the scan keeps checking entries until
     * one is equal.
     */
    public static List<Sigla> getCountrySiglas(){
        // Insertion order matters only for codes listed more than once, where the first copy is
        // the one a lookup returns.
        List<Sigla> siglaList = new ArrayList<>();

        siglaList.add(new Sigla("AF", "Afeganistão"));
        siglaList.add(new Sigla("ZA", "Africa do Sul"));
        siglaList.add(new Sigla("AL", "Albânia"));
        siglaList.add(new Sigla("DE", "Alemanha"));
        siglaList.add(new Sigla("AD", "Andorra"));
        siglaList.add(new Sigla("AO", "Angola"));
        siglaList.add(new Sigla("AI", "Anguilla"));
        siglaList.add(new Sigla("AQ", "Antartica"));
        siglaList.add(new Sigla("AG", "Antígua e Barbuda"));
        siglaList.add(new Sigla("AN", "Antilhas Holandesas"));
        siglaList.add(new Sigla("SA", "Arábia Saudita"));
        siglaList.add(new Sigla("DZ", "Argélia"));
        siglaList.add(new Sigla("AR", "Argentina"));
        siglaList.add(new Sigla("AM", "Armênia"));
        siglaList.add(new Sigla("AW", "Aruba"));
        siglaList.add(new Sigla("AU", "Austrália"));
        siglaList.add(new Sigla("AT", "Áustria"));
        siglaList.add(new Sigla("AZ", "Azerbaidjão"));
        siglaList.add(new Sigla("BS", "Bahamas"));
        siglaList.add(new Sigla("BD", "Bangladesh"));
        siglaList.add(new Sigla("BB", "Barbados"));
        siglaList.add(new Sigla("BH", "Bareine"));
        siglaList.add(new Sigla("BY", "Belarus"));
        siglaList.add(new Sigla("BE", "Bélgica"));
        siglaList.add(new Sigla("BZ", "Belize"));
        siglaList.add(new Sigla("BX", "Benelux"));
        siglaList.add(new Sigla("BJ", "Benin"));
        siglaList.add(new Sigla("BM", "Bermudas"));
        siglaList.add(new Sigla("BO", "Bolívia"));
        siglaList.add(new Sigla("BA", "Bósnia e Herzegóvina"));
        siglaList.add(new Sigla("BW", "Botswana"));
        // "BR" is the suffix that resolves to "Brasil", for example from "RB123456789BR".
        siglaList.add(new Sigla("BR", "Brasil"));
        siglaList.add(new Sigla("BG", "Bulgária"));
        siglaList.add(new Sigla("BN", "Brunei Darussalam"));
        siglaList.add(new Sigla("BF", "Burkina Faso"));
        siglaList.add(new Sigla("BI", "Burundi"));
        siglaList.add(new Sigla("BT", "Butão"));
        siglaList.add(new Sigla("CV", "Cabo Verde"));
        siglaList.add(new Sigla("CM", "Camarões"));
        siglaList.add(new Sigla("KH", "Camboja"));
        siglaList.add(new Sigla("CA", "Canadá"));
        siglaList.add(new Sigla("QA", "Catar"));
        siglaList.add(new Sigla("KZ", "Cazaquistão"));
        siglaList.add(new Sigla("TD", "Chade"));
        siglaList.add(new Sigla("GW", "Guiné Bissau"));
        siglaList.add(new Sigla("GQ", "Guine Equatorial"));
        siglaList.add(new Sigla("HT", "Haiti"));
        siglaList.add(new Sigla("NL", "Holanda"));
        siglaList.add(new Sigla("HN", "Honduras"));
        siglaList.add(new Sigla("HK", "Hong-Kong"));
        siglaList.add(new Sigla("HU", "Hungria"));
        siglaList.add(new Sigla("YE", "Iêmen"));
        siglaList.add(new Sigla("BV", "Ilha Bouvet"));
        siglaList.add(new Sigla("IM", "Ilha do Homem"));
        siglaList.add(new Sigla("CX", "Ilha Natal"));
        siglaList.add(new Sigla("NF", "Ilha Norfalk"));
        siglaList.add(new Sigla("KY", "Ilhas Cayman"));
        siglaList.add(new Sigla("CC", "Ilhas Cocos"));
        siglaList.add(new Sigla("CK", "Ilhas Cook"));
        siglaList.add(new Sigla("GG", "Ilhas do Canal"));
        siglaList.add(new Sigla("FO", "Ilhas Faroe"));
        siglaList.add(new Sigla("HM", "Ilhas Heard e McDonald"));
        siglaList.add(new Sigla("FK", "Ilhas Malvinas"));
        siglaList.add(new Sigla("MP", "Ilhas Marianas do Norte"));
        siglaList.add(new Sigla("MH", "Ilhas Marshall"));
        siglaList.add(new Sigla("UM", "Ilhas Menores"));
        siglaList.add(new Sigla("SB", "Ilhas Salomão"));
        siglaList.add(new Sigla("TC", "Ilhas Turks e Caicos"));
        siglaList.add(new Sigla("VG", "Ilhas Virgens (Britânicas)"));
        siglaList.add(new Sigla("VI", "Ilhas Virgens (U.S.)"));
        siglaList.add(new Sigla("WF", "Ilhas Wallis e Futura"));
        siglaList.add(new Sigla("IN", "India"));
        siglaList.add(new Sigla("ID", "Indonésia"));
        siglaList.add(new Sigla("IR", "Irã"));
        siglaList.add(new Sigla("IQ", "Iraque"));
        siglaList.add(new Sigla("IE", "Irlanda"));
        siglaList.add(new Sigla("IS", "Islândia"));
        siglaList.add(new Sigla("IL", "Israel"));
        // These six entries repeat the codes and texts just above. Lookups only ever reach the
        // earlier copies, but the list returned by getCountrySiglas holds both, so a caller that
        // counts, indexes or displays every entry sees these six twice.
        siglaList.add(new Sigla("ID", "Indonésia"));
        siglaList.add(new Sigla("IR", "Irã"));
        siglaList.add(new Sigla("IQ", "Iraque"));
        siglaList.add(new Sigla("IE", "Irlanda"));
        siglaList.add(new Sigla("IS", "Islândia"));
        siglaList.add(new Sigla("IL", "Israel"));
        siglaList.add(new Sigla("IT", "Itália"));
        siglaList.add(new Sigla("JM", "Jamaica"));
        siglaList.add(new Sigla("JP", "Japão"));
        siglaList.add(new Sigla("JE", "Jersey"));
        siglaList.add(new Sigla("PW", "Palau"));
        siglaList.add(new Sigla("PA", "Panamá"));
        siglaList.add(new Sigla("PG", "Papua Nova Guiné"));
        siglaList.add(new Sigla("PK", "Paquistão"));
        siglaList.add(new Sigla("PY", "Paraguai"));
        siglaList.add(new Sigla("PE", "Peru"));
        siglaList.add(new Sigla("PN", "Pitcairn"));
        siglaList.add(new Sigla("PF", "Polinésia Francesa"));
        siglaList.add(new Sigla("PL", "Polônia"));
        siglaList.add(new Sigla("PR", "Porto Rico"));
        siglaList.add(new Sigla("PT", "Portugal"));
        siglaList.add(new Sigla("KE", "Quênia"));
        siglaList.add(new Sigla("KG", "Quirguistão"));
        siglaList.add(new Sigla("GB", "Reino Unido"));
        siglaList.add(new Sigla("CF", "República Centro Africana"));
        siglaList.add(new Sigla("KR", "República da Coréia"));
        siglaList.add(new Sigla("MK", "República da Macedonia"));
        siglaList.add(new Sigla("MD", "República da Moldova"));
        siglaList.add(new Sigla("CD", "República Dem. Do Congo"));
        siglaList.add(new Sigla("DO", "República Dominicana"));
        siglaList.add(new Sigla("KP", "República Pop. Dem. da Coreia"));
        siglaList.add(new Sigla("CZ", "República Tcheca"));
        siglaList.add(new Sigla("TZ", "República Unida da Tanzânia"));
        siglaList.add(new Sigla("RE", "Reunião"));
        siglaList.add(new Sigla("RO", "Romênia"));
        siglaList.add(new Sigla("RW", "Ruanda"));
        siglaList.add(new Sigla("EH", "Saara Ocidental"));
        siglaList.add(new Sigla("PM", "Saint Pierre e Miquelon"));
        siglaList.add(new Sigla("AS", "Samoa Americana"));
        siglaList.add(new Sigla("WS", "Samoa Ocidental"));
        siglaList.add(new Sigla("SH", "Santa Helena"));
        siglaList.add(new Sigla("LC", "Santa Lúcia"));
        siglaList.add(new Sigla("SM", "São Marino"));
        siglaList.add(new Sigla("VC", "São Vicente e Granadinas"));
        siglaList.add(new Sigla("SL", "Serra Leoa"));
        siglaList.add(new Sigla("SC", "Seychelles"));
        siglaList.add(new Sigla("SY", "Síria"));
        siglaList.add(new Sigla("LK", "Sri Lanka"));
        siglaList.add(new Sigla("SD", "Sudão"));
        siglaList.add(new Sigla("CL", "Chile"));
        siglaList.add(new Sigla("CN", "China"));
        siglaList.add(new Sigla("CY", "Chipre"));
        siglaList.add(new Sigla("CO", "Colômbia"));
        siglaList.add(new Sigla("KM", "Comores"));
        siglaList.add(new Sigla("CG", "Congo"));
        siglaList.add(new Sigla("CI", "Costa do Marfim"));
        siglaList.add(new Sigla("CR", "Costa Rica"));
        siglaList.add(new Sigla("HR", "Croácia"));
        siglaList.add(new Sigla("CU", "Cuba"));
        siglaList.add(new Sigla("DK", "Dinamarca"));
        siglaList.add(new Sigla("DJ", "Djibuti"));
        siglaList.add(new Sigla("DM", "Dominica"));
        siglaList.add(new Sigla("EG", "Egito"));
        siglaList.add(new Sigla("SV", "El Salvador"));
        siglaList.add(new Sigla("AE", "Emirados Árabes Unidos"));
        siglaList.add(new Sigla("EC", "Equador"));
        siglaList.add(new Sigla("ER", "Eritréia"));
        // Not every description names a country. This entry and the OA, WO and AP entries further
        // down name offices or organizations, and the suffix lookup returns them exactly as it
        // returns country names.
        siglaList.add(new Sigla("EM", "Escritório para Harmonização no Mercado Interno"));
        siglaList.add(new Sigla("SK", "Eslováquia"));
        siglaList.add(new Sigla("SI", "Eslovenia"));
        siglaList.add(new Sigla("ES", "Espanha"));
        siglaList.add(new Sigla("US", "Estados Unidos da América"));
        siglaList.add(new Sigla("EE", "Estônia"));
        siglaList.add(new Sigla("ET", "Etiópia"));
        siglaList.add(new Sigla("RU", "Federação Russa"));
        siglaList.add(new Sigla("FJ", "Fiji"));
        siglaList.add(new Sigla("PH", "Filipinas"));
        siglaList.add(new Sigla("FI", "Finlândia"));
        siglaList.add(new Sigla("FR", "França"));
        siglaList.add(new Sigla("GA", "Gabão"));
        siglaList.add(new Sigla("GM", "Gambia"));
        siglaList.add(new Sigla("GE", "Geórgia"));
        siglaList.add(new Sigla("GH", "Gana"));
        siglaList.add(new Sigla("GS", "Geórgia do Sul e Ilhas Sandwich do Sul"));
        siglaList.add(new Sigla("GI", "Gibraltar"));
        siglaList.add(new Sigla("GD", "Granada"));
        siglaList.add(new Sigla("GR", "Grécia"));
        siglaList.add(new Sigla("GL", "Groenlândia"));
        siglaList.add(new Sigla("GP", "Guadalupe"));
        siglaList.add(new Sigla("GU", "Guam"));
        siglaList.add(new Sigla("GT", "Guatemala"));
        siglaList.add(new Sigla("GY", "Guiana"));
        siglaList.add(new Sigla("GN", "Guine"));
        siglaList.add(new Sigla("JO", "Jordânia"));
        siglaList.add(new Sigla("KI", "Kiribati"));
        siglaList.add(new Sigla("KW", "Kuwait"));
        siglaList.add(new Sigla("LA", "Laos"));
        siglaList.add(new Sigla("LS", "Lesoto"));
        siglaList.add(new Sigla("LV", "Letônia"));
        siglaList.add(new Sigla("LB", "Líbano"));
        siglaList.add(new Sigla("LR", "Libéria"));
        siglaList.add(new Sigla("LY", "Líbia"));
        siglaList.add(new Sigla("LI", "Liechtenstein"));
        siglaList.add(new Sigla("LT", "Lituânia"));
        siglaList.add(new Sigla("LU", "Luxemburgo"));
        siglaList.add(new Sigla("MO", "Macau"));
        siglaList.add(new Sigla("MG", "Madagascar"));
        siglaList.add(new Sigla("MY", "Malásia"));
        siglaList.add(new Sigla("MW", "Malawi"));
        siglaList.add(new Sigla("MV", "Maldivas"));
        siglaList.add(new Sigla("ML", "Mali"));
        siglaList.add(new Sigla("MT", "Malta"));
        siglaList.add(new Sigla("MA", "Marrocos"));
        siglaList.add(new Sigla("MQ", "Martinica"));
        siglaList.add(new Sigla("MU", "Maurício"));
        siglaList.add(new Sigla("MR", "Mauritânia"));
        siglaList.add(new Sigla("MX", "México"));
        siglaList.add(new Sigla("MM", "Mianmá"));
        siglaList.add(new Sigla("FM", "Micronésia"));
        siglaList.add(new Sigla("MZ", "Moçambique"));
        siglaList.add(new Sigla("MC", "Mônaco"));
        siglaList.add(new Sigla("MN", "Mongólia"));
        siglaList.add(new Sigla("MS", "Mont Serrat"));
        siglaList.add(new Sigla("ME", "Montenegro"));
        siglaList.add(new Sigla("NA", "Namíbia"));
        siglaList.add(new Sigla("NR", "Nauru"));
        siglaList.add(new Sigla("NP", "Nepal"));
        siglaList.add(new Sigla("NI", "Nicarágua"));
        siglaList.add(new Sigla("NE", "Níger"));
        siglaList.add(new Sigla("NG", "Nigéria"));
        siglaList.add(new Sigla("NO", "Noruega"));
        siglaList.add(new Sigla("NC", "Nova Caledônia"));
        siglaList.add(new Sigla("NZ", "Nova Zelândia"));
        siglaList.add(new Sigla("OM", "Omã"));
        siglaList.add(new Sigla("OA", "Organização Africana de Propriedade Intelectual (OAPI)"));
        siglaList.add(new Sigla("WO", "Organização Mundial de Propriedade Intelectual – OMPI (WIPO)"));
        siglaList.add(new Sigla("AP", "Organização Regional de Propriedade Industrial Africana"));
        // "SE" resolves here to "Suécia", while the object table maps the same letters to an
        // unrelated service description. That is another case where a code's position in the
        // tracking string, not the letters alone, sets its meaning.
        siglaList.add(new Sigla("SE", "Suécia"));
        siglaList.add(new Sigla("CH", "Suíça"));
        siglaList.add(new Sigla("SR", "Suriname"));
        siglaList.add(new Sigla("SJ", "Svalbard e Jan Mayen"));
        siglaList.add(new Sigla("TJ", "Tadjiquistão"));
        siglaList.add(new Sigla("TH", "Tailândia"));
        siglaList.add(new Sigla("TW", "Taiwan"));
        siglaList.add(new Sigla("TF", "Terras Austrais Francesas"));
        siglaList.add(new Sigla("IO", "Territ.Britan.Oceano Índico"));
        siglaList.add(new Sigla("PS", "Território Ocupado Palestino"));
        siglaList.add(new Sigla("TL", "Timor-Leste"));
        siglaList.add(new Sigla("TG", "Togo"));
        siglaList.add(new Sigla("TK", "Tokelau"));
        siglaList.add(new Sigla("TO", "Tonga"));
        siglaList.add(new Sigla("TT", "Trinidad e Tobago"));
        siglaList.add(new Sigla("TN", "Tunísia"));
        siglaList.add(new Sigla("TM", "Turcomenistão"));
        siglaList.add(new Sigla("TR", "Turquia"));
        siglaList.add(new Sigla("TV", "Tuvalu"));
        siglaList.add(new Sigla("UA", "Ucrânia"));
        siglaList.add(new Sigla("UG", "Uganda"));
        siglaList.add(new Sigla("UY", "Uruguai"));
        siglaList.add(new Sigla("UZ", "Uzbequistão"));
        siglaList.add(new Sigla("VU", "Vanuatu"));
        siglaList.add(new Sigla("VA", "Vaticano"));
        siglaList.add(new Sigla("VE", "Venezuela"));
        siglaList.add(new Sigla("VN", "Vietnã"));
        siglaList.add(new Sigla("YU", "Yugoslávia"));
        siglaList.add(new Sigla("ZR", "Zaire"));
        siglaList.add(new Sigla("ZM", "Zâmbia"));
        siglaList.add(new Sigla("ZW", "Zimbábue"));
        // After Zimbábue the list resumes with codes starting with K, R and S. Order affects no
        // result here, because none of these codes appears earlier in the table.
        siglaList.add(new Sigla("KN", "São Cristovão e Nevis"));
        siglaList.add(new Sigla("ST", "São Tomé e Príncipe"));
        siglaList.add(new Sigla("SN", "Senegal"));
        siglaList.add(new Sigla("RS", "Sérvia"));
        siglaList.add(new Sigla("SG", "Singapura"));
        siglaList.add(new Sigla("SO", "Somália"));
        // This is the final entry. A suffix that equals none of the codes falls out of the loop,
        // and findCountryBySuffix returns "".
        siglaList.add(new Sigla("SZ", "Suazilândia"));

        // Returns the freshly built mutable list. The caller owns it, and changes to it do not
        // reach later lookups, which rebuild their own table.
        return siglaList;
    }
}
