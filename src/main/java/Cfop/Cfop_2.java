/*
 * Carries one cfop row: an int id, then codigocfop, descricao, aplicacao and ativo as strings.
 * CfopDao fills it on lookup and reads it on insert, where id is not used. A lookup with no match
 * leaves id at 0 and the strings null.
 */
package Cfop;

public class Cfop_2 {

    private int id;
    private String codigocfop;
    private String descricao;
    private String aplicacao;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigocfop() {
        return codigocfop;
    }

    public void setCodigocfop(String codigocfop) {
        this.codigocfop = codigocfop;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getAplicacao() {
        return aplicacao;
    }

    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
