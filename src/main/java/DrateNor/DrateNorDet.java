/*
 * A plain holder for one detail row: three int ids, a double valor and five strings, with no logic
 * linking the fields.
 */
package DrateNor;

public class DrateNorDet {

    private int id;
    /**
     * Like the other ids it defaults to 0, so an unset value reads the same as a zero id.
     */
    private int id_drateNor;
    private int id_controle;
    private double valor;
    /**
     * Date and time are held as a String, as in DrateNor_2, with no parsing or format check here.
     */
    private String data_hora;
    private String operacao;
    private String tipo;
    /**
     * tipo and descricao_tipo are stored side by side. Nothing here derives one from the other, so
     * each must be set on its own.
     */
    private String descricao_tipo;
    private String descricao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_drateNor() {
        return id_drateNor;
    }

    public void setId_drateNor(int id_drateNor) {
        this.id_drateNor = id_drateNor;
    }

    public int getId_controle() {
        return id_controle;
    }

    public void setId_controle(int id_controle) {
        this.id_controle = id_controle;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDescricao_tipo() {
        return descricao_tipo;
    }

    public void setDescricao_tipo(String descricao_tipo) {
        this.descricao_tipo = descricao_tipo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
