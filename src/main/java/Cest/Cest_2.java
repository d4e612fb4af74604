/*
 * Holds one row of the cest table as CestDao fills it: an int id plus cest, descricao and ncm as
 * strings, with id left at 0 when the lookup found nothing.
 */
package Cest;

public class Cest_2 {

    private int id;
    private String cest;
    private String descricao;
    private String ncm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCest() {
        return cest;
    }

    public void setCest(String cest) {
        this.cest = cest;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNcm() {
        return ncm;
    }

    public void setNcm(String ncm) {
        this.ncm = ncm;
    }
}
