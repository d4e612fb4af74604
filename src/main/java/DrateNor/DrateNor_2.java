/*
 * Carries one record: ids for empresa, usuario, venda and the usuario who cancelled, a codigo,
 * three double totals plus valor and saldo, and dates kept as strings. The example program fills
 * it, passes it through three DrateNorDao calls, then prints its id and codigo from the same
 * object. No field depends on another inside this class.
 */
package DrateNor;

public class DrateNor_2 {

    /**
     * Starts at 0. The example sets no id itself and prints this value only after the DAO calls.
     */
    private int id;
    private int id_empresa;
    private int id_usuario;
    private int id_venda;
    private int id_usuariocancelou;
    /**
     * A String, unset by the example before the DAO calls and printed after them.
     */
    private String codigo;
    /**
     * The example sets none of total_dev, total_ca and total_cr, so they stay 0.0 there.
     */
    private double total_dev;
    private double total_ca;
    private double total_cr;
    /**
     * The example gives valor and saldo the same starting figure, the note's total, for example
     * 150.0 and 150.0. Nothing in this class ties the two together afterwards.
     */
    private double valor;
    private double saldo;
    private String data_hora;
    /**
     * dh_cancelou, motivo_cancelou and id_usuariocancelou are separate fields. The example sets
     * none of them, leaving null, null and 0.
     */
    private String dh_cancelou;
    private String motivo_cancelou;
    private String data_validade;
    /**
     * Free text with no check here; the example stores "ABERTO".
     */
    private String status;
    private String obs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_venda() {
        return id_venda;
    }

    public void setId_venda(int id_venda) {
        this.id_venda = id_venda;
    }

    public int getId_usuariocancelou() {
        return id_usuariocancelou;
    }

    public void setId_usuariocancelou(int id_usuariocancelou) {
        this.id_usuariocancelou = id_usuariocancelou;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public double getTotal_dev() {
        return total_dev;
    }

    public void setTotal_dev(double total_dev) {
        this.total_dev = total_dev;
    }

    public double getTotal_ca() {
        return total_ca;
    }

    public void setTotal_ca(double total_ca) {
        this.total_ca = total_ca;
    }

    public double getTotal_cr() {
        return total_cr;
    }

    public void setTotal_cr(double total_cr) {
        this.total_cr = total_cr;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getDh_cancelou() {
        return dh_cancelou;
    }

    public void setDh_cancelou(String dh_cancelou) {
        this.dh_cancelou = dh_cancelou;
    }

    public String getMotivo_cancelou() {
        return motivo_cancelou;
    }

    public void setMotivo_cancelou(String motivo_cancelou) {
        this.motivo_cancelou = motivo_cancelou;
    }

    public String getData_validade() {
        return data_validade;
    }

    public void setData_validade(String data_validade) {
        this.data_validade = data_validade;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }
}
