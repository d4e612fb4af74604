/*
 * Mirrors one row of the unidade table, with one property for each column that UnidadeDao reads
 * and writes. Values are stored unchecked.
 */
package Unidade;

public class Unidade_2 {

    /**
     * id stays 0 until set, which is how getUnidadeDescricao reports that no row matched; inserir
     * ignores it.
     */
    private int id;
    private String descricao;
    private String nome;
    private double fator_conversao;
    /**
     * ativo and datahora_alteracao are plain text, passed to and from the database unchanged.
     */
    private String ativo;
    private String datahora_alteracao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public double getFator_conversao() {
        return fator_conversao;
    }

    public void setFator_conversao(double fator_conversao) {
        this.fator_conversao = fator_conversao;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getDatahora_alteracao() {
        return datahora_alteracao;
    }

    public void setDatahora_alteracao(String datahora_alteracao) {
        this.datahora_alteracao = datahora_alteracao;
    }
}
