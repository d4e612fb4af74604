/*
 * Holds one item of an NF-e with no logic of its own: identifiers, quantity and price figures, tax
 * fields, a product and a tracing list. For each of ncm, cfop, cest, unidade and cst it keeps both
 * an int id and the looked-up object. Nothing here keeps each pair in step, so setting one leaves
 * the other as it was. The example program reads item, cprod, the product name, quantidade, ucom,
 * preco, total, three of the ids and two tax amounts.
 */
package Nfe;

import Cest.Cest_2;
import Cfop.Cfop_2;
import Cst.Cst_2;
import Ncm.Ncm_2;
import Produto.Produto_2;
import Unidade.Unidade_2;
import java.util.ArrayList;

public class NfeDet {

    /**
     * item is a String, so sorting by it is textual: "10" comes before "2".
     */
    private String item;
    private String cprod;
    /**
     * Left unset it stays 0, which is also the id the DAO lookups here return for no match. So 0
     * in this field cannot tell "never set" from "not found".
     */
    private int id_ncm;
    /**
     * May stay null even when id_ncm is set, because the two fields are written by separate
     * setters.
     */
    private Ncm_2 ncm;
    private int id_cfop;
    private Cfop_2 cfop;
    /**
     * cest is held the same way as ncm: an int id and a Cest_2, each set on its own.
     */
    private int id_cest;
    private Cest_2 cest;
    private int id_unidade;
    private Unidade_2 unidade;
    /**
     * ucom is a plain String beside the Unidade_2 object. The example prints ucom, so the unit
     * shown comes from this field, not from unidade.
     */
    private String ucom;
    /**
     * quantidade and preco are doubles, so fractional quantities such as 1.5 are held as given.
     */
    private double quantidade;
    private double preco;
    private double subtotal;
    /**
     * total is stored, never computed: the class neither multiplies quantidade by preco nor
     * subtracts valor_desconto. The example prints the stored total after "quantidade x preco =",
     * so if 18.0 was stored it shows 2.0 x 10.0 = 18.0.
     */
    private double total;
    private double valor_desconto;
    private double outros;
    private double frete;
    private double seguro;
    /**
     * Null until setProduto is called. The example calls getProduto().getNome() on every item, so
     * a missing product there throws NullPointerException.
     */
    private Produto_2 produto;
    /**
     * Starts as an empty list rather than null, so a fresh item can be iterated or appended to
     * without calling a setter.
     */
    private ArrayList<NfeRastro> listaRastro = new ArrayList<>();
    private String med_cprodanvisa;
    private double med_vpmc;
    private String orig;
    private int id_cst;
    /**
     * The Cst_2 for this item is held under the name cstCsosn while its id is id_cst. The getter
     * and setter follow the field name.
     */
    private Cst_2 cstCsosn;
    /**
     * The fields from vbc to icms_vfcpst are all doubles defaulting to 0.0, so an absent value
     * reads as zero, not as missing.
     */
    private double vbc;
    private double picms;
    private double vicms;
    private double vbcst;
    private double picmsst;
    private double vicmsst;
    private double predbc;
    private double predbcst;
    private double vicmsdeson;
    private double icms_vfcpst;
    private double ii_vii;
    /**
     * ipi, pis and cofins are strings while their bases, rates and amounts are doubles. This class
     * relates none of them; for example, ipi_vipi is not derived from ipi_vbc and ipi_pipi.
     */
    private String ipi;
    private String ipi_cenq;
    private double ipi_pipi;
    private double ipi_vbc;
    private double ipi_vipi;
    private String pis;
    private double pis_vbc;
    private double pis_ppis;
    private double pis_vpis;
    /**
     * pis_qbcprod and cofins_qbcprod sit beside the vbc fields. Both kinds may be set, and nothing
     * here chooses between them.
     */
    private double pis_qbcprod;
    private String cofins;
    private double cofins_vbc;
    private double cofins_pcofins;
    private double cofins_vcofins;
    private double cofins_qbcprod;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCprod() {
        return cprod;
    }

