/*
 * One ncm row: id, codigo, descricao, two double rates and ativo as text. NcmDao fills all six on
 * lookup and writes all but id on insert. NfeDet keeps one of these next to a separate id_ncm int.
 */
package Ncm;

public class Ncm_2 {

    private int id;
    private String codigo;
    private String descricao;
    /**
     * Both rates default to 0.0, the same value NcmDao stores for an SQL NULL, so 0.0 alone does
     * not show whether a rate was given.
     */
    private double aliquota_nacional;
    private double aliquota_internacional;
    private String ativo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public double getAliquota_nacional() {
        return aliquota_nacional;
    }

    public void setAliquota_nacional(double aliquota_nacional) {
        this.aliquota_nacional = aliquota_nacional;
    }

    public double getAliquota_internacional() {
        return aliquota_internacional;
    }

    public void setAliquota_internacional(double aliquota_internacional) {
        this.aliquota_internacional = aliquota_internacional;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }
}
