/*
 * One cst row: an int id plus codigo_trib and descricao strings. NfeDet holds this object under
 * the name cstCsosn, next to a separate id_cst int.
 */
package Cst;

public class Cst_2 {

    private int id;
    private String codigo_trib;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo_trib() {
        return codigo_trib;
    }

    public void setCodigo_trib(String codigo_trib) {
        this.codigo_trib = codigo_trib;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