    public void setCprod(String cprod) {
        this.cprod = cprod;
    }

    public int getId_ncm() {
        return id_ncm;
    }

    public void setId_ncm(int id_ncm) {
        this.id_ncm = id_ncm;
    }

    public Ncm_2 getNcm() {
        return ncm;
    }

    /**
     * Stores the reference as given, so later changes to that Ncm_2 show through this item too.
     */
    public void setNcm(Ncm_2 ncm) {
        this.ncm = ncm;
    }

    public int getId_cfop() {
        return id_cfop;
    }

    public void setId_cfop(int id_cfop) {
        this.id_cfop = id_cfop;
    }

    public Cfop_2 getCfop() {
        return cfop;
    }

    public void setCfop(Cfop_2 cfop) {
        this.cfop = cfop;
    }

    public int getId_cest() {
        return id_cest;
    }

    public void setId_cest(int id_cest) {
        this.id_cest = id_cest;
    }

    public Cest_2 getCest() {
        return cest;
    }

    public void setCest(Cest_2 cest) {
        this.cest = cest;
    }

    public int getId_unidade() {
        return id_unidade;
    }

    public void setId_unidade(int id_unidade) {
        this.id_unidade = id_unidade;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }

    public String getUcom() {
        return ucom;
    }

    public void setUcom(String ucom) {
        this.ucom = ucom;
    }

