/*
 * Product data attached to each imported item through NfeDet.getProduto, as plain properties. It
 * holds references to whole Ncm_2, Cest_2 and Unidade_2 objects rather than their ids, and each
 * setter stores its value unchecked.
 */
package Produto;

import Cest.Cest_2;
import Ncm.Ncm_2;
import Unidade.Unidade_2;

public class Produto_2 {

    private String nome;
    private String referencia;
    /**
     * codigo_barras may be an empty string rather than null: in the import test the second item
     * has no barcode and reads back as "".
     */
    private String codigo_barras;
    private String origem_produto;
    /**
     * preco_pmc stays 0.0 unless set; the import test expects 19.90 on the first item.
     */
    private double preco_pmc;
    private Ncm_2 ncm;
    private Cest_2 cest;
    private Unidade_2 unidade;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getCodigo_barras() {
        return codigo_barras;
    }

    public void setCodigo_barras(String codigo_barras) {
        this.codigo_barras = codigo_barras;
    }

    public String getOrigem_produto() {
        return origem_produto;
    }

    public void setOrigem_produto(String origem_produto) {
        this.origem_produto = origem_produto;
    }

    public double getPreco_pmc() {
        return preco_pmc;
    }

    public void setPreco_pmc(double preco_pmc) {
        this.preco_pmc = preco_pmc;
    }

    public Ncm_2 getNcm() {
        return ncm;
    }

    public void setNcm(Ncm_2 ncm) {
        this.ncm = ncm;
    }

    public Cest_2 getCest() {
        return cest;
    }

    public void setCest(Cest_2 cest) {
        this.cest = cest;
    }

    public Unidade_2 getUnidade() {
        return unidade;
    }

    public void setUnidade(Unidade_2 unidade) {
        this.unidade = unidade;
    }
}