    public double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(double quantidade) {
        this.quantidade = quantidade;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getValor_desconto() {
        return valor_desconto;
    }

    public void setValor_desconto(double valor_desconto) {
        this.valor_desconto = valor_desconto;
    }

    public double getOutros() {
        return outros;
    }

    public void setOutros(double outros) {
        this.outros = outros;
    }

    public double getFrete() {
        return frete;
    }

    public void setFrete(double frete) {
        this.frete = frete;
    }

    public double getSeguro() {
        return seguro;
    }

    public void setSeguro(double seguro) {
        this.seguro = seguro;
    }

    public Produto_2 getProduto() {
        return produto;
    }

    public void setProduto(Produto_2 produto) {
        this.produto = produto;
    }

    /**
     * Returns the list itself, not a copy, so entries added through it change this NfeDet.
     */
    public ArrayList<NfeRastro> getListaRastro() {
        return listaRastro;
    }

    /**
     * Replaces the list wholesale. Passing null makes getListaRastro return null instead of the
     * initial empty list.
     */
    public void setListaRastro(ArrayList<NfeRastro> listaRastro) {
        this.listaRastro = listaRastro;
    }

    public String getMed_cprodanvisa() {
        return med_cprodanvisa;
    }

    public void setMed_cprodanvisa(String med_cprodanvisa) {
        this.med_cprodanvisa = med_cprodanvisa;
    }

    public double getMed_vpmc() {
        return med_vpmc;
    }

    public void setMed_vpmc(double med_vpmc) {
        this.med_vpmc = med_vpmc;
    }

    public String getOrig() {
        return orig;
    }

    public void setOrig(String orig) {
        this.orig = orig;
    }

    public int getId_cst() {
        return id_cst;
    }

    public void setId_cst(int id_cst) {
        this.id_cst = id_cst;
    }

    public Cst_2 getCstCsosn() {
        return cstCsosn;
    }

    public void setCstCsosn(Cst_2 cstCsosn) {
        this.cstCsosn = cstCsosn;
    }

    public double getVbc() {
        return vbc;
    }

    public void setVbc(double vbc) {
        this.vbc = vbc;
    }

    public double getPicms() {
        return picms;
    }

    public void setPicms(double picms) {
        this.picms = picms;
    }

    public double getVicms() {
        return vicms;
    }

    public void setVicms(double vicms) {
        this.vicms = vicms;
    }

    public double getVbcst() {
        return vbcst;
    }

    public void setVbcst(double vbcst) {
        this.vbcst = vbcst;
    }

    public double getPicmsst() {
        return picmsst;
    }

    public void setPicmsst(double picmsst) {
        this.picmsst = picmsst;
    }

    public double getVicmsst() {
        return vicmsst;
    }

    public void setVicmsst(double vicmsst) {
        this.vicmsst = vicmsst;
    }

    public double getPredbc() {
        return predbc;
    }

    public void setPredbc(double predbc) {
        this.predbc = predbc;
    }

    public double getPredbcst() {
        return predbcst;
    }

    public void setPredbcst(double predbcst) {
        this.predbcst = predbcst;
    }

    public double getVicmsdeson() {
        return vicmsdeson;
    }

    public void setVicmsdeson(double vicmsdeson) {
        this.vicmsdeson = vicmsdeson;
    }

    public double getIcms_vfcpst() {
        return icms_vfcpst;
    }

    public void setIcms_vfcpst(double icms_vfcpst) {
        this.icms_vfcpst = icms_vfcpst;
    }

    public double getIi_vii() {
        return ii_vii;
    }

    public void setIi_vii(double ii_vii) {
        this.ii_vii = ii_vii;
    }

    public String getIpi() {
        return ipi;
    }

    public void setIpi(String ipi) {
        this.ipi = ipi;
    }

    public String getIpi_cenq() {
        return ipi_cenq;
    }

    public void setIpi_cenq(String ipi_cenq) {
        this.ipi_cenq = ipi_cenq;
    }

    public double getIpi_pipi() {
        return ipi_pipi;
    }

    public void setIpi_pipi(double ipi_pipi) {
        this.ipi_pipi = ipi_pipi;
    }

    public double getIpi_vbc() {
        return ipi_vbc;
    }

    public void setIpi_vbc(double ipi_vbc) {
        this.ipi_vbc = ipi_vbc;
    }

    public double getIpi_vipi() {
        return ipi_vipi;
    }

    public void setIpi_vipi(double ipi_vipi) {
        this.ipi_vipi = ipi_vipi;
    }

    public String getPis() {
        return pis;
    }

    public void setPis(String pis) {
        this.pis = pis;
    }

    public double getPis_vbc() {
        return pis_vbc;
    }

    public void setPis_vbc(double pis_vbc) {
        this.pis_vbc = pis_vbc;
    }

    public double getPis_ppis() {
        return pis_ppis;
    }

    public void setPis_ppis(double pis_ppis) {
        this.pis_ppis = pis_ppis;
    }

    public double getPis_vpis() {
        return pis_vpis;
    }

    public void setPis_vpis(double pis_vpis) {
        this.pis_vpis = pis_vpis;
    }

    public double getPis_qbcprod() {
        return pis_qbcprod;
    }

    public void setPis_qbcprod(double pis_qbcprod) {
        this.pis_qbcprod = pis_qbcprod;
    }

    public String getCofins() {
        return cofins;
    }

    public void setCofins(String cofins) {
        this.cofins = cofins;
    }

    public double getCofins_vbc() {
        return cofins_vbc;
    }

    public void setCofins_vbc(double cofins_vbc) {
        this.cofins_vbc = cofins_vbc;
    }

    public double getCofins_pcofins() {
        return cofins_pcofins;
    }

    public void setCofins_pcofins(double cofins_pcofins) {
        this.cofins_pcofins = cofins_pcofins;
    }

    public double getCofins_vcofins() {
        return cofins_vcofins;
    }

    public void setCofins_vcofins(double cofins_vcofins) {
        this.cofins_vcofins = cofins_vcofins;
    }

    public double getCofins_qbcprod() {
        return cofins_qbcprod;
    }

    public void setCofins_qbcprod(double cofins_qbcprod) {
        this.cofins_qbcprod = cofins_qbcprod;
    }
}
